/*
 * Covers the premium paths: the premium sheet for a free user, unlocking by purchase and restoring
 * it on the next start, the unlock dialog once the free scans are used up, and the in-app review
 * counter. Purchases are fed straight into the BillingManager from the container, as the billing
 * client would report them.
 */
package com.callatra.documentscanner

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.callatra.documentscanner.main.MainActivity
import com.callatra.documentscanner.premiummodal.PremiumBottomSheetDialog
import com.callatra.documentscanner.splash.SplashActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mainscreen.MainViewModel
import nl.dionsegijn.konfetti.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import services.BillingManager
import services.SessionManager

class ProTest : AppTest() {
    /**
     * The top bar title that a PRO account shows.
     */
    private val title get() = app.getString(R.string.main_screen_pro)

    /**
     * The sheet is looked up with its class's simple name as the tag, so null means it is not
     * shown.
     */
    private fun premiumSheet(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(PremiumBottomSheetDialog::class.java.simpleName) as PremiumBottomSheetDialog?

    private fun deliver(vararg purchases: Purchase) {
        koinGet<BillingManager>().onPurchasesUpdated(BillingClient.OK, purchases.toList())
        idle()
    }

    @Test
    fun freeUserOpensThePremiumSheetAndDismissingItTakesTheScanBack() {
        val main = startMain().get()
        main.click(R.id.becomeProBtn)
        val sheet = premiumSheet(main)!!
        // Pressing buy starts the flow but delivers nothing, so the account stays free.
        sheet.requireView().findViewById<View>(R.id.buyPremiumBtn).performClick()
        idle()
        assertFalse(koinGet<InMemoryPreferences>().getIsPremiumAcc())
        sheet.dismiss()
        idle()
        // Dismissing while free takes the scan back, so a count that started at zero reads -1.
        assertEquals(-1, koinGet<InMemoryPreferences>().getTimesScanned())
    }

    @Test
    fun onlyAPurchasedPremiumSkuUnlocksProAndTheNextStartRestoresIt() {
        val main = startMain().get()
        val titleView = main.findViewById<TextView>(R.id.topBarTitle)
        // Neither a pending premium purchase nor a purchased other SKU unlocks PRO.
        deliver(Purchase("premium_upgrade", Purchase.PurchaseState.PENDING), Purchase("other", Purchase.PurchaseState.PURCHASED))
        assertFalse(titleView.text == title)

        deliver(Purchase("premium_upgrade", Purchase.PurchaseState.PURCHASED))
        assertEquals(title, titleView.text)
        assertEquals(View.GONE, main.findViewById<View>(R.id.adBannerView).visibility)
        // A real unlock changes the title, hides the ad banner, fires the confetti and saves
        // is_PRO.
        assertTrue(main.findViewById<KonfettiView>(R.id.viewKonfetti).isActive())
        assertTrue(koinGet<SessionManager>().sharedPreferences.getBoolean("is_PRO", false))
        // A PRO user's button toggles the settings sheet.
        main.click(R.id.becomeProBtn)
        assertNull(premiumSheet(main))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main, R.id.settingsBottomSheet))

        // Acts as a new process start: stopApp tears down what the application started and
        // onCreate starts it again. is_PRO is written before MainActivity, so loadInitialData
        // restores PRO from it.
        stopApp()
        app.onCreate()
        koinGet<SessionManager>().sharedPreferences.edit().putBoolean("is_PRO", true).commit()
        val next = startMain().get()
        assertEquals(title, next.findViewById<TextView>(R.id.topBarTitle).text)
        assertTrue(koinGet<InMemoryPreferences>().getIsPremiumAcc())
    }

    @Test
    fun pastTheFreeScansTheUnlockDialogLeadsToThePremiumSheet() {
        common.saveBitmap(page("PAGE"), app, "")
        val main = startMain().get()
        // From a count of zero, four increments give 4, which exceeds FREE_SCANS = 3, so a tapped
        // image asks to unlock instead of showing.
        repeat(MainViewModel.FREE_SCANS + 1) { koinGet<InMemoryPreferences>().incTimesScanned() }
        val list = main.findViewById<RecyclerView>(R.id.importedImagesRecyclerView)
        // Each button closes the dialog, and only the become-pro button then opens the premium
        // sheet.
        for (button in listOf(R.id.cancelBtn, R.id.watchAdBtn, R.id.unlockBecomeProBtn)) {
            main.click(R.id.collectionsBtn)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button)!!.performClick()
            idle()
            assertFalse(dialog.isShowing)
            assertEquals(button == R.id.unlockBecomeProBtn, premiumSheet(main) != null)
        }
        // No image was shown in any round, so the result text stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.translatedTextScroll).visibility)
    }

    @Test
    fun reviewIsRequestedEveryFrequencyPlusOneOpens() {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // keeps show_in_app_review
        val preferences = koinGet<SessionManager>().sharedPreferences
        // With a frequency of 3, a stored count of 2 rises to 3 on this start without a review.
        // The next start finds the count at the frequency, requests the review, which enables the
        // Play Core dialog activity, and resets the count to 0.
        preferences.edit().putInt("key_in_app_review_open", 2).commit()
        startMain()
        assertEquals(3, preferences.getInt("key_in_app_review_open", -1))
        val playCore = ComponentName(app, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.packageManager.getComponentEnabledSetting(playCore))
        startMain()
        assertEquals(0, preferences.getInt("key_in_app_review_open", -1))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(playCore))
    }
}
