// Stand-in for Koin's measureDuration under a minified name (androidx.lifecycle.m0_2.j): Koin
// 2.1.6's own is built against an older kotlin.time and fails with Kotlin 2's stdlib.
package androidx.lifecycle

object m0_2 {
    /** Runs the function and returns its time in ms. */
    @JvmStatic fun j(function: () -> Unit): Double {
        val start = System.nanoTime()
        function()
        return (System.nanoTime() - start) / 1_000_000.0
    }
}
