/*
 * Shows the bookable slots of one service on one date in a list and returns the chosen slot to the
 * host activity. The caller sets the lateinit fields and slotType before the view is created, and
 * onViewCreated then asks SlotsItemPresenter to load. Through SlotsItemContract.View, showLoading,
 * showData and showError switch between the loader, the slot list and the no-results layout.
 * Tapping a slot serialises it to JSON, sets it as the activity result and finishes the activity.
 */
package com.talrolio.fitternity.ui.paypersession

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.DynamicPricingAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.servicepage.Slots
import com.talrolio.fitternity.models.payPerSession.servicepage.slot.ServiceSlotsResponse
import com.talrolio.fitternity.presenter.paypersession.SlotsItemContract
import com.talrolio.fitternity.presenter.paypersession.SlotsItemPresenter
import com.talrolio.fitternity.ui.BaseFragment
import kotlinx.android.synthetic.main.fragment_slots_item.*
import org.joda.time.DateTime

class SlotsItemFragment: BaseFragment(), SlotsItemContract.View{

    companion object{
        val SLOT_POSITION = "SLOT_POSITION"
    }

    lateinit var serviceId : String
    lateinit var serviceSlug : String
    lateinit var finderId : String
    lateinit var finderSlug : String
    lateinit var date:DateTime
    /**
     * Built on first use; context!! throws if the fragment is not attached at that moment.
     */
    val presenter by lazy { SlotsItemPresenter(this,context!!) }
    val adapter by lazy { DynamicPricingAdapter() }

    var listener : () -> Unit = {}

    var slotType = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_slots_item,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading only starts if serviceId was set before the view was created; date must then be
        // set too, or reading it throws.
        if (::serviceId.isInitialized) {
            presenter.loadData(date, serviceId, slotType)
        }
        adapter.layoutType = 1
        // The slot goes back under the "SLOT_SELECTED" extra with RESULT_OK; the casts require the
        // host to be an AppCompatActivity, and on Lollipop and later finishAfterTransition lets
        // any exit transition play.
        adapter.listener = {
            val intent = Intent()
            intent.putExtra("SLOT_SELECTED",it.toJson())
            (context as AppCompatActivity).setResult(Activity.RESULT_OK,intent)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                (context as AppCompatActivity).finishAfterTransition()
            }else{
                (context as AppCompatActivity).finish()
            }
        }
        slotsRecycler.layoutManager = LinearLayoutManager(context)
        slotsRecycler.adapter = adapter
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showData(data: ServiceSlotsResponse) {
        loader.visibility = View.GONE
        // The cast requires slots to be an ArrayList, and an empty list shows the no-results
        // layout instead of the recycler.
        adapter.data = data.slots as ArrayList<Slots>
        if(adapter.data.isEmpty()){
            noResultsLayout.visibility = View.VISIBLE
            slotsRecycler.visibility = View.GONE
        }else{
            slotsRecycler.visibility = View.VISIBLE
            noResultsLayout.visibility = View.GONE
        }
        setUpInfoMessageStripData(data.text)
    }

    override fun showLoading() {
        loader.visibility = View.VISIBLE
        noResultsLayout.visibility = View.GONE
    }

    /**
     * Errors reuse the no-results layout, so the user sees the same screen as for an empty day.
     */
    override fun showError() {
        noResultsLayout.visibility = View.VISIBLE
        loader.visibility = View.GONE
        slotsRecycler.visibility = View.GONE
    }
    /**
     * The strip is shown only for non-null, non-blank text and hidden otherwise.
     */
    private fun setUpInfoMessageStripData(text: String?){
        infoMessageLayout.apply {
            text?.takeIf { it.isNotBlank() }?.let {
                slotSectionMessageStripData = it
                visible()
            } ?: gone()
        }
    }

}
