/*
 * Walks through the app's screens under Robolectric the way a launch would. It starts
 * SplashActivity, then keeps opening whatever activity the previous one started, saving a PNG of
 * each screen before idling it. The loop ends when idling starts no further activity.
 */
package com.callatra.documentscanner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.callatra.documentscanner.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the app as a user would, with Robolectric as the host: the application, then the
 * launcher activity, which moves on by itself; writes a screenshot of each screen it reaches.
 * Not named *Test, so `mvn test` skips it: `mvn -q test -Dtest=Launcher [-Dscreenshots=DIR]`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun launch() {
        // The screenshots system property picks the folder, target/screenshots by default, and the
        // folder is created if missing.
        val folder = File(System.getProperty("screenshots", "target/screenshots")).absoluteFile.apply { mkdirs() }
        // What the device does at process start: the manifest's providers.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            shot(activity, File(folder, activity.javaClass.simpleName + ".png"))
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the list, so each started activity is
            // opened once.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // The started intent is passed on, so the next activity sees its extras.
            activity = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("Screens reached, last ${activity.javaClass.simpleName}; screenshots in $folder")
    }

    private fun shot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        // The qualifiers give a 360 by 640 dp screen, which is 720 by 1280 pixels at xhdpi's scale
        // of 2; the bitmap takes the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
