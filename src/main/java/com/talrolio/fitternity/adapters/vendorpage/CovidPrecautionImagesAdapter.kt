/*
 * Lays out a list of image address strings as equal square thumbnails. The caller sets
 * screenWidth, and each bind sizes the image view from it through createCardDimensions before
 * loading the string. Without a width, the view keeps the size from the inflated layout. Strings
 * are diffed by plain equality, so a repeated address counts as the same item.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import kotlinx.android.synthetic.main.safety_measures_images_list_item_layout.view.*

class CovidPrecautionImagesAdapter :
  ListAdapter<String, CovidPrecautionImagesAdapter.VHolder>(MDiffUtilsCallBack()) {
  // Pixel width the thumbnails are sized from; while it is null, layout params are left untouched.
  var screenWidth: Int? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.safety_measures_images_list_item_layout,
      parent,
      false
    )
    return VHolder(view)
  }

  override fun onBindViewHolder(holder: VHolder, position: Int) {
    getItem(position)?.run {
      // An empty or null string hides the view instead of loading nothing into it.
      if (this.isNotEmpty()) {
        createCardDimensions(holder.itemView.safeMeasuresImageItemIV)
        holder.itemView.safeMeasuresImageItemIV.setImageURI(this)
        holder.itemView.safeMeasuresImageItemIV.visible()
      } else {
        holder.itemView.safeMeasuresImageItemIV.gone()
      }
    } ?: holder.itemView.safeMeasuresImageItemIV.gone()
  }

  // Square image whose side is a fixed fraction of the screen width
  fun createCardDimensions(imageView: ImageView) {
    screenWidth?.let {
      // Division is truncated; for example, a width of 1080 gives 1080 / 3.68 = 293.47, so each
      // side is 293 pixels.
      val imageWidth = ((screenWidth!! / 3.68)).toInt()
      imageView.layoutParams.width = imageWidth
      imageView.layoutParams.height = imageWidth
    }
  }

  class VHolder(view: View) : RecyclerView.ViewHolder(view)
  class MDiffUtilsCallBack : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) =
      newItem == oldItem

    override fun areContentsTheSame(oldItem: String, newItem: String) =
      newItem == oldItem
  }
}
