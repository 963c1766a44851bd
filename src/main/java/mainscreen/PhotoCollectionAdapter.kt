/*
 * Shows the saved image paths as thumbnails, decoding each file when its row is bound. submitList
 * drives the rows, and a tap passes the row's path to the callback.
 */
package mainscreen

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callatra.documentscanner.R

/** The saved images; a click hands the image's path on. */
class PhotoCollectionAdapter(private val onImageClick: (String) -> Unit) :
    ListAdapter<String, PhotoCollectionAdapter.Holder>(SamePath) {

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * The root of item_photo must be an ImageView, or this cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = getItem(position)
        /**
         * inSampleSize 4 decodes a quarter of the width and height, so a 600 by 120 page becomes
         * 150 by 30.
         */
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 4 }))
        holder.imageView.setOnClickListener { onImageClick(path) }
    }

    object SamePath : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
