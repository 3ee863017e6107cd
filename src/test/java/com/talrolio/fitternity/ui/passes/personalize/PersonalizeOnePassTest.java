/*
 * Walks the OnePass personalisation flow in Robolectric across three tests. The first picks a
 * gender, interests and a home address to reach the success step, whose interest rows open the
 * Sessions tab filtered to that interest. The second uploads a profile picture from the first
 * step, and the third expects a login toast when the stored access token is not accepted. chips
 * drives the gender step and polls for the interest chips. seen reads only the text a user could
 * see, skipping views hidden behind later opaque siblings. Interests kept between launches are
 * checked by opening the flow a second time.
 */
package com.talrolio.fitternity.ui.passes.personalize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.deeplink.DeepLinkDispatcherActivity;
import com.talrolio.fitternity.ui.passes.hometab.PassHomeFragmentTest;
import com.talrolio.fitternity.ui.paypersession.PPSFilterTest;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class PersonalizeOnePassTest {

    /** The first step, as the app opens it: picking a gender leads on to the interests. */
    private static ChipGroup chips(PersonalizeOnePass activity) throws InterruptedException {
        // Waits for the toolbar title so the first step is filled in before its gender button is
        // read and clicked.
        TextView title = activity.findViewById(R.id.toolbarTitle);
        DashboardTest.waitFor(() -> title.length() > 0);
        TextView female = activity.findViewById(R.id.female);
        assertEquals("Female", female.getText().toString());
        female.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One looper pass after the click, the container must hold the Interests fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Interests);
        ChipGroup group = activity.findViewById(R.id.chipGroup);
        // Polls up to 100 times at 50 ms, about five seconds, for the chips; if they never arrive
        // the returned group may be null or empty.
        for (int i = 0; i < 100 && (group == null || group.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            group = activity.findViewById(R.id.chipGroup);
        }
        return group;
    }

    /** The texts she sees: a view drawn over by a later opaque sibling that covers it is not seen. */
    private static String seen(View v) {
        // A TextView contributes its text plus a newline; any other view starts empty, so only
        // text ever reaches the result.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            // A child is unseen if it is not VISIBLE, or if any later sibling, drawn on top, is
            // visible, opaque and has bounds containing the child's. For example, two children
            // both at 0,0–1080,1920 where the second is opaque hide the first.
            boolean covered = c.getVisibility() != View.VISIBLE;
            for (int j = i + 1; j < ((ViewGroup) v).getChildCount(); j++) {
                View o = ((ViewGroup) v).getChildAt(j);
                covered |= o.getVisibility() == View.VISIBLE && o.isOpaque() && o.getLeft() <= c.getLeft() && o.getTop() <= c.getTop()
                        && o.getRight() >= c.getRight() && o.getBottom() >= c.getBottom();
            }
            // Recursion only enters seen children, so everything inside a covered group is dropped
            // along with it.
            sb.append(covered ? "" : seen(c));
        }
        return sb.toString();
    }

    @Test
    public void aPassHolderPicksInterestsAndAHomeAddressThenOpensTheSessionsOfOneAndTheyAreKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassHomeFragmentTest.onThePassTab(801, new JsonObject[1]); // OnePass Red: every studio session on her pass
        PersonalizeOnePass activity = Robolectric.buildActivity(PersonalizeOnePass.class, new Intent(app, PersonalizeOnePass.class)).setup().get();
        ChipGroup group = chips(activity);
        // Every chip is cleared first so that exactly the first three end up checked, which the
        // reopened flow must show again.
        for (int i = 0; i < group.getChildCount(); i++) {
            ((Chip) group.getChildAt(i)).setChecked(false);
        }
        for (int i = 0; i < 3; i++) {
            group.getChildAt(i).performClick();
        }
        activity.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment address = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(address instanceof PassAddress);
        // the address step is drawn over the interests step, whose chips she no longer sees
        AccountTestKit.screenText(activity);
        // Only the container's seen text is tested, so the first chip's text is absent only if the
        // address step covers the interests step.
        String step = seen(activity.findViewById(R.id.container));
        assertTrue(step, step.contains("Submit") && !step.contains(((Chip) group.getChildAt(0)).getText()));
        ((EditText) address.requireView().findViewById(R.id.homeLocation)).setText("Andheri");
        ((EditText) address.requireView().findViewById(R.id.homeAddress)).setText("12 Link Road");
        address.requireView().findViewById(R.id.next).performClick();
        // Submitting the address reaches the success step only after later looper work, so this
        // polls for up to about five seconds.
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PersonalizationSuccess); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PersonalizationSuccess);

        // the last step shows what she picked, each opening its sessions on the Sessions tab
        String page = AccountTestKit.screenText(activity);
        // The success page lists the three picked interests in this order, so row 1 clicked below
        // is the second of them, the one the listing checks expect to see.
        assertTrue(page, page.startsWith("Personalise your OnePass\nGyms\nYoga\nZumba\n"));
        assertTrue(page, page.contains("Your OnePass is personalised\nBook a session of what you like\nNot now"));
        ((RecyclerView) activity.findViewById(R.id.categoriesRecycler)).getChildAt(1).performClick();
        // The row starts a deep-link dispatcher, which in turn starts the Dashboard; each is built
        // from the intent the previous one started.
        DeepLinkDispatcherActivity link = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, shadowOf(link).getNextStartedActivity()).setup().get();
        TabLayout tabs = dashboard.findViewById(R.id.dashboardTabs);
        assertEquals("Sessions", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // a day with gym and yoga sessions (every day but Sunday): yoga's alone
        int day = new DateTime().plusDays(1).getDayOfWeek() == DateTimeConstants.SUNDAY ? 2 : 1;
        ((ViewPager) dashboard.findViewById(R.id.ppsVpager)).setCurrentItem(day);
        // Waits for the yoga studio and then checks that the gym is absent, showing the list is
        // narrowed to the tapped interest.
        assertTrue(AccountTestKit.waitFor(() -> PPSFilterTest.listed(dashboard, day).contains("Sunrise Yoga Studio")));
        assertFalse(PPSFilterTest.listed(dashboard, day).contains("Iron Temple Gym"));
        assertTrue(PPSFilterTest.listed(dashboard, day).contains("\u20b9 0\nSunrise Yoga Studio")); // on her pass, nothing to pay

        // A fresh activity reads back the saved interests: three checked with the first among them
        // matches the three clicks made earlier.
        PersonalizeOnePass again = Robolectric.buildActivity(PersonalizeOnePass.class, new Intent(app, PersonalizeOnePass.class)).setup().get();
        ChipGroup kept = chips(again);
        int checked = 0;
        for (int i = 0; i < kept.getChildCount(); i++) {
            checked += ((Chip) kept.getChildAt(i)).isChecked() ? 1 : 0;
        }
        assertEquals(3, checked);
        assertTrue(((Chip) kept.getChildAt(0)).isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy mode's ImageDecoder can't read the picture she picks
    public void aPassHolderUploadsHerPictureOnTheFirstStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only signed in here, with no pass set up by the pass-tab helper.
        Backend.signIn(app);
        PersonalizeOnePass activity = Robolectric.buildActivity(PersonalizeOnePass.class, new Intent(app, PersonalizeOnePass.class)).setup().get();
        TextView title = activity.findViewById(R.id.toolbarTitle);
        DashboardTest.waitFor(() -> title.length() > 0);
        // The bytes decoded from the embedded base64 string are written to the cache as the file
        // to be picked.
        File picture = new File(activity.getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        activity.findViewById(R.id.selectImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking select starts a chooser for a result; answering it with RESULT_OK and the
        // file's Uri is how the picture reaches the activity.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Advances the looper clock 100 ms, then polls until a dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AccountTestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Profile picture has been uploaded successfully", ((TextView) dialog.findViewById(R.id.removeCouponDialogMessage)).getText().toString());
        // with her picture up, the step no longer offers the gender buttons
        String step = AccountTestKit.screenText(activity);
        assertFalse(step, step.contains("Male") || step.contains("Female"));
        // Confirming the dialog finishes the activity and leaves RESULT_OK as its result code.
        dialog.findViewById(R.id.exit_yes).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theInterestsStepSaysWhyItCannotLoadWhenHerSessionHasExpired() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the backend without signing in and stores a token named expired in place of a
        // signed-in one.
        Backend.start();
        SharedPreferenceUtils.getInstance(app).setAccessToken("expired-token");
        // Launched with the STEP extra set to true, unlike the other tests, and left running; only
        // the toast it raises is awaited.
        Robolectric.buildActivity(PersonalizeOnePass.class, new Intent(app, PersonalizeOnePass.class).putExtra(PersonalizeOnePass.STEP, true)).setup();
        assertTrue(AccountTestKit.waitFor(() -> "Please log in to continue".equals(ShadowToast.getTextOfLatestToast())));
    }
}
