/*
 * Shows nearby vendors as cards in a recycled list, each with a title, cover image, location,
 * offerings line and a row of stars built from the average rating. The host sets width and
 * listener; width overrides each card's layout width and listener receives the tapped vendor.
 * onCreateViewHolder stores the parent's context, which binding later uses to load star drawables,
 * so binding relies on a holder having been created first. Each bind first hides or clears every
 * optional view and shows it again only when the vendor has the matching value, because holders
 * are reused across vendors.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.dashboard.StarsRatingAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.NearByVendor
import com.talrolio.fitternity.ui.dashboard.DashboardDiscoverSection
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.vp_fitness_centres_near_you_item_layout.view.*

class VPFitnessCentresAdapter : ListAdapter<NearByVendor, VPFitnessCentresAdapter.VHolder>(MDiffUtils()) {

    // Card width in pixels written into the card's layout params; null leaves the inflated layout
    // width unchanged.
    var width: Int? = null
    private lateinit var context: Context
    private val adapter by lazy { StarsRatingAdapter() }
    // Called with the bound vendor when its card is tapped; by default it does nothing.
    var listener: (NearByVendor) -> Unit = {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vp_fitness_centres_near_you_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            width?.let { w ->
                holder.itemView.fitnessCentresItemCV.layoutParams.width = w
            }

            // Hidden first and shown only when a title exists, so a reused card never keeps an
            // earlier vendor's title.
            holder.itemView.vpFitnessCentreTitleTV.gone()
            it.title?.let { title ->
                holder.itemView.vpFitnessCentreTitleTV.text = title
                holder.itemView.vpFitnessCentreTitleTV.visible()
            }
            // Cleared before loading so a vendor without a cover image shows no leftover picture.
            holder.itemView.vpFitnessCentreItemIV.setImageDrawable(null)
            it.coverimage?.let { s ->
                holder.itemView.vpFitnessCentreItemIV.setImageURI(s)
            }

            holder.itemView.vpFitnessCentreLocationTV.gone()
            it.location?.let { l ->
                holder.itemView.vpFitnessCentreLocationTV.text =
                    Utilities.getNameCase(l)
                holder.itemView.vpFitnessCentreLocationTV.visible()
            }
            // INVISIBLE rather than gone, so the offerings rows keep their space even for vendors
            // with no offerings.
            holder.itemView.vpFitCentresCatsTitleTV.visibility = View.INVISIBLE
            holder.itemView.vpFitCentresCatsTextTV.visibility = View.INVISIBLE
            it.offerings?.let { map ->
                if (map.isNotEmpty()) {
                    // Offerings are joined into one string with "|" as the separator.
                    holder.itemView.vpFitCentresCatsTextTV.text =
                        Utilities.getSymbolSeparatedString(map, "|", false)
                    holder.itemView.vpFitCentresCatsTitleTV.visible()
                    holder.itemView.vpFitCentresCatsTextTV.visible()
                }
            }

            holder.itemView.vpStarsRecyclerView.gone()
            it.averageRating?.let { rating ->
                val floorD = rating.toDouble().minus(rating.toDouble().toInt())
                val starList = ArrayList<Drawable>()
                // One full star per whole point, so a rating below 1 adds no full stars here.
                for (starQuant in 1..rating.toDouble().toInt()) {
                    starList.add(ContextCompat.getDrawable(context, R.drawable.full_star_icon)!!)
                }
                // The fraction picks one partial star: below 0.35 the 20 percent icon, below 0.65
                // the 60 percent icon, otherwise the 80 percent icon. For example, 3.7 shows three
                // full stars and an 80 percent star, and 2.2 shows two full stars and a 20 percent
                // star.
                if (floorD.toFloat() > 0) {
                    when {
                        floorD.toFloat() < 0.35f -> {
                            starList.add(ContextCompat.getDrawable(context, R.drawable.star_icon_20_percent)!!)
                        }
                        floorD.toFloat() < 0.65f -> {
                            starList.add(ContextCompat.getDrawable(context, R.drawable.rating_star_white_60_percent)!!)
                        }
                        else -> {
                            starList.add(ContextCompat.getDrawable(context, R.drawable.star_icon_80_percent)!!)
                        }
                    }
                }

                // A new star adapter and a horizontal layout manager are attached on every bind,
                // with the star size taken from DashboardDiscoverSection.getDp(13).
                val adapter = StarsRatingAdapter()
                adapter.widthHeight = DashboardDiscoverSection.getDp(13)
                holder.itemView.vpStarsRecyclerView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                holder.itemView.vpStarsRecyclerView.adapter = adapter
                adapter.submitList(starList)
                holder.itemView.vpStarsRecyclerView.visible()
            }

            // listener is read when the tap happens, so assigning a new one also affects cards
            // that are already bound.
            holder.itemView.setOnClickListener { _ ->
                listener(it)
            }
        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<NearByVendor>() {
        /**
         * Items match when the two vendors are equal under ==, while contents match when their ids
         * are equal.
         */
        override fun areItemsTheSame(oldItem: NearByVendor, newItem: NearByVendor): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: NearByVendor, newItem: NearByVendor): Boolean {
            return newItem.id == oldItem.id
        }
    }
}
