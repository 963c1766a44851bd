// Stand-in for the consent SDK's consent information and its update listeners.
package com.google.android.ump

/**
 * It has only the listener types; the SDK's interface also requests updates and reports consent
 * status.
 */
interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

class FormError(val errorCode: Int, val message: String)
