/*
 * Binds FitTvDataItem entries into video cards in a RecyclerView, with a card width that depends
 * on how many items the list holds. onCreateViewHolder records the screen width in a field that
 * onBindViewHolder then uses for sizing. Binding fills the image, title, duration, category,
 * trainer and difficulty label, hiding each text view whose value is missing, and turns the
 * numeric difficulty into a label and a coloured background. A tap on the card hands the whole
 * bound item to itemClickListener, and DiffUtil matches rows by id and compares their contents
 * with equals.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.FitTvDataItem
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class FitTvListAdapter : ListAdapter<FitTvDataItem, FitTvListAdapter.MViewHolder>(MDiffUtilCallback()) {

    private var screenWidth = 0
    /**
     * Receives the tapped item; the default ignores taps until a caller assigns a listener.
     */
    var itemClickListener: (fitTvDataItem: FitTvDataItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        // The parent's context must be an Activity or the cast throws. The width is stored again
        // on every holder creation and read by every later bind.
        val displayMetrics = DisplayMetrics()
        (parent.context as Activity).windowManager
            .defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        return MViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.dashboard_fit_tv_item_new_layout, parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        with(holder) {
            getItem(position)?.let { data ->
                with(data) {
                    // With two or more items each card takes screenWidth / 1.5, e.g. 1080 / 1.5 =
                    // 720 px, so one full card and about half of the next fit on screen.
                    if (itemCount > 1) {
                        // set item width to a fraction of the screen width.
                        val width =
                            screenWidth / 1.5
                        val params = itemView.layoutParams
                        params.height =
                            itemView.context.resources.getDimensionPixelSize(R.dimen.flive_offering_item_height_for_more_than_one)
                        params.width = width.toInt()
                        itemView.layoutParams = params
                    } else if (itemCount == 1) {
                        val width =
                            screenWidth
                        //set item width.
                        val params = itemView.layoutParams
                        params.height =
                            itemView.context.resources.getDimensionPixelSize(R.dimen.flive_offering_item_height_for_one)
                        params.width = width - 24
                        itemView.layoutParams = params
                    }

                    // image
                    itemView.findViewById<SimpleDraweeView>(R.id.fitTvImageView).apply {
                        // A null or blank image clears the view, so a recycled card drops the
                        // previous item's picture.
                        image?.takeIf { it.isNotBlank() }?.let {
                            this@apply.setImageURI(it)
                        } ?: this@apply.setImageURI(null as String?)
                    }

                    // title
                    itemView.findViewById<RalewayMediumNew>(R.id.fitTvHeaderTV).apply {
                        title?.let {
                            this@apply.text = it
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    //time

                    itemView.findViewById<RalewayRegularNew>(R.id.fitTvTimeTv).apply {
                        // Shows the number followed by Min, e.g. a duration of 30 reads "30 Min";
                        // a null duration hides the view.
                        duration?.let {
                            this@apply.text = "$it Min"
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    // category
                    itemView.findViewById<RalewayMediumNew>(R.id.fitTvCategoryTV).apply {
                        // Category is hidden when null or blank, while title and trainer are
                        // hidden only when null.
                        category?.takeIf { it.isNotBlank() }?.let {
                            this@apply.text = it
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }
                    //trainer name
                    itemView.findViewById<RalewayMediumNew>(R.id.fitTvTrainerTV).apply {
                        trainer?.let {
                            this@apply.text = it
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    // difficulty level
                    itemView.findViewById<RalewayRegularNew>(R.id.difficultyLevelTv).apply {
                        difficultyLevel
                        ?.let {
                            // Values 1, 2 and 3 give Beginner, Intermediate and Expert on green,
                            // orange and red backgrounds. Any other number changes neither text
                            // nor background but still makes the view visible, so it keeps
                            // whatever the recycled view last held.
                            when(it) {
                                1 -> {
                                    this@apply.text = "Beginner"
                                    this@apply.background = ContextCompat.getDrawable(this@apply.context,R.drawable.right_bottom_corner_curve_green_bg)
                                }
                                2 -> {
                                    this@apply.text = "Intermediate"
                                    this@apply.background = ContextCompat.getDrawable(this@apply.context,R.drawable.right_bottom_corner_curve_orange_bg)
                                }
                                3 -> {
                                    this@apply.text = "Expert"
                                    this@apply.background = ContextCompat.getDrawable(this@apply.context,R.drawable.right_bottom_corner_curve_red_bg)
                                }
                                else -> Unit
                            }
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    // Replaced on every bind and captures the item bound in this call, so a tap
                    // reports that item rather than a position.
                    itemView.findViewById<MaterialCardView>(R.id.fitTvImageCV).setOnClickListener {
                        itemClickListener(this)
                    }
                }
            }
        }
    }

    /**
     * Holds no extra state; each bind looks its views up by id.
     */
    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class MDiffUtilCallback : DiffUtil.ItemCallback<FitTvDataItem>() {
        override fun areItemsTheSame(oldItem: FitTvDataItem, newItem: FitTvDataItem): Boolean {
            // Identity is id alone, so an item whose other fields change keeps its row, and
            // areContentsTheSame then decides whether it is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FitTvDataItem, newItem: FitTvDataItem): Boolean {
            return oldItem == newItem
        }
    }
}
