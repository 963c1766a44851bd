/*
 * Plain services handed out by Koin: the session preferences, the fixed premium SKU, the app
 * configuration and billing. BillingManager registers itself with its BillingClient, so purchase
 * updates come back to it and go on to every PurchaseListener in purchaseListeners.
 */
package services

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import config.RemoteConfigHelper

class SessionManager(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
}

class BillingConfig {
    val config = Config("premium_upgrade")

    class Config(val premiumSku: String)
}

class AppConfig(remoteConfig: RemoteConfigHelper) {
    /**
     * The review switch is read from remote config when AppConfig is built, while the frequency is
     * fixed at 3.
     */
    val config = Config(showInAppReview = remoteConfig.getBoolean("show_in_app_review"), inAppReviewFrequency = 3)

    class Config(val showInAppReview: Boolean, val inAppReviewFrequency: Int)
}

class InAppReviewManager(val configProvider: AppConfig, val preferences: SharedPreferences)

interface PurchaseListener {
    fun onPurchasesUpdated(purchases: List<Purchase>)
}

/** Connects to billing, starts the premium purchase and hands purchases on to the listeners. */
class BillingManager(context: Context, private val billingConfig: BillingConfig) : PurchasesUpdatedListener {
    val purchaseListeners = mutableListOf<PurchaseListener>()
    private val client = BillingClient(context, this)

    fun connect(onConnected: (Boolean) -> Unit) = client.startConnection { onConnected(it == BillingClient.OK) }

    fun purchasePremium(activity: Activity) = client.launchBillingFlow(activity, billingConfig.config.premiumSku)

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        // Only an OK update that has a list is passed on, and the purchases go unfiltered, leaving
        // any check of SKU or state to the listeners.
        if (responseCode == BillingClient.OK && purchases != null) purchaseListeners.forEach { it.onPurchasesUpdated(purchases) }
    }
}
