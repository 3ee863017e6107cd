/*
 * Checks the gym's trial slot picker. The test builds the booking model the vendor page would
 * pass, starts SlotSelectionActivity, and reads one day page on an open day and one on Sunday. day
 * moves the ViewPager to a position, then polls the fragment manager until the fragment holding
 * that position shows slot times or its no-slots text.
 */
package com.talrolio.fitternity.ui.slotselection;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.ModelToBook;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlotSelectionActivityTest {

    /** What the day page at position shows once its slots have come. */
    static String day(SlotSelectionActivity page, int position) throws InterruptedException {
        ((ViewPager) page.findViewById(R.id.slotsPager)).setCurrentItem(position);
        // A one-element array lets the polling lambda store the text, since a captured local must
        // be effectively final.
        String[] shown = {""};
        waitFor(() -> {
            // The pager keeps neighbouring day fragments alive too, so the position argument picks
            // the right one, and a fragment whose view is not built yet is skipped.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                View v = f.getView();
                if (f.getArguments().getInt("position") == position && v != null) shown[0] = shown(v);
            }
            // Polling stops on any AM time or on the no-slots text, so a day that shows only PM
            // times would keep the wait going.
            return shown[0].contains("AM") || shown[0].contains("No slots");
        });
        return shown[0];
    }

    @Test
    public void theGymsTrialSlotsComeByDateAndNoneOnSunday() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        // the trial booking the vendor page starts (its book button)
        ModelToBook toBook = new ModelToBook(RuntimeEnvironment.getApplication());
        toBook.setFinderId(101);
        toBook.setType("booktrials");
        toBook.setFinderSlug("iron-temple-gym-andheri-west");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlotSelectionActivity.class).putExtra("TO_BOOK", toBook);
        SlotSelectionActivity page = Robolectric.buildActivity(SlotSelectionActivity.class, intent).setup().get();

        // Days until Sunday, with Joda numbering Monday 1 to Sunday 7. On a Wednesday (3) this
        // gives 4; on a Sunday it gives 0, which becomes 7 so the next Sunday is used.
        int sunday = DateTimeConstants.SUNDAY - new DateTime().getDayOfWeek();
        sunday = sunday == 0 ? 7 : sunday;
        // The open day is tomorrow (position 1) unless tomorrow is the Sunday, in which case the
        // day after (position 2) is used.
        String open = day(page, sunday == 1 ? 2 : 1);
        assertTrue(open, open.contains("Free") && open.contains("06:00 AM") && open.contains("07:00 PM"));
        String closed = day(page, sunday);
        assertTrue(closed, closed.contains("No slots on sunday"));
        assertFalse(closed.contains("06:00 AM"));
    }
}
