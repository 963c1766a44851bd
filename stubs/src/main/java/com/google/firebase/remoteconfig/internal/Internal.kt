// Stand-in for Firebase Remote Config's internals: the fetch handler, metadata, config container
// and its file cache.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Date
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConfigFetchHandler(@JvmField val executor: Executor, @JvmField val fetchedConfigsCache: ConfigCacheClient) {
    companion object {
        /** Default minimum fetch interval, seconds. */
        @JvmField val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L
    }
}

class ConfigMetadataClient(@JvmField val frcMetadata: SharedPreferences) {
    @JvmField val frcInfoLock = Any()
}

class ConfigContainer @Throws(JSONException::class) constructor(
    @JvmField val configsJson: JSONObject, @JvmField val fetchTime: Date,
    @JvmField val abtExperiments: JSONArray, @JvmField val personalizationMetadata: JSONObject
) {
    companion object {
        @JvmField val DEFAULTS_FETCH_TIME = Date(0L)
    }
}

/** Keeps one container in the app's files. */
class ConfigCacheClient(context: Context, name: String) {
    private val file = File(context.filesDir, "frc_$name.json")

    fun put(config: ConfigContainer): Task {
        // Only configsJson is written, so get returns DEFAULTS_FETCH_TIME and empty experiments
        // whatever was put; the SDK stores the whole container.
        file.writeText(config.configsJson.toString())
        return Tasks.forResult(config)
    }

    fun get(): Task = Tasks.forResult(
        if (file.exists()) ConfigContainer(JSONObject(file.readText()), ConfigContainer.DEFAULTS_FETCH_TIME, JSONArray(), JSONObject()) else null)
}
