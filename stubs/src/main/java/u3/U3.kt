// Stand-in for Koin's Koin (minified u3.a_2): hands on to a real Koin 2.1.6 KoinApplication.
package u3

import org.koin.core.KoinApplication

class a_2 {
    @JvmField val b: KoinApplication = KoinApplication.init()
    @JvmField val a = le.a_2(b.koin)
    @JvmField var c = he.c_2(he.b_2.NONE)

    /** Creates the eager instances. */
    fun a() {
        b.createEagerInstances()
    }

    /** Loads the modules. */
    fun c(modules: List<ie.a_2>) {
        b.koin.loadModules(modules.map { it.a })
        a.b()
    }
}
