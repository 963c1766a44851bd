/*
 * Base class for the Robolectric tests, giving them the running application, its Koin container,
 * and helpers to start MainActivity, click views, read a bottom sheet's state and wait for
 * background work. Helpers that act then idle the main looper, so posted work and LiveData updates
 * reach the views before a check.
 */
package com.callatra.documentscanner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import com.callatra.documentscanner.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Robolectric hosts the app; the application of the manifest starts before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication() as MiniDocScanApplication

    /** Robolectric keeps static fields between tests: stop what the application started. */
    @After
    fun stopApp() {
        stopKoin()
        b6.tp0.x = null
    }

    /**
     * Advances the main looper's clock by one second and runs whatever falls due, delayed posts
     * included.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    inline fun <reified T : Any> koinGet(): T = KoinContextHandler.get().get()

    fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    fun sheetState(activity: MainActivity, id: Int) = BottomSheetBehavior.from(activity.findViewById<View>(id)).state

    fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Black text on white, as a page gives it. */
    fun page(text: String): Bitmap {
        // A 600 by 120 white image with 48-pixel text whose baseline sits at y 80, which the OCR
        // reads back.
        val bitmap = Bitmap.createBitmap(600, 120, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(text, 20f, 80f, Paint().apply { textSize = 48f; isAntiAlias = true })
        return bitmap
    }

    fun waitFor(condition: () -> Boolean) {
        // Up to 400 rounds of idling plus a real 50 ms sleep, about 20 seconds in all, so work on
        // other threads such as OCR can finish before the wait fails.
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }
}
