// Stand-in for koin-android's androidContext() declarations (minified zd): b_2 declares the
// Context, d_2 the Application.
package zd

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

class b_2(private val context: Context) {
    fun j(module: Module) {
        module.single<Context> { context }
    }
}

class d_2(private val context: Context) {
    fun j(module: Module) {
        module.single { context as Application }
    }
}
