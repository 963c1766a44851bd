// Stand-in for Google Mobile Ads' public types: errors, request, configuration and the
// full-screen content callback. No ad server here.
package com.google.android.gms.ads

/**
 * Unlike the SDK's AdError, it has no domain or cause.
 */
open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdRequest(builder: Builder) {
    @JvmField val a = b5.g2_2(builder.keywords.toList())

    class Builder {
        internal val keywords = LinkedHashSet<String>()
        fun addKeyword(keyword: String): Builder = apply { keywords.add(keyword) }
    }
}

class RequestConfiguration(val testDeviceIds: List<String>)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() = Unit
    open fun onAdFailedToShowFullScreenContent(error: AdError) = Unit
    open fun onAdShowedFullScreenContent() = Unit
}
