/*
 * Reads boolean flags from the FirebaseRemoteConfig singleton. Each instance() call makes a new
 * helper, but all of them read the same values.
 */
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads the app's remote config values. */
class RemoteConfigHelper private constructor() {
    fun getBoolean(key: String) = FirebaseRemoteConfig.getInstance().getBoolean(key)

    companion object {
        @JvmStatic fun instance() = RemoteConfigHelper()
    }
}
