/*
 * Bottom sheet that offers a new search or a repeat of the previous one, and summarises that
 * previous search from the saved category list, locality and city in SharedPreferenceUtils. Both
 * buttons only run the newSearch or repeatSearch lambdas, which the caller assigns and which
 * default to doing nothing. This code never dismisses the sheet itself.
 */
package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrolio.fitternity.R
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.start_over_options_dialog.*

class StartOverOptionsDialog: RoundedBottomSheetDialogFragment() {

    var newSearch: () -> Unit = {}
    var repeatSearch: () -> Unit = {}

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.start_over_options_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecentSearchText()
        newSearchBtn.setOnClickListener {
            newSearch.invoke()
        }
        repeatSearchBtn.setOnClickListener {
            repeatSearch.invoke()
        }
    }

    private fun setRecentSearchText(){
        val sharedPreferenceUtils = SharedPreferenceUtils.getInstance(context)
        val list = sharedPreferenceUtils.preferredPPSCategory
        // No saved list gives empty text, and an empty list means every activity was chosen.
        if (list==null){
            previousSearchText.text = ""
        }else{
            if(list.isEmpty()){
                // The locality gets a comma only when non-empty, with no space before the city.
                previousSearchText.text = "Sessions for All fitness activities happening in ${sharedPreferenceUtils.customerLocality?.let { Utilities.getNameCase(it) + if (it.isNotEmpty()) "," else "" } ?: ""}${Utilities.getNameCase(sharedPreferenceUtils.customerCurrentCity)}"
            }else{
                var titleString = "Sessions for "
                // Only the first two items are named, using localName when it is non-empty, and
                // each is followed by ", ".
                list.forEachIndexed { index, item ->
                    if (index < 2) {
                        titleString +=
                                "${ if (item.localName.isEmpty()) Utilities.getNameCase(item.name) + ", " else Utilities.getNameCase(item.localName) + ", "}"
                    }
                }
                // For items A, B, C and D this gives "Sessions for A, B + 2 more, ", and the final
                // dropLast(2) turns it into "Sessions for A, B + 2 more fitness activity…". For
                // two items it gives "Sessions for A, B fitness activity…".
                if (list.size >= 3) {
                    titleString =
                            titleString.dropLast(2) + " + " + (list.size - 2) + " more" + ", "
                }
                previousSearchText.text = titleString.dropLast(2) + " fitness activity happening in ${sharedPreferenceUtils.customerLocality?.let { Utilities.getNameCase(it) + if (it.isNotEmpty()) "," else "" } ?: ""}${Utilities.getNameCase(sharedPreferenceUtils.customerCurrentCity)}"
            }
        }
    }

}
