/*
 * Tests the FitSquad loyalty screens against the test backend under Robolectric. In the sign-up
 * test, fetch requests the page with HttpURLConnection instead of running it in the WebView, posts
 * the form the page holds, and hands the answer to the page's Android JavaScript interface by
 * reflection. aMemberWithFiveCheckIns registers a member, marks five booked sessions attended and
 * opens the landing page. The other tests use it to check the check-in count and list, claim a
 * voucher, and upload a receipt before claiming its reward. Waits are loops of 50 ms sleeps with
 * main-looper idling, capped at a fixed number of rounds.
 */
package com.talrolio.fitternity.ui.fitsquad;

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
import android.webkit.WebView;
import android.widget.TextView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.ui.fitsquad.checkins.CheckinsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class FitSquadActivityTest {

    /**
     * Both sides are EXACTLY 1080 by 1920, so the views get a full phone-sized screen and lists
     * create the rows that the tests look into.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * At most 100 rounds of 50 ms, about five seconds. It returns quietly if the view never
     * becomes visible, leaving the caller's next assertions to fail.
     */
    private static void waitFor(View view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A request as the sign-up page's web view makes it: with the headers it was loaded with. */
    private static String fetch(String method, String url, Map<String, String> headers, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        // Every header that the web view was loaded with is copied onto the request.
        headers.forEach(c::setRequestProperty);
        // A non-null form turns the request into a url-encoded body written as UTF-8; for a GET,
        // null leaves the body out.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The whole response body is decoded as UTF-8. HttpURLConnection throws from
        // getInputStream when the status is an error, which fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Returns the first capture group of the first match; the pattern is the assertion message
     * when nothing matches.
     */
    private static String attribute(String html, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(html);
        assertTrue(pattern, m.find());
        return m.group(1);
    }

    @Test
    public void aNewMemberJoinsThroughTheSignUpPageAndTheLandingShowsHerMilestones() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signUp(app);
        FitSquadActivity activity = Robolectric.buildActivity(FitSquadActivity.class).setup().get();
        // The landing page's main layout turns visible once its data is in; the header checks
        // below need it shown.
        waitFor(activity.findViewById(R.id.mainLayout));

        assertEquals("FitSquad", ((TextView) activity.findViewById(R.id.preRegisterHeaderTV)).getText().toString());
        assertEquals("How it works", ((TextView) activity.findViewById(R.id.stepsHeader)).getText().toString());
        activity.findViewById(R.id.preRegisterGetNowBtn).performClick();

        Intent register = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RegisterForFitSquad.class.getName(), register.getComponent().getClassName());
        RegisterForFitSquad signUp = Robolectric.buildActivity(RegisterForFitSquad.class, register).setup().get();
        WebView page = signUp.findViewById(R.id.webView);
        // The sign-up page must open at exactly the campaign URL that the landing page passed in
        // the intent.
        assertEquals(register.getStringExtra("CAMPAIGN_URL"), shadowOf(page).getLastLoadedUrl());

        // The web view's part: the page as loaded, its form filled in and sent as its script sends it,
        // and the answer handed to the app's "Android" interface as the script hands it.
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        String html = fetch("GET", shadowOf(page).getLastLoadedUrl(), headers, null);
        // The phone number is taken from the value already filled into the page's contact_no field
        // and posted back unchanged.
        String phone = attribute(html, "name=\"contact_no\" value=\"(\\d+)\"");
        assertTrue(html.contains("name=\"agree\""));
        // The form's action attribute gives the URL to post to, with the agree box sent as true.
        String answer = fetch("POST", attribute(html, "action=\"([^\"]+)\""), headers, "contact_no=" + phone + "&agree=true");
        assertTrue(answer, answer.contains("\"status\":200"));
        Object android = shadowOf(page).getJavascriptInterface("Android");
        // getMethod finds onRegister only if it is public. setAccessible lets invoke go through
        // even when the interface's class is not public, where invoke would otherwise throw
        // IllegalAccessException.
        Method onRegister = android.getClass().getMethod("onRegister", String.class);
        onRegister.setAccessible(true);
        onRegister.invoke(android, answer);
        // Idling runs the main-thread work that the callback posted, after which the sign-up
        // screen should be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signUp.isFinishing());

        // The result code and data that the sign-up screen set are passed to the landing page for
        // the intent it started.
        shadowOf(activity).receiveResult(register, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        TextView journey = activity.findViewById(R.id.workoutJourneySubTitle);
        // The loop gives the reload up to about five seconds to show the count; the assertEquals
        // after it then reports the text actually shown.
        for (int i = 0; i < 100 && !"0 check-ins so far".contentEquals(journey.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0 check-ins so far", journey.getText().toString());
    }

    /** A new FitSquad member with five sessions attended; the landing page shown to her. */
    private static ActivityController<FitSquadActivity> aMemberWithFiveCheckIns() throws Exception {
        Backend.signUp(RuntimeEnvironment.getApplication());
        // Registering through the API, not the sign-up page, makes her a member before the landing
        // page opens.
        Backend.call("POST", "/fitsquad/register", "{\"contact_no\":\"9876501234\",\"agree\":true}");
        // Five sessions on the coming days, marked attended as the studio's scan would.
        JsonArray attended = new JsonArray();
        for (int d = 1; d <= 5; d++) {
            // d * 86400000L is computed as a long, so the dates run from one to five days ahead
            // without overflow.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + d * 86400000L));
            JsonObject booked = Backend.call("POST", "/booktrial", "{\"service_id\":1004,\"type\":\"workout-session\",\"schedule_date\":\"" + day
                    + "\",\"schedule_slot\":\"07:00\"}");
            JsonObject option = new JsonObject();
            // Each booking's booktrialid becomes an entry with _id and mark set to true.
            option.addProperty("_id", booked.get("booktrialid").getAsInt());
            option.addProperty("mark", true);
            attended.add(option);
        }
        JsonObject mark = new JsonObject();
        mark.add("data", attended);
        // A single call carries all five entries under data, e.g.
        // {"data":[{"_id":id,"mark":true},...]}.
        Backend.call("POST", "/markcustomerattendance", mark.toString());

        ActivityController<FitSquadActivity> landing = Robolectric.buildActivity(FitSquadActivity.class).setup();
        waitFor(landing.get().findViewById(R.id.mainLayout));
        return landing;
    }

    @Test
    public void aMemberWithFiveCheckInsSeesHerMilestoneAndHerCheckIns() throws Exception {
        ActivityController<FitSquadActivity> landing = aMemberWithFiveCheckIns();
        FitSquadActivity activity = landing.get();
        assertEquals("5 check-ins so far", ((TextView) activity.findViewById(R.id.workoutJourneySubTitle)).getText().toString());
        activity.findViewById(R.id.logoBanner).performClick();
        // Tapping the logo banner opens the check-ins list.
        Intent checkins = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckinsActivity.class.getName(), checkins.getComponent().getClassName());

        CheckinsActivity list = Robolectric.buildActivity(CheckinsActivity.class, checkins).setup().get();
        RecyclerView items = list.findViewById(R.id.checkinsList);
        // The loop waits until the list has an adapter with items, up to about five seconds,
        // before the count is asserted.
        for (int i = 0; i < 100 && (items.getAdapter() == null || items.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, items.getAdapter().getItemCount());
        // The landing page is taken through pause, stop and destroy so that it is not left running
        // after the test.
        landing.pause().stop().destroy();
    }

    @Test
    public void aReachedMilestoneUnlocksItsVoucher() throws Exception {
        ActivityController<FitSquadActivity> landing = aMemberWithFiveCheckIns();
        FitSquadActivity activity = landing.get();
        View root = activity.getWindow().getDecorView();
        // The window is laid out before the loop so the rewards list already has its rows on the
        // first round.
        layOut(root);
        RecyclerView rewards = activity.findViewById(R.id.milestoneRewardsListRecycler);
        // The page opens the first milestone's rewards (open_index 0).
        Intent unlocked = null;
        for (int i = 0; i < 100 && unlocked == null; i++) {
            layOut(root);
            // The claim is tried only on the first round (i == 0); later rounds only lay out, idle
            // and look for a started screen.
            for (int c = 0; i == 0 && c < rewards.getChildCount(); c++) {
                View claim = rewards.getChildAt(c).findViewById(R.id.claimButton);
                // Only a button that has a listener and is enabled counts as claimable, and the
                // first such row is tapped.
                if (claim.hasOnClickListeners() && claim.isEnabled()) {
                    claim.performClick();
                    break;
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // The loop stops once any activity start is recorded; the assertion then requires it
            // to be the voucher screen.
            unlocked = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(FitSquadVoucherUnlockedActivity.class.getName(), unlocked.getComponent().getClassName());
        landing.pause().stop().destroy();
    }

    /** The Claim button of the milestone reward titled so, once the landing page lists it. */
    private static View claimButton(FitSquadActivity activity, String reward) throws InterruptedException {
        RecyclerView rewards = activity.findViewById(R.id.milestoneRewardsListRecycler);
        // Each round re-lays the window so rows bound since the last round exist as child views.
        for (int i = 0; i < 100; i++) {
            layOut(activity.getWindow().getDecorView());
            for (int c = 0; c < rewards.getChildCount(); c++) {
                TextView title = rewards.getChildAt(c).findViewById(R.id.rewardTitleTV);
                // Rows without a title view are skipped, and contentEquals compares the title's
                // CharSequence with the reward name.
                if (title != null && reward.contentEquals(title.getText())) {
                    return rewards.getChildAt(c).findViewById(R.id.claimButton);
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached after 100 rounds, about five seconds, with no row of that title.
        throw new AssertionError("No reward " + reward);
    }

    @Test
    public void aReceiptRewardIsClaimableOnceItsReceiptIsUploaded() throws Exception {
        ActivityController<FitSquadActivity> landing = aMemberWithFiveCheckIns();
        FitSquadActivity activity = landing.get();
        // the reached milestone's reward that asks for a receipt: Claim opens the sheet to upload it
        claimButton(activity, "Rs. 200 back on sports shoes").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Upload the bill of the sports shoes you bought to get Rs. 200 back in your wallet",
                ((TextView) sheet.findViewById(R.id.receiptMessage)).getText().toString());
        // Before a file is picked, the sheet shows neither the remove button nor the progress, and
        // its action reads Upload.
        assertEquals(View.GONE, sheet.findViewById(R.id.removeReceipt).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("Upload", ((TextView) sheet.findViewById(R.id.action)).getText().toString());

        // a photo of the bill, picked among the phone's images
        File bill = new File(activity.getCacheDir(), "bill.jpg");
        // The bill is 4950 zero bytes; the size checked at the end must match it.
        Files.write(bill.toPath(), new byte[4950]);
        sheet.findViewById(R.id.receipt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the receipt area asks the activity to start a GET_CONTENT picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker's answer is a file Uri to the bill, delivered for the intent it was started
        // with.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        // A picked receipt makes the remove button visible.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.removeReceipt).getVisibility());
        sheet.findViewById(R.id.action).performClick();
        // Up to 200 rounds, about ten seconds, for the upload to finish and close the sheet.
        for (int i = 0; i < 200 && sheet.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.showedToast("Receipt uploaded. You may now claim Rs. 200 back on sports shoes"));
        // the upload's progress goes with it, so a reopened sheet doesn't show the last one's
        View sheetRoot = (View) sheet.findViewById(R.id.receiptMessage).getParent();
        boolean progressShown = true;
        // The progress counts as shown only if every view from the uploading text up to that root
        // is VISIBLE; one hidden ancestor is enough to clear it.
        for (View v = sheet.findViewById(R.id.uploadingText); v != sheetRoot; v = (View) v.getParent()) {
            progressShown &= v.getVisibility() == View.VISIBLE;
        }
        assertFalse(progressShown);
        // The backend keeps the upload under data, and the first entry is this receipt.
        JsonObject kept = Backend.call("GET", "/uploadreceiptloyalty", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("bill.jpg", kept.getAsJsonObject("image").get("file_name").getAsString());
        assertEquals(4950, kept.getAsJsonObject("image").get("size").getAsInt());

        // reloaded, the reward is claimed at once: its voucher
        waitFor(activity.findViewById(R.id.mainLayout));
        // Starts left from the upload are cleared, so the voucher screen is the next start found
        // after the claim.
        shadowOf(activity).clearNextStartedActivities();
        claimButton(activity, "Rs. 200 back on sports shoes").performClick();
        Intent unlocked = null;
        // Unlike the voucher test, this loop does not re-lay the window; the claim has already
        // been tapped, and it only waits for the start.
        for (int i = 0; i < 100 && unlocked == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            unlocked = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(FitSquadVoucherUnlockedActivity.class.getName(), unlocked.getComponent().getClassName());
        landing.pause().stop().destroy();
    }
}
