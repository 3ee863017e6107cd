/*
 * When invoked, chooses between showing the dashboard's restriction dialog and opening the pass
 * renew and upgrade activity. The choice depends only on the noData value of the home model stored
 * at construction.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Intent

import com.talrolio.fitternity.ui.passes.OnePassRenewUpgradeFlowActivity
import com.talrolio.fitternity.utils.SharedPreferenceUtils

import kotlin.Unit

internal class ShowRestrictionOrRenewUpgradeFlow : (kotlin.String) -> Unit {
    val home: com.talrolio.fitternity.models.home.Home?
    val fragment: DashboardParentFragment
    constructor( home: com.talrolio.fitternity.models.home.Home?,  fragment: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment) : super() {
        this.home = home;
        this.fragment = fragment;
    }
    override fun invoke( url: kotlin.String) {
        // A null home takes the same path as a null noData, so both start the renew and upgrade
        // activity.
        var noData = home?.noData;
        if (noData != null) {
            // The live class filter preference is set to "online" before the dialog shows; the
            // fragment must be attached, or the !! throws.
            SharedPreferenceUtils.getInstance(fragment.getActivity()!!).setLiveClassFilter("online");
            fragment.showRestrictionDialog(noData);
        }
        else {
            fragment.startActivity(Intent(fragment.getActivity()!!, OnePassRenewUpgradeFlowActivity::class.java));
        }
    }
}
