/*
 * Adapts the dashboard fragment's showAllCategoryActivity into a function value that takes a
 * category tag list and a title and passes both through unchanged.
 */
package com.talrolio.fitternity.ui.dashboard

import kotlin.Unit

internal class ShowAllCategoryFunction : (kotlin.collections.MutableList<com.talrolio.fitternity.models.rest.Categorytag>, kotlin.String) -> Unit {
    val receiver: DashboardParentFragment
    constructor( fragment: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment) : super() {
        receiver = fragment;
    }
    override fun invoke( categories: kotlin.collections.MutableList<com.talrolio.fitternity.models.rest.Categorytag>,  title: kotlin.String) {
        receiver.showAllCategoryActivity(categories, title);
    }
}
