/*
 * Shows PrivilegesItem entries in a RecyclerView as cards, using one of three layouts that
 * itemType picks for the whole adapter. The caller sets itemType and data. onCreateViewHolder then
 * inflates the matching layout, stores the parent's context in ctx and reads the screen width.
 * onBindViewHolder uses that context and width to size each card and to load images with Ion. Each
 * field is shown when it has a value, and gone() is called on its view otherwise.
 */
package com.talrolio.fitternity.adapters.passes

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.PrivilegesItem
import com.koushikdutta.ion.Ion

import kotlin.properties.Delegates

class PrivilegeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting data copies the given items into the existing list, then redraws every row.
     */
    var data: ArrayList<PrivilegesItem> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Refreshed on every onCreateViewHolder call, so binding sees the width read when the latest
     * holder was created.
     */
    private var screenWidth = 0

    /**
     * These values are compared against itemType: 1 selects the large layout, 2 the medium one,
     * and any other value falls through to the small one.
     */
    private val LARGE_ITEM = 1
    private val MEDIUM_ITEM = 2
    private val SMALL_ITEM = 3

    /**
     * Must be assigned before the first holder is created, because reading an unset
     * Delegates.notNull property throws IllegalStateException.
     */
    var itemType by Delegates.notNull<Int>()

    /**
     * The viewtype argument is ignored: the layout depends only on itemType, so all rows share one
     * card style.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {

        ctx = parent.context

        // Casting ctx to Activity requires the RecyclerView to sit in an Activity context.
        val displayMetrics = DisplayMetrics()
        (ctx as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        if (itemType == LARGE_ITEM) {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.privileges_large_one_pass_home_item, parent, false)
            return ViewHolderLarge(view)
        } else if (itemType == MEDIUM_ITEM) {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.privileges_medium_one_pass_home_item, parent, false)
            return ViewHolderMedium(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.privileges_small_one_pass_home_item, parent, false)
            return ViewHolderSmall(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The holder's class, set by itemType at creation, decides which views are filled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val priviledgesItem = data[position]

        if (holder is ViewHolderLarge) {

            // Cards get a fixed width only when there is more than one item, so a lone card keeps
            // the width from its layout. For example, a 1080 px wide screen gives 1080 / 1.15 =
            // 939.13, stored as 939 px.
            if (data.size > 1) {
                val screenW = (screenWidth / 1.15)

                val layoutParams = holder.itemView.layoutParams
                layoutParams.height = layoutParams.height
                layoutParams.width = screenW.toInt()
                holder.itemView.layoutParams = layoutParams
            }

            // the logo is only handled when the image view exists
            (holder.itemView.findViewById<View>(R.id.ivImageLarge) as ImageView?)?.let { imageView ->
                priviledgesItem.image?.takeIf { it.isNotBlank() }?.let { image ->
                    imageView.visibility = View.VISIBLE
                    // Ion loads the URL into the view using the context saved in
                    // onCreateViewHolder.
                    Ion.with(ctx)
                            .load(image)
                            .intoImageView(imageView)
                } ?: holder.itemView.findViewById<ImageView>(R.id.ivImageLarge).gone()

                (holder.itemView.findViewById<View>(R.id.ivLogoLarge) as ImageView?)?.let { logoView ->
                    priviledgesItem.logo?.takeIf { it.isNotBlank() }?.let { logo ->
                        logoView.visibility = View.VISIBLE
                        Ion.with(ctx)
                                .load(logo)
                                .intoImageView(logoView)
                    } ?: holder.itemView.findViewById<ImageView>(R.id.ivLogoLarge).gone()
                } ?: holder.itemView.findViewById<ImageView>(R.id.ivLogoLarge).gone()
            } ?: holder.itemView.findViewById<ImageView>(R.id.ivImageLarge).gone()

            (holder.itemView.findViewById<View>(R.id.tvTitleLarge) as RalewayRegularNew?)?.let { rrn ->
                priviledgesItem.title?.let { title ->
                    rrn.visibility = View.VISIBLE
                    // Only null hides the title, so an empty string still leaves the view visible.
                    // Visibility is set again on each bind because a recycled holder may have been
                    // hidden by an earlier item.
                    rrn.text = title
                } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.tvTitleLarge).gone()
            } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.tvTitleLarge).gone()

            (holder.itemView.findViewById<View>(R.id.tvTextLarge) as RalewayLightNew?)?.let { rln ->
                priviledgesItem.text?.let { desc ->
                    rln.visibility = View.VISIBLE
                    rln.text = desc
                } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.tvTextLarge).gone()
            } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.tvTextLarge).gone()

        } else if (holder is ViewHolderMedium) {

            // Medium cards use the same 1/1.15 width rule as large cards. They carry an image but
            // no logo.
            if (data.size > 1) {
                val screenW = (screenWidth / 1.15)

                val layoutParams = holder.itemView.layoutParams
                layoutParams.height = layoutParams.height
                layoutParams.width = screenW.toInt()
                holder.itemView.layoutParams = layoutParams
            }

            (holder.itemView.findViewById<View>(R.id.ivImageMedium) as ImageView?)?.let { imageView ->
                priviledgesItem.image?.takeIf { it.isNotBlank() }?.let { image ->
                    imageView.visibility = View.VISIBLE
                    Ion.with(ctx)
                            .load(image)
                            .intoImageView(imageView)
                } ?: holder.itemView.findViewById<ImageView>(R.id.ivImageMedium).gone()
            } ?: holder.itemView.findViewById<ImageView>(R.id.ivImageMedium).gone()

            (holder.itemView.findViewById<View>(R.id.tvTitleMedium) as RalewayRegularNew?)?.let { rrn ->
                priviledgesItem.title?.let { title ->
                    rrn.visibility = View.VISIBLE
                    rrn.text = title
                } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.tvTitleMedium).gone()
            } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.tvTitleMedium).gone()

            (holder.itemView.findViewById<View>(R.id.tvTextMedium) as RalewayLightNew?)?.let { rln ->
                priviledgesItem.text?.let { desc ->
                    rln.visibility = View.VISIBLE
                    rln.text = desc
                } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.tvTextMedium).gone()
            } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.tvTextMedium).gone()

        } else {

            // Small cards have no image and are about half as wide, so two fit across most of the
            // screen.
            if (data.size > 1) {
                // For example, a 1080 px screen gives 1080 / 2.25 = 480 px per card.
                val screenW = (screenWidth / 2.25)

                val layoutParams = holder.itemView.layoutParams
                layoutParams.height = layoutParams.height
                layoutParams.width = screenW.toInt()
                holder.itemView.layoutParams = layoutParams
            }

            (holder.itemView.findViewById<View>(R.id.tvTitleSmall) as RalewayRegularNew?)?.let { rrn ->
                priviledgesItem.title?.let { title ->
                    rrn.visibility = View.VISIBLE
                    rrn.text = title
                } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.tvTitleSmall).gone()
            } ?: holder.itemView.findViewById<RalewayRegularNew>(R.id.tvTitleSmall).gone()

            (holder.itemView.findViewById<View>(R.id.tvTextSmall) as RalewayLightNew?)?.let { rln ->
                priviledgesItem.text?.let { desc ->
                    rln.visibility = View.VISIBLE
                    rln.text = desc
                } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.tvTextSmall).gone()
            } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.tvTextSmall).gone()

        }


    }


    /**
     * The holder classes have no members. They exist only so onBindViewHolder can tell the three
     * layouts apart with is checks.
     */
    inner class ViewHolderLarge(itemview: View) : RecyclerView.ViewHolder(itemview) {

    }

    inner class ViewHolderMedium(itemview: View) : RecyclerView.ViewHolder(itemview) {

    }

    inner class ViewHolderSmall(itemview: View) : RecyclerView.ViewHolder(itemview) {

    }

    /**
     * Assigned in onCreateViewHolder and read by Ion in onBindViewHolder. Reading it before any
     * holder has been created throws UninitializedPropertyAccessException.
     */
    lateinit var ctx: Context
}
