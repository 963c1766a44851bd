// Stand-in for Firebase Remote Config's fetch handler (a_2) and metadata (b_2) under minified names.
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences
import java.util.concurrent.Executor

class a_2(@JvmField val c: Executor, @JvmField val e: o9.d_2) {
    companion object {
        /** Default minimum fetch interval, seconds. */
        @JvmField val i = 43200L
    }
}

class b_2(@JvmField val a: SharedPreferences) {
    @JvmField val b = Any()
}
