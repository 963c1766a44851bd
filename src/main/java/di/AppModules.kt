/*
 * Declares the Koin module that builds the app's services and view models. Singletons are shared
 * by all screens, MainViewModel is scoped to its owner, and SplashViewModel is made anew on every
 * request. Each get() resolves a constructor argument from this same module by its type.
 */
package di

import com.callatra.documentscanner.InMemoryPreferences
import config.RemoteConfigHelper
import mainscreen.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import services.AppConfig
import services.BillingConfig
import services.BillingManager
import services.InAppReviewManager
import services.SessionManager
import viewmodel.SplashViewModel

/** The app's modules: every class that the screens get from the container. */
object AppModules {
    @JvmField val modules: List<Module> = listOf(module {
        single { InMemoryPreferences() }
        single { BillingConfig() }
        single { AppConfig(RemoteConfigHelper.instance()) }
        single { SessionManager(androidContext()) }
        single { BillingManager(androidContext(), get()) }
        single { InAppReviewManager(get(), get<SessionManager>().sharedPreferences) }
        viewModel { MainViewModel(get(), get(), androidContext()) }
        factory { SplashViewModel() }
    })
}
