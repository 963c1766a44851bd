// Stand-in for Kotlin's runtime and Koin's start lock under minified names (b6): y50 is Kotlin's
// null checks, rp0 its lazy(), tp0 the started Koin context and its lock.
package b6

object y50 {
    @JvmStatic fun q(value: Any?, name: String) = r(value, name)
    @JvmStatic fun r(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }
    @JvmStatic fun o(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
    @JvmStatic fun m(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}

object rp0 {
    /** A value computed once by [initializer]; mode 1, 2, 3 are SYNCHRONIZED, PUBLICATION, NONE. */
    @JvmStatic fun b(mode: Int, initializer: cb.a_2): ta.e =
        object : ta.e, Lazy<Any?> by lazy(LazyThreadSafetyMode.values()[mode - 1], { initializer.c() }) {}
}

object tp0 {
    @JvmField var x: de.b_2? = null
    @JvmField val y = Any()
}
