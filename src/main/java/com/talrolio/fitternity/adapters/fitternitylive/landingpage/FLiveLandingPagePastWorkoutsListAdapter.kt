/*
 * Shows past workout sessions as cards in a RecyclerView, with list diffing done by ListAdapter
 * through the private callback at the end. Each bind looks up the card's views by id, fills them
 * from one WorkoutData and hides those whose field is missing. Taps are passed out through two
 * replaceable lambdas: one for the whole card and one for the trainer or category label. Callers
 * should set these lambdas before items are bound.
 */
package com.talrolio.fitternity.adapters.fitternitylive.landingpage

import android.annotation.SuppressLint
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
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.WorkoutData
import com.talrolio.fitternity.utils.StringFormatingUtils
import com.google.android.material.card.MaterialCardView
import com.koushikdutta.ion.Ion

class FLiveLandingPagePastWorkoutsListAdapter :
    ListAdapter<WorkoutData, FLiveLandingPagePastWorkoutsListAdapter.MViewHolder>(MDiffUtilCallback()) {

    /**
     * Defaults to a no-op, so a tap does nothing until a caller assigns a handler.
     */
    var videoItemClickListener: (WorkoutData) -> Unit = { }

    // Called with the trainer slug or the category slug; the other argument is null.
    var trainerNameOrCategoryItemClickListener: (String?, String?) -> Unit = { trainerSlug, categorySlug -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        // Reuses the upcoming-workouts item layout, so both lists must keep the view ids looked up
        // in onBindViewHolder.
        return MViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.f_live_landing_page_upcoming_workouts_item, parent, false
                )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val data = getItem(position)

        holder.itemView.apply {
            data?.let {
                findViewById<ImageView>(R.id.youtubeThumbNailIv).apply {
                    // The thumbnail is hidden when the session image url is null or empty.
                    it.sessionImage?.takeIf { it.isNotEmpty() }?.let { url ->
                        Ion.with(this).load(url)
                        visible()
                    } ?: gone()
                }

                // The raw count is formatted by StringFormatingUtils.withSuffix before display,
                // and the label is hidden when the count is null.
                findViewById<RalewayRegularNew>(R.id.viewCountTv).apply {
                    it.sessionViewCount?.let { viewCount ->
                        text =
                            StringFormatingUtils.withSuffix(
                                viewCount
                            )
                        visible()
                    } ?: gone()
                }

                findViewById<RalewayRegularNew>(R.id.timeTv).apply {
                    it.sessionTime?.let { time ->
                        text = "$time Min"
                        visible()
                    } ?: gone()
                }

                findViewById<RalewayRegularNew>(R.id.titleTv).apply {
                    it.sessionTitle?.takeIf { it.isNotEmpty() }?.let { sTitle ->
                        text = sTitle
                        visible()
                    } ?: gone()
                }

                findViewById<RalewayRegularNew>(R.id.trainerNameTv).apply {
                    it.sessionTrainerDetails?.trainerName?.let { trainerName ->
                        text = trainerName
                        visible()

                        setOnClickListener {
                            // The slug is read when the tap happens, so a tap does nothing if the
                            // trainer has a name but no slug.
                            data.sessionTrainerDetails?.trainerSlug?.let { trainerSlug ->
                                trainerNameOrCategoryItemClickListener.invoke(trainerSlug, null)
                            }
                        }
                    } ?: gone()
                }

                findViewById<RalewayRegularNew>(R.id.trainerCategoryTv).apply {
                    it.sessionCategoryDetails?.categoryName?.let { categoryName ->
                        text = "| $categoryName"
                        visible()

                        setOnClickListener {
                            data.sessionCategoryDetails?.categorySlug?.let { categorySlug ->
                                trainerNameOrCategoryItemClickListener.invoke(null, categorySlug)
                            }
                        }
                    } ?: gone()
                }

                // The whole card reports the bound item, even when some of its fields are hidden.
                findViewById<MaterialCardView>(R.id.videoCv).setOnClickListener {
                    videoItemClickListener.invoke(data)
                }
            }
        }
    }

    /**
     * Holds no view references, which is why each bind calls findViewById again.
     */
    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class MDiffUtilCallback : DiffUtil.ItemCallback<WorkoutData>() {
        override fun areItemsTheSame(oldItem: WorkoutData, newItem: WorkoutData): Boolean {
            // Two items count as the same row when their session ids match, so a null id on both
            // sides also matches.
            return oldItem.sessionId == newItem.sessionId
        }

        override fun areContentsTheSame(oldItem: WorkoutData, newItem: WorkoutData): Boolean {
            // Depends on WorkoutData's equals to decide whether a matched row must be rebound.
            return oldItem == newItem
        }
    }
}
