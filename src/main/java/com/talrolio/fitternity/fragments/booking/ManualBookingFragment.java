/*
 * Collects a manual trial request and sends it. onCreateView binds the form, fills name, email and
 * phone from the stored user profile, and gives each button a listener object that holds this
 * fragment to call back into. submit checks the entries in order and stops at the first failure.
 * It then builds an OfflineModel from the arguments, the form and the stored user id, shows the
 * loader and hands the model to ApiManager. The reply arrives on the default EventBus as
 * BookingConfirmed, and onEvent gets it only between onStart and onStop, while the fragment is
 * registered.
 */
package com.talrolio.fitternity.fragments.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.fragments.booking.events.BookingConfirmed;
import com.talrolio.fitternity.models.booking.OfflineModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

/**
 * Requests a trial at a vendor that books trials by hand ("finderId", "finderName", "cityId"):
 * the customer's name, email and phone, and the preferred days (one of three groups, see the
 * day click listeners), time and location. The request goes out as a manual trial booking; the
 * answer comes back as a BookingConfirmed event and shows the done view, whose button closes the
 * screen.
 */
public class ManualBookingFragment extends BaseFragment {

    EditText nameText;
    EditText emailText;
    EditText phoneText;
    EditText timeText;
    EditText locationText;
    Button mondayButton;
    Button WedButton;
    Button FriButton;
    /**
     * Sent as preferred_day; submit refuses to send while this is null.
     */
    String prefferedDay;
    /**
     * formLayout and doneLayout swap places on a confirmed booking; loader stays visible from
     * sending until onEvent runs.
     */
    private View formLayout;
    private View doneLayout;
    private View loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual_booking, container, false);
        nameText = view.findViewById(R.id.name);
        emailText = view.findViewById(R.id.email);
        phoneText = view.findViewById(R.id.phone);
        timeText = view.findViewById(R.id.preferredTime);
        locationText = view.findViewById(R.id.preferredLocation);
        mondayButton = view.findViewById(R.id.mondayButton);
        WedButton = view.findViewById(R.id.wednesdayButton);
        FriButton = view.findViewById(R.id.fridayButton);
        formLayout = view.findViewById(R.id.formLayout);
        doneLayout = view.findViewById(R.id.doneLayout);
        loader = view.findViewById(R.id.loader);

        // The stored profile only pre-fills the fields; whatever the user has in them at submit
        // time is what gets validated and sent.
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(getActivity());
        nameText.setText(preferences.getUserName());
        emailText.setText(preferences.getUserEmail());
        phoneText.setText(preferences.getUserMob());
        // Without arguments the title keeps its layout text; submit also copes with this case by
        // reading from an empty Bundle.
        if (getArguments() != null)
            ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("VendorTitle"));

        // All three day buttons start in the unselected colours before any listener is attached.
        resetDayButtonColors(0);
        mondayButton.setOnClickListener(new MondayClickListener(this));
        WedButton.setOnClickListener(new WednesdayClickListener(this));
        FriButton.setOnClickListener(new FridayClickListener(this));
        view.findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));
        view.findViewById(R.id.done).setOnClickListener(new FinishClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so a BookingConfirmed posted while the fragment is
        // stopped is not delivered here and the loader keeps its last state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Paints every day group as unselected; the group given (1 to 3) is then selected by
     * selectButton, 0 leaves all unselected.
     */
    void resetDayButtonColors(int selected) {
        // The array is rebuilt on each call, so all three buttons get white background and dark
        // text whatever the argument.
        for (Button button : new Button[]{mondayButton, WedButton, FriButton}) {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.raisin_black));
        }
    }

    /**
     * Orange background with white text marks a chosen group; resetDayButtonColors turns it back
     * to the plain look.
     */
    void selectButton(Button button) {
        button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mat_orange));
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    void submit() {
        // Values are trimmed before checking, so a name of only spaces counts as empty.
        String name = nameText.getText().toString().trim();
        String email = emailText.getText().toString().trim();
        String phone = phoneText.getText().toString().trim();
        // The checks run as name, email, phone, day; only the first failure is shown. For example,
        // an empty name with a bad email shows just the name error, and nothing is sent.
        if (name.isEmpty()) {
            nameText.setError("This field is required");
            return;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailText.setError("Enter a valid email");
            return;
        }
        // Exactly ten characters, all digits: "98765 43210" is eleven characters with a space and
        // is rejected, as is "+919876543210".
        if (phone.length() != 10 || !TextUtils.isDigitsOnly(phone)) {
            phoneText.setError("Enter a 10 digit mobile number");
            return;
        }
        if (prefferedDay == null) {
            Toast.makeText(getActivity(), "Please select preferred days", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no arguments every lookup below yields null; get returns Object, so String.valueOf
        // then gives the text "null" for finder_id.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        OfflineModel offlineModel = new OfflineModel();
        // get instead of getString accepts any stored type; an int 42 and the string "42" both
        // become "42".
        offlineModel.setFinder_id(String.valueOf(arguments.get("finderId")));
        offlineModel.setFinder_name(arguments.getString("finderName"));
        offlineModel.setCity_id(arguments.getString("cityId"));
        offlineModel.setCustomer_name(name);
        offlineModel.setCustomer_email(email);
        offlineModel.setCustomer_phone(phone);
        offlineModel.setPreferred_day(prefferedDay);
        // Time and location have no checks and may be sent empty.
        offlineModel.setPreferred_time(timeText.getText().toString().trim());
        offlineModel.setPreferred_location(locationText.getText().toString().trim());
        offlineModel.setDevice_type("android");
        offlineModel.setCustomer_id(String.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getUserId()));
        // Nothing else hides the loader, so it remains until a BookingConfirmed event reaches
        // onEvent.
        loader.setVisibility(View.VISIBLE);
        ApiManager.getInstance(getActivity()); // its static calls read the context given here
        ApiManager.domanualTrialBooking(offlineModel);
    }

    public void onEvent(BookingConfirmed bookingConfirmed) {
        loader.setVisibility(View.GONE);
        // A null flag counts as failure, the same as false.
        if (Boolean.TRUE.equals(bookingConfirmed.getConfirmedFlag())) {
            formLayout.setVisibility(View.GONE);
            doneLayout.setVisibility(View.VISIBLE);
        } else {
            // The form stays visible with its entries, so the user can submit again.
            Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
