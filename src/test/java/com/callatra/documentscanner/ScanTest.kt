/*
 * Robolectric tests that drive MainActivity's gallery and camera buttons, act as the outside app
 * by feeding results back, and then check what PreviewActivity and MainActivity do. Every test
 * follows the same order. It starts the main screen and makes it launch a picker or the camera,
 * then answers that request. It then takes the PreviewActivity that MainActivity starts, acts on
 * it, and hands the preview's result back with answer. The queue of started activities in the main
 * activity's shadow carries control between these steps, so each helper must run only after the
 * intent it reads has been started.
 */
package com.callatra.documentscanner

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.callatra.documentscanner.main.MainActivity
import com.callatra.documentscanner.preview.PreviewActivity
import common.imageFolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ScanTest : AppTest() {
    /** Opens the preview that MainActivity started and returns it with its request. */
    private fun preview(main: MainActivity): Pair<Intent, PreviewActivity> {
        // Takes the next intent that MainActivity started for a result off the shadow's queue, so
        // a later call sees a later launch. If nothing is queued, the field access below fails.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(14, started.requestCode)
        // setup() takes the preview through create, start and resume with the launching intent, so
        // anything it does on start has already happened when it is returned.
        return started.intent to Robolectric.buildActivity(PreviewActivity::class.java, started.intent).setup().get()
    }

    private fun answer(main: MainActivity, request: Intent, preview: PreviewActivity) {
        // Hands the code and data that the preview passed to setResult to MainActivity's result
        // handling. A preview that never set a result reports RESULT_CANCELED, the shadow's
        // default.
        shadowOf(main).receiveResult(request, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        idle()
    }

    /** Picks the file from the gallery. */
    private fun pick(main: MainActivity, file: File) {
        main.click(R.id.galleryBtn)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(12, pick.requestCode)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun galleryImageIsSavedPreviewedAndItsTextRecognised() {
        val picked = File(app.cacheDir, "picked.png")
        // PNG is lossless, so the quality of 100 is ignored. The bitmap is written to the cache as
        // the file the gallery will return.
        picked.outputStream().use { page("INVOICE 42").compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = startMain().get()
        pick(main, picked)

        val (request, preview) = preview(main)
        // The path given to the preview lies in the app's image folder, not in the cache, so the
        // picked image was stored there before the preview opened.
        assertEquals(imageFolder(app), File(request.getStringExtra("arg.image.path")!!).parentFile)
        preview.findViewById<View>(R.id.scanBtn).performClick()
        answer(main, request, preview)
        assertEquals(1, koinGet<InMemoryPreferences>().getTimesScanned())
        val text = main.findViewById<TextView>(R.id.translatedTextView)
        // The recognised text arrives asynchronously, so the test waits for the view to become
        // visible before reading it.
        waitFor { text.visibility == View.VISIBLE }
        assertEquals("INVOICE 42", text.text.toString())
    }

    @Test
    fun cameraPhotoIsPreviewedAndCanBeDeleted() {
        // The manifest entry is fetched with GET_META_DATA because FileProvider reads its paths
        // resource from the provider's meta-data. Creating the provider registers the authority,
        // so the camera's output URI can be opened below.
        val provider = app.packageManager.resolveContentProvider("com.callatra.documentscanner.fileprovider", PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        val main = startMain().get()
        main.click(R.id.takePictureBtn)
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera writes the photo where it was told to.
        app.contentResolver.openOutputStream(output)!!.use { page("PHOTO").compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // No result data is sent. With EXTRA_OUTPUT set, the photo exists only at the output
        // location, which the app has to read itself.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)

        val (request, preview) = preview(main)
        val photo = File(request.getStringExtra("arg.image.path")!!)
        assertEquals(imageFolder(app), photo.parentFile)
        preview.findViewById<View>(R.id.deleteBtn).performClick()
        // The file is gone before the result reaches MainActivity, so the preview deletes it
        // itself.
        assertFalse(photo.exists())
        answer(main, request, preview)
        // MainActivity reports the deletion with a toast once it gets the preview's result.
        assertEquals(app.getString(R.string.image_deleted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun undecodableGalleryImageOpensAPreviewThatCancels() {
        // Text stored in a .png file cannot be decoded as an image.
        val notAnImage = File(app.cacheDir, "notes.png").apply { writeText("not an image") }
        val main = startMain().get()
        pick(main, notAnImage)
        val (_, preview) = preview(main)
        // No answer call follows, because the preview has already finished itself with
        // RESULT_CANCELED during setup.
        assertTrue(preview.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).resultCode)
    }
}
