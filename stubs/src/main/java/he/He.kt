// Stand-in for Koin's Logger and Level (minified he): the logger writes to android.util.Log.
package he

import android.util.Log

enum class b_2 { DEBUG, INFO, ERROR, NONE }

open class c_2(@JvmField val level: b_2) {
    fun e(at: b_2) = level <= at
    fun d(msg: String) = log(b_2.INFO, msg)
    fun a(msg: String) = log(b_2.DEBUG, msg)

    private fun log(at: b_2, msg: String) {
        if (e(at)) Log.println(if (at == b_2.DEBUG) Log.DEBUG else Log.INFO, "[Koin]", msg)
    }
}
