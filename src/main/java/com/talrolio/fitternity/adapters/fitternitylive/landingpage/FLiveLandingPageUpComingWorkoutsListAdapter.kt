/*
 * Shows upcoming workouts as cards in a RecyclerView, using ListAdapter so list updates are diffed
 * by session id. Each bind sets the card width, then fills the thumbnail, view count, duration,
 * difficulty, title, trainer and category. A field that is null (or blank, for thumbnail and
 * title) is hidden instead of shown. Taps on the card, trainer name or category go to the host
 * through the two listener lambdas.
 */
package com.talrolio.fitternity.adapters.fitternitylive.landingpage

import android.annotation.SuppressLint
import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.WorkoutData
import com.talrolio.fitternity.utils.StringFormatingUtils
import com.google.android.material.card.MaterialCardView
import com.koushikdutta.ion.Ion

class FLiveLandingPageUpComingWorkoutsListAdapter :
    ListAdapter<WorkoutData, FLiveLandingPageUpComingWorkoutsListAdapter.MViewHolder>(MDiffUtilCallback()) {
    /**
     * When false and the list has more than one item, cards are narrower than the screen;
     * otherwise each card is full width. Set it before items are bound.
     */
    var isVerticalItem: Boolean = false
    /**
     * Set in onCreateViewHolder, so it holds the last measured display width by the time
     * onBindViewHolder reads it.
     */
    private var screenWidth:Int = 0

    /**
     * Called with the bound WorkoutData when the card is tapped; does nothing until the host sets
     * it.
     */
    var videoItemClickListener:((workoutData:WorkoutData)->Unit) = {}
    /**
     * Called with only the trainer pair or only the category pair set, and the other two arguments
     * null; does nothing until the host sets it.
     */
    var trainerNameOrCategoryItemClickListener:((trainerSlug:String?,categorySlug:String?,trainerName:String?,categoryName:String?)->Unit) = {trainerSlug, categorySlug, trainerName, categoryName ->}

    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        /**
         * The parent's context must be an Activity, or this cast throws ClassCastException.
         */
        val displayMetrics = DisplayMetrics()
        (parent.context as Activity).windowManager.defaultDisplay?.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        return MViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.f_live_landing_page_upcoming_workouts_item, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        holder.itemView.apply {
            getItem(position)?.also { item ->
                if(!isVerticalItem && itemCount>1){
                    val possibleWidth = screenWidth / 1.25
                    // Assigning layoutParams back to the view makes it lay out again with the new
                    // width; the height is kept as it was.
                    layoutParams = layoutParams.apply {
                        this.height = layoutParams.height
                        this.width = possibleWidth.toInt()
                    }
                }
                else{
                    layoutParams = layoutParams.apply {
                        this.height = layoutParams.height
                        this.width = screenWidth
                    }
                }
                // Thumbnail is loaded with Ion only for a non-blank URL; otherwise the image view
                // is hidden.
                findViewById<ImageView>(R.id.youtubeThumbNailIv).also { imageView ->
                    item.sessionImage?.takeIf { it.isNotBlank() }?.let {
                        Ion.with(imageView).load(it)
                        imageView.visible()
                    } ?: imageView.gone()
                }
                findViewById<RalewayRegularNew>(R.id.viewCountTv).also { v ->
                    item.sessionViewCount?.let {
                        // The view count is formatted by StringFormatingUtils.withSuffix before
                        // display.
                        v.text = StringFormatingUtils.withSuffix(it)
                        v.visible()
                    } ?: v.gone()
                }
                findViewById<RalewayRegularNew>(R.id.timeTv).also { v ->
                    item.sessionTime?.let {
                        // sessionTime is shown as minutes, so 30 becomes "30 Min".
                        v.text = "$it Min"
                        v.visible()
                    } ?: v.gone()
                }
                findViewById<RalewayRegularNew>(R.id.difficultyLevelTv).also{ view ->
                    item.sessionDifficultyLevel?.let {
                        // The label comes from sessionDifficultyLevelStr, while the numeric level
                        // only picks the style: 1 is green, 2 is orange and 3 is red, each with a
                        // matching background.
                        view.text = item.sessionDifficultyLevelStr
                        when(it){
                            1-> {
                                view.setTextColor(ContextCompat.getColor(view.context,R.color.mat_green))
                                view.background = ContextCompat.getDrawable(view.context,R.drawable.bg_beginner)
                            }
                            2-> {
                                view.setTextColor(ContextCompat.getColor(view.context,R.color.mat_orange))
                                view.background = ContextCompat.getDrawable(view.context,R.drawable.bg_intermediate)
                            }
                            3-> {
                                view.setTextColor(ContextCompat.getColor(view.context,R.color.mat_red))
                                view.background = ContextCompat.getDrawable(view.context,R.drawable.bg_expert)
                            }
                        }
                        view.visible()
                    } ?: view.gone()
                }
                findViewById<RalewayRegularNew>(R.id.titleTv).also { v ->
                    item.sessionTitle?.takeIf { it.isNotBlank() }?.let {
                        v.text = it
                        v.visible()
                    } ?: v.gone()
                }
                findViewById<RalewayRegularNew>(R.id.trainerNameTv).also { view ->
                    item.sessionTrainerDetails?.let { trainerDetail ->
                        trainerDetail.trainerName?.let {
                            view.text = it
                            view.visible()
                            // On tap, the listener gets (trainerSlug, null, trainerName, null),
                            // but only if both values are non-null when tapped.
                            view.findViewById<RalewayRegularNew>(R.id.trainerNameTv).setOnClickListener {
                                item.sessionTrainerDetails?.trainerSlug?.also { tS ->
                                    item.sessionTrainerDetails?.trainerName?.also { tN ->
                                        trainerNameOrCategoryItemClickListener(tS,null,tN,null)
                                    }
                                }
                            }
                        }
                    } ?: view.gone()
                }
                findViewById<RalewayRegularNew>(R.id.trainerCategoryTv).also { view ->
                    item.sessionCategoryDetails?.let { categoryDetails ->
                        categoryDetails.categoryName?.let {
                            // The leading "|  " makes the category read as a suffix to the trainer
                            // name beside it.
                            view.text = "|  $it"
                            view.visible()
                            // On tap, the listener gets (null, categorySlug, null, categoryName),
                            // but only if both are non-null when tapped.
                            view.findViewById<RalewayRegularNew>(R.id.trainerCategoryTv).setOnClickListener {
                                item.sessionCategoryDetails?.categorySlug?.also { cS ->
                                    item.sessionCategoryDetails?.categoryName?.also { cN ->
                                        trainerNameOrCategoryItemClickListener(null,cS,null,cN)
                                    }
                                }
                            }
                        }
                    } ?: view.gone()
                }
                // This listener is reattached on every bind, so a recycled card always reports the
                // item it currently shows.
                findViewById<MaterialCardView>(R.id.videoCv).setOnClickListener {
                    videoItemClickListener(item)
                }
            }
        }
    }

    private class MDiffUtilCallback : DiffUtil.ItemCallback<WorkoutData>() {
        override fun areItemsTheSame(oldItem: WorkoutData, newItem: WorkoutData): Boolean {
            // Rows are matched by sessionId, so an item with the same id is updated in place
            // rather than removed and re-added.
            return oldItem.sessionId == newItem.sessionId
        }

        override fun areContentsTheSame(oldItem: WorkoutData, newItem: WorkoutData): Boolean {
            // Uses WorkoutData equality; any difference causes the row to be rebound.
            return oldItem == newItem
        }
    }
}
