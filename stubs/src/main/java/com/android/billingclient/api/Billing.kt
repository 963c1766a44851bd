// Stand-in for Google Play Billing: no Play Store here. Connecting succeeds, and every purchase
// flow answers that the user cancelled, so nothing is ever bought.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class Purchase(val sku: String, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?)
}

class BillingClient(context: Context, private val listener: PurchasesUpdatedListener) {
    fun startConnection(onSetupFinished: (Int) -> Unit) = onSetupFinished(OK)

    fun launchBillingFlow(activity: Activity, sku: String): Int {
        // The listener hears the cancellation before this returns, whereas Play Billing reports
        // the outcome later, from its purchase screen.
        listener.onPurchasesUpdated(USER_CANCELED, null)
        return OK
    }

    companion object {
        const val OK = 0
        const val USER_CANCELED = 1
    }
}
