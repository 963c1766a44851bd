// Stand-in for Kotlin's function types under minified names (cb): a_2 takes no argument, l_2 one.
package cb

interface a_2 {
    fun c(): Any?
}

interface l_2 {
    fun j(obj: Any?): Any?
}
