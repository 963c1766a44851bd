/*
 * Drives the main screen's free flows through its views: start-up, the collections sheet with OCR
 * of a saved page, and the edit, settings and share controls. Each test starts MainActivity afresh
 * and checks visibility, text, sheet states and started intents.
 */
package com.callatra.documentscanner

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import services.SessionManager

class MainScreenTest : AppTest() {
    @Test
    fun billingConnectsThenTheFirstLaunchIsRecordedOnce() {
        val main = startMain().get()
        // A hidden progress view with the content shown means start-up got through billing; the
        // first-launch flag is then stored as false.
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressView).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.contentContainer).visibility)
        assertFalse(koinGet<SessionManager>().sharedPreferences.getBoolean("is_first_launch", true))
    }

    @Test
    fun collectionsSheetListsSavedImagesAndATapShowsTheImageText() {
        // Saved before the start, so the collections list holds exactly this page.
        common.saveBitmap(page("HELLO SCANNER"), app, "")
        val main = startMain().get()
        main.click(R.id.collectionsBtn)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main, R.id.photoCollectionBottomSheet))
        val list = main.findViewById<RecyclerView>(R.id.importedImagesRecyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        // A tap on the thumbnail hides the sheet and starts OCR; the text view turns visible only
        // once recognition has posted, hence the wait.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(main, R.id.photoCollectionBottomSheet))
        val text = main.findViewById<TextView>(R.id.translatedTextView)
        waitFor { text.visibility == View.VISIBLE }
        assertEquals("HELLO SCANNER", text.text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.loadingOcrContainer).visibility)

        // The sheet can be reopened, and its close button hides it again.
        main.click(R.id.collectionsBtn)
        main.click(R.id.closeImportedImagesSheet)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(main, R.id.photoCollectionBottomSheet))
    }

    @Test
    fun editSheetShareAndSettingsSheet() {
        val main = startMain().get()
        val text = main.findViewById<TextView>(R.id.translatedTextView)
        text.text = "recognised"
        // Expanding the editor copies the shown text into it, and done copies the edit back.
        main.click(R.id.expandEditTextView)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main, R.id.editTextBottomSheet))
        val editor = main.findViewById<EditText>(R.id.editTextView)
        assertEquals("recognised", editor.text.toString())
        editor.setText("edited")
        main.click(R.id.doneEditingBtn)
        assertEquals("edited", text.text.toString())
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(main, R.id.editTextBottomSheet))

        // Putting the edit sheet away toggles the settings sheet.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main, R.id.settingsBottomSheet))
        // Each settings button hides the settings sheet; closing the edit sheet afterwards toggles
        // the settings sheet open again, ready for the next button.
        for (button in listOf(R.id.privacyBtn, R.id.termsBtn, R.id.closeSettingsSheet)) {
            main.click(button)
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(main, R.id.settingsBottomSheet))
            main.click(R.id.expandEditTextView)
            main.click(R.id.closeEditTextSheet)
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(main, R.id.editTextBottomSheet))
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(main, R.id.settingsBottomSheet))
        }

        main.click(R.id.shareBtn)
        // Share goes through a chooser whose wrapped intent carries the edited text.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("edited", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
