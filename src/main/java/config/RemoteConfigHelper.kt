package config

/** Reads the app's remote config values. */
class RemoteConfigHelper private constructor() {
    fun getBoolean(key: String) = n9.c_2.b().a(key)

    companion object {
        @JvmStatic fun instance() = RemoteConfigHelper()
    }
}
