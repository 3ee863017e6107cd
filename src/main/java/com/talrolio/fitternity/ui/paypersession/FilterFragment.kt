/*
 * Builds a filter screen for pay-per-session results from a JSON response passed as the
 * "PPS_RESPONSE" argument or intent extra. onViewCreated parses that JSON into response, attaches
 * one adapter per filter section, fills them from response.aggregations and preselects values
 * saved in SharedPreferenceUtils. The apply button writes the adapters' selections back to those
 * preferences, logs a CleverTap event, and finishes the host activity with RESULT_OK and a result
 * intent. reset clears the adapters and part of the saved state. Because reset and setSelectedCity
 * touch requireView and the adapters, they are only valid once the view has been created.
 */
package com.talrolio.fitternity.ui.paypersession

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.BudgetFilterAdapter
import com.talrolio.fitternity.adapters.paypersession.CategoryFilterAdapter
import com.talrolio.fitternity.adapters.paypersession.LiveStreamCitiesFilterAdapter
import com.talrolio.fitternity.adapters.paypersession.TimeRangeFilterAdapter
import com.talrolio.fitternity.adapters.search.SessionTypeAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.payPerSession.output.PPSResponse
import com.talrolio.fitternity.models.payPerSession.output.aggregations.CategoriesItem
import com.talrolio.fitternity.models.payPerSession.output.aggregations.PriceRangeItem
import com.talrolio.fitternity.models.payPerSession.output.aggregations.TimeRangeItem
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_filter.*
import kotlinx.android.synthetic.main.fragment_filter.view.*

class FilterFragment : BaseFragment() {
    // Set by setSelectedCity and set back to null by reset.
    private var liveStreamCity: CategoriesItem? = null
    // Assigned only in onViewCreated; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var response: PPSResponse
    private var sessionType: String? = null
    // Fragment arguments win over the activity's intent extra; if neither holds a String the
    // result is an empty string.
    private val responseString: String by lazy {
        arguments!!.get("PPS_RESPONSE") as? String
            ?: activity?.intent?.getStringExtra("PPS_RESPONSE") ?: ""
    }
    // Picks which saved time preference is used: 0 reads and writes preferredTimeToday, and any
    // other value, e.g. 1, uses preferredTimeBudget.
    private val position: Int by lazy {
        arguments!!.get("POSITION") as? Int
            ?: activity?.intent?.getIntExtra("POSITION", 0) ?: 0
    }
    private val fromOnePass: Boolean by lazy {
        arguments!!.get("onepass") as? Boolean
            ?: activity?.intent?.getBooleanExtra("onepass", false) ?: false
    }
    private var liveStreamCitiesAdapter=LiveStreamCitiesFilterAdapter()
    private val categoryAdapter = CategoryFilterAdapter()
    private val budgetAdapter = BudgetFilterAdapter()
    private val timingAdapter = TimeRangeFilterAdapter()
    // Lazy, so it is first created either in onViewCreated when liveClass exists or by the apply
    // listener reading selected.
    private val sessionTypeFilterAdapter: SessionTypeAdapter by lazy { SessionTypeAdapter() }

    // Installs an empty Bundle so the lazy lookups above can dereference arguments; a caller's own
    // Bundle replaces it.
    init {
        arguments = Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_filter,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TypeToken carries the full PPSResponse type to Gson.
        val type = object : TypeToken<PPSResponse>() {}.type
        response = Gson().fromJson(responseString, type)

        requireView().fitnessRecycler.layoutManager = LinearLayoutManager(context)
        requireView().fitnessRecycler.isNestedScrollingEnabled=false
        requireView().budgetRecycler.layoutManager = LinearLayoutManager(context)
        requireView().budgetRecycler.isNestedScrollingEnabled=false
        requireView().timeRecycler.layoutManager = LinearLayoutManager(context)
        requireView().timeRecycler.isNestedScrollingEnabled=false
        requireView().liveStreamCityRecycler.layoutManager=LinearLayoutManager(activity!!)
        requireView().liveStreamCityRecycler.isNestedScrollingEnabled=false
        requireView().liveStreamCityRecycler.adapter=liveStreamCitiesAdapter
        // City taps go through setSelectedCity so the fragment and the adapter hold the same
        // selection.
        liveStreamCitiesAdapter.listener = { setSelectedCity(it) }



        requireView().fitnessRecycler.adapter = categoryAdapter
        requireView().budgetRecycler.adapter = budgetAdapter
        requireView().timeRecycler.adapter = timingAdapter

        // A city saved by an earlier apply is preselected.
        if(SharedPreferenceUtils.getInstance(activity!!).getPpsLivetreamCity()!=null){
            liveStreamCitiesAdapter.selected = SharedPreferenceUtils.getInstance(activity!!).getPpsLivetreamCity()
        }

        if (SharedPreferenceUtils.getInstance(context).preferredPPSCategory!=null){
            var preferredPPSCategory = SharedPreferenceUtils.getInstance(context).preferredPPSCategory
            categoryAdapter.selected = preferredPPSCategory as ArrayList<Category>
        }

        categoryAdapter.showDialogListener = {
            it.show(childFragmentManager,"SUB_CAT")
        }

        // A null categories list makes this cast throw, ending onViewCreated before the remaining
        // sections are filled.
        categoryAdapter.data = response.aggregations?.categories as ArrayList<CategoriesItem>

        // The city adapter receives data only for a non-empty list; otherwise it keeps whatever
        // data it was created with.
        if(!response.aggregations?.liveStreamCities.isNullOrEmpty()){
            response.aggregations?.liveStreamCities?.let {
                liveStreamCitiesAdapter.data = it as ArrayList<CategoriesItem>
            }
        }

        // The budget section shows only for a non-null, non-empty price list; a saved budget that
        // is not an ArrayList falls back to an empty selection.
        response.aggregations?.priceRange?.let{
            if(!it.isNullOrEmpty()) {
                budgetAdapter.data = it as ArrayList<PriceRangeItem>
                budgetAdapter.selected = SharedPreferenceUtils.getInstance(context).preferredPPSBudget as? ArrayList<String> ?: ArrayList()
                budgetLayout.visible()
            }else{
                budgetLayout.gone()
            }
        } ?: run {
            budgetLayout.gone()
        }


        timingAdapter.data = response.aggregations?.timeRange as ArrayList<TimeRangeItem>
        if (position == 0)
            timingAdapter.selected = SharedPreferenceUtils.getInstance(context).preferredTimeToday ?: ""
        else
            timingAdapter.selected = SharedPreferenceUtils.getInstance(context).preferredTimeBudget ?: ""

        // With liveClass present, no saved filter selects "physical"; a saved "online" in any
        // letter case selects online and clears onePassFilter; any other saved value selects
        // physical. Without liveClass, onePassFilter is cleared, the one-pass checkbox is enabled
        // and the section is hidden.
        response.aggregations?.liveClass?.let {
            val mLayoutManager = LinearLayoutManager(activity!!)
            requireView().sessionTypeFilterList.layoutManager = mLayoutManager
            requireView().sessionTypeFilterList.adapter = sessionTypeFilterAdapter
            if(SharedPreferenceUtils.getInstance(activity!!).liveClassFilter==null){
                sessionType = "physical"
                sessionTypeFilterAdapter.selected = sessionType!!
            }else{
                if(SharedPreferenceUtils.getInstance(activity!!).liveClassFilter.equals("online",ignoreCase = true)) {
                    sessionType = "online"
                    SharedPreferenceUtils.getInstance(activity!!).onePassFilter=false
                }
                else
                    sessionType = "physical"
                sessionTypeFilterAdapter.selected = sessionType!!
            }
            sessionTypeFilterAdapter.submitList(it)
        }?: kotlin.run {
            SharedPreferenceUtils.getInstance(activity!!).onePassFilter=false
            toggleStateOnePassFilter(true)
            liveClassFilter.gone()
        }



        // The checkbox is checked only when request.onePassAvailable is exactly true, and that
        // state is saved at once.
        response.aggregations?.onePass?.let {
            requireView().onePassCB.text = it.name
            requireView().onePassCB.isChecked = response.request?.onePassAvailable == true
            SharedPreferenceUtils.getInstance(activity!!).onePassFilter=requireView().onePassCB.isChecked
            requireView().onePassFilter.visibility=View.VISIBLE
        } ?: run {
            requireView().onePassFilter.visibility=View.GONE
        }
        // Runs after the block above, so blockOnePassFilter overrides the visibility set there.
        if(SharedPreferenceUtils.getInstance(activity!!).blockOnePassFilter){
            onePassFilter.gone()
        }else{
            onePassFilter.visible()
        }

        // The category and budget selections are always saved; a null city selection leaves the
        // previously saved city unchanged.
        requireView().apply.setOnClickListener {
            sessionType = sessionTypeFilterAdapter.selected
            SharedPreferenceUtils.getInstance(context).preferredPPSCategory=categoryAdapter.selected
            SharedPreferenceUtils.getInstance(context).preferredPPSBudget=budgetAdapter.selected
            if(liveStreamCitiesAdapter.selected!=null){
                SharedPreferenceUtils.getInstance(context).setPpsLiveStreamCity(liveStreamCitiesAdapter.selected)
            }
            if (position == 0) {
                SharedPreferenceUtils.getInstance(context).preferredTimeToday =
                    timingAdapter.selected
            } else {
                SharedPreferenceUtils.getInstance(context).preferredTimeBudget =
                    timingAdapter.selected
            }

            var intent = Intent()
            // Without a onePass aggregation the result intent carries no extras, not even the
            // session type.
            if (response.aggregations?.onePass != null) {
                intent.putExtra("ONE_PASS",requireView().onePassCB.isChecked)
                SharedPreferenceUtils.getInstance(activity!!).onePassFilter=requireView().onePassCB.isChecked
                sessionType?.let { it1 -> intent.putExtra("liveClass",it1) }
            }

            val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
            cleverTapObjectModel.eventInit = "filter_applied"
            cleverTapObjectModel.eventType = "Click"
            cleverTapObjectModel.eventSource = "PPSSRP"
            // This listener does not write liveClassFilter, so workout_type holds whatever value
            // was saved before.
            cleverTapObjectModel.workout_type = SharedPreferenceUtils.getInstance(context).liveClassFilter
            pushCleverTap("PPSSRP",cleverTapObjectModel,
                activity!!)


            // The result is set before finish so the caller receives the intent.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }


    // Disabling also unchecks the box and dims the section to half opacity; enabling only restores
    // it and leaves the checked state as it is.
    fun toggleStateOnePassFilter(isEnable:Boolean){
        if(isEnable){
            requireView().onePassCB.isEnabled=true
            requireView().onePassFilter.setAlpha(1.0f)
        }else{
            requireView().onePassCB.isChecked=false
            requireView().onePassCB.isEnabled=false
            requireView().onePassFilter.setAlpha(0.5f)
        }
    }

    // Clears the saved city and onePassFilter at once. Category, budget and time preferences stay
    // saved until apply writes the adapters' now-reset selections.
    fun reset() {
        categoryAdapter.reset()
        budgetAdapter.reset()
        timingAdapter.reset()
        liveStreamCity=null
        liveStreamCitiesAdapter.reset()
        requireView().onePassCB.isChecked=false
        SharedPreferenceUtils.getInstance(activity!!).setPpsLiveStreamCity(null)
        SharedPreferenceUtils.getInstance(activity!!).onePassFilter=false

        val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
        cleverTapObjectModel.eventInit = "filter_reset"
        cleverTapObjectModel.eventType = "Click"
        cleverTapObjectModel.eventSource = "PPSSRP"
        pushCleverTap("PPSSRP",cleverTapObjectModel,
            activity!!)

    }
    // notifyDataSetChanged rebinds every row against the new selection.
    fun setSelectedCity(city: CategoriesItem){
        liveStreamCity=city
        liveStreamCitiesAdapter.selected = city
        liveStreamCitiesAdapter.notifyDataSetChanged()

    }

}
