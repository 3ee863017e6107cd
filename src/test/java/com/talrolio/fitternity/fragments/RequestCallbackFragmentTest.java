/*
 * Requests a callback from a vendor page and checks what the backend stored. The test signs in,
 * opens the vendor page, waits for its assistant call-to-action text and taps it. It builds the
 * form screen from the Intent that tap started, fills in name and phone, submits, and reads the
 * last record kept for the callback endpoint. shown() and waitFor() come from VendorPageTest.
 */
package com.talrolio.fitternity.fragments;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.VendorPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestCallbackFragmentTest {

    @Test
    public void aCallbackRequestedFromTheVendorPageIsStoredAtTheBackend() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VendorPage.class)
                .putExtra("slug", "iron-temple-gym-andheri-west");
        VendorPage page = Robolectric.buildActivity(VendorPage.class, intent).setup().get();
        waitFor(() -> shown(page.getWindow().getDecorView()).contains("Request a callback"));

        page.findViewById(R.id.vpAssistantCtaBtn).performClick();
        Intent callback = shadowOf(page).getNextStartedActivity();
        AccountHolderActivity form = Robolectric.buildActivity(AccountHolderActivity.class, callback).setup().get();
        // The form names the vendor whose page it was opened from.
        assertTrue(shown(form.getWindow().getDecorView()).contains("Need help choosing at Iron Temple Gym?"));
        ((EditText) form.findViewById(R.id.firstname_editText)).setText("Demo User");
        ((EditText) form.findViewById(R.id.contact_editText)).setText("9876543210");
        form.findViewById(R.id.submit_button).performClick();
        // The records list is fetched right after the submit, and read only once the thank-you
        // text shows.
        List<JsonObject> stored = backend.BackendServer.store().records("/email/requestcallback");
        waitFor(() -> shown(form.getWindow().getDecorView()).contains("Thank you"));

        // The last record is the newest. An empty list would throw here rather than fail an
        // assert.
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("9876543210", last.get("phone").getAsString());
        // This slug is expected to map to finder id 101, the same id MyReviewsFragmentTest posts a
        // review against before opening the page for that slug.
        assertEquals(101, last.get("finder_id").getAsInt());
        assertEquals("request-callback-vendor-page", last.get("capture_type").getAsString());
    }
}
