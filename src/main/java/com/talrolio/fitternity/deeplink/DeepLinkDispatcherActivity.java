package com.talrolio.fitternity.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.CampaignActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.MyMembershipActivity;
import com.talrolio.fitternity.activities.MyTrialsActivity;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.activities.WalletSummaryActivity;
import com.talrolio.fitternity.fragments.AccountFragment;
import com.talrolio.fitternity.models.payPerSession.Category;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.VendorPage.CultPassServicesActivity;
import com.talrolio.fitternity.ui.fitsquad.FitSquadActivity;
import com.talrolio.fitternity.ui.fitternitylive.landingpage.FLiveScheduleDetailsActivity;
import com.talrolio.fitternity.ui.notification.AbandonedCartNotificationActivity;
import com.talrolio.fitternity.ui.passes.PassListActivity;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import java.util.Collections;
import java.util.List;

/**
 * Receives the app's links (the intent filters in the manifest) and hands each one to the screen
 * its AppDeepLinkModuleLoader entry names: a METHOD entry calls one of the static starters below,
 * which builds the screen's intent; the library then adds the link's path and query parameters,
 * the "is_deep_link_flag" and "deep_link_uri" extras, and starts it. CLASS entries come back here
 * with those extras and are routed by their path.
 */
public class DeepLinkDispatcherActivity extends Activity {

    private static final String DEEP_LINK_URI = "deep_link_uri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra(DeepLink.IS_DEEP_LINK, false)) {
            Intent target = routeClassLink(this, intent.getExtras());
            if (target != null) startActivity(target);
        } else if (intent.getData() != null) {
            DeepLinkDelegate delegate = new DeepLinkDelegate(new AppDeepLinkModuleLoader());
            delegate.dispatchFrom(this, delegate.supportsUri(intent.getData().toString()) ? intent
                    : new Intent(intent).setData(registryLink(intent.getData())));
        }
        finish();
    }

    /**
     * The app's own links (ftrnty://ftrnty.com/..., gymhub://gymhub.example/campaign?url=... and the
     * like, which its screens start) in the registry's form: the same path and query on the
     * registry's host, a pass list's "/listpass/{type}" as its "/pass?passType={type}" (the pass
     * type PassListFragment loads).
     */
    static Uri registryLink(Uri link) {
        Uri.Builder registry = link.buildUpon().scheme("gymlnk").encodedAuthority("gymlnk.example");
        List<String> segments = link.getPathSegments();
        if (segments.size() == 2 && "listpass".equals(segments.get(0))) {
            registry.path("/pass").appendQueryParameter("passType", segments.get(1));
        }
        return registry.build();
    }

    /** A user counts as signed in while an access token is stored. */
    public static boolean isLoggedIn(Activity activity) {
        return activity != null && !TextUtils.isEmpty(SharedPreferenceUtils.getInstance(activity).getAccessToken());
    }

    /**
     * The CLASS entries: "/p/x" links open the same screens as their METHOD twins, any other single
     * path ("/{brandNVendorSlug}") is a vendor's or a brand's page.
     */
    private static Intent routeClassLink(Context context, Bundle extras) {
        String slug = extras.getString("brandNVendorSlug");
        if (slug != null) {
            return new Intent(context, VendorPage.class).putExtras(extras).putExtra("vendorName", slug);
        }
        String link = extras.getString(DEEP_LINK_URI);
        if (link == null) return null;
        String path = Uri.parse(link).getPath();
        Intent intent;
        if ("/p/b".equals(path)) intent = startMyBookings(context, extras);
        else if ("/p/m".equals(path)) intent = startMyMembership(context, extras);
        else if ("/p/p".equals(path)) intent = startPromotions(context, extras);
        else if ("/p/re".equals(path)) intent = startReferAndEarn(context, extras);
        else if ("/p/rv".equals(path)) intent = startMyReviews(context, extras);
        else if ("/p/rw".equals(path)) intent = startMyRewards(context, extras);
        else if ("/p/w".equals(path)) intent = startMyWallet(context, extras);
        else intent = startDashboard(context, extras);
        return intent.putExtras(extras);
    }

    /** Dashboard with the link as its data, from which it picks the OnePass or sessions tab. */
    public static Intent startDashboard(Context context, Bundle extras) {
        Intent intent = new Intent(context, Dashboard.class);
        String link = extras.getString(DEEP_LINK_URI);
        if (link != null) intent.setData(Uri.parse(link));
        return intent;
    }

    public static Intent dashBoard(Context context, Bundle extras) {
        return startDashboard(context, extras);
    }

    public static Intent startHome(Context context, Bundle extras) {
        return startDashboard(context, extras);
    }

    public static Intent startOnePassTab(Context context, Bundle extras) {
        return startDashboard(context, extras);
    }

    /** The sessions tab; a "slug" parameter becomes the only preferred category there. */
    public static Intent startPPS(Context context, Bundle extras) {
        String slug = extras.getString("slug");
        if (slug != null) {
            Category category = new Category();
            category.setName(slug);
            SharedPreferenceUtils.getInstance(context).setPreferredPPSCategory(Collections.singletonList(category));
        }
        return startDashboard(context, extras);
    }

    /** The pass list; it reads the "index" and "type" extras. */
    public static Intent startPass(Context context, Bundle extras) {
        return new Intent(context, PassListActivity.class);
    }

    /** Search results; it reads the "category", "campaign", "city", "region" extras. */
    public static Intent startSearchResultPage(Context context, Bundle extras) {
        return new Intent(context, Search.class);
    }

    /** A vendor page; it reads the "vid" extra (an id or a slug). */
    public static Intent startVendorPage(Context context, Bundle extras) {
        return new Intent(context, VendorPage.class);
    }

    /** A service page; it reads the "vid" and "sid" extras. */
    public static Intent startServicePage(Context context, Bundle extras) {
        return new Intent(context, ServicePage.class);
    }

    /** A live class or video; the details screen reads the "slug" extra. */
    public static Intent startVideoDetail(Context context, Bundle extras) {
        return new Intent(context, FLiveScheduleDetailsActivity.class);
    }

    /** Cult pass services; the link itself tells the black pass from the gold one. */
    public static Intent startCultActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, CultPassServicesActivity.class);
        String link = extras.getString(DEEP_LINK_URI);
        if (link != null) intent.setData(Uri.parse(link));
        return intent;
    }

    /** A campaign page: the "url" parameter, else the link itself. */
    public static Intent startCampaign(Context context, Bundle extras) {
        String url = extras.getString("url");
        return new Intent(context, CampaignActivity.class)
                .putExtra("EventSource", "DeepLink")
                .putExtra("CAMPAIGN_URL", url != null ? url : extras.getString(DEEP_LINK_URI));
    }

    public static Intent startFitSquad(Context context, Bundle extras) {
        return new Intent(context, FitSquadActivity.class);
    }

    /** Back to the running payment with the PayPal result, which it reads in onNewIntent. */
    public static Intent startNewPayment(Context context, Bundle extras) {
        return new Intent(context, NewPayment.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** The abandoned-cart screen for the "time" parameter (a+30m, a+2d, a+7d, a+14d). */
    public static Intent startAbandonedCartActivity(Context context, Bundle extras) {
        return new Intent(context, AbandonedCartNotificationActivity.class)
                .putExtra("notificationDuration", extras.getString("time"));
    }

    public static Intent startMyBookings(Context context, Bundle extras) {
        return new Intent(context, MyTrialsActivity.class).putExtra("EventSource", "DeepLink");
    }

    public static Intent startMyMembership(Context context, Bundle extras) {
        return new Intent(context, MyMembershipActivity.class);
    }

    public static Intent startMyWallet(Context context, Bundle extras) {
        return new Intent(context, WalletSummaryActivity.class);
    }

    public static Intent startFavourite(Context context, Bundle extras) {
        return account(context, AccountFragment.FAVORITES);
    }

    public static Intent startMyRewards(Context context, Bundle extras) {
        return account(context, AccountFragment.REWARDS);
    }

    public static Intent startMyReviews(Context context, Bundle extras) {
        return account(context, AccountFragment.REVIEWS);
    }

    /** The promo code page; it prefills the "pc" extra. */
    public static Intent startPromotions(Context context, Bundle extras) {
        return account(context, AccountFragment.PROMO);
    }

    public static Intent startReferAndEarn(Context context, Bundle extras) {
        return account(context, AccountFragment.REFER);
    }

    public static Intent startProfile(Context context, Bundle extras) {
        return account(context, AccountFragment.PROFILE);
    }

    /** AccountHolderActivity showing one account page; back leads to the dashboard. */
    private static Intent account(Context context, int page) {
        return new Intent(context, AccountHolderActivity.class)
                .putExtra("FRAGMENT_NAME", page)
                .putExtra("DIRECT", true);
    }
}
