/*
 * Shows a workout preference screen whose data comes from WorkoutPreferencePresenter. The
 * presenter is asked to load once the view exists, and its callbacks switch between a shimmer
 * loader, the main content layout and a no-results layout with a retry button. On success the
 * header text is set and the categories are bound to a RecyclerView. The String the adapter
 * reports for a category is passed on to workoutPrefListener.
 */
package com.talrolio.fitternity.ui.paypersession

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.WorkoutPreferenceAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.payPerSession.WorkoutCategoryItem
import com.talrolio.fitternity.models.payPerSession.WorkoutPreferencesModel
import com.talrolio.fitternity.presenter.paypersession.WorkoutPreferenceContract
import com.talrolio.fitternity.presenter.paypersession.WorkoutPreferencePresenter
import com.talrolio.fitternity.ui.BaseFragment

import io.supercharge.shimmerlayout.ShimmerLayout

class WorkoutPreferenceFragment : BaseFragment(),
    WorkoutPreferenceContract.View {

    /**
     * Does nothing by default. The host must assign it to receive category selections.
     */
    var workoutPrefListener : (String) -> Unit = { }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of WorkoutPreferenceFragment.
         */
        @JvmStatic
        fun newInstance() = WorkoutPreferenceFragment()
    }

    /**
     * Created on first use, in onViewCreated. The fragment must be attached to an activity by
     * then, or activity!! throws.
     */
    val presenterImpl by lazy { WorkoutPreferencePresenter(activity!!,this) }

    val workoutPrefAdapter by lazy { WorkoutPreferenceAdapter() }
    private var tempList = ArrayList<WorkoutCategoryItem>()
    var categoryItem = WorkoutCategoryItem()




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only here because every presenter callback looks up views through view!!,
        // which would fail before the view is created.
        presenterImpl.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.talrolio.fitternity.R.layout.fragment_workout_preference, container, false)

    }

    fun onButtonPressed(uri: Uri) {
    }

    fun setData(workoutPreferencesModel: WorkoutPreferencesModel) {
        workoutPreferencesModel.data?.let {
            it.header?.let {
                view!!.findViewById<RalewayMediumNew>(R.id.header).text = it
            }
            it.message?.let {

            }
            // A null or empty category list skips binding, so any list shown earlier stays in
            // place.
            it.category?.takeIf { it.isNotEmpty() }?.let {
                workoutPrefCategoryList(it)
            }
        }

    }

    override fun showData(workoutPreferencesModel: WorkoutPreferencesModel) {
        view!!.findViewById<RelativeLayout>(R.id.mainLayout).visible()
        view!!.findViewById<LinearLayout>(R.id.noResultsLayout).gone()
        setData(workoutPreferencesModel)
    }

    override fun showErro(t: Throwable?) {
        view!!.findViewById<RelativeLayout>(R.id.mainLayout).gone()
        view!!.findViewById<LinearLayout>(R.id.noResultsLayout).visible()
        // The click listener is reattached on each error, and each tap reruns the same load
        // through reload().
        view!!.findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
            reload()
        }
    }

    override fun showLoader() {
        view!!.findViewById<ShimmerLayout>(R.id.shimmerCommon).visible()
        // Hiding both layouts leaves only the shimmer visible. hideLoader hides just the shimmer,
        // so showData or showErro must follow to reveal anything.
        view!!.findViewById<RelativeLayout>(R.id.mainLayout).gone()
        view!!.findViewById<LinearLayout>(R.id.noResultsLayout).gone()

    }

    override fun hideLoader() {
        view!!.findViewById<ShimmerLayout>(R.id.shimmerCommon).gone()
    }

    fun workoutPrefCategoryList(categoryList : List<WorkoutCategoryItem>) {
        view!!.findViewById<RecyclerView>(R.id.workoutPrefsRV).layoutManager = LinearLayoutManager(activity!!)
        // The same lazy adapter is reused on every call, and submitList replaces its contents.
        view!!.findViewById<RecyclerView>(R.id.workoutPrefsRV).adapter = workoutPrefAdapter
        workoutPrefAdapter.submitList(categoryList)
        // The lambda reads workoutPrefListener at click time, so assigning that property later
        // still takes effect.
        workoutPrefAdapter.listener = {
            workoutPrefListener(it)
        }
    }

    interface OnFragmentInteractionListener {

        fun onFragmentInteraction(uri: Uri)
    }

    fun reload(){
        presenterImpl.loadData()
    }

}
