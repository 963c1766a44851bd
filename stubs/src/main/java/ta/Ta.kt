// Stand-in for Kotlin's runtime under minified names (ta): p.a is Unit, e is a lazy value.
package ta

object p {
    @JvmField val a: Any = Unit
}

interface e : Lazy<Any?>
