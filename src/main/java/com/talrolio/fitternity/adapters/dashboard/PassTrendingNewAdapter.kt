/*
 * Binds each UpcomingClassesNearYou item into the nested upcomingClassesNearLayout of a row. Only
 * row 0 gets the brand list, the banner data and the banner listener, and other rows have that
 * data cleared. Every row gets click handlers. A view-all click saves the filter, calls
 * viewAllListener and logs a CleverTap event. A card click logs an event and opens ServicePage
 * with extras taken from the clicked class. The context is captured in onCreateViewHolder and cast
 * to Activity and Dashboard, so the adapter must be hosted by a Dashboard.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.models.home.UpcomingClassesNearYou
import com.talrolio.fitternity.models.home.onepasspre.Description
import com.talrolio.fitternity.models.passes.hometab.onepasspost.OnePassPostBanner
import com.talrolio.fitternity.ui.paypersession.ServicePage
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.one_pass_trending_item_layout.view.*

class PassTrendingNewAdapter :
    ListAdapter<UpcomingClassesNearYou, PassTrendingNewAdapter.VHolder>(MDiffUtilsCallback()) {

    // Assigned only in onCreateViewHolder, so it is set once the first holder exists. Binding and
    // both click handlers cast it to Activity or Dashboard, and any other host context fails at
    // that cast.
    private lateinit var context: Context


    // Read when row 0 is bound. Assigning it after row 0 is already bound changes nothing on
    // screen until that row is bound again.
    var brandsList: List<Description>? = null
    var onePassBannerData: OnePassPostBanner? = null

    // The default no-op lets binding run before a caller sets a listener. It receives the workout
    // type from the layout's view-all click and the fixed source "Onepass".
    var viewAllListener: (str1: String, str2: String) -> Unit = { _, _ -> }
    var itemClickListener: (str: String) -> Unit = { _ -> }
    // Handed only to row 0's layout, together with onePassBannerData.
    var onePassBannerListener: (brandSlug: String, isBrandPageRequired: Boolean) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.one_pass_trending_item_layout,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // Only the first row receives the brand list. Other rows have it cleared, so a
            // recycled view does not keep the first row's list.
            if (brandsList != null && position == 0) {
                holder.itemView.upcomingClassesNearLayout.brandsList = brandsList
            } else if (position != 0) {
                holder.itemView.upcomingClassesNearLayout.brandsList = null
            }

            // Recomputed on every bind from the host activity with factor 1.2f, so each row's
            // nested layout gets the same width parameters.
            holder.itemView.upcomingClassesNearLayout.llp =
                Utils.calculateDynamicWidth(context as Activity, 1.2f)

            // Banner data follows the same first-row rule as the brand list, so a recycled view
            // does not keep row 0's banner.
            if (position == 0) {
                holder.itemView.upcomingClassesNearLayout.onePassBannerData = onePassBannerData
                holder.itemView.upcomingClassesNearLayout.onePassBannerListener =
                    onePassBannerListener
            } else {
                holder.itemView.upcomingClassesNearLayout.onePassBannerData = null
            }
            // This adapter always shows classes, never fitness centers.
            holder.itemView.upcomingClassesNearLayout.isFitnessCenters = false
            holder.itemView.upcomingClassesNearLayout.upcomingClassesNearbyLayout = item
            // The filter string is written to shared preferences before viewAllListener runs, so
            // the listener can read the saved liveClassFilter. The event is pushed through the
            // Dashboard host.
            holder.itemView.upcomingClassesNearLayout.viewAllClickListener = {
                Intent(Intent.ACTION_VIEW)
                val sharedPreferencesUtils = SharedPreferenceUtils.getInstance(context)
                sharedPreferencesUtils.liveClassFilter = it
                viewAllListener(it, "Onepass")

                val cleverTap = CleverTapObjectModel.cleverTap()
                cleverTap.eventType = "Click"
                cleverTap.eventSource = "OnePass"
                cleverTap.eventInit = "pps_viewall"
                cleverTap.workout_type = it
                (context as Dashboard).pushCleverTap("Onepass", cleverTap)
            }
            // Each optional field is added as an extra and logged only when it is non-null, so
            // ServicePage can receive a partial set. For example, a class with only a slug and an
            // id yields SERVICE_SLUG and ID. The id is logged as a string but passed raw. The
            // event is pushed before the activity starts.
            holder.itemView.upcomingClassesNearLayout.upcomingClassClickListener = {

                val cleverTap = CleverTapObjectModel.cleverTap()
                cleverTap.eventType = "Click"
                cleverTap.eventSource = "OnePass"
                cleverTap.eventInit = "pps_card"
                it.id?.let { id -> cleverTap.id = id.toString() }

                val servicePage = Intent(context, ServicePage::class.java)
                servicePage.putExtra("EventSource", "Onepass")

                it.slug?.let {
                    servicePage.putExtra("SERVICE_SLUG", it)
                    cleverTap.service_slug = it
                }
                it.vendorSlug?.let {
                    servicePage.putExtra("FINDER_SLUG", it)
                    cleverTap.vendor_slug = it

                }
                it.serviceType?.let {
                    servicePage.putExtra("session_type", it)
                    cleverTap.workout_type = it
                }
                it.id?.let {
                    servicePage.putExtra(ServicePageFragment.ID, it)
                }
                it.name?.let { servicePage.putExtra(ServicePageFragment.NAME, it) }

                (context as Dashboard).pushCleverTap("Onepass", cleverTap)
                context.startActivity(servicePage)
            }


        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    // Identity uses the item's equals, and contents compare only the title.
    class MDiffUtilsCallback : DiffUtil.ItemCallback<UpcomingClassesNearYou>() {
        override fun areItemsTheSame(
            oldItem: UpcomingClassesNearYou,
            newItem: UpcomingClassesNearYou
        ): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: UpcomingClassesNearYou,
            newItem: UpcomingClassesNearYou
        ): Boolean {
            return newItem.title == oldItem.title
        }
    }
}
