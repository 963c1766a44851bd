// Stand-in for Koin's Koin (minified u3.a_2): hands on to a real Koin 2.1.6 KoinApplication.
package u3

import org.koin.core.KoinApplication
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Logger
import org.koin.core.module.Module

class a_2 {
    @JvmField val b: KoinApplication = KoinApplication.init()
    @JvmField val a = le.a_2(b.koin)
    @JvmField var c: Logger = EmptyLogger()

    /** Creates the eager instances. */
    fun a() {
        b.createEagerInstances()
    }

    /** Loads the modules. */
    fun c(modules: List<Module>) {
        b.koin.loadModules(modules)
        a.b()
    }
}
