/*
 * Shows one image file full screen and answers the caller with its path, always with RESULT_OK.
 * The scan button returns the path under arg.result.scanned.img. The delete button removes the
 * file first and returns the path under arg.deleted.img. Callers build the start intent with
 * newIntent.
 */
package com.callatra.documentscanner.preview

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.callatra.documentscanner.R
import java.io.File

/** Shows an image; answers with it to scan, or after deleting it. */
class PreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing path or a file BitmapFactory cannot decode, such as one already deleted, ends
        // the screen at once with RESULT_CANCELED, before any layout is set.
        val path = intent.getStringExtra(ARG_IMAGE)
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        setContentView(R.layout.activity_preview)
        findViewById<ImageView>(R.id.previewImageView).setImageBitmap(bitmap)
        findViewById<View>(R.id.scanBtn).setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("arg.result.scanned.img", path))
            finish()
        }
        findViewById<View>(R.id.deleteBtn).setOnClickListener {
            File(path).delete()
            setResult(RESULT_OK, Intent().putExtra("arg.deleted.img", path))
            finish()
        }
    }

    companion object {
        private const val ARG_IMAGE = "arg.image.path"

        fun newIntent(context: Context, imagePath: String?, fromGallery: Boolean): Intent =
            Intent(context, PreviewActivity::class.java)
                .putExtra(ARG_IMAGE, imagePath)
                .putExtra("arg.from.gallery", fromGallery)
    }
}
