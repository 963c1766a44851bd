// Stand-in for a Firebase continuation (minified q4.m_2.x) that ends a chain.
package q4

object m_2 {
    @JvmField val x = com.google.android.gms.tasks.Continuation { null }
}
