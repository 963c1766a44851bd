// Stand-in for Koin's Module (minified ie.a_2): holds a real Koin module.
package ie

import org.koin.core.module.Module

class a_2(createdAtStart: Boolean, override: Boolean) {
    @JvmField val a = Module(createdAtStart, override)
}
