// Stand-in for Google Mobile Ads' AppOpenAd (minified w4): the ad is blank; showing it reports
// shown, then dismissed.
package w4

import android.app.Activity
import android.content.Context

open class a_2 {
    private var callback: androidx.activity.result.c_2? = null

    fun a(callback: androidx.activity.result.c_2) {
        this.callback = callback
    }

    fun b(activity: Activity) {
        callback?.l()
        callback?.j()
    }

    abstract class a_3 {
        abstract fun L(ad: Any)
        abstract fun K(error: u4.i_2)
    }
}

/** Loads an ad off the calling thread. */
class b_2(context: Context, request: u4.e, private val callback: a_2.a_3) : Runnable {
    override fun run() = callback.L(a_2())
}
