/*
 * Sends SmsListenerHelper an SMS-retrieved broadcast and checks that only the code reaches its
 * callback. The callback is a Kotlin function type, so the Java lambda returns
 * kotlin.Unit.INSTANCE. The helper is registered before the broadcast and unregistered at the end,
 * and idling the main looper delivers the broadcast to the receiver.
 */
package com.talrolio.fitternity.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.talrolio.fitternity.utils.SmsListenerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsListenerTest {

    @Test
    public void theOtpOfARetrievedSmsReachesTheWaitingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> codes = new ArrayList<>();
        SmsListenerHelper helper = new SmsListenerHelper(app, code -> {
            codes.add(code);
            return kotlin.Unit.INSTANCE;
        });
        helper.register();
        // the retriever's broadcast comes from Play Services, which holds the permission it is sent with
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");

        // The status extra must be SUCCESS. The message carries 4821 among other text, and the
        // callback must receive "4821" and nothing else, exactly once.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 4821 is your OTP to sign in. abcDEF12345"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, codes.size());
        assertEquals("4821", codes.get(0));
        helper.unRegister();
    }
}
