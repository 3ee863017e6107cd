package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.ClaimRewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardsFragmentTest {

    /** The claim screen the rewards page starts from the "Get Now" of the reward named, built from its Intent. */
    private static ClaimRewardsActivity claim(AccountHolderActivity page, String reward) throws Exception {
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(page).contains(reward)));
        RecyclerView list = page.findViewById(R.id.rewards_recycler);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (reward.contentEquals(((TextView) r.findViewById(R.id.reward_name)).getText())
                    && "Get Now".contentEquals(((TextView) r.findViewById(R.id.reward_action_button)).getText())) {
                row = r;
            }
        }
        assertNotNull(row);
        row.findViewById(R.id.reward_action_button).performClick();
        Intent claim = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ClaimRewardsActivity.class.getName(), claim.getComponent().getClassName());
        return Robolectric.buildActivity(ClaimRewardsActivity.class, claim).setup().get();
    }

    @Test
    public void theWalletCashRewardIsClaimedIntoTheWallet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signUp(context);
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box, 3 months, Rs. 10500: wallet cash, a diet consultation, a fitness kit
        int before = Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt();
        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REWARDS);
        AccountHolderActivity page = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();

        // a reward claimed through a form opens on the form alone: no loader, no success block
        ClaimRewardsActivity kit = claim(page, "Fitness kit");
        assertEquals(View.GONE, kit.findViewById(R.id.loader).getVisibility());
        assertEquals(View.GONE, kit.findViewById(R.id.success_layout).getVisibility());

        ClaimRewardsActivity cash = claim(page, "Rs. 500 wallet cash");
        assertTrue(AccountTestKit.waitFor(() -> cash.getString(R.string.cashback_reward_success)
                .contentEquals(((TextView) cash.findViewById(R.id.success_message)).getText())));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.success_layout).getVisibility());
        assertEquals(before + 500, Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt());
    }

    @Test
    public void aMembershipsRewardIsListedAndClaimed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        AccountTestKit.buyPaid(context, 5033, 1); // Beat Box Zumba membership, Rs. 2500: a diet consultation

        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REWARDS);
        AccountHolderActivity activity = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();
        ClaimRewardsActivity claiming = claim(activity, "Diet consultation");
        assertTrue(AccountTestKit.waitFor(() -> claiming.getString(R.string.diet_plan)
                .contentEquals(((TextView) claiming.findViewById(R.id.success_message)).getText())));
        int id = claiming.getIntent().getIntExtra("REWARD_ID", 0);
        int claimed = -1;
        for (JsonElement e : Backend.call("GET", "/customer/myrewardsv1/list/0/100", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                claimed = e.getAsJsonObject().get("claimed").getAsInt();
            }
        }
        assertEquals(1, claimed);
    }
}
