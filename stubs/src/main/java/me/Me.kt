// Stand-in for Koin's ScopeDefinition (minified me.b_2).
package me

import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.ScopeDefinition

class b_2(@JvmField val a: StringQualifier) {
    @JvmField val c = HashSet<Any>()

    companion object {
        @JvmField val d = ScopeDefinition.ROOT_SCOPE_QUALIFIER
    }
}
