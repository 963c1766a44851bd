// Stand-in for Firebase Remote Config's config container, file cache and fetch step (minified o9).
package o9

import android.content.Context
import java.io.File
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class e @Throws(JSONException::class) constructor(@JvmField val a: JSONObject, @JvmField val b: Date, @JvmField val c: JSONArray, @JvmField val d: JSONObject) {
    companion object {
        @JvmField val f = Date(0L)
    }
}

/** Keeps one container in the app's files. */
class d_2(context: Context, name: String) {
    private val file = File(context.filesDir, "frc_$name.json")

    fun c(config: e): s6.i_2 {
        file.writeText(config.a.toString())
        return s6.l_2.e(config)
    }

    fun b(): s6.i_2 = s6.l_2.e(if (file.exists()) e(JSONObject(file.readText()), e.f, JSONArray(), JSONObject()) else null)
}

/** The fetch: no server answers, so it keeps what the fetched-config cache holds. */
class f_2(handler: com.google.firebase.remoteconfig.internal.a_2, minimumFetchInterval: Long) : s6.a_2 {
    override fun a(task: s6.i_2): Any? = task.b()
}
