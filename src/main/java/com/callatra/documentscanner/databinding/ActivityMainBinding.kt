/*
 * Looks up every view of the main screen once, when the binding is built, and groups the views of
 * each bottom sheet into a binding of its own, so the activity reaches them as typed fields
 * instead of calling findViewById. ActivityMainBinding is the entry point: inflate builds the
 * layout, and the constructor then resolves the top-level views and hands each sheet's root to
 * that sheet's binding. All lookups run in the constructors, so the layout must already hold every
 * id, and a missing one fails when the binding is built rather than later.
 */
package com.callatra.documentscanner.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.callatra.documentscanner.R
import nl.dionsegijn.konfetti.KonfettiView

/** View binding of activity_main and the sheets it includes, as view binding would generate it. */
class ActivityMainBinding(val root: CoordinatorLayout) {
    val contentContainer: View = root.findViewById(R.id.contentContainer)
    val bottomAppBar: View = root.findViewById(R.id.bottomAppBar)
    val topAppBar: View = root.findViewById(R.id.topAppBar)
    val topBarTitle: TextView = root.findViewById(R.id.topBarTitle)
    val becomeProBtn: ImageView = root.findViewById(R.id.becomeProBtn)
    val adBannerView: View = root.findViewById(R.id.adBannerView)
    val viewKonfetti: KonfettiView = root.findViewById(R.id.viewKonfetti)
    val translatedTextScroll: View = root.findViewById(R.id.translatedTextScroll)
    val resultScannedImageView: ImageView = root.findViewById(R.id.resultScannedImageView)
    val translatedTextView: TextView = root.findViewById(R.id.translatedTextView)
    val loadingOcrContainer: View = root.findViewById(R.id.loadingOcrContainer)
    val expandEditTextView: View = root.findViewById(R.id.expandEditTextView)
    val takePictureBtn: View = root.findViewById(R.id.takePictureBtn)
    val galleryBtn: View = root.findViewById(R.id.galleryBtn)
    val collectionsBtn: View = root.findViewById(R.id.collectionsBtn)
    val shareBtn: View = root.findViewById(R.id.shareBtn)
    val btnStartNow: View = root.findViewById(R.id.btnStartNow)
    /**
     * Each sheet binding gets only its own sheet's root, so its lookups search that subtree alone;
     * an id that exists only elsewhere on the screen is not found there.
     */
    val bottomSheetCollectionBinding = BottomSheetCollectionBinding(root.findViewById(R.id.photoCollectionBottomSheet))
    val bottomSheetSettingsBinding = BottomSheetSettingsBinding(root.findViewById(R.id.settingsBottomSheet))
    val bottomSheetEditTextBinding = BottomSheetEditTextBinding(root.findViewById(R.id.editTextBottomSheet))
    val progressViewBinding = ProgressViewBinding(root.findViewById(R.id.progressView))

    companion object {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container, and the caller must attach root itself.
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as CoordinatorLayout)
    }
}

class BottomSheetCollectionBinding(val photoCollectionBottomSheet: ConstraintLayout) {
    val closeImportedImagesSheet: View = photoCollectionBottomSheet.findViewById(R.id.closeImportedImagesSheet)
    val importedImagesRecyclerView: RecyclerView = photoCollectionBottomSheet.findViewById(R.id.importedImagesRecyclerView)
}

class BottomSheetSettingsBinding(val settingsBottomSheet: ConstraintLayout) {
    val closeSettingsSheet: View = settingsBottomSheet.findViewById(R.id.closeSettingsSheet)
    val privacyBtn: View = settingsBottomSheet.findViewById(R.id.privacyBtn)
    val termsBtn: View = settingsBottomSheet.findViewById(R.id.termsBtn)
}

class BottomSheetEditTextBinding(val editTextBottomSheet: ConstraintLayout) {
    val closeEditTextSheet: View = editTextBottomSheet.findViewById(R.id.closeEditTextSheet)
    val doneEditingBtn: View = editTextBottomSheet.findViewById(R.id.doneEditingBtn)
    val editTextView: EditText = editTextBottomSheet.findViewById(R.id.editTextView)
}

/**
 * Keeps only the progress view; callers show or hide it through root.
 */
class ProgressViewBinding(val root: View)
