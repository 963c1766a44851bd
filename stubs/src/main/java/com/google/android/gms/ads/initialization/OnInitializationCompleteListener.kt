// Stand-in for Google Mobile Ads' initialisation listener.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    /**
     * The SDK passes an InitializationStatus here, not any object.
     */
    fun onInitializationComplete(status: Any)
}
