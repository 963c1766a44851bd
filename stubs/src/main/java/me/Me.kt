// Stand-in for Koin's ScopeDefinition and Scope (minified me): hands on to the real Koin's scope.
package me

import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition

class b_2(@JvmField val a: ke.b_2) {
    @JvmField val c = HashSet<Any>()

    companion object {
        @JvmField val d = ke.b_2(ScopeDefinition.ROOT_SCOPE_QUALIFIER.value)
    }
}

class a_2(private val scope: Scope) {
    fun a(type: KClass<*>, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?): Any? =
        scope.get(type, qualifier, parameters)
}
