/*
 * Opens the profile fragment, enters its preferences editor, picks the office workout location and
 * saves. It then expects the editor to close and the backend's customer record to hold "office".
 */
package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TableLayout;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesEditFragmentTest {

    @Test
    public void workoutPreferencesEditedFromTheProfileAreSavedAtTheBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.PROFILE);
        AccountHolderActivity activity = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();
        activity.findViewById(R.id.edit_preferences).performClick();
        // The table is null until the editor is on screen, so it is null-checked before its rows
        // are counted. The wait ends once it has at least one row.
        assertTrue(AccountTestKit.waitFor(() -> activity.findViewById(R.id.checkBoxTable) != null
                && ((TableLayout) activity.findViewById(R.id.checkBoxTable)).getChildCount() > 0));

        activity.findViewById(R.id.radioOffice).performClick();
        activity.findViewById(R.id.btnSave).performClick();

        // The table leaving the view tree marks the editor as closed after the save.
        assertTrue(AccountTestKit.waitFor(() -> activity.findViewById(R.id.checkBoxTable) == null));
        assertEquals("office", Backend.call("GET", "/getcustomerdetail", null)
                .getAsJsonObject("customer").get("preferred_workout_location").getAsString());
    }
}
