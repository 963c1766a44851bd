// Stand-in for Firebase Remote Config's settings step under a minified name (n9.a_2).
package n9

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

/** Stores the settings in the metadata. */
class a_2(private val config: FirebaseRemoteConfig, private val settings: FirebaseRemoteConfigSettings) : Callable<Any?> {
    override fun call(): Any? = synchronized(config.frcMetadata.frcInfoLock) {
        config.frcMetadata.frcMetadata.edit()
            .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
            .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
            .commit()
    }
}
