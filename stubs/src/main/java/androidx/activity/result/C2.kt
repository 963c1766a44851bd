// Stand-in for Google Mobile Ads' FullScreenContentCallback (minified androidx.activity.result.c_2).
package androidx.activity.result

abstract class c_2 {
    /** Dismissed. */
    open fun j() = Unit
    /** Failed to show. */
    open fun k(error: u4.a_2) = Unit
    /** Shown. */
    open fun l() = Unit
}
