// Stand-in for Koin's KoinContext (minified de): hands on to the real KoinContextHandler and
// GlobalContext, so that org.koin lookups find the started container.
package de

import org.koin.core.context.GlobalContext
import org.koin.core.context.KoinContextHandler

interface b_2 {
    fun a(application: ce.d_2)
}

class a_2 : b_2 {
    override fun a(application: ce.d_2) {
        KoinContextHandler.register(GlobalContext())
        KoinContextHandler.start(application.a.b)
    }
}
