/*
 * Declares the contract between the nearby-search screen and its presenter. The Presenter starts
 * category, brand and keyword searches, and the View shows a loader, results or an error message.
 */
package com.talrolio.fitternity.presenter.search

import com.talrolio.fitternity.models.rest.FreeTextSearchOutputModel
import com.talrolio.fitternity.models.search.CategorySearchInput
import com.talrolio.fitternity.models.search.CategorySearchOutput
import com.talrolio.fitternity.models.search.brandsearch.BrandSearchOutput

interface NearBySearchResultsContract {


    interface Presenter {

        fun loadSearch(from: Int)
        /**
         * isReload defaults to false. Passing true restarts from the first page.
         */
        fun loadSearch(input: CategorySearchInput, isReload: Boolean = false)
        fun loadSearch(map: HashMap<String, String>)
        fun loadSearch()
        fun loadSearch(slug: String)
        fun loadBrands(slug: String, city: String)
        fun loadKeywordSearchData(searchText: String?)


    }

    interface View {

        fun showLoader()
        fun hideLoader()
        fun showSearch(data: CategorySearchOutput)
        fun showBrands(data: BrandSearchOutput)
        fun showKeywordSearch(data: FreeTextSearchOutputModel)
        fun showError(msg: String)


    }
}
