/*
 * Robolectric tests of what happens when the application and its splash screen start: the Koin
 * container, Remote Config defaults, consent, Mobile Ads, the crash handler and app-open ads.
 * Consent is answered through the main looper, ads load blank at once, and Remote Config values
 * come only from defaults kept in the app's files. For this reason, idle calls and restarts decide
 * what each check sees. Tests that restart the application deal with process-wide state that
 * survives between starts, such as the ads ready flag and the default exception handler.
 */
package com.callatra.documentscanner

import android.content.Intent
import android.os.Process
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.callatra.documentscanner.main.MainActivity
import com.callatra.documentscanner.splash.SplashActivity
import com.callatra.documentscanner.utils.AppOpenManager
import config.RemoteConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess
import services.BillingManager

class StartTest : AppTest() {
    @Test
    fun applicationStartsTheContainerOnce() {
        // These are the lines Koin logged under this tag when the application started, and they
        // are checked by position.
        val logs = ShadowLog.getLogsForTag("[Koin]").map { it.msg }
        assertEquals("[init] declare Android Context", logs[0])
        // Context and Application, then the app's 8 definitions
        assertTrue(logs[1], logs[1].startsWith("loaded 10 definitions - "))
        assertTrue(logs[2], logs[2].startsWith("create context - "))
        assertNotNull(koinGet<BillingManager>())
        // A second onCreate on the same application starts Koin again while the first context is
        // still registered, so the start is refused.
        val second = assertThrows(IllegalStateException::class.java) { app.onCreate() }
        assertEquals("A KoinContext is already started", second.message)
    }

    @Test
    fun splashKeepsTheDefaultsShowsTheLogoAndMovesOnAfterConsent() {
        assertFalse(RemoteConfigHelper.instance().getBoolean("enable_ads"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(R.drawable.logo, shadowOf(splash.binding.splashImageView.drawable).createdFromResId)
        // After the splash runs, enable_open_ads reads true from the defaults it stored. A key
        // with no default reads as "", which matches none of the true patterns, so it gives false.
        assertTrue(RemoteConfigHelper.instance().getBoolean("enable_open_ads"))
        assertFalse(RemoteConfigHelper.instance().getBoolean("no_such_key"))

        idle() // the consent outcome arrives
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun nextStartReadsEnableAdsStartsAdsAndInstallsTheCrashHandler() {
        // One run of the splash stores the Remote Config defaults in the app's files, where the
        // next start can read them.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        stopApp()
        // q2_2's shared instance outlives the application, so the ready flag left by the first
        // start is cleared. Until d runs again, a() reports "not ready".
        b5.q2_2.b().d = false
        // The application installs its own process-wide handler. The previous handler is saved
        // here and put back in finally, so the new one does not leak into other tests.
        val before = Thread.getDefaultUncaughtExceptionHandler()
        try {
            app.onCreate()
            // Mobile Ads initialisation is seen only through this log line.
            assertTrue(ShadowLog.getLogsForTag("MiniDocScanApplication").any { it.msg.startsWith("Mobile Ads initialised") })

            // The handler is called directly rather than by throwing, so the test thread survives.
            // It restarts the splash in a cleared task and kills the process; ShadowProcess only
            // records the kill.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("crash"))
            val restart = shadowOf(app).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, restart.component!!.className)
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun appOpenAdIsShownWhenTheAppComesBackAndThenReloaded() {
        // ProcessLifecycleOwner tracks foreground and background only once its initializer
        // provider has run.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val main = startMain()
        val manager = AppOpenManager(app)
        manager.fetchAd()
        val ad = manager.appOpenAd
        // The ad is available straight after fetchAd, so the load answers before fetchAd returns.
        assertTrue(manager.isAdAvailable())

        main.pause().stop()
        idle() // the process goes to the background
        main.start()
        idle()
        // Coming back to the foreground shows the ad. The ad reports shown and then dismissed at
        // once, so the showing flag is already clear and a new ad has replaced the one that was
        // shown.
        assertFalse(AppOpenManager.isShowingAd)
        assertNotSame(ad, manager.appOpenAd)
        assertTrue(manager.isAdAvailable())

        // A failed load sends no new request at once.
        manager.appOpenAd = null
        val request = manager.loadCallback
        request.onAdFailedToLoad(com.google.android.gms.ads.LoadAdError(3, "No fill"))
        assertSame(request, manager.loadCallback)
        assertNull(manager.appOpenAd)
    }
}
