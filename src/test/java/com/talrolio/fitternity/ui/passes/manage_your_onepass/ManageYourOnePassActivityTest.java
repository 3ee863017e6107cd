package com.talrolio.fitternity.ui.passes.manage_your_onepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.passes.hometab.PassTabResponse;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ManageYourOnePassActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A new member who has bought OnePass Red; the test itself answers the payment as paid. */
    private void aPassHolder() throws Exception {
        Backend.signUp(app);
        JsonObject order = Backend.call("POST", "/passcapture", "{\"pass_id\":801}").getAsJsonObject("data");
        Backend.call("POST", "/passsuccess", "{\"order_id\":" + order.get("orderid").getAsInt() + ",\"payment_id\":\"pay_test_2\"}");
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void pick(Fragment pause, int cardId, Calendar day) throws InterruptedException {
        layOut(pause.requireView().getRootView());
        RecyclerView rows = pause.requireView().findViewById(R.id.pauseMembershipRV);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.pauseResumeStartEndDateLayout).getVisibility() == View.VISIBLE) {
                rows.getChildAt(i).findViewById(cardId).performClick();
            }
        }
        idle();
        DatePickerDialog picker = (DatePickerDialog) pause.getChildFragmentManager().findFragmentByTag("DatePickerDialog");
        ((DatePickerDialog.OnDateSetListener) pause).onDateSet(picker, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.dismiss();
        idle();
    }

    @Test
    public void aPassHolderPausesHerOnePassForThreeDays() throws Exception {
        aPassHolder();
        PassTabResponse tab = new Gson().fromJson(Backend.call("POST", "/passtab", "{\"city\":\"mumbai\"}"), PassTabResponse.class);
        Intent intent = new Intent(app, ManageYourOnePassActivity.class)
                .putExtra("manage_pass_bundle", tab.getOnePassPost().getManagePass());
        ManageYourOnePassActivity activity = Robolectric.buildActivity(ManageYourOnePassActivity.class, intent).setup().get();
        layOut(activity.getWindow().getDecorView());
        RecyclerView services = activity.findViewById(R.id.managePassServiceRV);
        services.getChildAt(0).performClick();
        idle();

        Fragment pause = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(pause instanceof PauseYourMembershipFragment);
        TextView freeze = pause.requireView().findViewById(R.id.freezeOnePassBtn);
        for (int i = 0; i < 100 && freeze.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals("Pause", freeze.getText().toString());
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, 2);
        pick(pause, R.id.fitterStartDateCard, from);
        pick(pause, R.id.fitterEndDateCard, to);
        freeze.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.exit_yes).performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == confirm; i++) {
            idle();
        }

        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ROOT + "/pauseresumemembershipdata").openConnection();
        c.setRequestProperty("Authorization", SharedPreferenceUtils.getInstance(app).getAccessToken());
        JsonObject data = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertTrue(data.getAsJsonObject("data").get("isResumeEnable").getAsBoolean());
    }
}
