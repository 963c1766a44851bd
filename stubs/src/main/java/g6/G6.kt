// Stand-in for Google's User Messaging Platform (minified g6): no consent service here; every
// request answers, on the main thread, that no consent form is required.
package g6

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import java.util.concurrent.Executor

class o0_2 private constructor() {
    fun U() = u0_2(a1_2(Executor { Handler(Looper.getMainLooper()).post(it) }))

    companion object {
        @JvmStatic fun T(activity: Activity) = o0_2()
    }
}

class u0_2(@JvmField val b: a1_2) : ConsentInformation

class a1_2(@JvmField val c: Executor)

class z0_2(requester: a1_2, activity: Activity, parameters: ConsentRequestParameters,
           private val listener: ConsentInformation.OnConsentInfoUpdateSuccessListener) : Runnable {
    override fun run() = listener.onConsentInfoUpdateSuccess()
}
