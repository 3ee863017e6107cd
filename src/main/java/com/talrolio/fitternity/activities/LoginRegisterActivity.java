/*
 * Hosts the sign-in, sign-up, forgot-password, OTP and reset-password screens as fragments swapped
 * in one container. It turns their callbacks and EventBus results into API calls and an activity
 * result. A LoginUserModel on the bus (Google sign-in posts one here) goes to ApiManager. A
 * successful login or register reply stores the token and requests customer details, and the
 * CustomerDetails event stores the profile and finishes with RESULT_OK. Google sign-in runs
 * through a GoogleApiClient whose failed connections are resolved under the mIsResolving and
 * mShouldResolve flags, which survive recreation through the saved instance state.
 */
package com.talrolio.fitternity.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.event.OtpSuccessEvent;
import com.talrolio.fitternity.fragments.ForgetPasswordFragment;
import com.talrolio.fitternity.fragments.LoginRegisterFragment;
import com.talrolio.fitternity.fragments.OtpVerificationFragment;
import com.talrolio.fitternity.fragments.PreferencesFragment;
import com.talrolio.fitternity.fragments.ResetPasswordFragment;
import com.talrolio.fitternity.fragments.SignInFragment;
import com.talrolio.fitternity.fragments.SignUpFragment;
import com.talrolio.fitternity.gcm.NotifUtils;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.ForgotPasswordOutPutModel;
import com.talrolio.fitternity.models.rest.LoginOutputModel;
import com.talrolio.fitternity.models.rest.LoginUserModel;
import com.talrolio.fitternity.models.rest.RegisterOutputModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.DialogUtils;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginRegisterActivity extends BaseActivity implements LoginRegisterFragment.OnFragmentInteractionListener,
        PreferencesFragment.OnFragmentInteractionListener, FragmentManager.OnBackStackChangedListener, ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.ConnectionCallbacks, SignInFragment.OnFragmentInteractionListener, SignUpFragment.OnFragmentInteractionListener, ResetPasswordFragment.OnFragmentInteractionListener, ForgetPasswordFragment.OnFragmentInteractionListener,
        GoogleApiClient.OnConnectionFailedListener, OtpVerificationFragment.OnFragmentInteractionListener {
    public static final String TAG = "LoginRegisterActivity";
    /**
     * Request code used both by the resolution intent in onConnectionFailed and by the Play
     * services error dialog; onActivityResult matches it to reconnect the client.
     */
    private final static int RC_SIGN_IN = 1;
    private final static int PHONE_VERIFICATION = 1234;
    /**
     * Request code for the GET_ACCOUNTS permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int RC_PERM_GET_ACCOUNTS = 2;
    @BindView(R.id.toolbar_text_register)
    TextView mToolbarText;
    @BindView(R.id.register_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loader)
    RelativeLayout loader;
    /**
     * The default bus instance, the same one onStart checks with isRegistered, so register and
     * unregister act on one bus.
     */
    EventBus bus = EventBus.getDefault();
    private Fragment homeScreenFragment;
    private GoogleApiClient mGoogleApiClient;
    private FragmentManager mFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private TextView mStatus;
    /**
     * True when the caller passed MID_OPERATION_LOGIN; it is echoed back in the result and decides
     * whether skipping returns to the caller or opens Dashboard.
     */
    private Boolean midOperationLogin = false;
    /**
     * Set true after a login reply and false after a registration reply.
     */
    private Boolean goToHomePage = true;
    /**
     * True while a Google resolution screen is showing, so onConnectionFailed does not launch a
     * second one on top of it.
     */
    private boolean mIsResolving = false;
    // Should we automatically resolve ConnectionResults
    private boolean mShouldResolve = true;
    private CallbackManager callbackManager;
    /**
     * Taken from the LOGIN_OR_REGISTER extra; "Login" makes SignInFragment the first screen, and
     * any other value makes it SignUpFragment.
     */
    private String selectedButton = "Login";
    /**
     * Bundle keys for the two resolution flags, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_SHOULD_RESOLVE = "should_resolve";

    public LoginRegisterActivity() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity returns to the foreground, but unregistering only
        // happens in onDestroy, so this guard keeps EventBus from rejecting a second registration.
        if (!EventBus.getDefault().isRegistered(this))
            bus.register(this);
    }

    @SuppressWarnings({"MissingPermission"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before the first fragment is chosen, because selectedButton decides
        // which screen is added below.
        Bundle intentExtras = this.getIntent().getExtras();
        if (intentExtras != null) {
            midOperationLogin = intentExtras.getBoolean(Constants.MID_OPERATION_LOGIN, false);
            selectedButton = intentExtras.getString("LOGIN_OR_REGISTER", "Login");
        }

        // The Facebook SDK is initialised before any LoginManager call made from the Facebook
        // login callbacks.
        FacebookSdk.sdkInitialize(this);
        setContentView(R.layout.background_login_layout);
        ButterKnife.bind(this);
        loader.setVisibility(View.GONE);

        // The client is only built here; it connects when a Google sign-in button is pressed.
        setupGoogleApiClient();

        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.addOnBackStackChangedListener(this);
        setUpToolbar();
        // On a fresh start the first screen is added without a back-stack entry, so a back-stack
        // count of zero always means that screen. On restore the fragment manager recreates the
        // fragments itself, and only the two resolution flags need reading back.
        if (savedInstanceState == null) {
            // Add the fragment on initial activity setup
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (selectedButton.equals("Login")) {
                homeScreenFragment = SignInFragment.newInstance(null, null);
            } else {
                homeScreenFragment = SignUpFragment.newInstance(null, null);
            }
            fragmentTransaction.replace(R.id.content_frame_signin,
                    homeScreenFragment, "LoginRegisterFragment").commit();
        } else {
            // Or set the value if the activity is being restored from a saved state
            mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING);
            mShouldResolve = savedInstanceState.getBoolean(KEY_SHOULD_RESOLVE);
        }
    }

    /**
     * Registers this activity for both connection callbacks, so every connect() ends in
     * onConnected or onConnectionFailed.
     */
    private void setupGoogleApiClient(){
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addScope(new Scope(Scopes.PROFILE))
                .addScope(new Scope(Scopes.EMAIL))
                .addScope(new Scope("https://www.googleapis.com/auth/plus.login"))
                .addScope(new Scope("https://www.googleapis.com/auth/plus.me"))
                .build();
    }

    /**
     * Makes register_toolbar the action bar with an up arrow; onBackStackChanged later hides or
     * shows it depending on the back stack.
     */
    private void setUpToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.register_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Called by the fragments to change the toolbar title for the screen they show.
     */
    @Override
    public void setUpToolbarText(String textToChange) {
        mToolbarText.setText(textToChange);
    }

    /**
     * Keeps the fragment's CallbackManager so onActivityResult can forward the Facebook login
     * result to it, then starts a login asking for profile and email read permissions.
     */
    @Override
    public void SignUpOnFbLoginFragmnetCall(CallbackManager callbackManag) {
        callbackManager = callbackManag;
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email"));
    }

    /**
     * Setting mShouldResolve first lets a failed connect open the account chooser or consent
     * screen instead of failing silently.
     */
    @Override
    public void signUpOnGPlusSignInClicked() {
        // Signin button clicked
        mShouldResolve = true;
        mGoogleApiClient.connect();
    }

    /**
     * Disconnects when the activity is no longer visible; a later sign-in press connects again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * The toolbar up arrow runs the same back handling as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);

    }

    /**
     * Same path as the sign-up Facebook button; the login result reaches the fragment through the
     * stored CallbackManager.
     */
    @Override
    public void onFbLoginFragmnetCall(CallbackManager callbackManag) {
        callbackManager = callbackManag;
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email"));
    }

    /**
     * Replaces the current screen and records it on the back stack, so back returns to the
     * previous screen.
     */
    @Override
    public void onSignUpFragmentCall() {
        SignUpFragment signUpFragment = SignUpFragment.newInstance("","");
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null)
                .replace(R.id.content_frame_signin, signUpFragment, "SignUpFragment")
                .commit();
    }

    @Override
    public void onLoginFragmentCall() {
        SignInFragment signInFragment = SignInFragment.newInstance(null, null);
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null)
                .replace(R.id.content_frame_signin, signInFragment, "SignInFragment")
                .commit();
    }

    @Override
    public void callForgotPasswordPage() {
        ForgetPasswordFragment forgetPasswordFragment = ForgetPasswordFragment.newInstance("","");;
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null)
                .replace(R.id.content_frame_signin, forgetPasswordFragment, Constants.FORGOT_PASSWORD_FRAGMENT_TAG)
                .commit();
    }

    /**
     * The OTP screen receives the mobile number and the forgot-password response it needs to
     * verify the code.
     */
    @Override
    public void callOtpVerificationPage(String mobileNumber, ForgotPasswordOutPutModel forgotPasswordOutPutModel) {
        OtpVerificationFragment otpVerificationFragment = OtpVerificationFragment.newInstance(mobileNumber, forgotPasswordOutPutModel);
        mFragmentManager = getSupportFragmentManager();
        fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null)
                .replace(R.id.content_frame_signin, otpVerificationFragment, "OTPFragment")
                .commit();
    }


    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * While the preferences screen is visible, back returns RESULT_OK with BACK_FROM_PREF and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        mFragmentManager = getSupportFragmentManager();
        PreferencesFragment preferencesFragment = (PreferencesFragment)getSupportFragmentManager().findFragmentByTag("PreferencesFragment");
        if (preferencesFragment != null && preferencesFragment.isVisible()) {
            Intent mIntent = new Intent();
            mIntent.putExtra(Constants.BACK_FROM_PREF, true);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
        // With exactly one entry, popping it returns to the first screen. Otherwise the default
        // handling runs, which pops deeper entries or, with none left, finishes the activity.
        if (mFragmentManager.getBackStackEntryCount() == 1) {
            mFragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Shows the loader and sends the credentials to the sign-in API; the reply comes back as a
     * LoginOutputModel event.
     */
    public void onEvent(LoginUserModel loginUserModel) {
        loader.setVisibility(View.GONE);
        if (loginUserModel.getEmail() != null) {
            loader.setVisibility(View.VISIBLE);
            ApiManager.getInstance(this).callSignInApi(loginUserModel);
        } else {
            loader.setVisibility(View.VISIBLE);
            ApiManager.getInstance(this).callSignInApi(loginUserModel);
        }
        // Clearing the default account and disconnecting means the Google client does not keep the
        // chosen account for the next sign-in.
        if(mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Only a status of 200 stores the token and opens the reset-password screen for that email;
     * any other status leaves the current screen as it is.
     */
    public void onEvent(OtpSuccessEvent otpSuccessEvent) {
        LoginOutputModel loginOutputModel = otpSuccessEvent.getModel();
        String emailID = otpSuccessEvent.getEmailID();
        if (loginOutputModel.getStatus() == 200) {
            SharedPreferenceUtils.getInstance(this).setAccessToken(loginOutputModel.getToken());
            ResetPasswordFragment resetPasswordFragment = ResetPasswordFragment.newInstance("true", emailID);
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.content_frame_signin, resetPasswordFragment, Constants.RESET_SCREEN_FRAGMENT_TAG)
                    .commit();
        }
    }

    /**
     * Login replies can arrive while either the sign-in or the sign-up screen is current, so the
     * fragment in the container is checked for both types before hiding its loader.
     */
    public void onEvent(LoginOutputModel loginOutputModel) {
        loader.setVisibility(View.GONE);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_signin);
        if (fragment instanceof SignInFragment)
            ((SignInFragment) fragment).hideLoader();
        if (fragment instanceof SignUpFragment)
            ((SignUpFragment) fragment).hideLoader();

        // On 200 the token is stored and customer details are requested with it; that reply
        // arrives as a CustomerDetails event, which finishes the login. Any other status shows the
        // server's message.
        if (loginOutputModel.getStatus() == 200) {
            SharedPreferenceUtils.getInstance(this).setAccessToken(loginOutputModel.getToken());
            loader.setVisibility(View.VISIBLE);
            ApiManager.getInstance(this).getCustomerDetails(loginOutputModel.getToken());
            goToHomePage = true;
        } else {
            Toast.makeText(this, loginOutputModel.getMessage(), Toast.LENGTH_LONG).show();
            loader.setVisibility(View.GONE);
        }
        loader.setVisibility(View.GONE);
    }

    /**
     * Takes the text between the first and second '.' of the token (for "a.b.c" that is "b"),
     * base64-decodes it, and reads the customer fields from the JSON. It stores them in
     * preferences and requests bookmarks. Any decoding or parsing error shows a dialog and returns
     * false.
     */
    private Boolean decodeBase64Data(String accessToken) {
        String accessTokenOne = accessToken.substring(accessToken.indexOf('.') + 1,
                accessToken.indexOf('.', accessToken.indexOf('.') + 1));
        byte[] data = Base64.decode(accessTokenOne, Base64.DEFAULT);
        try {
            String text = new String(data, "Windows-1252");
            JSONObject mainObject = new JSONObject(text);
            Integer lbjfCustomerID = ((JSONObject) mainObject.get("customer")).getInt("_id");
            String name = ((JSONObject) mainObject.get("customer")).getString("name");
            String email = ((JSONObject) mainObject.get("customer")).getString("email");
            JSONObject extraObj = (JSONObject) ((JSONObject) mainObject.get("customer")).get("extra");
            String userMob = extraObj.getString("mob");
            String identity = ((JSONObject) mainObject.get("customer")).getString("identity");

            SharedPreferenceUtils.getInstance(this).setUserId(lbjfCustomerID);
            SharedPreferenceUtils.getInstance(this).setUserName(name);
            SharedPreferenceUtils.getInstance(this).setUserEmail(email);
            SharedPreferenceUtils.getInstance(this).setUserIdentity(identity);
            SharedPreferenceUtils.getInstance(this).setUserMob(userMob);
            SharedPreferenceUtils.getInstance(this).setUserGender(null);
            SharedPreferenceUtils.getInstance(this).setUserDOB(null);
            ApiManager.getInstance(this).getUserBookmarks(String.valueOf(lbjfCustomerID));
        } catch (Exception e) {
            DialogUtils.confirmationDialog(this, "Can't Login Through this account.");
            return false;
        }
        return true;
    }

    /**
     * Handled like a login reply, but marks goToHomePage false; the customer-details reply still
     * finishes the activity through proceed.
     */
    public void onEvent(RegisterOutputModel registerOutputModel) {
        if (registerOutputModel.getStatus() == 200) {
            SharedPreferenceUtils.getInstance(this).setAccessToken(registerOutputModel.getToken());
            loader.setVisibility(View.VISIBLE);
            ApiManager.getInstance(this).getCustomerDetails(registerOutputModel.getToken());
            goToHomePage = false;
        } else {
            Toast.makeText(this, registerOutputModel.getMessage(), Toast.LENGTH_LONG).show();
        }

        loader.setVisibility(View.GONE);

    }

    /**
     * Hides the loader and shows the given text in a confirmation dialog.
     */
    private void onEvent(String status) {
        loader.setVisibility(View.GONE);
        DialogUtils.confirmationDialog(this, status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; after this no bus events reach the activity.
        bus.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Facebook results are forwarded first, whatever the request code, since the SDK matches
        // its own codes.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, responseCode, intent);
        Log.d(TAG, "onActivityResult:" + requestCode + ":" + responseCode + ":" + intent);
        // A cancelled resolution clears mShouldResolve, so the reconnect below reports failure
        // instead of reopening the same screen in a loop. mIsResolving is cleared so a later
        // failure can be resolved again.
        if (requestCode == RC_SIGN_IN) {

            if (responseCode != RESULT_OK) {
                mShouldResolve = false;
            }

            mIsResolving = false;
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onSaveClick() {
        proceed();
    }

    ;

    /**
     * Returns RESULT_OK to the caller, carrying back whether this was a mid-operation login.
     */
    public void proceed() {

        Intent mIntent = new Intent();
        mIntent.putExtra(Constants.MID_OPERATION_LOGIN, midOperationLogin);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onSkipThisStepClick() {
        // A standalone login opens Dashboard with NEW_TASK and CLEAR_TOP, so activities above an
        // existing Dashboard are removed. A mid-operation login simply returns to its caller.
        if (!midOperationLogin) {
            Intent intent = new Intent(this, Dashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent mIntent = new Intent();
            mIntent.putExtra(Constants.MID_OPERATION_LOGIN, midOperationLogin);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    public void onBackStackChanged() {
        // Zero entries means the first screen is showing, so the toolbar and up arrow are hidden
        // there and shown on every deeper screen.
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mToolbar.setVisibility(View.GONE);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onGPlusSignInClicked() {
        // Signin button clicked
        mShouldResolve = true;
        mGoogleApiClient.connect();
    }

    /**
     * Saves the resolution flags so a recreation during a resolution screen does not start another
     * one.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
        outState.putBoolean(KEY_SHOULD_RESOLVE, mShouldResolve);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "onConnected:" + bundle);
        // Clearing mShouldResolve after success stops a later failure from opening resolution
        // screens uninvited.
        mShouldResolve = false;
        getProfileInformation();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.w(TAG, "onConnectionSuspended:" + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        Log.d(TAG, "onConnectionFailed:" + connectionResult);

        // Resolution starts only when none is in progress and the user asked to sign in.
        if (!mIsResolving && mShouldResolve) {
            if (connectionResult.hasResolution()) {
                try {
                    // mIsResolving is set only after the intent launches. If launching fails, the
                    // flag is reset and the client reconnects to get a fresh result.
                    connectionResult.startResolutionForResult(this, RC_SIGN_IN);
                    mIsResolving = true;
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "Could not resolve ConnectionResult.", e);
                    mIsResolving = false;
                    mGoogleApiClient.connect();
                }
            } else {
                // Could not resolve the connection result, show the user an
                // error dialog.
                showErrorDialog(connectionResult);
            }
        }
    }

    /**
     * Checks Play services availability on the device rather than the passed result's code; when
     * the services report SUCCESS, nothing is shown.
     */
    private void showErrorDialog(ConnectionResult connectionResult) {

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int errorCode = apiAvailability.isGooglePlayServicesAvailable(this);

        if (errorCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(errorCode)) {
                // The dialog uses RC_SIGN_IN, so a fix made in it comes back through
                // onActivityResult and reconnects. Cancelling it stops automatic resolution.
                apiAvailability.getErrorDialog(this, errorCode, RC_SIGN_IN,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                mShouldResolve = false;
                            }
                        }).show();
            } else {
                // No Google Play Services to resolve error, report it

                Log.w(TAG, "Google Play Services Error:" + connectionResult);
                // Without a resolvable error, the reason is shown as a short toast and automatic
                // resolution is switched off.
                String errorString = apiAvailability.getErrorString(errorCode);
                Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
                mShouldResolve = false;
            }
        }
    }

    /**
     * Reads the signed-in Google profile and, if GET_ACCOUNTS is granted, uses the account name as
     * the email. It then posts a LoginUserModel with provider "google", which onEvent sends to the
     * sign-in API.
     */
    private void getProfileInformation() {

        try {
            if (null != Plus.PeopleApi.getCurrentPerson(mGoogleApiClient)) {
                Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
                String personName = currentPerson.getDisplayName();
                String personPhotoUrl = currentPerson.getImage().getUrl();

                // When the permission is missing, checkAccountsPermission has already requested
                // it, and onRequestPermissionsResult calls this method again once it is granted.
                if(checkAccountsPermission()) {
                    String email = Plus.AccountApi.getAccountName(mGoogleApiClient);
                    Log.i("profile fetched success", personName + " " + email);
                    LoginUserModel loginUserModel = new LoginUserModel("google", email, personName,
                            currentPerson.getId(), null);
                    EventBus.getDefault().post(loginUserModel);
                }
            }
        } catch (Exception e) {
            // On any error the default account is cleared and the client disconnected, so the next
            // attempt starts over.
            if(mGoogleApiClient.isConnected()) {
                Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
                mGoogleApiClient.disconnect();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult:" + requestCode);
        if (requestCode == RC_PERM_GET_ACCOUNTS) {
            // An empty grantResults array, as when the prompt is dismissed, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getProfileInformation();
            } else {
                DialogUtils.confirmationDialog(this, "Permission Denied.");
                Log.d(TAG, "GET_ACCOUNTS Permission Denied.");
            }
        }
    }

    /**
     * Returns true only if the permission is already granted; otherwise it starts the asynchronous
     * request and returns false at once.
     */
    private boolean checkAccountsPermission() {
        String perm = Manifest.permission.GET_ACCOUNTS;
        if (ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{perm}, RC_PERM_GET_ACCOUNTS);
        return false;
    }


    /**
     * Final step of both login and registration: it stores the customer profile, sends the push
     * registration id, and sets the chat user before proceed finishes with RESULT_OK.
     */
    public void onEvent(CustomerDetails event) {
        Utilities.storeUserInfo(this, event.getCustomer());

        NotifUtils.sendGCMRegIdToServer(this);
        // Set profile detail for fresh chat
        Utilities.setFreshChatUser(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("Name", event.getCustomer().getName());
        map.put("Identity", event.getCustomer().getId());
        map.put("Email", event.getCustomer().getEmail());
        map.put("Phone", event.getCustomer().getContactNo());
        map.put("Gender", event.getCustomer().getGender());
        map.put("Employed", "Y");
        map.put("DOB", event.getCustomer().getDob());
        proceed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
