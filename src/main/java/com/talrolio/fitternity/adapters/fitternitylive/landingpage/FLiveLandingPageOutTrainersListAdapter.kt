/*
 * Builds the trainer cards for the live landing page. onCreateViewHolder records the screen width
 * from the hosting Activity's display metrics, and onBindViewHolder uses it to narrow each card
 * when there is more than one trainer. Each card shows an image loaded with Ion, the name, a
 * description shortened with a Read More link, and a nested FLiveCategoryListAdapter for the
 * trainer's categories. Taps on the description, image card or name report the whole Trainers
 * item. Category taps go to trainerCategoryItemClickListener, which is handed to every nested
 * adapter.
 */
package com.talrolio.fitternity.adapters.fitternitylive.landingpage

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.invisible
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.Trainers
import com.google.android.material.card.MaterialCardView
import com.koushikdutta.ion.Ion

class FLiveLandingPageOutTrainersListAdapter : ListAdapter<Trainers, FLiveLandingPageOutTrainersListAdapter.MViewHolder>(MDiffUtilCallback()) {
    // MViewHolder is the name of viewholder
    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Taken from the parent's context and cast to Activity, so the list must sit in an Activity
     * context or that cast throws.
     */
    private var mCtx: Context? = null
    /**
     * Stays 0 until the first holder is created, which always happens before any bind.
     */
    private var screenWidth: Int = 0
    var trainerItemClickListener: (Trainers) -> Unit = { }
    /**
     * Passed into each nested category adapter; it receives trainerSlug, categorySlug,
     * trainerName, categoryName.
     */
    var trainerCategoryItemClickListener: (String?, String?,String?,String?) -> Unit = { s: String?, s1: String?,s2:String?,s3:String? -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        mCtx = parent.context
        val metrics = DisplayMetrics()
        (mCtx as Activity).windowManager
            .defaultDisplay
            .getMetrics(metrics)
        screenWidth = metrics.widthPixels
        return MViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fitternity_live_landing_page_our_trainer_item, parent, false))
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val view = holder.itemView
        val item = getItem(position)
        item?.let {
            // With two or more trainers, each card's width becomes the screen width divided by
            // 1.25 (e.g. 1080 px gives 864 px) and its height is kept. With a single trainer, the
            // layout's own width is used.
            if (itemCount > 1) {
                val newwidth = screenWidth / 1.25
                val dp = view.layoutParams
                dp.height = view.layoutParams.height //set your fixed height
                dp.width = newwidth.toInt() //set your width
                view.layoutParams = dp
            }
            val circleImageIv: ImageView = view.findViewById(R.id.circleImageIv)
            // A null or empty URL hides the image; otherwise Ion loads the image into the view.
            item.trainerImageUrl?.takeIf { it.isNotEmpty() }?.let {
                Ion.with(circleImageIv).load(it)
                circleImageIv.visible()
            } ?: circleImageIv.gone()


            val nameTv: RalewayRegularNew = view.findViewById(R.id.nameTv)
            item.trainerName?.takeIf { it.isNotBlank() }?.let {
                nameTv.text = it
                nameTv.visible()
            } ?: nameTv.gone()

            val descriptionTv: RalewayRegularNew = view.findViewById(R.id.descriptionTv)
            item.trainerDetails?.takeIf { it.isNotBlank() }?.let {
                // Text longer than 148 characters is cut to its first 147, then "..." and an
                // orange underlined Read More are appended and rendered as HTML. A 200-character
                // text shows 147 characters plus the link, while text of exactly 148 characters is
                // shown whole as plain text.
                if (it.length > 148 && descriptionTv != null) {
                    descriptionTv.text = (it.subSequence(
                        0,
                        147
                    ).toString() + "..." + "<font color='#F7941E'><u>Read More</u></font>").toHtml()
                } else {
                    descriptionTv.text = it
                }
                descriptionTv.visible()
            } ?: descriptionTv.gone()


            val categoryListRv: RecyclerView = view.findViewById(R.id.categoryListRv)
            item.trainerCategoryDetail?.takeIf { it.isNotEmpty() }?.let {
                // A fresh nested adapter is built on every bind. It gets this trainer before its
                // list is submitted, so category taps can report the trainer's slug and name.
                val adapter = FLiveCategoryListAdapter()
                adapter.trainerData = item
                adapter.listenerForLiveLandingPageTrainerCategory = trainerCategoryItemClickListener
                categoryListRv.adapter = adapter
                adapter.submitList(it)
                categoryListRv.visible()
            } ?: categoryListRv.invisible()

            view.findViewById<RalewayRegularNew>(R.id.descriptionTv).setOnClickListener { trainerItemClickListener.invoke(item) }
            view.findViewById<MaterialCardView>(R.id.circleImageCv).setOnClickListener { trainerItemClickListener.invoke(item) }
            view.findViewById<RalewayRegularNew>(R.id.nameTv).setOnClickListener { trainerItemClickListener.invoke(item) }
        }
    }

    private class MDiffUtilCallback : DiffUtil.ItemCallback<Trainers>() {
        override fun areItemsTheSame(oldItem: Trainers, newItem: Trainers): Boolean {
            // Cards are matched by trainerId, and content changes are found with equals.
            return oldItem.trainerId == newItem.trainerId
        }

        override fun areContentsTheSame(oldItem: Trainers, newItem: Trainers): Boolean {
            return (oldItem == newItem)
        }
    }
}
