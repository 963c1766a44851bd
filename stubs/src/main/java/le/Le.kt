// Stand-in for Koin's ScopeRegistry (minified le.a_2): hands on to the real Koin's registry.
package le

import org.koin.core.Koin

class a_2(private val koin: Koin) {
    @JvmField val a = HashMap<String, me.b_2>()

    /** Creates the root scope. */
    fun a() = koin.createRootScope()

    /** Mirrors the definitions that the real registry holds for each scope. */
    internal fun b() {
        for ((key, scope) in a) {
            scope.c.clear()
            koin._scopeRegistry.scopeDefinitions[key]?.let { scope.c.addAll(it.definitions) }
        }
    }
}
