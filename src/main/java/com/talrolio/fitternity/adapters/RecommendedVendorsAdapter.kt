/*
 * Binds NearByVendor entries into recommended_vendor_item rows that show the image, name,
 * offerings, traction, membership header, rating and review count, and opens VendorPage for a
 * tapped vendor. The rows are backed by data, and assigning a list to it refreshes the whole
 * adapter.
 */
package com.talrolio.fitternity.adapters

import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.VendorPage
import com.talrolio.fitternity.models.search.recommended.NearByVendor
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.recommended_vendor_item.view.*

class RecommendedVendorsAdapter : RecyclerView.Adapter<RecommendedVendorsAdapter.ViewHolder>() {

    // The setter keeps the same ArrayList instance, clearing it and copying the new items in, then
    // calls notifyDataSetChanged so that every row is redrawn.
    var data = ArrayList<NearByVendor>()
    set(value) {
        field.clear()
        field.addAll(value)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recommended_vendor_item , parent , false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.trendingImage.setImageURI(item.coverimage)
        holder.itemView.vendorName.text = item.name
        // Subcategories are joined with "|" by Utilities.getSymbolSeparatedString.
        holder.itemView.offerings.text = Utilities.getSymbolSeparatedString(item.subcategories , "|" ,false)
        holder.itemView.tractionText.text = item.tractionText
        item.membershipIcon?.let {
            holder.itemView.membershipIcon.setImageURI(item.membershipIcon)
        } ?: holder.itemView.membershipIcon.setImageURI(item.membershipIcon)
        // membershipHeader is parsed as HTML; from API 24 (N) the FROM_HTML_OPTION_USE_CSS_COLORS
        // flag is passed, while older versions use the overload without flags.
        holder.itemView.membershipHeader.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(item.membershipHeader, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            Html.fromHtml(item.membershipHeader)
        }
        Utilities.setRating(holder.itemView.rating  , item.averageRating)
        // A count of 12 shows as "12  Reviews", with two spaces.
        holder.itemView.reviews.text = item.totalRatingCount.toString() + "  Reviews"

        // The listener captures the item bound here and sends its slug to VendorPage under the
        // "slug" extra.
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context , VendorPage::class.java)
            intent.putExtra("slug" , item.slug)
            holder.itemView.context.startActivity(intent)
        }
    }
}
