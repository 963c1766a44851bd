// Stand-in for a Firebase continuation (minified t8.b_2.w) that ends a chain.
package t8

object b_2 {
    @JvmField val w = com.google.android.gms.tasks.Continuation { null }
}
