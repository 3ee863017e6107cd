/*
 * Exercises the workout details page for a class video: each test signs up a user through Backend,
 * then builds the page with a data bundle that carries a session id and a slug. One test walks the
 * purchase path. It opens the plan dialog from the video image, buys the first plan, and completes
 * the order directly against the backend. It then reopens the page to check that the image now
 * starts the video player. The other test builds the page for a different session and expects the
 * error layout with the loader hidden. Every wait polls the main looper in 50 ms rounds.
 */
package com.talrolio.fitternity.ui.fitternitylive.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.common.VideoPlayerActivity;
import com.talrolio.fitternity.models.ModelToBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class FLiveScheduleDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both opens in the purchase test use session 71 and this slug, so the second open sees the
     * state after payment. The loop waits up to 100 rounds for the video image to get a click
     * listener, because callers click it straight away.
     */
    private FLiveScheduleDetailsActivity openWorkout() throws InterruptedException {
        Bundle video = new Bundle();
        video.putInt("sessionId", 71);
        video.putString("slug", "morning-flow-yoga");
        Intent intent = new Intent(app, FLiveScheduleDetailsActivity.class).putExtra("data", video);
        FLiveScheduleDetailsActivity activity = Robolectric.buildActivity(FLiveScheduleDetailsActivity.class, intent).setup().get();
        View image = activity.findViewById(R.id.fLiveScheduleDetailsIV);
        for (int i = 0; i < 100 && !image.hasOnClickListeners(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Runs the given number of 50 ms sleep-and-idle rounds; with 1 it is a single poll step.
     */
    private static void idleFor(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWorkoutVideoIsSoldFirstAndPlaysOncePaidFor() throws Exception {
        Backend.signUp(app);
        FLiveScheduleDetailsActivity activity = openWorkout();
        activity.findViewById(R.id.fLiveScheduleDetailsIV).performClick();
        // The plan dialog belongs to the fragment in the details container, so it is looked up in
        // that fragment's child manager under the tag "Vod Purchase". The loop also waits for the
        // dialog's view to exist.
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.schedulesDetailContainer);
        DialogFragment plans = null;
        for (int i = 0; i < 100 && (plans == null || plans.getView() == null); i++) {
            idleFor(1);
            plans = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("Vod Purchase");
        }
        RecyclerView list = plans.requireView().findViewById(R.id.fLiveRatecardRV);
        // measure(0, 0) passes UNSPECIFIED specs, so the list measures to its full content. The
        // layout call then creates the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Live classes, 1 month", ((TextView) list.getChildAt(0).findViewById(R.id.headerTV)).getText().toString());
        assertEquals("1 month", ((TextView) list.getChildAt(0).findViewById(R.id.durationTextTV)).getText().toString());
        ((ViewGroup) list.getChildAt(0)).findViewById(R.id.buyButton).performClick();

        // Tapping buy starts checkout, carrying a ModelToBook of type vod.
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), checkout.getComponent().getClassName());
        ModelToBook toBook = checkout.getParcelableExtra("TO_BOOK");
        assertEquals("vod", toBook.getType());

        // Payment is completed without the checkout screen. The capture call creates an order for
        // the chosen rate card, and the success call confirms that order using data.orderid from
        // the capture response.
        JsonObject order = Backend.call("POST", "/videocapture", "{\"ratecard_id\":" + toBook.getRateCardId() + ",\"type\":\"vod\"}");
        Backend.call("POST", "/videosuccess", "{\"order_id\":" + order.getAsJsonObject("data").get("orderid").getAsInt() + ",\"payment_id\":\"pay_test_1\"}");

        // A new activity for the same workout loads its state again, this time after payment.
        FLiveScheduleDetailsActivity paid = openWorkout();
        paid.findViewById(R.id.fLiveScheduleDetailsIV).performClick();
        Intent player = null;
        // The player may start only after the page loads, so the started intent is polled for.
        for (int i = 0; i < 100 && player == null; i++) {
            idleFor(1);
            player = shadowOf(paid).getNextStartedActivity();
        }
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The expected video URL ends with the slug passed in the bundle.
        assertEquals("https://videos.example/morning-flow-yoga.mp4", player.getStringExtra("videoUrl"));
        VideoPlayerActivity playing = Robolectric.buildActivity(VideoPlayerActivity.class, player).setup().get();
        assertNotNull(playing.findViewById(R.id.videoView));
    }

    @Test
    public void aWorkoutNoLongerListedShowsItsErrorInsteadOfLoadingForever() throws Exception {
        Backend.signUp(app);
        Bundle video = new Bundle();
        // Unlike openWorkout, this test does not wait for the image listener, since the page is
        // expected to end on its error layout instead.
        video.putInt("sessionId", 9071);
        video.putString("slug", "retired-flow-yoga");
        FLiveScheduleDetailsActivity activity = Robolectric.buildActivity(FLiveScheduleDetailsActivity.class,
                new Intent(app, FLiveScheduleDetailsActivity.class).putExtra("data", video)).setup().get();
        View error = activity.findViewById(R.id.fLiveSchDetailErrorLayout);
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            idleFor(1);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        // A GONE loader shows the page has left its loading state rather than spinning forever.
        assertEquals(View.GONE, activity.findViewById(R.id.fLiveSchDetailsLoader).getVisibility());
    }
}
