/*
 * Handles the one-time-code step of phone verification, reading the booking model and a temp id
 * from the host activity's intent and the fragment arguments. The user can type a four-digit code,
 * or SmsListenerHelper and an optional SMS broadcast receiver can fill it in and submit it
 * automatically. nowVerifyOtp sends the code, and every status-200 reply pushes a profile built
 * from stored user details. A verified reply also saves user data, then either shows
 * BookedTrialAlertFragment or returns the result to the calling activity. A 15-second countdown
 * gates the resend text, and no request is sent while mTempId is empty.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.PhoneNumberVerificationActivity;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.RegenerateOtpOutputModel;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.models.VerifyPhoneOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.DialogUtils;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.SmsListenerHelper;
import com.talrolio.fitternity.utils.Utilities;

import kotlin.Unit;

public class VerifyOTPFragment extends BaseFragment {


    /**
     * Request code checked in onRequestPermissionsResult; it is the only code handled there.
     */
    private static final int CALL_PERMISSION_ACCESS_CODE = 2345;
    @BindView(R.id.resend_otp_text)
    TextView resendOTP;
    @BindView(R.id.otp_textPinView)
    TextView otpText;
    @BindView(R.id.verify_otp)
    Button verifyOtp;
    @BindView(R.id.otpHintText)
    TextView otpHint;

    /**
     * Resolved in onCreate in this order: the intent's PHONE_VERIFICATION_OUTPUT model first, then
     * the tempId extra only if that is empty. A non-null tempId argument overrides both.
     */
    String mTempId;
    private ModelToBook toBook;
    private static final String PROCEED_WITHOUT_OTP_STATE = "PROCEED_WITHOUT_OTP_STATE";
    private SmsListenerHelper smsListener;
    /**
     * Null until prepareSmsListener builds it, and set back to null by unregisterBroadcast.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private NetHelper netHelper;
    /**
     * Set to a default string by the SMS receiver only while still null. Incoming senders are
     * matched against it case-insensitively by substring.
     */
    private String senderAddress;
    /**
     * Created in onViewCreated, so the resend click and the SMS callbacks assume the view already
     * exists.
     */
    CountDownTimer timer;
    private String phoenNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, onCreate and onDestroy run once across configuration
        // changes, so the SMS listener is registered and unregistered once rather than on every
        // rotation.
        setRetainInstance(true);
        toBook = getActivity().getIntent().getParcelableExtra("TO_BOOK");
        smsListener = new SmsListenerHelper(getContext());
        smsListener.register();
        // The intent must carry PHONE_VERIFICATION_OUTPUT, since getTempId is called on it without
        // a null check.
        mTempId = ((VerifyPhoneOutputModel) getActivity().getIntent().getParcelableExtra("PHONE_VERIFICATION_OUTPUT")).getTempId();
        if ((mTempId == null || mTempId.isEmpty()) && getActivity().getIntent().hasExtra("tempId")) {
            mTempId = getActivity().getIntent().getStringExtra("tempId");
        }
        // The fragment has to be created with an arguments bundle, because getArguments is used
        // here without a null check.
        if(getArguments().get("Phone") != null) {
            phoenNumber = getArguments().getString("Phone");
        }
        if (getArguments().getString("tempId") != null) {
            mTempId = getArguments().getString("tempId", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verify_otp, container, false);
        ButterKnife.bind(this, rootView);
        // Verify stays disabled until the text watcher sees exactly four digits.
        verifyOtp.setEnabled(false);
        netHelper = new NetHelper(getActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The phone is read from the intent's TO_BOOK extra rather than the toBook field.
        String hintText = String.format("We've sent a verification code to \n%s \nand your registered email", ((ModelToBook) getActivity().getIntent().getParcelableExtra("TO_BOOK")).getCustomerPhone());
        otpHint.setText(hintText);

        // Runs 15000 ms with ticks every 1000 ms. The resend text shows the remaining seconds and
        // stays disabled until onFinish restores it to Resend.
        timer = new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms remaining shows as (9 seconds).
                resendOTP.setText("("+millisUntilFinished / 1000+" "+"seconds" + ")");
                resendOTP.setEnabled(false);
                resendOTP.setClickable(false);

            }

            public void onFinish() {
                resendOTP.setText("Resend");
                resendOTP.setEnabled(true);
                resendOTP.setClickable(true);


            }
        };
        timer.start();

        setupListeners();

        // A code delivered through SmsListenerHelper is written into the field and verified at
        // once, bypassing the verify button and its disabled state.
        smsListener.setCallback((string) -> {
            otpText.setText(string);
            nowVerifyOtp();
            return Unit.INSTANCE;
        });
    }

    private void setupListeners() {

        resendOTP.setOnClickListener(view -> {

            // Cancelling and then starting resets the countdown to 15 seconds, and the first tick
            // disables resend again.
            timer.cancel();
            timer.start();

            // The regenerate request is sent only from the listener's start callback, so resending
            // depends on that helper invoking it.
            smsListener.start(() -> {
                regenerateOTP();
                return Unit.INSTANCE;
            });
        });


        otpText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Passes only for exactly four ASCII digits: 1234 enables verify, while 123 or
                // 12a4 disables it.
                if (otpText.getText().length() == 4 && otpText.getText().toString().matches("\\d{4}")) {
                    // Background tint lists need API 21, so older devices get only the
                    // enabled-state change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        verifyOtp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
                    }
                    verifyOtp.setEnabled(true);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        verifyOtp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.disabled_button_color));
                    }
                    verifyOtp.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Disabling the button before the request blocks a second submit while one is in flight;
        // the failure paths of nowVerifyOtp turn it back on.
        verifyOtp.setOnClickListener(view -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        verifyOtp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.disabled_button_color));
                    }
                    view.setEnabled(false);
                    Utilities.hideKeyboard(getActivity());
                    nowVerifyOtp();
                }
        );
    }


    private void nowVerifyOtp() {
        nowVerifyOtp(false);
    }

    /**
     * When proceedWithoutOtp is true, the typed code is ignored, the proceed endpoint is called,
     * and the reply is accepted even if getVerified is false.
     */
    private void nowVerifyOtp(boolean proceedWithoutOtp) {

        //check for temp id NULL
        if (mTempId == null || TextUtils.isEmpty(mTempId)) {
            // Returns without a request, leaving the verify button as the caller set it; after a
            // click it stays disabled.
            return;
        }

        // The code is put into the path as typed. For example, temp id abc and code 1234 give
        // /temp/verifyotpv1/abc/1234 followed by the query string.
        String apiUrl = Constants.ROOT + "/temp/verifyotpv1/" + mTempId + "/" + otpText.getText().toString() + "?device_type=android&app_version=6.00";

        if (proceedWithoutOtp) {
            apiUrl = Constants.ROOT + "/temp/proceedwithoutotpv1/" + mTempId + "?device_type=android&app_version=6.00";
        }
        SharedPreferenceUtils.getInstance(getContext()).getAccessToken();

        netHelper.get(apiUrl, VerifyOtpOutputModel.class, (model) -> {

            // A null model or any other status goes to the else branch, which re-enables verify.
            if (model != null && model.getStatus() == 200) {
                // the response carries the access token, so only the status is logged
                Log.d(getClass().getSimpleName(), "nowVerifyOtp: " + model.getStatus());

                //its flow for trial booking alert
                if ((!model.getVerified()) && !proceedWithoutOtp) {
                    // The button is not re-enabled here. Editing the code runs the watcher, which
                    // enables it again once the field holds four digits.
                    otpText.setError("Unable to verify OTP.\nPlease enter correct OTP.");

                } else {
                    // Set before saving or navigating, so the TO_BOOK extra passed on by
                    // showBookedAlert or sendDataToCallingActivity carries the flag.
                    toBook.setWithoutOtp(proceedWithoutOtp);
                    saveInformation(model);
                    // A booked trial replaces the screen with the alert fragment; otherwise the
                    // activity returns RESULT_OK and finishes.
                    if (model.getTrialBooked()) {
                        showBookedAlert(model);
                    } else {
                      sendDataToCallingActivity(model);
                    }
                }
                {
                    // CleverTap AddUpdate Profile
                    CleverTapProfileAddUpdate cleverTapProfileAddUpdate = CleverTapProfileAddUpdate.Companion.cleverTapProfile();
                    // Runs for every status-200 reply, verified or not, using whatever user data
                    // the preferences hold at that moment.
                    cleverTapProfileAddUpdate.setIdentity(SharedPreferenceUtils.getInstance(getActivity()).getUserId()+"");
                    if (SharedPreferenceUtils.getInstance(getActivity()).getUserName() != null)
                        cleverTapProfileAddUpdate.setName(SharedPreferenceUtils.getInstance(getActivity()).getUserName());
                    if (SharedPreferenceUtils.getInstance(getActivity()).getUserEmail() != null)
                        cleverTapProfileAddUpdate.setEmail(SharedPreferenceUtils.getInstance(getActivity()).getUserEmail());
                    if (SharedPreferenceUtils.getInstance(getActivity()).getUserMob() != null) {
                        // A stored number already starting with +91 is sent unchanged; any other
                        // number gets the prefix prepended.
                        if (SharedPreferenceUtils.getInstance(getActivity()).getUserMob().startsWith("+91"))
                            cleverTapProfileAddUpdate.setPhone(SharedPreferenceUtils.getInstance(getActivity()).getUserMob());
                        else
                            cleverTapProfileAddUpdate.setPhone("+91" + SharedPreferenceUtils.getInstance(getActivity()).getUserMob());
                    }
                    if (SharedPreferenceUtils.getInstance(getActivity()).getUserGender() != null) {
                        // Any non-null gender other than male, compared ignoring case, is sent as
                        // F.
                        if (SharedPreferenceUtils.getInstance(getActivity()).getUserGender().equalsIgnoreCase("male"))
                            cleverTapProfileAddUpdate.setGender("M");
                        else
                            cleverTapProfileAddUpdate.setGender("F");
                    }

                    pushCleverTapProfile(false, cleverTapProfileAddUpdate);
                }

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    verifyOtp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
                }
                verifyOtp.setEnabled(true);
            }
            return Unit.INSTANCE;
        }, (error) -> {
            // The try blocks keep the error callback from throwing when getActivity returns null
            // after the fragment is detached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    verifyOtp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // In the proceed-without-code case the button is not re-enabled after an error.
            if (!proceedWithoutOtp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        verifyOtp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                verifyOtp.setEnabled(true);
            }
            return Unit.INSTANCE;
        });
    }

    private void showBookedAlert(VerifyOtpOutputModel model) {

         // Both objects are stored on the activity's intent, because the new alert fragment is
         // created without arguments.
         getActivity().getIntent().putExtra("TO_BOOK", toBook);
         getActivity().getIntent().putExtra("OTP Verification", model);

        // Popping the whole back stack inclusively removes earlier verification screens before the
        // alert replaces the container.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        BookedTrialAlertFragment bookedFragment = new BookedTrialAlertFragment();
        // commitAllowingStateLoss lets this run from a network callback even after the state was
        // saved, but then the transaction is not kept in the saved state.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, bookedFragment, "ALERT_FRAGMENT").commitAllowingStateLoss();
    }


    private void saveInformation(VerifyOtpOutputModel model) {
        SharedPreferenceUtils shp = SharedPreferenceUtils.getInstance(getActivity());
        // The phone is always stored. Token, name, email and gender are stored only when there was
        // no access token before and the reply carries one.
        shp.setUserMob(toBook.getCustomerPhone());
        // A user who already has a stored token keeps it and their profile; only a first login
        // copies the reply's customer data into toBook and the preferences.
        if ((shp.getAccessToken() == null || TextUtils.isEmpty(shp.getAccessToken())) && model.getToken() != null && !TextUtils.isEmpty(model.getToken())) {
            shp.setAccessToken(model.getToken());
            if (model.getCustomerData() != null) {
                toBook.setCustomerName(model.getCustomerData().getName());
                toBook.setCustomerEmail(model.getCustomerData().getEmail());
                toBook.setGender(model.getCustomerData().getGender());
                shp.setUserGender(toBook.getGender());
                shp.setUserEmail(toBook.getCustomerEmail());
                shp.setUserName(toBook.getCustomerName());
            }


        }

        //below is to save otp login info
        shp.setOtp(toBook.getCustomerPhone(), model.getVerified());

    }

    /**
     * The keyboard is hidden even when no temp id exists and nothing is sent. A failed reply
     * unlocks resend and shows a message.
     */
    private void regenerateOTP() {

        Utilities.hideKeyboard(getActivity());

        if (mTempId == null || TextUtils.isEmpty(mTempId))
            return;


        String apiUrl = Constants.ROOT + "/temp/regenerateotp/" + mTempId + "?device_type=android&app_version=6.00";

        netHelper.get(apiUrl, RegenerateOtpOutputModel.class, (model) -> {

            // Success needs no action, because the click has already restarted the countdown.
            if (model != null && model.getStatus() == 200) {
            } else {
                onRegenerateOtpFailed();
            }
            return Unit.INSTANCE;
        }, (error) -> {
            onRegenerateOtpFailed();
            return Unit.INSTANCE;
        });
    }

    private void onRegenerateOtpFailed() {
        // Skips the reset when the fragment is detached, since the dialog needs a live activity.
        if (getActivity() == null) {
            return;
        }
        // Stops the countdown so a later tick cannot disable the resend text again.
        timer.cancel();
        resendOTP.setText("Resend");
        resendOTP.setEnabled(true);
        resendOTP.setClickable(true);
        DialogUtils.confirmationDialog(getActivity(), "Unable to resend OTP. Please try again.");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the booking is written to the outgoing state bundle.
        outState.putParcelable("TO_BOOK", toBook);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);


    }

    private void sendDataToCallingActivity(Parcelable output) {

        // Reuses the activity's own intent as the result, so extras set earlier, such as
        // PHONE_VERIFICATION_OUTPUT, also go back to the caller.
        Intent returnIntent = getActivity().getIntent();
        returnIntent.putExtra("OTP Verification", output); //VerifyOtpOutputModel
        returnIntent.putExtra("ACTION", PhoneNumberVerificationActivity.BOOK_TRIAL);
        // output must be a VerifyOtpOutputModel despite the Parcelable parameter type, or this
        // cast throws.
        returnIntent.putExtra("CASHBACK_OFFER",((VerifyOtpOutputModel)output).getCashback());

        if (toBook != null)
            returnIntent.putExtra("TO_BOOK", toBook);

        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterBroadcast does nothing for a null receiver, and the receiver stays null unless
        // registerSMSBroadcast has run.
        unregisterBroadcast(mBroadcastReceiver);
        smsListener.unRegister();

    }

    /**
     * The first call builds and registers the receiver. Later calls register the existing receiver
     * again with the same filter.
     */
    public void registerSMSBroadcast() {
        if (mBroadcastReceiver == null) {
            prepareSmsListener();
        } else {
            final IntentFilter intentFilter = new IntentFilter();
            // Same filter as in prepareSmsListener: a high priority and the SMS_RECEIVED action.
            intentFilter.setPriority(9999999);
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerBroadcast(mBroadcastReceiver, intentFilter);
        }
    }

    public void registerBroadcast(final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        final Activity activity = getActivity();
        // The receiver is registered on the activity, so unregisterBroadcast must use the same
        // activity.
        activity.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void unregisterBroadcast(final BroadcastReceiver mSmsReceiver) {

        if (mSmsReceiver != null) {
            getActivity().unregisterReceiver(mSmsReceiver);
            // Setting the field to null lets a later registerSMSBroadcast build a new receiver.
            mBroadcastReceiver = null;
        }

    }

    void prepareSmsListener() {
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    String msgBody = "";
                    String msgFrom = null;
                    try {
                        // Drops messages once the host is gone or finishing, so no views are
                        // touched after teardown.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        final Bundle bundle = intent.getExtras();
                        if (getActivity() != null) {
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                // One SMS can arrive as several PDUs. Their bodies are joined in
                                // order, and the sender of the last part is kept.
                                Object[] pdusObj = (Object[]) extras.get("pdus");
                                if (pdusObj != null) {
                                    SmsMessage[] msgs = new SmsMessage[pdusObj.length];
                                    for (int i = 0; i < msgs.length; i++) {
                                        // From API 23 on, the format extra is passed so each PDU
                                        // is decoded with its own format.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            String format = bundle.getString("format");
                                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i], format);
                                        } else {
                                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                                        }

                                        msgBody = msgBody + msgs[i].getDisplayMessageBody();
                                        msgFrom = msgs[i].getDisplayOriginatingAddress();
                                        // the body holds the OTP, so only its length is logged
                                        Log.d("TAG", "msgBody length : " + msgBody.length());
                                    }
                                }

                                if (senderAddress == null) {
                                    senderAddress = "FTRNTY";
                                }

                                // Any sender address that contains the expected string, ignoring
                                // case, is accepted.
                                if (msgFrom != null && msgFrom.toLowerCase().contains(senderAddress.toLowerCase())) {
                                    if (getOtpFromSMS(msgBody) == null) {
                                        return;
                                    }
                                    // Setting the text runs the watcher, and performClick then
                                    // follows the same submit path as a tap.
                                    otpText.setText(getOtpFromSMS(msgBody));

                                    timer.cancel();
                                    resendOTP.setEnabled(true);
                                    resendOTP.setClickable(true);
                                    verifyOtp.setEnabled(true);
                                    verifyOtp.performClick();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(9999999);

            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerBroadcast(mBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Splits on the marker "code is " and keeps every digit in the text right after its first
     * occurrence. For example, "Your code is 4821. Valid 10 min" gives 482110. If no digits follow
     * the marker the result is an empty string, and null means the marker was absent.
     */
    private String getOtpFromSMS(String message) {
        String otp = null;
        try {
            if (message != null) {
                String otpMsg = message;
                String otpMsg2 = "code is ";
                String[] otpMsgs = otpMsg.split(otpMsg2);
                if (otpMsgs.length >= 2) {
                    otp = otpMsgs[1].replaceAll("[^0-9]+", "");
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return otp;
    }


    /**
     * When RECEIVE_SMS is granted, registers the SMS receiver and returns true; otherwise returns
     * false without asking for the permission.
     */
    private boolean checkAccountsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
            registerSMSBroadcast();
            Log.d("TAG", "GET_ACCOUNTS We have the permission.");
            return true;
        }

        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("TAG", "onRequestPermissionsResult:" + requestCode);
        switch (requestCode) {
            // A grant registers the SMS receiver, while a denial or an empty result shows a
            // dialog.
            case CALL_PERMISSION_ACCESS_CODE:
                // has succesfully granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    registerSMSBroadcast();
                    Log.d("TAG", "GET_ACCOUNTS Permission Granted.");
                } else {
                    DialogUtils.confirmationDialog(getActivity(), "Call Permission Denied.");
                    Log.d("TAG", "GET_ACCOUNTS Permission Denied.");
                }
                break;
        }
    }
}
