package com.talrolio.fitternity.activities;

import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.AccountFragment;
import com.talrolio.fitternity.ui.accounts.MembershipRefundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyMembershipActivityTest {

    /** Clicks the view showing the text, or the nearest of its parents that takes clicks. */
    public static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void aSignedInUserSeesHerMembershipsAndSessionPacks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5021, 5); // five Power Yoga sessions at Sunrise Yoga Studio
        AccountTestKit.buyPaid(context, 5032, 3); // three Zumba classes at Beat Box Zumba
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box membership, listed first

        ActivityController<MyMembershipActivity> membershipsScreen = Robolectric.buildActivity(MyMembershipActivity.class,
                new Intent(context, MyMembershipActivity.class)).setup();
        MyMembershipActivity memberships = membershipsScreen.get();
        assertTrue(AccountTestKit.screenText(memberships), AccountTestKit.waitFor(() -> AccountTestKit.screenText(memberships).contains("Forge Crossfit Box")));

        // the membership's details, with its refund and a review of the box
        click(memberships.getWindow().getDecorView(), "Forge Crossfit Box");
        Intent details = shadowOf(memberships).getNextStartedActivity();
        ActivityController<OrderDetailsActivity> orderScreen = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup();
        OrderDetailsActivity order = orderScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(order).contains("Request refund")));
        String screen = AccountTestKit.screenText(order);
        assertTrue(screen, screen.contains("+912000000104") && screen.contains("Write a review"));
        click(order.getWindow().getDecorView(), "Request refund");
        assertEquals(MembershipRefundActivity.class.getName(), shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(order.getWindow().getDecorView(), "Write a review");
        assertEquals(AccountHolderActivity.class.getName(), shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.SESSION_PACKS);
        ActivityController<AccountHolderActivity> packsScreen = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup();
        AccountHolderActivity packs = packsScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(packs).contains("Sunrise Yoga Studio")));
        // with its last row on screen the list asks for the next page: nothing more, and no row twice
        assertFalse(AccountTestKit.waitFor(() -> AccountTestKit.screenText(packs).split("Sunrise Yoga Studio", -1).length > 2));
        assertEquals(2, ((RecyclerView) packs.findViewById(R.id.sessionPackRecycler)).getAdapter().getItemCount());
        // closed, as the user leaves them, so that nothing of theirs runs on in later tests
        membershipsScreen.pause().stop().destroy();
        orderScreen.pause().stop().destroy();
        packsScreen.pause().stop().destroy();
    }
}
