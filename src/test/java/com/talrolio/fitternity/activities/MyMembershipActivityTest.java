package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.fragments.AccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyMembershipActivityTest {

    @Test
    public void aSignedInUserSeesHerMembershipsAndSessionPacks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box membership
        AccountTestKit.buyPaid(context, 5021, 5); // five Power Yoga sessions at Sunrise Yoga Studio

        ActivityController<MyMembershipActivity> membershipsScreen = Robolectric.buildActivity(MyMembershipActivity.class,
                new Intent(context, MyMembershipActivity.class)).setup();
        MyMembershipActivity memberships = membershipsScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(memberships).contains("Forge Crossfit Box")));

        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.SESSION_PACKS);
        ActivityController<AccountHolderActivity> packsScreen = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup();
        AccountHolderActivity packs = packsScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(packs).contains("Sunrise Yoga Studio")));
        // closed, as the user leaves them, so that nothing of theirs runs on in later tests
        membershipsScreen.pause().stop().destroy();
        packsScreen.pause().stop().destroy();
    }
}
