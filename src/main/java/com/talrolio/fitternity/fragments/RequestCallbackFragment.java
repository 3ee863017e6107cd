/*
 * Collects a callback request, prefilled from the stored user profile, checks it, sends it through
 * ApiManager and shows a thank-you when the reply arrives over EventBus. The caller's intent can
 * set the header text and supplies FINDER_ID and CAPTURE_TYPE for the request. The fragment is
 * registered with EventBus only between onStart and onStop, so a reply posted while it is stopped
 * does not reach it. The phone and chat rows open the dialer and the chat directly.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.RequestCallBackModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.textfield.TextInputLayout;

import de.greenrobot.event.EventBus;

/**
 * "Request a callback": name, email, phone and a preferred time go to the callback request; the
 * page also offers our phone number, email and chat.
 */
public class RequestCallbackFragment extends Fragment {

    /**
     * Spinner choices; the text of the chosen entry is sent as the preferred time.
     */
    private static final String[] PREFERRED_TIMES = {"Morning (9am - 12pm)", "Afternoon (12pm - 4pm)", "Evening (4pm - 8pm)"};

    @BindView(R.id.firstname_editText) EditText name;
    @BindView(R.id.email_editText) EditText email;
    @BindView(R.id.contact_editText) EditText phone;
    @BindView(R.id.submit_button) Button submit;
    @BindView(R.id.bookingProgress) RelativeLayout loader;
    @BindView(R.id.preferred_time_spinner) Spinner preferredTime;
    @BindView(R.id.request_callback_messasge) TextView callbackMessage;
    @BindView(R.id.chatLayout) View chatLayout;
    @BindView(R.id.callbackHeader) TextView callbackHeader;
    @BindView(R.id.prefTimeLabel) TextView prefTimeLabel;
    @BindView(R.id.email_editText_input_Layout) TextInputLayout emailTextInputLayout;
    @BindView(R.id.fit_phone) TextView fitPhone;
    @BindView(R.id.fitEmailText) TextView fitEmailText;
    @BindView(R.id.fitEmail) TextView fitEmail;

    Unbinder unbinder;
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_callback, container, false);
        unbinder = ButterKnife.bind(this, view);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(getActivity());
        name.setText(prefs.getUserName());
        email.setText(prefs.getUserEmail());
        phone.setText(prefs.getUserMob());
        fitPhone.setText(Constants.CUSTOMER_CARE_NO); // the home's customer-care number
        preferredTime.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, PREFERRED_TIMES));
        // Callers (vendor page assistance, renewal) name the header, the vendor and the kind of callback.
        Intent intent = getActivity().getIntent();
        // Without MESSAGE the header keeps the layout's own text.
        if (intent.hasExtra("MESSAGE")) callbackHeader.setText(intent.getStringExtra("MESSAGE"));
        submit.setOnClickListener(v -> submit());
        return view;
    }

    private void submit() {
        // The fields are checked in the order name, email, phone, and the first failure stops the
        // submit, so only one new error appears per tap.
        String nameText = name.getText().toString().trim();
        String emailText = email.getText().toString().trim();
        String phoneText = phone.getText().toString().trim();
        if (TextUtils.isEmpty(nameText)) {
            name.setError("Please enter your name");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            emailTextInputLayout.setError("Please enter a valid email");
            return;
        }
        // The email error lives on the TextInputLayout, so it is cleared by hand once the email
        // passes; the name and phone errors live on the EditTexts.
        emailTextInputLayout.setError(null);
        // Exactly ten digits and nothing else: 0123456789 passes, while +910123456789 or "01234
        // 56789" fails.
        if (!phoneText.matches("[0-9]{10}")) {
            phone.setError("Please enter a 10 digit number");
            return;
        }
        RequestCallBackModel model = new RequestCallBackModel();
        model.setName(nameText);
        model.setEmail(emailText);
        model.setPhone(phoneText);
        model.setPreferredTime(preferredTime.getSelectedItem().toString());
        // A missing FINDER_ID reads as 0 and leaves the model's finder unset.
        int finderId = getActivity().getIntent().getIntExtra("FINDER_ID", 0);
        if (finderId != 0) model.setFinderId(finderId);
        // When CAPTURE_TYPE is absent, getStringExtra returns null and null is set.
        model.setCaptureType(getActivity().getIntent().getStringExtra("CAPTURE_TYPE"));
        // Shown until onEvent hides it.
        loader.setVisibility(View.VISIBLE);
        ApiManager.getInstance(getActivity()).requestCallBack(model);
    }

    /**
     * EventBus delivers any posted RequestCallBackModel here while the fragment is registered. The
     * reply's content is not read: any arrival counts as success, and submit is disabled so the
     * same request is not sent again.
     */
    public void onEvent(RequestCallBackModel answer) {
        loader.setVisibility(View.GONE);
        callbackMessage.setText("Thank you! We will call you back at your preferred time.");
        callbackMessage.setVisibility(View.VISIBLE);
        submit.setEnabled(false);
    }

    @OnClick(R.id.fit_phone)
    void onContactNumberClicked() {
        // Dials the number the label shows, trimmed; ACTION_DIAL only opens the dialer, and the
        // user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fitPhone.getText().toString().trim())));
    }

    @OnClick(R.id.chat)
    void startChat(View view) {
        Utilities.showChat(view.getContext(), "booking_queries");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) mListener.setUpToolbarText("Request a Callback");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
