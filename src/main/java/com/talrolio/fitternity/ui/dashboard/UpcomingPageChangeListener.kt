/*
 * Keeps the dashboard pager's page counter text in step with the selected page. Only page
 * selection is handled; the scroll callbacks are empty. The counter view is looked up in the
 * fragment's view on every selection, so the fragment must have a view by then or the !! throws.
 */
package com.talrolio.fitternity.ui.dashboard

internal class UpcomingPageChangeListener : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    val adapter: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment.PagerAdapter
    val fragment: DashboardParentFragment
    constructor( adapter: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment.PagerAdapter,  fragment: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment) : super() {
        this.adapter = adapter;
        this.fragment = fragment;
    }
    override fun onPageScrollStateChanged( state: Int) {
    }
    override fun onPageScrolled( position: Int,  positionOffset: Float,  positionOffsetPixels: Int) {
    }
    override fun onPageSelected( position: Int) {
        // With more than one page, the counter shows a one-based position over the total: position
        // 0 of 3 reads "1/3". A pager with one page or none clears the counter instead.
        if (adapter.getCount() > 1) {
            var countView = fragment.getView()!!.findViewById<com.talrolio.fitternity.models.CustomFont.RalewayRegularNew>(com.talrolio.fitternity.R.id.count);
            countView.setText(position.plus(1).toString().plus("/").plus(adapter.getCount()));
        }
        else {
            fragment.getView()!!.findViewById<com.talrolio.fitternity.models.CustomFont.RalewayRegularNew>(com.talrolio.fitternity.R.id.count).setText("");
        }
    }
}
