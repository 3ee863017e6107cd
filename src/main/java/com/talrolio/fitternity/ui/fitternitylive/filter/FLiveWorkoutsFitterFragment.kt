/*
 * Shows a filter screen where the user picks at most one service category and one trainer from
 * lists carried in a JSON payload. The payload and any earlier selection come from the fragment
 * arguments, falling back to the hosting activity's intent extras. onViewCreated parses the
 * payload, fills both lists and wires the apply button, which saves the choices to preferences and
 * returns them to the activity as a result. Taps in either list pass through
 * selectedFilterCategoryItem, which keeps the fragment's selection and its adapter's selection in
 * step.
 */
package com.talrolio.fitternity.ui.fitternitylive.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.fitternitylive.FLiveFilterListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.CategoryDetail
import com.talrolio.fitternity.models.fitternitylive.DataObj
import com.talrolio.fitternity.models.fitternitylive.TrainerDetail
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FLiveWorkoutsFitterFragment : BaseFragment() {

    /**
     * An empty Bundle is set up front so the lazy properties can use arguments!! without throwing
     * when the fragment was created with no arguments.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_f_live_workouts_fitter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setUpData, because response is lateinit and is read there.
        response = Gson().fromJson(
            responseString, object
            : TypeToken<DataObj>() {}.type
        )
        // setUpData fills the lists, while applyFilter only attaches the click listener.
        setUpData()
        applyFilter()
    }

    private fun applyFilter() {
        // A null selection adds no extras, so the caller sees only the keys for what was chosen,
        // while preferences store the selection as it is, null included.
        requireView().findViewById<RalewayMediumNew>(R.id.apply).setOnClickListener {
            SharedPreferenceUtils.getInstance(context).preferredFLiveServiceSelection =
                adapterServices.selectedService
            SharedPreferenceUtils.getInstance(context).preferredFLiveTrainerSelection =
                adapterTrainers.selectedTrainer

            val intent = Intent()
            adapterServices.selectedService?.apply {
                intent.putExtra("category_slug", categorySlug)
                intent.putExtra("categoryName", categoryName)
            }

            adapterTrainers.selectedTrainer?.apply {
                intent.putExtra("trainer_slug", trainerSlug)
                intent.putExtra("trainerName", trainerName)
            }

            val cleverTapModel = CleverTapObjectModel.cleverTap()
            cleverTapModel.apply {
                eventInit = "filter_applied"
                eventSource = "FitTv"
                eventType = "Click"
            }
            // The analytics event is sent before setResult and finish close the activity.
            pushCleverTap("FitTv", cleverTapModel, activity!!)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    private fun setUpData() {
        requireView().findViewById<RecyclerView>(R.id.servicesRv).apply {
            // A null or empty services list hides the list, its header and the divider.
            response.services?.takeIf { it.isNotEmpty() }?.apply {
                selectedCategorySlug.apply {
                    // An earlier selection is restored only when both slug and name are non-empty,
                    // e.g. slug "yoga" with an empty name gives no preselection.
                    if (selectedCategoryName.isNotEmpty() && isNotEmpty()) {
                        selectedService = CategoryDetail()
                        selectedService?.categorySlug = selectedCategorySlug
                        selectedService?.categoryName = selectedCategoryName
                    }
                }

                adapter = adapterServices
                // The adapter gets the current selection before the list is submitted.
                adapterServices.selectedService = selectedService
                // Row taps return here with the tapped item and its position.
                adapterServices.listenerFilterCategorySelection = { item, position
                    ->
                    selectedFilterCategoryItem(
                        data = item,
                        selectedPosition = position
                    )
                }
                adapterServices.submitList(this)
                requireView().findViewById<RalewayRegularNew>(R.id.servicesHeaderTv).visible()
                requireView().findViewById<View>(R.id.divider).visible()
                visible()
            } ?: kotlin.run {
                gone()
                requireView().findViewById<RalewayRegularNew>(R.id.servicesHeaderTv).gone()
                requireView().findViewById<View>(R.id.divider).gone()
            }
        }

        // Same steps as the services list, except no divider is shown or hidden here.
        requireView().findViewById<RecyclerView>(R.id.trainersRv).apply {
            response.trainersList?.takeIf { it.isNotEmpty() }?.apply {
                selectedTrainerProfileSlug.apply {
                    if (selectedTrainerProfileName.isNotEmpty() && isNotEmpty()) {
                        selectedTrainer = TrainerDetail()
                        selectedTrainer?.trainerSlug = selectedTrainerProfileSlug
                        selectedTrainer?.trainerName = selectedTrainerProfileName
                    }
                }
                adapter = adapterTrainers
                adapterTrainers.selectedTrainer = selectedTrainer
                adapterTrainers.listenerFilterCategorySelection = { item, position ->
                    selectedFilterCategoryItem(
                        data = item,
                        selectedPosition = position
                    )
                }
                adapterTrainers.submitList(this)
                requireView().findViewById<RalewayRegularNew>(R.id.trainersHeaderTv).visible()
                visible()
            } ?: kotlin.run {
                gone()
                requireView().findViewById<RalewayRegularNew>(R.id.trainersHeaderTv).gone()
            }
        }
    }

    /**
     * Both adapters share one listener shape, so the item's runtime type chooses which selection
     * to update, and any other type is ignored; notifyDataSetChanged rebinds every row so the
     * earlier highlight is redrawn.
     */
    fun selectedFilterCategoryItem(data: Any, selectedPosition: Int) {
        when (data) {
            is CategoryDetail -> {
                serviceSelectedPosition = selectedPosition
                selectedService = data
                adapterServices.selectedService = selectedService
                adapterServices.notifyDataSetChanged()
            }
            is TrainerDetail -> {
                trainerSelectedPosition = selectedPosition
                selectedTrainer = data
                adapterTrainers.selectedTrainer = selectedTrainer
                adapterTrainers.notifyDataSetChanged()
            }
        }
    }

    private lateinit var response: DataObj
    /**
     * Read once per instance: the argument key first, then the same extra on the activity intent,
     * else an empty string.
     */
    private val selectedCategorySlug : String by lazy {
        (arguments!!["category_slug"] as? String) ?: (activity?.intent?.getStringExtra("category_slug")).orEmpty()
    }
    private val selectedCategoryName : String by lazy {
        (arguments!!["categoryName"] as? String) ?: (activity?.intent?.getStringExtra("categoryName")).orEmpty()
    }
    private val selectedTrainerProfileSlug : String by lazy {
        (arguments!!["trainer_slug"] as? String) ?: (activity?.intent?.getStringExtra("trainer_slug")).orEmpty()
    }
    private val selectedTrainerProfileName : String by lazy {
        (arguments!!["trainerName"] as? String) ?: (activity?.intent?.getStringExtra("trainerName")).orEmpty()
    }
    /**
     * The JSON that onViewCreated parses into response.
     */
    private val responseString : String by lazy {
        (arguments!!["flive_response"] as? String) ?: (activity?.intent?.getStringExtra("flive_response")).orEmpty()
    }
    /**
     * null means no service filter, and it is then left out of the result intent.
     */
    private var selectedService : CategoryDetail? = null
    private var selectedTrainer : TrainerDetail? = null
    /**
     * Two separate instances of the same adapter class, one per list, so each keeps its own
     * selection.
     */
    private val adapterServices by lazy {
        FLiveFilterListAdapter()
    }
    private val adapterTrainers by lazy {
        FLiveFilterListAdapter()
    }
    /**
     * -1 means no row picked.
     */
    private var serviceSelectedPosition = -1
    private var trainerSelectedPosition = -1

    /**
     * Clears the selection in this fragment and in both adapters and logs a reset event, but
     * writes no preferences and sets no result; that happens only when apply is tapped.
     */
    fun reset() {
        selectedService = null
        selectedTrainer = null
        serviceSelectedPosition = -1
        trainerSelectedPosition = -1
        adapterServices.reset()
        adapterTrainers.reset()

        val cleverTapModel = CleverTapObjectModel.cleverTap()
        cleverTapModel.apply {
            eventInit = "filter_reset"
            eventSource = "FitTv"
            eventType = "Click"
        }
        pushCleverTap("FitTv", cleverTapModel, activity!!)
    }
}
