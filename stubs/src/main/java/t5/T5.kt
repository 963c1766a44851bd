// Stand-in for Google Play services' Preconditions (minified t5.o_2).
package t5

import android.os.Looper

object o_2 {
    @JvmStatic fun i(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
    @JvmStatic fun d(message: String) = check(Looper.myLooper() == Looper.getMainLooper()) { message }
}
