// Stand-in for the consent SDK's update listener (minified d8.c_2).
package d8

interface c_2 {
    /** The consent information was updated. */
    fun a()

    /** The update failed. */
    fun b(message: String)
}
