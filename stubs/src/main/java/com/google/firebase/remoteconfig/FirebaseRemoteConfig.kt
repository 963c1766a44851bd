// Stand-in for Firebase Remote Config: no Firebase server here, so a fetch finds no new values and
// every value comes from the defaults the app sets, kept in the app's files.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import java.util.concurrent.Executor

class FirebaseRemoteConfig private constructor(@JvmField val context: Context) {
    /**
     * Tasks run on the calling thread; the SDK uses background executors.
     */
    @JvmField val executor = Executor { it.run() }
    @JvmField val defaultConfigsCache = ConfigCacheClient(context, "defaults")
    @JvmField val fetchHandler = ConfigFetchHandler(executor, ConfigCacheClient(context, "fetch"))
    @JvmField val frcMetadata = ConfigMetadataClient(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE))

    /** The key's value read as a boolean, as Remote Config reads "true", "1", "yes", "on"… */
    fun getBoolean(key: String): Boolean {
        val value = (defaultConfigsCache.get().getResult() as ConfigContainer?)?.configsJson?.optString(key) ?: ""
        return value.matches(Regex("(?i)1|true|t|yes|y|on"))
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** The instance of the running application (like the real SDK, started before onCreate). */
        @JvmStatic @Synchronized fun getInstance(): FirebaseRemoteConfig {
            val application = ActivityThread.currentApplication()
            // A new instance is made whenever the current application changes, whereas the SDK
            // keeps one per FirebaseApp.
            return instance?.takeIf { it.context === application } ?: FirebaseRemoteConfig(application).also { instance = it }
        }
    }
}

class FirebaseRemoteConfigSettings(builder: Builder) {
    @JvmField val minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds
    @JvmField val fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds

    class Builder {
        @JvmField var minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        @JvmField var fetchTimeoutInSeconds = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }
    }
}
