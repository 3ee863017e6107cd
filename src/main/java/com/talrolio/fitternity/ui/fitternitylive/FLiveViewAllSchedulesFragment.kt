/*
 * Shows a horizontal strip of days and a list of live workout schedules, filtered by an hour range
 * chosen on a two-thumb seek bar. onViewCreated sets up both RecyclerViews and the bar, then asks
 * the presenter to load. The presenter answers through showLoading, showData or showError. setData
 * builds the day adapter once and afterwards only moves its highlight, then sets the bar's bounds
 * and the list's time range from the selected day. Tapping a day reloads with that day's date
 * string, and lifting a finger off the bar passes the rounded hours to the list adapter.
 */
package com.talrolio.fitternity.ui.fitternitylive

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.fitternitylive.FLiveSchedulesListAdapter
import com.talrolio.fitternity.adapters.passes.VendorDateListSelectionAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.FLiveSchedulesData
import com.talrolio.fitternity.models.fitternitylive.WorkoutDataItem
import com.talrolio.fitternity.models.passes.VPDayModel
import com.talrolio.fitternity.presenter.fitternitylive.FLiveViewSchedulesContract
import com.talrolio.fitternity.presenter.fitternitylive.FLiveViewSchedulesPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveScheduleDetailsActivity
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.utils.Utils
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

class FLiveViewAllSchedulesFragment : BaseFragment(), FLiveViewSchedulesContract.View {
    /**
     * Built on the first setData that carries a calendar and reused by later loads, so setData
     * checks isInitialized first.
     */
    private lateinit var dateListAdapter: VendorDateListSelectionAdapter
    /**
     * Index of the chosen day in the calendar list; setData reads that day's header and hours, so
     * it must lie within the list.
     */
    private var selectedPosition = 0
    /**
     * Created on first use with activity!!, so it must not be touched before the fragment is
     * attached.
     */
    private val presenter by lazy { FLiveViewSchedulesPresenter(activity!!, this) }
    private val fLiveSchedulesListAdapter by lazy { FLiveSchedulesListAdapter() }

    internal var minHour = 0
    internal var maxHour = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flive_view_all_schedules, container, false)
    }

    /**
     * initialize runs before super, but onCreateView has already returned the layout, so
     * requireView() finds the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initialize()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun showData(data: FLiveSchedulesData) {
        setData(data)
    }

    /**
     * Hides the loader and the list and shows the error layout with the given text; setData also
     * comes here for an empty workout list.
     */
    override fun showError(error: String) {
        requireView().findViewById<RelativeLayout>(R.id.fLiveSchedulesLoader)
            .gone()
        requireView().findViewById<RecyclerView>(R.id.fLiveSchedulesRV)
            .gone()
        requireView().findViewById<View>(R.id.errorLiveLayout)
            .visible()
        requireView().findViewById<RalewayRegularNew>(R.id.fLiveErrorTV)
            .text = error
    }

    override fun showLoading() {
        requireView().findViewById<RelativeLayout>(R.id.fLiveSchedulesLoader)
            .visible()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FLiveViewAllSchedulesFragment()
    }

    /**
     * The layout managers, the list adapter and the bar styling are in place before loadData, so
     * any response can be shown at once. The first load passes an empty string; later loads pass
     * the tapped day's date string.
     */
    fun initialize() {
        setCalenderReccyclerview()
        setSchedulesRecyclerView()
        setUpRangeSeekBar()
        presenter.loadData("")

    }

    fun setCalenderReccyclerview() {
        requireView().findViewById<RecyclerView>(R.id.fLiveViewSchedulesDaysRV)
            .layoutManager =
            LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setSchedulesRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.fLiveSchedulesRV)
            .layoutManager =
            LinearLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(R.id.fLiveSchedulesRV)
            .adapter = fLiveSchedulesListAdapter
        fLiveSchedulesListAdapter.scheduleDetailListener = { sessionId, slug ->
            openScheduleDetails(sessionId, slug)
        }

    }

    fun setData(data: FLiveSchedulesData) {
        requireView().findViewById<RecyclerView>(R.id.fLiveSchedulesRV)
            .visible()
        requireView().findViewById<View>(R.id.errorLiveLayout)
            .gone()

        requireView().findViewById<RelativeLayout>(R.id.fLiveSchedulesLoader)
            .gone()

        // When data has no calendar, the day strip, header and seek bar keep their previous state.
        data.calender?.let {
            // Only the first calendar fills the adapter. Later loads just move the highlight to
            // selectedPosition, so the adapter keeps the first load's days.
            if (!::dateListAdapter.isInitialized) {
                // Each day cell gets the screen width divided by the day count, using integer
                // division: a 1080 px screen with 7 days gives 154 px.
                dateListAdapter = VendorDateListSelectionAdapter(
                    activity!!, selectedPosition,
                    getCellDimensions(it.size, 0)
                )
                requireView().findViewById<RecyclerView>(R.id.fLiveViewSchedulesDaysRV)
                    .adapter =
                    dateListAdapter
                dateListAdapter.dateSelectAnonyousListener = { vpDayModel, position ->
                    onDateSelected(vpDayModel, position)
                }
                dateListAdapter.data = it as ArrayList<VPDayModel>
            } else {
                dateListAdapter.selectedPosition = selectedPosition
                dateListAdapter.notifyDataSetChanged()
            }
            // header2 of the selected day is shown only when it is non-null; otherwise the label
            // keeps its old text.
            it[selectedPosition]?.header2.let {
                it?.let {
                    requireView().findViewById<RalewayRegularNew>(R.id.fLiveSchedulesTimeRangeTV)
                        .text = it
                }
            }

            // The list is first limited to the whole day, and onTimeRangeChanged may then narrow
            // it to start at the current hour. Both times must be non-null here.
            fLiveSchedulesListAdapter.setTimeRange(
                it[selectedPosition].minTime!!,
                it[selectedPosition].maxTime!!
            )
            onTimeRangeChanged(
                it[selectedPosition].minTime,
                it[selectedPosition].maxTime,
                it[selectedPosition].currentTime
            )
        }
        // A non-empty list replaces the adapter's data. An empty one goes through showError, which
        // hides the list again. A null list leaves the adapter as it was.
        data.workoutData?.let {
            if(it.size>0)
            fLiveSchedulesListAdapter.data = it as ArrayList<WorkoutDataItem>
            else{
                showError("")
            }
        }
    }

    /**
     * selectedPosition changes even when dateString is null, but only a non-null date reloads; the
     * setData that follows highlights this position.
     */
    fun onDateSelected(vpDayModel: VPDayModel, position: Int) {
        selectedPosition = position
        vpDayModel.dateString?.let {
            presenter.loadData(it)
        }
    }

    /**
     * adjustWidth is subtracted from each cell's width, and the cell is centred through its layout
     * gravity.
     */
    private fun getCellDimensions(cellCount: Int, adjustWidth: Int): LinearLayout.LayoutParams {
        val l1 = LinearLayout.LayoutParams(
            Utils.getScreenWidth(activity!!) / cellCount - adjustWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        l1.gravity = Gravity.CENTER
        return l1
    }

    private fun onTimeRangeChanged(minHor: String?, maxHour: String?, current: String?) {
        // Each load replaces this listener. While a thumb moves, its indicator shows the rounded
        // hour. A touch listener is also reinstalled each time, so it holds the latest left and
        // right values.
        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).setOnRangeChangedListener(object :
            OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {

                view?.let {
                    it.getLeftSeekBar().setIndicatorText(Utilities.getTwelveHourFormatForSeekBar(Math.round(leftValue)))
                    it.getRightSeekBar().setIndicatorText(Utilities.getTwelveHourFormatForSeekBar(Math.round(rightValue)))


                    // On ACTION_UP the held values go to onTimeRangeSet and the event is consumed.
                    // Other actions return false, so the bar handles them.
                    view.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                            val action = event.action
                            when (action) {
                                MotionEvent.ACTION_UP -> {
                                    //set range function
                                    onTimeRangeSet(leftValue, rightValue)

                                    return true
                                }
                                else -> {
                                }
                            }
                            return false
                        }
                    })
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })
        // Both strings must be integer text, or this throws. The parameter maxHour hides the
        // field, hence this.maxHour.
        minHour = minHor!!.toInt()
        this.maxHour = maxHour!!.toInt()
        // The third setRange argument follows the span: 6 to 7 gives 0.99, 6 to 8 gives 1.5, and
        // any other span gives 2.4.
        if (this.maxHour - minHour == 1)
            requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar)
                .setRange(
                    ("" + minHour).toFloat(),
                    ("" + maxHour).toFloat(), 0.99F
                )
        else if (this.maxHour - minHour == 2)
            requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar)
                .setRange(
                    ("" + minHour).toFloat(),
                    ("" + maxHour).toFloat(), 1.5F
                )
        else
            requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar)
                .setRange(
                    ("" + minHour).toFloat(),
                    ("" + maxHour).toFloat(), 2.4f
                )


        // A current hour strictly inside the bounds becomes the left thumb. With bounds 6 and 22
        // and current 14, the bar and the list both cover 14 to 22. A current hour on a bound or
        // outside them, or none at all, leaves 6 to 22 from setData.
        if (current != null) {
            if (current.toInt() > minHour && current.toInt() < this.maxHour) {
                setRange(current.toInt(), this.maxHour)
                fLiveSchedulesListAdapter.setTimeRange("" + current.toInt(), "" + this.maxHour)
            } else setRange(minHour, this.maxHour)
        } else {
            setRange(minHour, this.maxHour)
        }


    }

    /**
     * Moves both thumbs and sets their labels with the same formatter used while dragging.
     */
    fun setRange(min: Int, max: Int) {
        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).setProgress(
            min.toFloat(), max.toFloat()
        )

        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).getLeftSeekBar()
            .setIndicatorText(Utilities.getTwelveHourFormatForSeekBar(min))
        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).getRightSeekBar()
            .setIndicatorText(Utilities.getTwelveHourFormatForSeekBar(max))
    }

    /**
     * Math.round takes each thumb to the nearest hour, so 13.6 and 19.4 reach the list as "14" and
     * "19".
     */
    private fun onTimeRangeSet(leftValue: Float, rightValue: Float) {
        var leftValue = Math.round(leftValue)
        var rightValue = Math.round(rightValue)


        fLiveSchedulesListAdapter.setTimeRange("" + leftValue, "" + rightValue)

    }

    /**
     * Both indicators get bold text and the decimal pattern "0", which has no fraction digits.
     */
    private fun setUpRangeSeekBar() {
        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).getRightSeekBar().setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).getLeftSeekBar().setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).getRightSeekBar().setIndicatorTextDecimalFormat("0")
        requireView().findViewById<RangeSeekBar>(R.id.fLiveViewSchedulesTimeRangeBar).getLeftSeekBar().setIndicatorTextDecimalFormat("0")

    }

    /**
     * Reached from the list adapter's scheduleDetailListener, which setSchedulesRecyclerView sets
     * up.
     */
    fun openScheduleDetails(sessionId: Int, slug: String?) {
        val intent = Intent(activity!!, FLiveScheduleDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("sessionId", sessionId)
        bundle.putString("slug", slug)
        // The session id and slug are nested in a Bundle under "data", so the receiving activity
        // must read that bundle first, then "sessionId" and "slug".
        intent.putExtra("data", bundle)
        startActivity(intent)
    }
}
