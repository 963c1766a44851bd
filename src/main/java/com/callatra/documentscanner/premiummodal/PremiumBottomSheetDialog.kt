/*
 * Offers the premium upgrade in a bottom sheet. The buy button hands the hosting activity to
 * BillingManager. Closing the sheet while the account is still free tells the activity that the
 * scan which led here is taken back. Both collaborators come from Koin.
 */
package com.callatra.documentscanner.premiummodal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callatra.documentscanner.InMemoryPreferences
import com.callatra.documentscanner.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.ScanResult
import org.koin.android.ext.android.inject
import services.BillingManager

/** Offers the premium SKU; its buy button starts the purchase. */
class PremiumBottomSheetDialog : BottomSheetDialogFragment() {
    private val billingManager by inject<BillingManager>()
    private val inMemoryPreferences by inject<InMemoryPreferences>()

    interface Listener {
        /** The sheet was dismissed without a purchase, so the scan that led here does not count. */
        fun onScanDismissed(result: ScanResult?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_premium, container, false)
        view.findViewById<View>(R.id.buyPremiumBtn).setOnClickListener {
            billingManager.purchasePremium(requireActivity())
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Premium is read at dismissal time, so once a purchase has been recorded in memory no
        // callback is made. An activity that is not a Listener is skipped, and the result passed
        // is always null.
        if (!inMemoryPreferences.getIsPremiumAcc()) (activity as? Listener)?.onScanDismissed(null)
    }
}
