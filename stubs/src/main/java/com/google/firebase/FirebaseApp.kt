// Stand-in for FirebaseApp: there is no Firebase project here, so initialising it has nothing to
// set up.
package com.google.firebase

import android.content.Context

object FirebaseApp {
    /**
     * The SDK returns the FirebaseApp, or null when it finds no options.
     */
    @JvmStatic fun initializeApp(context: Context) = Unit
}
