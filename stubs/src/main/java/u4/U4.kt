// Stand-in for Google Mobile Ads' public types (minified u4): errors, request, configuration and
// the initialisation listener.
package u4

open class a_2(@JvmField val a: Int, @JvmField val b: String)

class i_2(code: Int, message: String) : a_2(code, message)

class e(builder: a_2) {
    @JvmField val a = b5.g2_2(builder.keywords.toList())

    class a_2 {
        internal val keywords = LinkedHashSet<String>()
        fun a(keyword: String): a_2 = apply { keywords.add(keyword) }
    }
}

class m_2(@JvmField val a: List<String>)

interface n_2 {
    /** Initialisation completed with this status. */
    fun a(status: Any)
}
