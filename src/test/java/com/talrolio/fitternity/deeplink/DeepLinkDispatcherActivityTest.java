/*
 * Checks that app links resolve to DeepLinkDispatcherActivity, which forwards each one to the
 * right screen and finishes. dispatched asserts that the link has that single handler in the
 * manifest, runs the dispatcher and returns the intent it started. home builds the Dashboard
 * through MainActivity for a new user in Mumbai. The tests then open the target screen from the
 * returned intent, check what it shows, and tear down the controllers they created.
 */
package com.talrolio.fitternity.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.CampaignActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.ui.VendorPage.CultPassServicesActivity;
import com.talrolio.fitternity.ui.passes.PassListActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkDispatcherActivityTest {

    @Test
    public void aPassLinkOpensThePassListAtItsTab() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gymapp.example/pass?index=1&type=black"));
        // The browsable category is added as a browser sends it, so the query also matches intent
        // filters that require it.
        view.addCategory(Intent.CATEGORY_BROWSABLE);

        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        assertEquals(DeepLinkDispatcherActivity.class.getName(), handlers.get(0).activityInfo.name);

        DeepLinkDispatcherActivity activity = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, view).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_deep_link_flag", false));
        // The query parameters arrive as string extras, so index is "1" rather than a number.
        assertEquals("1", next.getStringExtra("index"));
        assertEquals("black", next.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }

    /** A new user in Mumbai on the home the launcher opens. */
    private static ActivityController<Dashboard> home() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setCustomerCurrentCity("mumbai");
        // MainActivity is set up only to read the intent it starts, which then builds the
        // Dashboard as the launcher path does.
        Intent dashboard = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        return Robolectric.buildActivity(Dashboard.class, dashboard).setup();
    }

    /** The app's link, as the system hands it to the one activity that takes it: the screen that activity opens. */
    private static Intent dispatched(Intent link) {
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        // Exactly one handler is required, with the link as the failure message, because two
        // matching activities would make the system offer a chooser.
        assertEquals(link.getDataString(), 1, handlers.size());
        assertEquals(DeepLinkDispatcherActivity.class.getName(), handlers.get(0).activityInfo.name);
        ActivityController<DeepLinkDispatcherActivity> dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, link).setup();
        assertTrue(dispatcher.get().isFinishing());
        Intent next = shadowOf(dispatcher.get()).getNextStartedActivity();
        // The dispatcher is torn down before returning, so it doesn't stay alive through the rest
        // of the test.
        dispatcher.pause().stop().destroy();
        return next;
    }

    @Test
    public void aOnePassSlideOnTheHomeOpensThePassListOfItsType() throws Exception {
        ActivityController<Dashboard> home = home();
        Activity dashboard = home.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(dashboard).contains("OnePass Red, 1 month(s)")));
        RecyclerView slides = dashboard.findViewById(R.id.onePassCampaighRV);
        // The first slide starts a view intent carrying the red pass link, checked below.
        slides.getChildAt(0).performClick();

        Intent link = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("ftrnty://ftrnty.com/listpass/red", link.getDataString());
        Intent passes = dispatched(link);
        assertEquals(PassListActivity.class.getName(), passes.getComponent().getClassName());
        ActivityController<PassListActivity> list = Robolectric.buildActivity(PassListActivity.class, passes).setup();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(list.get()).contains("OnePass Red")));
        // The list must be filtered to the red type alone.
        assertTrue(!AccountTestKit.screenText(list.get()).contains("OnePass Black"));
        list.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void thePrivacyPolicyRowOfTheAccountsMoreSheetOpensItsPageInTheApp() throws Exception {
        ActivityController<Dashboard> home = home();
        Activity dashboard = home.get();
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(5).view.performClick();
        assertTrue(AccountTestKit.waitFor(() -> dashboard.findViewById(R.id.more_item) != null));
        dashboard.findViewById(R.id.more_item).performClick();
        assertTrue(AccountTestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.privacy_policy) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_policy).performClick();

        // The privacy row's started intent is passed through the dispatcher, like any other app
        // link.
        Intent page = dispatched(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(CampaignActivity.class.getName(), page.getComponent().getClassName());
        ActivityController<CampaignActivity> campaign = Robolectric.buildActivity(CampaignActivity.class, page).setup();
        assertEquals("Privacy Policy", ((TextView) campaign.get().findViewById(R.id.title)).getText().toString());
        WebView web = campaign.get().findViewById(R.id.campaignwebview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://www.gymhub.example/privacy-policy?mobile_app=true", shadowOf(web).getLastLoadedUrl());
        campaign.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void aStudioPassLinkOpensItsPageWithTheCitysStudios() throws Exception {
        // home is used only for its sign-up and city setup, and its activities are torn down at
        // once.
        home().pause().stop().destroy();
        Utilities.setLocation(RuntimeEnvironment.getApplication(), "", "mumbai"); // the whole city picked, as the location screen keeps it
        Intent page = dispatched(new Intent(Intent.ACTION_VIEW, Uri.parse("gymlnk://gymlnk.example/cultgold")));
        assertEquals(CultPassServicesActivity.class.getName(), page.getComponent().getClassName());
        ActivityController<CultPassServicesActivity> pass = Robolectric.buildActivity(CultPassServicesActivity.class, page).setup();
        // The wait's result is not asserted. If the screen never fills, the next assertion fails
        // with the screen text as its message.
        AccountTestKit.waitFor(() -> AccountTestKit.screenText(pass.get()).contains("near you"));
        String shown = AccountTestKit.screenText(pass.get());
        assertTrue(shown, shown.contains("All Mumbai") && shown.contains("2 studios near you") && shown.contains("Sunrise Yoga Studio"));
        pass.pause().stop().destroy();
    }
}
