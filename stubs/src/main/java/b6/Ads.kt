// Stand-in for Google Mobile Ads' flags, logging and executors (minified b6): every flag is off.
package b6

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class tp(@JvmField val a: Any)

class qr(private val value: Any) {
    fun e() = value

    companion object {
        @JvmField val a = qr(false)
        @JvmField val b = qr(false)
        @JvmField val d = qr(false)
    }
}

object eq {
    @JvmField val H7 = tp(false)
    @JvmField val I7 = tp(false)
    @JvmStatic fun c(context: Context) = Unit
}

class pz

object h80 {
    @JvmStatic fun b(msg: String) = Log.d("Ads", msg)
    @JvmStatic fun h(msg: String, error: Throwable) = Log.w("Ads", msg, error)
    @JvmStatic fun i(msg: String, error: Throwable) = h(msg, error)
}

object z70 {
    @JvmField val a: Executor = Executors.newCachedThreadPool()
    @JvmField val b: Executor = a
}

class gl(@JvmField val a: com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback, @JvmField val b: String)
