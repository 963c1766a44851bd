// Stand-in for the consent SDK's request parameters and update listener (minified d8).
package d8

class d_2(builder: a_2) {
    class a_2
}

interface c_2 {
    /** The consent information was updated. */
    fun a()

    /** The update failed. */
    fun b(message: String)
}
