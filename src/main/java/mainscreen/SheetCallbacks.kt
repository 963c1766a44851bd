/*
 * Bottom-sheet callbacks: the open base ignores every event, and only the edit sheet's callback
 * reports to a SheetListener.
 */
package mainscreen

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import listeners.SheetListener

open class CollectionsSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}

class SettingsSheetCallback : CollectionsSheetCallback()

/** Tells the listener when the edit sheet has been put away. */
class EditTextSheetCallback(private val listener: SheetListener) : CollectionsSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the hidden state reports; dragging or expanding the sheet does not.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) listener.onBottomSheetToggle()
    }
}
