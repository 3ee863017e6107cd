/*
 * Passes a pager page's session actions from the ticker fragment on to the pager adapter and the
 * dashboard fragment. Unlock and cancel requests go to the adapter's optional callbacks, along
 * with the page position stored at construction, so the receiver can tell which page raised them.
 * Joining opens the redirect URL through a view intent started from the dashboard fragment.
 */
package com.talrolio.fitternity.ui.dashboard

internal class PagerAdapterGetItemListener : com.talrolio.fitternity.fragments.UpcomingClassesTickerFragment.SessionActionListener {
    val adapter: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment.PagerAdapter
    val position: Int
    val fragment: DashboardParentFragment
    constructor( adapter: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment.PagerAdapter,  position: Int,  fragment: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment) : super() {
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
    }
    override fun unlockSssion( data: String?) {
        // If the adapter has no unlock callback set, the request is dropped without notice; cancel
        // works the same way.
        var unlockSession = adapter.unlockSession;
        if (unlockSession != null) {
            unlockSession.invoke(data, position);
        }
    }
    override fun cancelSession( data: String?) {
        var cancelSession = adapter.cancelSession;
        if (cancelSession != null) {
            cancelSession.invoke(data, position);
        }
    }
    override fun joinSession( session_end_time: String?, redirect_url: String?) {
        var intent =  android.content.Intent();
        // The intent gets data only when a URL is given.
        if (redirect_url != null) {
            intent.setData(android.net.Uri.parse(redirect_url));
        }
        intent.setAction(android.content.Intent.ACTION_VIEW);
        fragment.startActivityForResult(intent, 9827);
    }
}
