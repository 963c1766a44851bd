/*
 * Lets a bottom-sheet callback tell its screen that a sheet changed state.
 */
package listeners

interface SheetListener {
    /** A bottom sheet was toggled. */
    fun onBottomSheetToggle()
}
