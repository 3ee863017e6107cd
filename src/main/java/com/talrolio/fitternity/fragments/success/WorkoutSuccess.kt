/*
 * Displays the success screen after a booking, driven by a ModelToBook that onCreate reads from
 * the fragment arguments or the host activity's intent. onViewCreated wires two recyclers and then
 * asks the presenter to load data for that booking. The presenter answers through showData, which
 * fills or hides each section (steps, streak, squad, milestones, banner) depending on which
 * response fields are non-null, and sends Branch and CleverTap events. The action button opens
 * personalization, opens a feedback fragment, or goes back. The inner Adapter lists the streak
 * items.
 */
package com.talrolio.fitternity.fragments.success

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.fitsquad.MilestonesAchievedAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.fitsquad.postregister.MilestoneData
import com.talrolio.fitternity.models.success.Feedback
import com.talrolio.fitternity.models.success.SuccessResponse
import com.talrolio.fitternity.models.success.workoutsession.ItemsItem
import com.talrolio.fitternity.models.success.workoutsession.WorkoutSuccessResponse
import com.talrolio.fitternity.presenter.paypersession.WorkoutSuccessPresenter
import com.talrolio.fitternity.presenter.success.WorkoutSuccessContract
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.fragment_workout_success.*
import kotlinx.android.synthetic.main.workout_session_success_item.view.*

class WorkoutSuccess : BaseFragment(), WorkoutSuccessContract.View {

    companion object {
        /**
         * Request code passed to startActivityForResult for the personalization screen;
         * onActivityResult closes this screen when that call comes back with RESULT_OK.
         */
        const val PERSONALIZE: Int = 1234
    }

    init {
        // Gives the fragment an empty Bundle at construction, so onCreate can read arguments
        // without a caller having set any.
        arguments = Bundle()
    }

    // Set in onCreate only if "TO_BOOK" is found; otherwise the read in onViewCreated throws
    // UninitializedPropertyAccessException.
    lateinit var toBook: ModelToBook

    // Lazy, so context is first read when the presenter is first used, in onViewCreated, while the
    // fragment is attached.
    val presenter: WorkoutSuccessPresenter by lazy { WorkoutSuccessPresenter(this, context!!) }
    private val milestonesAchievedAdapter: MilestonesAchievedAdapter by lazy { MilestonesAchievedAdapter() }
    private val milestonesAchievedLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) }
    // Filled from the default display in onViewCreated and handed to the milestones adapter.
    private val displayMetrics = DisplayMetrics()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null && arguments!!["TO_BOOK"] != null) {
            toBook = arguments!!.getParcelable("TO_BOOK") as ModelToBook
        }

        // Runs after the arguments check, so a "TO_BOOK" extra on the activity intent overrides
        // one in the arguments.
        if (super.getActivity()!!.intent != null && super.getActivity()!!.intent.hasExtra("TO_BOOK")) {
            toBook = super.getActivity()!!.intent.getParcelableExtra("TO_BOOK") as ModelToBook
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_workout_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        successRecycler.layoutManager = LinearLayoutManager(context)
        // This is the lazy inner Adapter declared below, which showData later feeds through its
        // response property.
        successRecycler.adapter = adapter
        successRecycler.isNestedScrollingEnabled = false

        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        milestonesAchievedAdapter.displayMetrics = displayMetrics

        milestonesAchievedRecycler.layoutManager = milestonesAchievedLayoutManager
        milestonesAchievedRecycler.adapter = milestonesAchievedAdapter

        // Called last, after both recyclers have their adapters, because showData writes into
        // those adapters.
        presenter.loadData(toBook)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERSONALIZE && resultCode == Activity.RESULT_OK) {
            activity?.onBackPressed()
        }
    }

    override fun showData(data: WorkoutSuccessResponse) {

        successIcon.setImageURI(Uri.parse(data.image), context)
        successHeader.text = data.header
        message.text = data.subline.toHtml()

        // Each steps entry becomes its own line, e.g. ["A","B"] gives "✓ A\n✓ B\n". If stepsData
        // is null, the text is empty but the layout still shows.
        if (data.steps != null) {
            stepsHeader.text = data.steps.subHeader
            var stepsString = ""
            data.steps.stepsData?.forEach { steps ->
                stepsString += "✓" + " " + steps + "\n"
            }
            stepsMessage.text = stepsString
            stepsLayout.visible()
        } else {
            stepsLayout.gone()
        }


        if (data.streak == null) {
            streakHeader.visibility = View.GONE
            successRecycler.visibility = View.GONE
        } else {
            streakHeader.text = data.streak.header
            // Assigning response runs the Adapter setter, which reloads its rows and notifies the
            // list.
            adapter.response = data
            streakHeader.visibility = View.VISIBLE
            successRecycler.visibility = View.VISIBLE
        }

        if (data.fitSquad != null) {
            fitsquadLogo.setImageURI(data.fitSquad.logo)
            fitsquadTitle.text = data.fitSquad.header1
            fitsquadSubheader.text = data.fitSquad.header2
            fitsquadDescription.text = data.fitSquad.header3
            fitsquadHeaderLayout.visibility = View.VISIBLE
            fitsquadHeaderLayout.visibility = View.VISIBLE
        } else {
            fitsquadHeaderLayout.visibility = View.GONE
        }

        if (data.milestones != null) {

            workoutJourneyTitle.text = data.milestones.header
            workoutJourneySubTitle.text = data.milestones.subheader

            // This cast requires the milestone list to be an ArrayList at runtime.
            milestonesAchievedAdapter.data = data.milestones.data as ArrayList<MilestoneData>

            // A null description hides only the description view. Nothing here shows it again.
            if (data.milestones.description != null)
                workoutJourneyDescription.text = data.milestones.description
            else
                workoutJourneyDescription.visibility = View.GONE

            fitsquadProgressLayout.visibility = View.VISIBLE
        } else {
            fitsquadProgressLayout.visibility = View.GONE
        }

        if (data.personalize != null) {
            // The button label changes only when personalize is present; otherwise it keeps its
            // layout text.
            gotIt.text = data.personalize
        }
        gotIt.setOnClickListener {
            // The branch is chosen when the button is clicked, using the data captured here:
            // personalize first, then feedback, then back navigation.
            if (data.personalize != null) {
                val intent = Intent(context, PersonalizeOnePass::class.java)
                startActivityForResult(intent, PERSONALIZE)
            } else if (data.feedback != null) {
                // The feedback screen gets a SuccessResponse holding only the order type, the id
                // and the feedback threshold and reason, passed under "SUCCESS_RESULT".
                val result = SuccessResponse()
                val feedback = Feedback()
                feedback.thresholdValue = data.feedback.thresholdValue
                feedback.reason = data.feedback.reason
                result.orderType = data.orderType
                result.id = data.id
                result.feedback = feedback

                val bundle = Bundle()
                bundle.putParcelable("SUCCESS_RESULT", result)

                val newFragment = FitternityFeedback()
                newFragment.arguments = bundle

                // Replaces the contents of fitradeContainer and adds the change to the back stack,
                // so back returns here. commitAllowingStateLoss lets the commit run even after
                // state was saved.
                fragmentManager!!.beginTransaction().replace(R.id.fitradeContainer, newFragment, "SuccessConclusion").addToBackStack(null).commitAllowingStateLoss()
            } else {
                activity?.onBackPressed()
            }

        }

        // Runs each time showData is called, so a second load sends a second Branch purchase
        // event.
        Utils.sendPurchaseEventToBranch(context!!, data.branchObject)

        // Pushes "Purchase" only when the intent carries the model and toBook.type is non-null.
        // eventInit is set only for "memberships" or "workout-session", ignoring case; other types
        // keep the model's existing eventInit.
        if (activity!!.intent.hasExtra("cleverTapObjectModel")) {
            val cleverTapObjectModel = activity!!.intent.getParcelableExtra("cleverTapObjectModel") as CleverTapObjectModel
            cleverTapObjectModel.eventType = "Success"
            if (toBook.type != null) {
                if (toBook.type.equals("memberships", ignoreCase = true))
                    cleverTapObjectModel.eventInit = "membership_success"
                else if (toBook.type.equals("workout-session", ignoreCase = true))
                    cleverTapObjectModel.eventInit = "booking_success"
                cleverTapObjectModel.booking_via = toBook.bookingVia
                pushCleverTap("Purchase", cleverTapObjectModel, activity!!)
            }
        }

        // Hidden by default; shown only when bannerCampaign is non-null.
        successBannerSection.gone()
        data.bannerCampaign?.let { model ->
            successBannerSection.visible()
            // Captured by the listener, so every click opens the URL but only the first click
            // pushes the CleverTap event. A new showData call creates a new flag and a new
            // listener.
            var banCleverTap = false
            successBannerSection.listener = {
                val intent = Intent()
                intent.data = Uri.parse(it)
                intent.action = Intent.ACTION_VIEW
                startActivity(intent)
                // Banner click is reported only once
                if (!banCleverTap) {
                    val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                    cleverTapObjectModel.eventType = "Click"
                    cleverTapObjectModel.eventSource = "SuccessPage"
                    cleverTapObjectModel.eventInit = "booking_success"
                    cleverTapObjectModel.url = it
                    pushCleverTap("BannerCampaign", cleverTapObjectModel, activity!!)
                }
                banCleverTap = true

            }
            // Set after the listener is installed.
            successBannerSection.data = model

        }
    }


    // Empty, so errors leave the screen as it is.
    override fun showError() {

    }

    // Empty, so no loading indicator is shown.
    override fun showLoading() {

    }

    val adapter: Adapter by lazy { Adapter() }

    inner class Adapter() : RecyclerView.Adapter<ViewHolder>() {

        val HEADER = 1
        val BODY = 2

        private val data = ArrayList<ItemsItem>()

        var response: WorkoutSuccessResponse = WorkoutSuccessResponse()
            set(value) {
                field = value
                // The safe cast turns a null streak, null items or a non-ArrayList list into an
                // empty list instead of throwing.
                setData(value.streak?.items as? ArrayList<ItemsItem> ?: ArrayList())
            }

        private fun setData(data: ArrayList<ItemsItem>) {
            // Copies into the adapter's own list, so later changes to the response's list do not
            // change the rows until response is set again.
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == HEADER) ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.workout_session_success_header, parent, false))
            else ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.workout_session_success_item, parent, false))
        }

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (getItemViewType(position) == BODY) {
                holder.itemView.title.text = data[position].title
                holder.itemView.value.text = data[position].value
                // fakeView shows only under the last row; with 3 items, only position 2 shows it.
                if (position == data.size - 1) {
                    holder.itemView.fakeView.visibility = View.VISIBLE
                } else {
                    holder.itemView.fakeView.visibility = View.GONE
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) BODY else BODY
        }

    }

    // Holds no references; onBindViewHolder reaches the views through synthetic lookups on
    // itemView.
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
