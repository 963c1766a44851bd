// Stand-in for Google Mobile Ads' internals (minified b5): no ad server here. Initialisation
// completes at once and an app-open ad load answers with a blank ad.
package b5

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** MobileAds' settings manager. */
class q2_2 {
    @JvmField val a = Any()
    @JvmField val b = ArrayList<OnInitializationCompleteListener>()
    @JvmField var c = false
    @JvmField var d = false
    @JvmField val e = Any()
    @JvmField var f: r2_2? = null
    @JvmField var g: RequestConfiguration? = null

    /** The initialisation status. */
    fun a(): Any = if (d) "ready" else "not ready"

    /** Initialises, then tells the queued listeners. */
    fun d(context: Context) {
        val listeners = synchronized(a) {
            d = true
            c = false
            ArrayList(b).also { b.clear() }
        }
        listeners.forEach { it.onInitializationComplete(a()) }
    }

    fun e(context: Context) {
        if (f == null) f = r2_2()
    }

    companion object {
        private val instance = q2_2()
        @JvmStatic fun b() = instance
    }
}

class r2_2 {
    /**
     * Empty bodies that return at once; in the library these calls reach the ads service.
     */
    @Throws(RemoteException::class) fun P2(callback: p2_2) = Unit
    @Throws(RemoteException::class) fun S2(adapterCreator: b6.pz) = Unit
}

class p2_2(@JvmField val a: q2_2)

open class l2_2(private val manager: q2_2, private val context: Context) : Runnable {
    override fun run() = manager.d(context)
}

class m2_2(manager: q2_2, context: Context) : l2_2(manager, context)

class o_2 private constructor() {
    @JvmField val c = a_2()

    class a_2 {
        fun a(flag: b6.tp): Any = flag.a
    }

    companion object {
        @JvmField val d = o_2()
    }
}

class g2_2(@JvmField val a: List<String>)
class e4_2(@JvmField val a: Int)
class l_2
class y3_2 {
    companion object {
        @JvmStatic fun h() = y3_2()
    }
}

class n private constructor() {
    @JvmField val b = l_2()

    companion object {
        @JvmField val f = n()
    }
}

class x3_2 {
    fun a(context: Context, request: g2_2) = request

    companion object {
        @JvmField val a = x3_2()
    }
}

class f_2(client: l_2, context: Context, size: y3_2, adUnitId: String, adapterCreator: b6.pz) {
    fun d(context: Context, background: Boolean): Any = j0_2()
}

/** The app-open ad loader. */
class j0_2 {
    private var listener: b6.gl? = null

    @Throws(RemoteException::class) fun M0(orientation: e4_2) = Unit

    @Throws(RemoteException::class) fun H0(listener: b6.gl) {
        this.listener = listener
    }

    /**
     * Ignores the request and at once reports a blank AppOpenAd to any set listener; the library
     * fetches an ad from the server and answers later.
     */
    @Throws(RemoteException::class) fun g2(request: g2_2) {
        listener?.a?.onAdLoaded(AppOpenAd())
    }
}
