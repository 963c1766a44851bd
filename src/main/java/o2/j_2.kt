package o2

import com.callatra.documentscanner.InMemoryPreferences
import config.RemoteConfigHelper
import mainscreen.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import services.AppConfig
import services.BillingConfig
import services.BillingManager
import services.InAppReviewManager
import services.SessionManager
import viewmodel.SplashViewModel

/** The app's modules: every class that the screens get from the container. */
object j_2 {
    @JvmField val a_5: List<ie.a_2> = listOf(ie.a_2(false, false).apply {
        a.single { InMemoryPreferences() }
        a.single { BillingConfig() }
        a.single { AppConfig(RemoteConfigHelper.instance()) }
        a.single { SessionManager(androidContext()) }
        a.single { BillingManager(androidContext(), get()) }
        a.single { InAppReviewManager(get(), get<SessionManager>().sharedPreferences) }
        a.viewModel { MainViewModel(get(), get(), androidContext()) }
        a.factory { SplashViewModel() }
    })
}
