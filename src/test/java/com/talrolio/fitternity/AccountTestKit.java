package com.talrolio.fitternity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.utils.Utilities;

import java.util.function.BooleanSupplier;

/**
 * For the account tests: the demo user signed in as the app's sign-in leaves her (token and
 * customer details stored), calls to the backend stand-in as that user, waiting for answers, and
 * the text a screen shows.
 */
public final class AccountTestKit {

    private AccountTestKit() {
    }

    public static void signIn(Context context) throws Exception {
        Backend.signIn(context);
        Utilities.storeUserInfo(context, new Gson().fromJson(Backend.call("GET", "/getcustomerdetail", null).get("customer"), Customer.class));
    }

    /** The same for a new user of her own. */
    public static void signUp(Context context) throws Exception {
        Backend.signUp(context);
        Utilities.storeUserInfo(context, new Gson().fromJson(Backend.call("GET", "/getcustomerdetail", null).get("customer"), Customer.class));
    }

    /**
     * An order of a rate card, paid: the capture, then the payment step's success with a payment
     * reference, as the gateway would report it. The order's id.
     */
    public static int buyPaid(Context context, int ratecardId, int quantity) throws Exception {
        return buyPaid(context, ratecardId, quantity, null);
    }

    /** The same, starting on the day given (dd-MM-yyyy, as the app sends it; null: today). */
    public static int buyPaid(Context context, int ratecardId, int quantity, String startDate) throws Exception {
        JsonObject order = Backend.call("POST", "/transaction/capture", "{\"ratecard_id\":" + ratecardId + ",\"customer_quantity\":" + quantity
                + (startDate == null ? "" : ",\"preferred_starting_date\":\"" + startDate + "\"") + "}").getAsJsonObject("data");
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\""
                + order.get("txnid").getAsString() + "\",\"payment_id\":\"PAY" + order.get("orderid").getAsInt() + "\"}");
        return order.get("orderid").getAsInt();
    }

    /** Runs the main looper until the condition holds (about 10 s at most); whether it held. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** The text of every shown TextView of the activity's window, laid out on a phone screen. */
    public static String screenText(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
