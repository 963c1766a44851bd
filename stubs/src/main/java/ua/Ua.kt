// Stand-in for Kotlin's collections helpers under a minified name (ua.k_2).
package ua

object k_2 {
    /** The collection's size, else the default. */
    @JvmStatic fun D(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
