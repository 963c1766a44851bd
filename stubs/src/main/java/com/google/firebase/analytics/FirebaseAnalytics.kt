// Stand-in for Firebase Analytics: no analytics server here; the instance records nothing.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {
    companion object {
        /**
         * A new instance is made on each call; the SDK returns one shared instance.
         */
        @JvmStatic fun getInstance(context: Context) = FirebaseAnalytics()
    }
}
