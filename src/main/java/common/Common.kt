/*
 * Small helpers shared by the screens: an icon tint that follows the theme, and storage of scanned
 * images. In that storage, saveBitmap writes through newImageFile, which gets its folder, created
 * if needed, from imageFolder.
 */
package common

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import java.io.File

/** What a scan gave. */
class ScanResult

/** A colour resource for icons that fits the current (day or night) theme. */
fun getIconTintColor(context: Context): Int =
    if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        /**
         * UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, so only an explicit night mode
         * gives white; day and undefined both give black.
         */
        android.R.color.white else android.R.color.black

/** The folder of the app's saved images. */
fun imageFolder(context: Context) = File(context.filesDir, "images").apply { mkdirs() }

/** A new JPEG file in the app's image folder, its name stamped with the time. */
fun newImageFile(context: Context, name: String = "") = File(imageFolder(context), name + System.currentTimeMillis() + ".jpg")

/** Saves the bitmap as a JPEG in the app's image folder and returns its path. */
fun saveBitmap(bitmap: Bitmap, context: Context, name: String): String {
    // The name is name plus the current millis plus .jpg, so an empty name gives just
    // <millis>.jpg; the JPEG is written at quality 90 of 100.
    val file = newImageFile(context, name)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file.path
}
