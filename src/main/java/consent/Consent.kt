/*
 * Lets the consent check release the splash screen. ConsentManager holds the splash activity and
 * its consent information, and ConsentUpdateListener, which takes either outcome of the update,
 * sets the splash view model's event.
 */
package consent

import android.util.Log
import com.callatra.documentscanner.splash.SplashActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentManager(@JvmField val activity: SplashActivity) {
    @JvmField var consentInformation: ConsentInformation? = null
}

/** Lets the splash move on once the consent information update has an outcome. */
class ConsentUpdateListener(private val consentManager: ConsentManager) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() = moveOn()

    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("ConsentManager", "Consent information update failed: ${error.message}")
        // A failure is logged and then treated like success, so the splash never waits on a failed
        // update.
        moveOn()
    }

    private fun moveOn() = consentManager.activity.viewModel.event.setValue(true)
}
