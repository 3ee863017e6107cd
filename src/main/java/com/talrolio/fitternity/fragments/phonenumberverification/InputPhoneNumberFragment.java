/*
 * Takes the phone number for a booking and asks for an OTP. The field is prefilled from the
 * TO_BOOK model on the activity's intent. A tap checks the number, writes it back into TO_BOOK and
 * sends it through ApiManager.verifyPhoneNumber. The reply arrives later as a
 * VerifyPhoneOutputModel event on the EventBus, which is registered only between onStart and
 * onStop. onEvent stores that reply on the activity's intent as PHONE_VERIFICATION_OUTPUT and
 * replaces this screen with VerifyOTPFragment, passing the number and the temp id as arguments.
 */
package com.talrolio.fitternity.fragments.phonenumberverification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.VerifyPhoneInputModel;
import com.talrolio.fitternity.models.VerifyPhoneOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Utilities;

import de.greenrobot.event.EventBus;

/**
 * Takes the phone number of a booking (the activity's TO_BOOK extra) and asks for an OTP. The
 * answer is put on the activity's intent as PHONE_VERIFICATION_OUTPUT, where VerifyOTPFragment
 * reads its temp id, and VerifyOTPFragment takes over.
 */
public class InputPhoneNumberFragment extends BaseFragment {

    @BindView(R.id.phone_Number_text) EditText phoneNumber;
    @BindView(R.id.get_otp) AppCompatButton getOtp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_phone_number, container, false);
        ButterKnife.bind(this, rootView);
        // toBook is null when the activity was started without TO_BOOK; the number is then only
        // used for the OTP request.
        ModelToBook toBook = getActivity().getIntent().getParcelableExtra("TO_BOOK");
        if (toBook != null && toBook.getCustomerPhone() != null)
            phoneNumber.setText(toBook.getCustomerPhone());

        getOtp.setOnClickListener(view -> {
            String number = phoneNumber.getText().toString().trim();
            // The trimmed number must be exactly ten digits with the first between 6 and 9:
            // "9123456789" passes, while "5123456789" and "912345678" fail and show the error on
            // the field.
            if (!number.matches("[6-9]\\d{9}")) {
                phoneNumber.setError("Please enter a valid phone number");
                return;
            }
            Utilities.hideKeyboard(getActivity());
            if (toBook != null) {
                toBook.setCustomerPhone(number);
                // The updated model is put back on the activity's intent so later steps that read
                // TO_BOOK get the verified number.
                getActivity().getIntent().putExtra("TO_BOOK", toBook);
            }
            VerifyPhoneInputModel input = new VerifyPhoneInputModel();
            input.setCustomerPhone(number);
            ApiManager.getInstance(getActivity());
            // This call does not return the reply here; it reaches onEvent through the EventBus.
            ApiManager.verifyPhoneNumber(input);
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps the EventBus from being asked to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // After unregistering, a reply that arrives while the fragment is stopped is not delivered
        // to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * This EventBus finds handlers by the name onEvent and the parameter type, so the method must
     * stay public and keep this name.
     */
    public void onEvent(VerifyPhoneOutputModel output) {
        // A reply with no temp id counts as a failure; the server's message is shown when there is
        // one, otherwise a generic one.
        if (output == null || TextUtils.isEmpty(output.getTempId())) {
            Toast.makeText(getActivity(), output != null && output.getMessage() != null
                    ? output.getMessage() : "Something Went Wrong. Please Try Again.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = getActivity().getIntent();
        // Stored on the activity's intent so VerifyOTPFragment can read the whole reply from
        // there.
        intent.putExtra("PHONE_VERIFICATION_OUTPUT", output);
        VerifyOTPFragment verifyOTPFragment = new VerifyOTPFragment();
        Bundle args = new Bundle();
        // The number is read again from the field, so an edit made while waiting for the reply is
        // what gets passed on.
        args.putString("Phone", phoneNumber.getText().toString().trim());
        args.putString("tempId", output.getTempId());
        verifyOTPFragment.setArguments(args);
        // The swap goes on the back stack, so Back from OTP entry returns to the number input.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, verifyOTPFragment, "VerifyOTP")
                .addToBackStack(null)
                .commit();
    }
}
