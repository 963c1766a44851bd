// Stand-in for Koin's ScopeDefinition (minified me.b_2).
package me

import org.koin.core.scope.ScopeDefinition

class b_2(@JvmField val a: ke.b_2) {
    @JvmField val c = HashSet<Any>()

    companion object {
        @JvmField val d = ke.b_2(ScopeDefinition.ROOT_SCOPE_QUALIFIER.value)
    }
}
