/*
 * Shows pay-per-session categories in a list, a "recent search" row built from stored category
 * preferences, and a pager of rebook trials. onCreate reads the deeplink flag first, and
 * onViewCreated then either hands an empty item to the host right away or sets up the pager and
 * asks the presenter to load. The presenter reports back through showLoading, showData and
 * showError, which switch between the shimmer loader, the main layout and the no-results layout.
 * Picking a category saves it through SharedPreferenceUtils and then passes it to listener.
 */
package com.talrolio.fitternity.ui.paypersession

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.CategoryPrefAdapter
import com.talrolio.fitternity.adapters.paypersession.RebookPagerAdapter
import com.talrolio.fitternity.models.payPerSession.Category
import com.talrolio.fitternity.models.payPerSession.categorypref.CategoryItem
import com.talrolio.fitternity.models.payPerSession.categorypref.CategoryPrefResponse
import com.talrolio.fitternity.models.payPerSession.categorypref.RebookTrials
import com.talrolio.fitternity.presenter.paypersession.CategoryPreferenceContract
import com.talrolio.fitternity.presenter.paypersession.CategoryPreferencePresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.fragment_category_preference.*

class CategoryPreferenceFragment() : BaseFragment(), CategoryPreferenceContract.View {

    // The flag is read only when the "isDeeplink" key is present in the arguments, so a missing
    // key leaves isDeeplinkCall at false.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (arguments!!["isDeeplink"] != null) {
                isDeeplinkCall = arguments!!.getBoolean("isDeeplink", false)
            }
        }
    }

    // When true, onViewCreated skips loading entirely and reports an empty CategoryItem to
    // listener.
    var isDeeplinkCall: Boolean = false
    // Receives the tapped category, or null when showData gets no categories. The default does
    // nothing until the host replaces it.
    var listener: ((CategoryItem?) -> Unit) = {}
    // Called with the stored fresh-start category list when the recent-search row is tapped.
    var previousSearchListener: ((List<Category>) -> Unit) = {}

    // Created on first use and needs an attached context, because of context!!.
    val presenter: CategoryPreferencePresenter by lazy {
        CategoryPreferencePresenter(this, context!!)
    }

    val adapter: CategoryPrefAdapter by lazy {
        CategoryPrefAdapter()
    }

    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category_preference, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list measures itself from its items and takes no part in nested scrolling.
        layoutManager.setAutoMeasureEnabled(true)
        categoriesRecycler.layoutManager= layoutManager
        categoriesRecycler.adapter = adapter
        categoriesRecycler.isNestedScrollingEnabled = false

        // An empty or null slug clears the saved preference. Any other slug stores one Category
        // and copies it to the fresh-start key, which the clearing branch leaves untouched. The
        // host listener is called in both cases.
        adapter.listener = {
            if(it.slug.isNullOrEmpty()){
                SharedPreferenceUtils.getInstance(context).setPreferredPPSCategory(ArrayList())
            }else {
                SharedPreferenceUtils.getInstance(context).setPreferredPPSCategory(
                        arrayListOf(Category(it.slug ?: "", it.name
                                    ?: "")))
                SharedPreferenceUtils.getInstance(context).setPreferredPPSCategoryOnFreshStart(SharedPreferenceUtils
                                .getInstance(context).preferredPPSCategory)
            }

            listener(it)
        }
        // The early return also means the retry button never gets its click handler on the
        // deeplink path.
        if(isDeeplinkCall){
            listener(CategoryItem("",""))
            return
        }else{
            setupRebookPager()
            presenter.loadData()
        }
        retry.setOnClickListener {
            presenter.loadData()
        }


    }

    // The 25dp side padding with clipToPadding off lets the neighbouring pages show at the edges,
    // and the pages are spaced 5dp apart.
    private fun setupRebookPager(){
        rebookPager.adapter = rebookAdapter
        rebookPager.clipToPadding = false
        val pxMargin = Utilities.convertDip2Pixels(context!!, 25)
        rebookPager.setPadding(pxMargin,0,pxMargin,0)
        rebookPager.clipToPadding = false
        rebookPager.setPageMargin(Utilities.convertDip2Pixels(context!!,5))
        // Pull the first and last pages towards the screen edges
        rebookPager.setPageTransformer(false, { page, position ->
            if (rebookPager.currentItem == 0){
                // The shift depends on currentItem, not on the page's own position, so every
                // visible page moves by the same amount: 25dp minus 3dp, which is 22dp in pixels.
                // With a single page, currentItem 0 is also the last index, so this first branch
                // wins.
                page.translationX = (-pxMargin + Utilities.convertDip2Pixels(context!!,3)).toFloat()
            }else if (rebookPager.currentItem == rebookAdapter.count-1){
                page.translationX = (pxMargin - Utilities.convertDip2Pixels(context!!,3)).toFloat()
            }else{
                page.translationX = 0f
            }

        })

        // A tapped trial opens ServicePage with its finder and service slugs. The session type is
        // added only when it is non-null.
        rebookAdapter.listener = {
            var intent = Intent(context, ServicePage::class.java)
            intent.putExtra(ServicePageFragment.FINDERSLUG, it.finderSlug)
            intent.putExtra(ServicePageFragment.SERVICESLUG, it.serviceSlug)
            it.sessionType?.let {
                intent.putExtra("session_type", it)
            }
            startActivity(intent)
        }
    }

    private val rebookAdapter :RebookPagerAdapter by lazy {
        RebookPagerAdapter(context!!)
    }
    // Detaches the presenter before the fragment itself is torn down.
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }


    // A null or empty category list only calls listener(null): the loader and layouts are left as
    // they are.
    override fun showData(data: CategoryPrefResponse) {
        if (!data.category.isNullOrEmpty()) {
            val prefs = SharedPreferenceUtils.getInstance(context)
            val categories = prefs.preferredPPSCategoryOnFreshStart

            // The recent-search row shows only when the response has no noData value and
            // fresh-start categories were stored; otherwise it is hidden.
            if(data.noData == null && categories!=null) {

                // An empty stored list means no category was chosen, so the text covers all
                // activities.
                if(categories.isEmpty()) {
                    recentSearchLayout.setOnClickListener( {
                        previousSearchListener(categories)
                    })
                    recentSearchLayout.visibility = View.VISIBLE
                    var name = prefs.customerLocality
                    var city = prefs.customerCurrentCity

                    // A non-empty locality becomes getNameCase(locality) plus a comma with no
                    // space, and the city follows it directly. A null locality gives the city
                    // alone.
                    name = if (name == null) "" else "${Utilities.getNameCase(name)}${if (name.isNotEmpty()) "," else ""}"
                    recentSearchDescription.text = "Sessions for All fitness activities happening in $name${Utilities.getNameCase(city)}"
                }else {
                    recentSearchLayout.setOnClickListener( {
                        previousSearchListener(categories)
                    })
                    recentSearchLayout.visibility = View.VISIBLE

                    var description = "Sessions for "
                    // Only the first three categories are named, each using localName when it is
                    // non-empty and name otherwise, and each followed by ", ".
                    categories.forEachIndexed { index, category ->
                        if(index < 3){
                            description = description+if(category.localName.isEmpty()) """${Utilities.getNameCase(category.name)}, """ else """${Utilities.getNameCase(category.localName)}, """
                        }
                    }
                    description = if(categories.size >3){
                        var newDescription = description.dropLast(2)
                        newDescription+""" + ${categories.size-3} more, """
                    }else{
                        description
                    }

                    description = description.dropLast(2)
                    var name = prefs.customerLocality
                    var city = prefs.customerCurrentCity
                    name = if (name == null) "" else "${Utilities.getNameCase(name)}${if (name.isNotEmpty()) "," else ""}"
                    recentSearchDescription.text = "$description happening in $name${Utilities.getNameCase(city)}"
                }
            }else{
                recentSearchLayout.visibility = View.GONE
            }

            data.rebook_trials?.let {
                if(it.isNotEmpty()){
                    // The list is cast to ArrayList before it is given to the adapter. The
                    // indicator is bound to the pager only after the pager has data.
                    rebookAdapter.data = it as ArrayList<RebookTrials>
                    rebookLayout.visibility = View.VISIBLE
                    rebookPagerIndicator.setViewPager(rebookPager)
                    rebookPagerIndicator.notifyDataSetChanged()
                    rebookPagerIndicator.visibility = View.VISIBLE
                }else{
                    rebookLayout.visibility = View.GONE
                    rebookPagerIndicator.visibility = View.GONE
                }
            }?:run {
                rebookLayout.visibility = View.GONE
                rebookPagerIndicator.visibility = View.GONE
            }
            header.text = data.header
            // A missing base URL becomes empty. noData is applied only when present, so otherwise
            // the adapter keeps its earlier value.
            adapter.baseUrl = data.baseUrl ?: ""
            adapter.data = data.category as ArrayList<CategoryItem>
            data.noData?.let {
                adapter.noData = it
            }
            hideLoader()
            noResultsLayout.visibility = View.GONE
            mainLayout.visibility = View.VISIBLE
        } else {
            listener(null)
        }
    }

    // Reloads the same way the retry button does.
    fun reload() {
        presenter.loadData()
    }

    // Hides both the content and the error layout while the shimmer runs.
    override fun showLoading() {
        showLoader()
        noResultsLayout.visibility = View.GONE
        mainLayout.visibility = View.GONE
    }

    override fun showError() {
        hideLoader()
        mainLayout.visibility = View.GONE
        noResultsLayout.visibility = View.VISIBLE
    }

    // Same as showError(), but also puts the given message in the no-results text.
    override fun showError(message: String?) {
        hideLoader()
        mainLayout.visibility = View.GONE
        noResultsLayout.visibility = View.VISIBLE
        noResultsText.text = message
    }

    fun showLoader() {
        // Any exception from the shimmer view is swallowed, so toggling the loader never passes a
        // failure on to the caller.
        try {
            shimmerCommon.visibility = View.VISIBLE
            shimmerCommon.startShimmerAnimation()
        }catch (e:Exception){}
    }

    fun hideLoader() {
        try {
            shimmerCommon.stopShimmerAnimation()
            shimmerCommon.visibility = View.GONE
        }catch (e:Exception){}
    }

}
