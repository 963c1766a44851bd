package consent

import android.util.Log
import com.callatra.documentscanner.splash.SplashActivity

class ConsentManager(@JvmField val activity: SplashActivity) {
    @JvmField var consentInformation: g6.u0_2? = null
}

/** Lets the splash move on once the consent information update has an outcome. */
class ConsentUpdateListener(private val consentManager: ConsentManager) : d8.c_2 {
    override fun a() = moveOn()

    override fun b(message: String) {
        Log.w("ConsentManager", "Consent information update failed: $message")
        moveOn()
    }

    private fun moveOn() = consentManager.activity.viewModel.event.setValue(true)
}
