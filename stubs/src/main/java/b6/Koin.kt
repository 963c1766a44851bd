// Stand-in for Koin's KoinContextHandler under a minified name (b6.tp0): the started Koin
// context and its lock.
package b6

object tp0 {
    @JvmField var x: de.b_2? = null
    @JvmField val y = Any()
}
