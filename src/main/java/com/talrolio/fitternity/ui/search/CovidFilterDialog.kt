/*
 * Shows up to three filter lists (covid, pass and assured) in a dialog and reports the user's
 * choice through filterListener. onCreate reads the filter fields and the shared map once, so
 * callers must set them before the dialog is first shown. Each list gets a RecyclerView only when
 * its data is non-empty. A tap on any row reaches one of the three set…Listener callbacks. That
 * callback updates map, unchecks the other adapters when it is a single-select, passes the whole
 * map to filterListener and dismisses the dialog.
 */
package com.talrolio.fitternity.ui.search

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.search.AssuredFilterAdapter
import com.talrolio.fitternity.adapters.search.CovidFilterAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.search.AssuredFilter

class CovidFilterDialog(context: Context) : Dialog(context) {

    var covidFilters:AssuredFilter? = null
    var inePassFilter:AssuredFilter? = null
    var assuredFilter: AssuredFilter? = null
    /**
     * Receives the map instance itself, not a copy, so the caller and this dialog share later
     * changes.
     */
    var filterListener: (HashMap<String, String>) -> Unit = {}
    private var key: String? = null
    private var value: String?=null
    /**
     * Pairs of filter key to selected value. A caller may seed it to preselect rows, but it is
     * handed to an adapter only when it is non-empty, so an empty map leaves each adapter's own
     * default.
     */
    var map = HashMap<String,String>()
    private val covidFiltersAdapter by lazy { CovidFilterAdapter() }
    private val onePassFilterAdapter by lazy { CovidFilterAdapter() }
    private val assuredFilterAdapter by lazy { AssuredFilterAdapter() }
    private val flashOfferFilterAdapter by lazy { AssuredFilterAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.covid_filter_dialog_layout)
        (covidFilters?.title)?.let { findViewById<RalewayMediumNew>(R.id.covidFiltersDialogTitle).text = it } ?: run {
            // Without a covid title, the heading becomes the styled HTML label only when
            // onepassTitle is set; otherwise the layout's own text stays.
            if(covidFilters?.onepassTitle != null) {
                findViewById<RalewayMediumNew>(R.id.covidFiltersDialogTitle).text = "<font color=#ffab00><b>ONE</b></font><font color=#000000><b>PASS</b></font>".toHtml()
            }
        }
        (covidFilters?.data)?.let {
            if (it.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.covidFiltersRV).layoutManager = LinearLayoutManager(context)
                // The adapter receives this same map instance, so rows it marks as checked reflect
                // choices already made.
                if(map.isNotEmpty()) covidFiltersAdapter.map = map
                findViewById<RecyclerView>(R.id.covidFiltersRV).adapter = covidFiltersAdapter
                covidFiltersAdapter.submitList(it)
                // Bound by method reference, so a covid row tap runs setCovidFilterListener on
                // this dialog.
                covidFiltersAdapter.filterListener = ::setCovidFilterListener
            }
        }
        (inePassFilter?.data)?.let {
            if (it.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.onePassFiltersRV).layoutManager = LinearLayoutManager(context)
                if(map.isNotEmpty()) onePassFilterAdapter.map = map
                onePassFilterAdapter.isOnePassFilter = true
                findViewById<RecyclerView>(R.id.onePassFiltersRV).adapter = onePassFilterAdapter
                onePassFilterAdapter.submitList(it)
                onePassFilterAdapter.filterListener = ::setPassFilterListener
            }
        }

        assuredFilter?.let {
            // The title is shown only when present, but the data checks below can hide it again.
            if(it.title != null) {
                findViewById<RalewayMediumNew>(R.id.assuredFilterTitleTV).text = it.title
                findViewById<RalewayMediumNew>(R.id.assuredFilterTitleTV).visible()
            }else{
                findViewById<RalewayMediumNew>(R.id.assuredFilterTitleTV).gone()
            }
            // Null or empty data hides both the title and the list, even if a title was just made
            // visible.
            it.data?.let { data->
                if(data.isNotEmpty()){
                    findViewById<RecyclerView>(R.id.assuredFilterRV).layoutManager = LinearLayoutManager(context)
                    if(map.isNotEmpty()) assuredFilterAdapter.map = map
                    findViewById<RecyclerView>(R.id.assuredFilterRV).adapter = assuredFilterAdapter
                    assuredFilterAdapter.filterListener = ::setAssuredFilterListener
                    assuredFilterAdapter.submitList(data)
                    findViewById<RecyclerView>(R.id.assuredFilterRV).visible()
                }else{
                    findViewById<RalewayMediumNew>(R.id.assuredFilterTitleTV).gone()
                    findViewById<RecyclerView>(R.id.assuredFilterRV).gone()
                }
            }?: run{
                findViewById<RalewayMediumNew>(R.id.assuredFilterTitleTV).gone()
                findViewById<RecyclerView>(R.id.assuredFilterRV).gone()
            }
        }

    }

    /**
     * Covid filters are single-select: the pass list is unchecked first. When any stored value is
     * "all", the entry under this key is removed before the new pair is put, so the map keeps one
     * value per key; e.g. {k="all"} then a tap on k="x" gives {k="x"}.
     */
    fun setCovidFilterListener(key: String, value: String, isMultiSelect:Boolean){
        this.key = key
        this.value = value
        onePassFilterAdapter.UnCheckFromOtherAdapter()
        if(map.isNotEmpty() && map.containsValue("all")){
            map.remove(key)
        }
        this.key?.let {
            this.value?.let {
                map.put(this.key!!, this.value!!)
            }
        }
        // Every covid selection ends the dialog, so one showing applies exactly one change.
        filterListener(map)
        dismiss()
    }

    fun setPassFilterListener(key: String, value: String, isMultiSelect:Boolean){
        // Single-select replaces the value under key and unchecks the covid list. Multi-select
        // toggles by key alone, e.g. with {k="a"} a tap on k with any value removes k.
        if(!isMultiSelect){
            this.key = key
            this.value = value
            covidFiltersAdapter.UnCheckFromOtherAdapter()
            this.key?.let {
                this.value?.let {
                    map.put(this.key!!, this.value!!)
                }
            }
        }else{
            if(map.containsKey(key)){
                map.remove(key)
            }else{
                map.put(key, value)
            }
        }
        filterListener(map)
        dismiss()
    }

    /**
     * Same rules as setPassFilterListener, except a single-select here unchecks both the covid and
     * the pass lists.
     */
    fun setAssuredFilterListener(key: String, value: String ,isMultiSelect:Boolean){
        if(!isMultiSelect){
            this.key = key
            this.value = value
            covidFiltersAdapter.UnCheckFromOtherAdapter()
            onePassFilterAdapter.UnCheckFromOtherAdapter()
            this.key?.let {
                this.value?.let {
                    map.put(this.key!!, this.value!!)
                }
            }
        }else{
            if(map.containsKey(key)){
                map.remove(key)
            }else{
                map.put(key, value)
            }
        }
        filterListener(map)
        dismiss()
    }
}
