/*
 * The customer details step of a booking. Name, email and phone are prefilled from
 * SharedPreferenceUtils; the fitcash and reward rows are hidden; and the service name and duration
 * come from the ModelToBook in the arguments. An optional coupon is posted together with the
 * booking's rate card id, and an accepted coupon is saved on the booking. Submit checks name,
 * email and a 10-digit phone, writes the details into the booking and replaces this fragment in
 * R.id.container with BookingSummaryDetailsFragment, which receives the booking and any
 * CASHBACK_OFFER.
 */
package com.talrolio.fitternity.fragments.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.gson.JsonObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import kotlin.Unit;

/**
 * The customer details step of a booking ("TO_BOOK" in the arguments): name, email, phone,
 * gender, address and pin, prefilled from the signed-in user, and an optional coupon checked
 * against the rate card. Submit writes them into the booking and hands it to the booking
 * summary, which books or takes the payment.
 */
public class BookingShareDetailFragment extends BaseFragment {

    @BindView(R.id.button_registration) Button submit;
    @BindView(R.id.name) EditText nameText;
    @BindView(R.id.email) EditText emailText;
    @BindView(R.id.phone) EditText phoneText;
    @BindView(R.id.customer_address) EditText addressText;
    @BindView(R.id.customer_pin) EditText pinText;
    @BindView(R.id.coupon_input) EditText mCouponInput;
    @BindView(R.id.coupon_button) TextView mCouponButton;
    @BindView(R.id.radioSex) RadioGroup radioSex;
    @BindView(R.id.radioMale) RadioButton radioMale;
    @BindView(R.id.radioFemale) RadioButton radioFemale;
    @BindView(R.id.fitcash_checkboxx) CheckBox mFitcashCheckbox;
    @BindView(R.id.fitcash_value) TextView mFitcashValueText;
    @BindView(R.id.fitcash_layout) RelativeLayout fitcashLayout;
    @BindView(R.id.coupon_message) TextView mCouponMessage;
    @BindView(R.id.action_loader) RelativeLayout loader;
    @BindView(R.id.info_icon) ImageView infoIcon;
    @BindView(R.id.service_details) View serviceDetails;
    @BindView(R.id.service_name_value) TextView serviceNameValue;
    @BindView(R.id.duration_value) TextView durationValue;
    @BindView(R.id.reward_name_value) TextView rewardNameValue;

    private ModelToBook toBook;
    /**
     * Optional: unlike ViewProfileFragment, a host without the interface is accepted and simply
     * gets no title.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Host activities take the title of the next step.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener)
            listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_share_detail, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) toBook = getArguments().getParcelable("TO_BOOK");
        // Tells the host the title of this step.
        if (listener != null) listener.onFragmentInteraction("Share Details");

        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(getActivity());
        nameText.setText(preferences.getUserName());
        emailText.setText(preferences.getUserEmail());
        phoneText.setText(preferences.getUserMob());
        // In this step the fitcash row and the reward name are always hidden.
        fitcashLayout.setVisibility(View.GONE);
        rewardNameValue.setVisibility(View.GONE);
        if (toBook != null) {
            serviceNameValue.setText(toBook.getServiceName());
            durationValue.setText(toBook.getServiceDuration());
        } else {
            // Without a booking, the service summary block is hidden.
            serviceDetails.setVisibility(View.GONE);
        }
        mCouponButton.setOnClickListener(v -> applyCoupon());
        submit.setOnClickListener(v -> submit());
        return view;
    }

    private void applyCoupon() {
        String coupon = mCouponInput.getText().toString().trim();
        // A missing booking shows the same error as an empty coupon, since the check needs the
        // rate card id.
        if (toBook == null || coupon.isEmpty()) {
            mCouponInput.setError(getString(R.string.enter_promo_error));
            return;
        }
        Utilities.hideKeyboard(getActivity());
        loader.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("coupon", coupon);
        // The coupon is checked against the booking's rate card.
        body.addProperty("ratecard_id", toBook.getRateCardId());
        new NetHelper(getActivity()).post(Constants.ROOT + "/checkcouponcode?device_type=android&app_version=6.00", body, JsonObject.class, (response, error) -> {
            loader.setVisibility(View.GONE);
            if (error != null || response == null) {
                mCouponMessage.setText("Try Again");
            } else if (response.get("status").getAsInt() == 200) {
                toBook.setCouponCode(coupon);
                // The coupon is saved on the booking and the input is locked, so the applied code
                // can't be edited afterwards.
                mCouponInput.setEnabled(false);
                mCouponMessage.setText("Coupon successfully applied.");
            } else {
                // Any other status shows the server's error_message text.
                mCouponMessage.setText(response.get("error_message").getAsString());
            }
            return Unit.INSTANCE;
        });
    }

    private void submit() {
        String name = nameText.getText().toString().trim();
        String email = emailText.getText().toString().trim();
        String phone = phoneText.getText().toString().trim();
        if (name.isEmpty()) {
            nameText.setError("This field is required");
            return;
        }
        // The email must match Android's Patterns.EMAIL_ADDRESS.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailText.setError("Enter a valid email");
            return;
        }
        // The phone must be exactly 10 characters, all digits. A 9-digit entry is refused, and so
        // is a 10-character entry containing a space.
        if (phone.length() != 10 || !TextUtils.isDigitsOnly(phone)) {
            phoneText.setError("Enter a 10 digit mobile number");
            return;
        }
        // When there is no booking, nothing further happens, even though the fields passed the
        // checks.
        if (toBook == null) return;
        toBook.setCustomerName(name);
        toBook.setCustomerEmail(email);
        toBook.setCustomerPhone(phone);
        // -1 means no option is checked, and the gender is left unset. With an option checked,
        // anything other than male is saved as "female".
        if (radioSex.getCheckedRadioButtonId() != -1)
            toBook.setGender(radioMale.isChecked() ? "male" : "female");
        String address = addressText.getText().toString().trim();
        String pin = pinText.getText().toString().trim();
        // The address is optional. With a pin it is saved as "A - P"; a pin without an address is
        // dropped.
        if (!address.isEmpty())
            toBook.setCustomerAddress(pin.isEmpty() ? address : address + " - " + pin);

        BookingSummaryDetailsFragment summary = new BookingSummaryDetailsFragment();
        // The booking carries everything set above, and the CASHBACK_OFFER parcelable is passed on
        // from this fragment's own arguments.
        summary.getArguments().putParcelable("TO_BOOK", toBook);
        summary.getArguments().putParcelable("CASHBACK_OFFER", getArguments().getParcelable("CASHBACK_OFFER"));
        // Added to the back stack under the tag "BookingSummary", so Back returns to this details
        // step.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, summary, "BookingSummary").addToBackStack(null).commit();
    }
}
