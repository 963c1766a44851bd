// Stand-in for Kotlin's listOf under a minified name (a8.d_2).
package a8

object d_2 {
    @JvmStatic fun <T> q(item: T): List<T> = listOf(item)
    @JvmStatic fun <T> r(items: Array<out T>): List<T> = items.asList()
}
