// Stand-in for Firebase Remote Config (minified n9): no Firebase server here, so a fetch finds no
// new values and every value comes from the defaults the app sets, kept in the app's files.
package n9

import android.app.ActivityThread
import android.content.Context
import com.google.firebase.remoteconfig.internal.a_2 as FetchHandler
import com.google.firebase.remoteconfig.internal.b_2 as Metadata
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class c_2 private constructor(@JvmField val a: Context) {
    @JvmField val c = Executor { it.run() }
    @JvmField val f = o9.d_2(a, "defaults")
    @JvmField val g = FetchHandler(c, o9.d_2(a, "fetch"))
    @JvmField val i = Metadata(a.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE))

    /** The key's value read as a boolean, as Remote Config reads "true", "1", "yes", "on"… */
    fun a(key: String): Boolean {
        val value = (f.b().b() as o9.e?)?.a?.optString(key) ?: ""
        return value.matches(Regex("(?i)1|true|t|yes|y|on"))
    }

    companion object {
        private var instance: c_2? = null

        /** The instance of the running application (like the real SDK, started before onCreate). */
        @JvmStatic @Synchronized fun b(): c_2 {
            val application = ActivityThread.currentApplication()
            return instance?.takeIf { it.a === application } ?: c_2(application).also { instance = it }
        }
    }
}

class h_2(builder: a_2) {
    @JvmField val a = builder.a
    @JvmField val b = builder.b

    class a_2 {
        @JvmField var a = FetchHandler.i
        @JvmField var b = 60L

        fun a(minimumFetchIntervalSeconds: Long): a_2 = apply { a = minimumFetchIntervalSeconds }
    }
}

/** Stores the settings in the metadata. */
class a_2(private val config: c_2, private val settings: h_2) : Callable<Any?> {
    override fun call(): Any? = synchronized(config.i.b) {
        config.i.a.edit()
            .putLong("fetch_timeout_in_seconds", settings.b)
            .putLong("minimum_fetch_interval_in_seconds", settings.a)
            .commit()
    }
}
