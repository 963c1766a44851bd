// Stand-in for Google Mobile Ads' AppOpenAd: the ad is blank; showing it reports shown, then
// dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

/**
 * The SDK's AppOpenAd is abstract and is obtained through its static load; here it is built
 * directly.
 */
open class AppOpenAd {
    private var callback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback) {
        this.callback = callback
    }

    fun show(activity: Activity) {
        callback?.onAdShowedFullScreenContent()
        callback?.onAdDismissedFullScreenContent()
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1
    }

    abstract class AppOpenAdLoadCallback {
        abstract fun onAdLoaded(ad: AppOpenAd)
        abstract fun onAdFailedToLoad(error: LoadAdError)
    }
}
