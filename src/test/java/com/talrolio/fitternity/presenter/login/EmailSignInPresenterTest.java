package com.talrolio.fitternity.presenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.rest.LoginOutputModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmailSignInPresenterTest {

    private LoginOutputModel signedIn;
    private String failure;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    private void signIn(String email, String password) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new EmailSignInPresenter(new EmailSignInContract.View() {
            @Override
            public void onSuccess(LoginOutputModel data) {
                signedIn = data;
            }

            @Override
            public void onFailure(String message) {
                failure = message;
            }

            @Override
            public void onCustomerDataReceived(CustomerDetails data) {
            }
        }, activity).signIn(email, password);
        for (int i = 0; i < 100 && signedIn == null && failure == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theDemoUserSignsInWithEmailAndPassword() throws Exception {
        signIn("demo@example.com", "demo1234");

        assertNull(failure);
        assertNotNull(signedIn.getToken());
    }

    @Test
    public void aWrongPasswordGivesTheServersMessage() throws Exception {
        signIn("demo@example.com", "wrong");

        assertNull(signedIn);
        assertNotNull(failure);
    }
}
