// Stand-in for Google Mobile Ads' background app-open ad loader (minified w4.b_2).
package w4

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/** Loads an ad off the calling thread. */
class b_2(context: Context, request: AdRequest, private val callback: AppOpenAd.AppOpenAdLoadCallback) : Runnable {
    override fun run() = callback.onAdLoaded(AppOpenAd())
}
