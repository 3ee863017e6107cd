/*
 * Shows each upcoming class as a card in a RecyclerView list, fed through ListAdapter's submitList
 * and diffed with MDiffUtils. onCreateViewHolder records the parent's context, which
 * onBindViewHolder then uses to load the star drawables and the tag image. Binding fills the
 * title, cover image, location, a nested star list built from the average rating, and an optional
 * tag image, hiding each view whose value is null. Callers set width to force a card width and
 * itemClickListener to receive the tapped item. getScaleBitmap is a separate helper that crops a
 * bitmap to one half.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoMedium
import com.talrolio.fitternity.models.CustomFont.RobotoRegular
import com.talrolio.fitternity.models.home.UpcomingClassData
import com.talrolio.fitternity.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class DashboardFitnessCentresAdapter : ListAdapter<UpcomingClassData, DashboardFitnessCentresAdapter.VHolder>(MDiffUtils()){

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Set in onCreateViewHolder, so it is available whenever onBindViewHolder runs for a holder
     * this adapter created.
     */
    private lateinit var context: Context
    /**
     * When non-null, every bound card takes this width in pixels. When null, a card keeps the
     * width it already has.
     */
    var width: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_fitness_centres_item_layout, parent, false)
        return VHolder(view)
    }

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns it.
     */
    var itemClickListener: ((model: UpcomingClassData) -> Unit) = {}
    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { item ->
            width?.let { holder.itemView.findViewById<MaterialCardView>(R.id.fitnessCentresItemCV).layoutParams.width = it }
            item.title?.let { holder.itemView.findViewById<RobotoMedium>(R.id.fitnessCentresItemTitleTV).text = it; visible(holder.itemView.findViewById<RobotoMedium>(R.id.fitnessCentresItemTitleTV)) }?:run{gone(holder.itemView.findViewById<RobotoMedium>(R.id.fitnessCentresItemTitleTV))}
            // Cleared first, so a null cover image leaves no picture from a recycled view.
            holder.itemView.findViewById<SimpleDraweeView>(R.id.fitnessCentresItemCoverImageIV).setImageDrawable(null)
            item.coverimage?.let {holder.itemView.findViewById<SimpleDraweeView>(R.id.fitnessCentresItemCoverImageIV).setImageURI(it)}
            item.location?.let {holder.itemView.findViewById<RobotoRegular>(R.id.fitnessCentresItemLocationTV).text = Utilities.getNameCase(it); visible(holder.itemView.findViewById<RobotoRegular>(R.id.fitnessCentresItemLocationTV)) }?: run{gone(holder.itemView.findViewById<RobotoRegular>(R.id.fitnessCentresItemLocationTV))}
            // Hidden before the rating check, so a recycled card shows no stars for an item whose
            // rating is null.
            gone(holder.itemView.findViewById<RecyclerView>(R.id.starsRecyclerView))
            item.averageRating?.let { rating ->
                val starCount: Int = rating.toInt()
                val starCountRemainder: Double = rating - starCount
                val list = ArrayList<Drawable>()
                for (i in 1..starCount) {
                    list.add(ContextCompat.getDrawable(context, R.drawable.full_star_icon)!!)
                }
                // Partial star for the fractional part of the rating
                if (starCountRemainder > 0) {
                    // A remainder below 0.35 adds the 20% star, below 0.65 the 60% star, and
                    // any larger one the 80% star.
                    when {
                        starCountRemainder.toFloat() < 0.35f -> {
                            list.add(ContextCompat.getDrawable(context, R.drawable.star_icon_20_percent)!!)
                        }
                        starCountRemainder.toFloat() < 0.65f -> {
                            list.add(ContextCompat.getDrawable(context, R.drawable.rating_star_white_60_percent)!!)
                        }
                        else -> {
                            list.add(ContextCompat.getDrawable(context, R.drawable.star_icon_80_percent)!!)
                        }
                    }
                }

                holder.itemView.findViewById<RecyclerView>(R.id.starsRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // A fresh star adapter and layout manager are attached on every bind, replacing
                // whatever a recycled card held.
                val adapter = StarsRatingAdapter()
                holder.itemView.findViewById<RecyclerView>(R.id.starsRecyclerView).adapter = adapter
                adapter.submitList(list)
                visible(holder.itemView.findViewById<RecyclerView>(R.id.starsRecyclerView))
            }
            item.tagImage?.let {
                Glide.with(context).load(it).into(holder.itemView.findViewById<ImageView>(R.id.fitnessCentresItemAssuredTag))
                visible(holder.itemView.findViewById<ImageView>(R.id.fitnessCentresItemAssuredTag))
            } ?: run {
                gone(holder.itemView.findViewById<ImageView>(R.id.fitnessCentresItemAssuredTag)){}
            }

            // The listener captures the item bound here, so a later tap reports that item.
            holder.itemView.setOnClickListener { itemClickListener(item) }
        }
    }

    /**
     * Cuts a horizontal band from the bitmap. A check of 0 keeps the top half, and any other value
     * keeps a band starting 10 pixels above the middle. It also sets the passed bitmap's density
     * to none.
     */
    fun getScaleBitmap(bitmap: Bitmap, check: Int): Bitmap {
        val optionsscale: BitmapFactory.Options = BitmapFactory.Options()
        optionsscale.inTargetDensity = 1
        bitmap.density = Bitmap.DENSITY_NONE

        var height = 0
        var start = 0

        if (check == 0) { // Top Half
            height = bitmap.height / 2
        } else { // Bottom Portion
            // For a height of 200, this gives a start of 90 and a height of 90, so rows 90 through
            // 179 are kept. A check of 0 would keep rows 0 through 99.
            height = bitmap.height / 2 - 10
            start = bitmap.height / 2 - 10
        }
        return Bitmap.createBitmap(
            bitmap,
            0,
            start,
            bitmap.width,
            height
        )
    }


    /**
     * Both callbacks compare whole items with equals. Any change to an item therefore makes
     * DiffUtil treat it as a different item, removed and inserted, rather than an updated one.
     */
    class MDiffUtils: DiffUtil.ItemCallback<UpcomingClassData>(){
        override fun areItemsTheSame(oldItem: UpcomingClassData, newItem: UpcomingClassData): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: UpcomingClassData, newItem: UpcomingClassData): Boolean {
            return newItem == oldItem
        }
    }
}
