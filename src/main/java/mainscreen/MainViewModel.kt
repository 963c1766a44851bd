/*
 * Holds the main screen's state as LiveData and does its background work: restoring PRO from saved
 * preferences, listing the saved images, gating a scanned image on the free-scan count, and
 * reading text with Tesseract. Every result is posted, so these methods may run on any thread
 * while observers receive the values on the main thread. OCR requests queue on one shared worker
 * and run one at a time.
 */
package mainscreen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callatra.documentscanner.InMemoryPreferences
import common.imageFolder
import java.awt.image.BufferedImage
import java.util.concurrent.Executors
import net.sourceforge.tess4j.Tesseract
import net.sourceforge.tess4j.TesseractException
import services.SessionManager

class MainViewModel(
    val preferences: SessionManager,
    val inMemoryPreferences: InMemoryPreferences,
    private val context: Context
) : ViewModel() {
    val firstLaunch = MutableLiveData<Boolean>()
    /** True while the account is not premium. */
    val premiumEnabled = MutableLiveData<Boolean>()
    val scanResult = MutableLiveData<Bitmap>()
    val recognizedText = MutableLiveData<String>()
    val collections = MutableLiveData<List<String>>()
    val unlock = MutableLiveData<Boolean>()

    /** Restores PRO from is_PRO. */
    fun loadInitialData() {
        // Only a stored true changes anything; without the key nothing is posted and the in-memory
        // flag keeps its value.
        if (preferences.sharedPreferences.getBoolean("is_PRO", false)) {
            inMemoryPreferences.updatePremiumAcc(true)
            premiumEnabled.postValue(false)
        }
    }

    /** The saved images, newest first. */
    fun loadCollections() {
        // listFiles gives null for an unreadable folder, which becomes an empty list.
        val images = imageFolder(context).listFiles().orEmpty().sortedByDescending { it.lastModified() }
        collections.postValue(images.map { it.path })
    }

    /** Shows the image, unless a free user has used up the free scans: then asks to unlock. */
    fun loadScannedImage(path: String) {
        // With FREE_SCANS = 3, a count of 3 still shows the image while a count of 4 asks to
        // unlock; a premium account is never gated.
        if (!inMemoryPreferences.getIsPremiumAcc() && inMemoryPreferences.getTimesScanned() > FREE_SCANS) {
            unlock.postValue(true)
        } else {
            // An undecodable file posts nothing.
            BitmapFactory.decodeFile(path)?.let { scanResult.postValue(it) }
        }
    }

    /** Recognises the text of the bitmap off the main thread. */
    fun scanBitmap(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        // The pixels are copied on the calling thread, so the worker never touches the Bitmap.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        ocrExecutor.execute {
            val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
            image.setRGB(0, 0, width, height, pixels, 0, width)
            // A Tesseract failure yields empty text rather than an error.
            val text = try {
                tesseract.doOCR(image).trim()
            } catch (e: TesseractException) {
                ""
            }
            recognizedText.postValue(text)
        }
    }

    companion object {
        const val FREE_SCANS = 3
        private val ocrExecutor = Executors.newSingleThreadExecutor()
        // Tesseract's English data is found through TESSDATA_PREFIX.
        private val tesseract by lazy {
            Tesseract().apply {
                setLanguage("eng")
                setVariable("user_defined_dpi", "300")
            }
        }
    }
}
