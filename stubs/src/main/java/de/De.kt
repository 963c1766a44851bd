// Stand-in for Koin's KoinContext (minified de): hands on to the real KoinContextHandler and
// GlobalContext, so that org.koin lookups find the started container.
package de

import org.koin.core.context.GlobalContext
import org.koin.core.context.KoinContextHandler

interface b_2 {
    fun a(application: ce.d_2)
    fun b(): u3.a_2
}

class a_2 : b_2 {
    private var application: ce.d_2? = null

    override fun a(application: ce.d_2) {
        this.application = application
        KoinContextHandler.register(GlobalContext())
        KoinContextHandler.start(application.a.b)
    }

    override fun b() = application?.a ?: error("No Koin Context configured")
}
