/*
 * Edit-profile screen that fills a form from the Customer passed in its arguments, checks the
 * user's edits, and sends them as a PreferenceInputModel through ApiManager. On save it also
 * pushes name, gender, city, locality and phone to a CleverTap profile. The result comes back as a
 * PreferenceOutputModel on the default EventBus, and onEvent stores the phone number and pops the
 * fragment. When the host intent carries isFromThankyouPage, only the address section stays
 * visible. When it carries UPDATE_DOB, the date picker opens at once. ButterKnife binds the views
 * and click handlers in onCreateView, and initSetUp relies on customer having been read in
 * onCreate.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.adapters.fitsquad.SizesRecyclerViewAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.models.barcode.CustomerAddress;
import com.talrolio.fitternity.models.peference.PreferenceInputModel;
import com.talrolio.fitternity.models.peference.PreferenceOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * Also listens to the gender spinner, so selections update customerGender, which is then copied
 * into the save request.
 */
public class EditProfileFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.name_header)
    TextView nameHeader;

    @BindView(R.id.gender_header)
    TextView genderHeader;

    @BindView(R.id.basic_profile_header)
    TextView basicProfileHeader;

    @BindView(R.id.dob_header)
    TextView dobHeader;

    @BindView(R.id.email_header)
    TextView emailHeader;

    @BindView(R.id.phone_header)
    TextView phoneHeader;

    @BindView(R.id.time_slot_header)
    TextView timeSlotHeader;

    @BindView(R.id.interest_header)
    TextView interestHeader;


    /**
     * Host activity, set in onAttachToContext and cleared in onDetach; onResume uses it to set the
     * toolbar title.
     */
    private OnFragmentInteractionListener mListener;
    private Customer customer;
    /**
     * Read from the host intent's UPDATE_DOB extra; it opens the date picker on setup and sets
     * RELOAD_HOME after a successful save.
     */
    private boolean updateDOB = false;

    public EditProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The default bus delivers the save result to the onEvent overloads.
     */
    EventBus bus = EventBus.getDefault();

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering twice when onStart runs again after the fragment was
        // stopped, since EventBus rejects a second registration of the same subscriber.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering only in onDestroy keeps results arriving while the fragment is stopped but
        // still on the back stack.
        bus.unregister(this);
    }

    /**
     * The Customer is stored as a Parcelable under "Customer", the key onCreate reads back.
     */
    public static EditProfileFragment newInstance(Customer customer) {
        EditProfileFragment fragment = new EditProfileFragment();

        Bundle args = new Bundle();
        args.putParcelable("Customer", customer);
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.cancel_update_profile)
    public void cancelUpdate() {
        // This also runs after a successful save, which stores the saved phone number first.
        Utilities.hideKeyboard(getActivity());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Nothing is sent when validation fails or when createUpdatedCustomerModel returns null
     * because of a short pincode.
     */
    @OnClick(R.id.save_update_profile)
    public void saveUpdatedProfile() {
        Utilities.hideKeyboard(getActivity());
        if (validateResponse()) {
            PreferenceInputModel customerModel = createUpdatedCustomerModel();
            if (customerModel != null) {
                CleverTapProfileAddUpdate cleverTapClient = CleverTapProfileAddUpdate.Companion.cleverTapProfile();

                if (customerModel.getCustomerName() != null)
                    cleverTapClient.setName(customerModel.getCustomerName());
                // Only "male" and "female" map to M and F, ignoring case; any other value leaves
                // the CleverTap gender unset.
                if (customerModel.getCustomerGender() != null) {
                    if (customerModel.getCustomerGender().equalsIgnoreCase("male")) {
                        cleverTapClient.setGender("M");
                    } else if (customerModel.getCustomerGender().equalsIgnoreCase("female")) cleverTapClient.setGender("F");
                }
                if (customerModel.getCustomerCity() != null)
                    cleverTapClient.setCity(customerModel.getCustomerCity());

                if (customerModel.getCustomerLocation() != null)
                    cleverTapClient.setLocality(customerModel.getCustomerLocation());

                // A number without the country prefix gets one added, so "9876543210" becomes
                // "+919876543210", while "+919876543210" is passed on unchanged.
                if (customerModel.getCustomerContactNumber() != null)
                    if (customerModel.getCustomerContactNumber().startsWith("+91")) {
                        cleverTapClient.setPhone(customerModel.getCustomerContactNumber());
                    } else cleverTapClient.setPhone("+91" + customerModel.getCustomerContactNumber());

                pushCleverTapProfile(false, cleverTapClient);

                // getInstance is called first so ApiManager has a context before the static
                // setUserPreperence call uses the stored access token.
                ApiManager.getInstance(getActivity());
                ApiManager.setUserPreperence(customerModel, SharedPreferenceUtils.getInstance(getActivity()).getAccessToken());
            }
        }
    }

    /**
     * Name is required, while phone may be left empty.
     */
    private boolean validateResponse() {
        if (name.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter name", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only length is checked: "98765" is rejected with a toast, and any ten or more characters
        // pass.
        if (!phone.getText().toString().isEmpty()) {
            if (phone.getText().toString().length() < 10) {
                Toast.makeText(getActivity(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the request from the current form. Fields left empty are left unset, so the model
     * carries only what the user filled in.
     */
    private PreferenceInputModel createUpdatedCustomerModel() {
        PreferenceInputModel model = new PreferenceInputModel();
        // The size comes from the adapter's own getSize, not from the selectedSize field.
        if (sizesRecyclerViewAdapter != null && sizesRecyclerViewAdapter.getSize() != null && !sizesRecyclerViewAdapter.getSize().isEmpty()) {
            model.setTshirtSize(sizesRecyclerViewAdapter.getSize());
        }
        if (phone.getText().toString() != null)
            model.setCustomerContactNumber(phone.getText().toString());

        if (customerGender != null)
            model.setCustomerGender(customerGender);

        if (getVerifiedString(name.getText().toString())) {
            model.setCustomerName(name.getText().toString());
        }

        if (getVerifiedString(dob.getText().toString())) {
            model.setCustomerDob(dob.getText().toString());
        }
        // An address object is attached only when at least one of the five address or location
        // fields has text.
        if ((flat.getText() != null && flat.getText().length() > 0)
                || (street.getText() != null && street.getText().length() > 0)
                || (pincode.getText() != null && pincode.getText().length() > 0)
                || (landmark.getText() != null && landmark.getText().length() > 0)
                || (location.getText() != null && location.getText().length() > 0)) {
            CustomerAddress address = new CustomerAddress();
            if (flat.getText() != null)
                address.setLine1(flat.getText().toString());
            if (street.getText() != null)
                address.setLine2(street.getText().toString());
            if (getVerifiedString(pincode.getText().toString())) {
                // A pincode of one to five characters marks the field with an error and returns
                // null, which stops the save; "4000" fails, while "400001" is stored.
                if (pincode.getText().length() > 0 && pincode.getText().length() < 6) {
                    pincode.setError("Please enter a valid pincode");
                    return null;
                }
                address.setPincode(pincode.getText().toString());
            }
            // Landmark and location are copied even when empty, since the address block is being
            // sent anyway.
            address.setLandmark(landmark.getText().toString());

            model.setCustomerLocation(location.getText().toString());
            model.setCustomerAddress(address);
        }
        return model;
    }

    private boolean getVerifiedString(String value) {
        return value != null && !value.isEmpty();
    }

    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        // The maximum date is the current moment, so future dates of birth cannot be picked.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().get("Customer") != null) {
                customer = getArguments().getParcelable("Customer");
            }
            // Read here so onEvent can tell whether the fragment was opened from the thank-you
            // flow.
            if (getActivity().getIntent() != null) {
                isFromThankYouPage = getActivity().getIntent().getBooleanExtra("isFromThankyouPage", false);
            }

        }
    }

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.gender)
    Spinner gender;

    @BindView(R.id.dob)
    TextView dob;

    @BindView(R.id.email)
    TextView email;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.time_slot)
    TextView timeSlot;

    @BindView(R.id.interest)
    TextView interest;

    @BindView(R.id.flat)
    EditText flat;

    @BindView(R.id.street)
    EditText street;

    @BindView(R.id.landmark)
    EditText landmark;

    @BindView(R.id.pincode)
    EditText pincode;

    @BindView(R.id.location)
    EditText location;

    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;

    @BindView(R.id.requestEditEmail)
    TextView requestEditEmail;

    @BindView(R.id.sizeLayoutHeader)
    TextView sizeLayoutHeader;

    @BindView(R.id.sizeLayout)
    LinearLayout sizeLayout;
    /**
     * Spinner text of the chosen gender, or an empty string when position 0 is selected; null
     * until the spinner reports a selection.
     */
    private String customerGender;
    private String selectedSize;

    @BindView(R.id.sizesRecyclerView)
    RecyclerView sizesRecyclerView;
    /**
     * Null unless the customer has size data; createUpdatedCustomerModel checks for that before
     * reading a size.
     */
    private SizesRecyclerViewAdapter sizesRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Binding must come before any view field is touched below.
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            updateDOB = getActivity().getIntent().getBooleanExtra("UPDATE_DOB", false);
        }
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.gender, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(adapter);
        gender.setOnItemSelectedListener(this);
        // Both paths fill the form through initSetUp; the thank-you path then hides the personal
        // fields and stores profile values.
        if (getActivity().getIntent() != null) {
            if (getActivity().getIntent().getBooleanExtra("isFromThankyouPage", false)) {
                initSetUp();
                setThankyouAddressPage(customer);
            } else
                initSetUp();
        } else
            initSetUp();


        // Hidden by default and shown only when the customer carries a non-empty size list.
        sizeLayout.setVisibility(View.GONE);
        if (customer.getSize() != null && customer.getSize().getData() != null && customer.getSize().getData().size() > 0) {
            sizesRecyclerViewAdapter = new SizesRecyclerViewAdapter();
            if (customer.getSize().getHeader() != null) {
                sizeLayoutHeader.setText(customer.getSize().getHeader());
                sizeLayoutHeader.setVisibility(View.VISIBLE);
            }
            if (customer.getTshirt_size() != null && !customer.getTshirt_size().isEmpty()) {
                // Preselects the customer's saved size before the data is set.
                sizesRecyclerViewAdapter.setSize(customer.getTshirt_size());
            }
            sizesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            sizesRecyclerView.setAdapter(sizesRecyclerViewAdapter);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            sizesRecyclerViewAdapter.setListener(selectedSize -> {
                this.selectedSize = selectedSize;
                return Unit.INSTANCE;
            });
            // Raw ArrayList cast to hand the size list to the adapter.
            sizesRecyclerViewAdapter.setData((ArrayList) customer.getSize().getData());

            sizesRecyclerView.setVisibility(View.VISIBLE);
            sizeLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Handles the save result. In the thank-you flow the fragment simply goes back, whatever the
     * status is.
     */
    public void onEvent(PreferenceOutputModel preferenceOutputModel) {
        if (isFromThankYouPage) {
            getActivity().onBackPressed();
            return;
        }
        // Status 200 stores the entered phone as the user's mobile, then pops the fragment. Any
        // other status reuses the String overload to show the failure text.
        if (preferenceOutputModel.getStatus().equals(200)) {
            SharedPreferenceUtils.getInstance(getActivity()).setUserMob(phone.getText().toString());
            cancelUpdate();
            // Set only when the screen was opened for a DOB update.
            if (updateDOB) {
                SharedPreferenceUtils.getInstance(getContext()).setKeyValuePiar("RELOAD_HOME", true);
            }
            // Prefers the server's message and falls back to the local success string.
            Toast.makeText(getActivity(), preferenceOutputModel.getMessage() != null ? preferenceOutputModel.getMessage() : getString(R.string.profile_update_success), Toast.LENGTH_SHORT).show();
        } else {
            onEvent(getString(R.string.profile_update_unsucessful));
        }
    }


    /**
     * Also receives plain String events from the bus and shows them as a short toast.
     */
    public void onEvent(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stays false unless onCreate finds the thank-you extra on the host intent.
     */
    private boolean isFromThankYouPage = false;

    /**
     * Copies non-empty customer values into the form and hides the interest and time-slot rows
     * when the customer has none.
     */
    private void initSetUp() {

        if (customer.getName() != null && !customer.getName().isEmpty()) {
            name.setText(customer.getName());
        }
        if (customer.getEmail() != null && !customer.getEmail().isEmpty()) {
            email.setText(customer.getEmail());
        }
        if (customer.getContactNo() != null && !customer.getContactNo().isEmpty()) {
            phone.setText(customer.getContactNo());
        }
        // Spinner positions 1 and 2 are used for male and female after lowercasing and trimming;
        // any other value leaves position 0.
        if (customer.getGender() != null && !customer.getGender().isEmpty()) {
            if (customer.getGender().toLowerCase().trim().equals("male")) {
                gender.setSelection(1);
            } else if (customer.getGender().toLowerCase().trim().equals("female")) {
                gender.setSelection(2);
            }
        }
        if (customer.getDob() != null && !customer.getDob().isEmpty()) {
            dob.setText(customer.getDob());
        } else dob.setHint("Select dob");
        // The shown text comes from the stored interest names in shared preferences, not from
        // customer.getInterest, which only decides visibility.
        if (customer.getInterest() != null && !customer.getInterest().isEmpty()) {
            String arrayToString = TextUtils.join(", ", customer.getInterest());
            if (SharedPreferenceUtils.getInstance(getActivity()).getUserInterestsName() != null) {
                interest.setText(Utilities.capitalizeString(SharedPreferenceUtils.getInstance(getActivity()).getUserInterestsName()));
            }
        } else {
            interest.setVisibility(View.GONE);
            interestHeader.setVisibility(View.GONE);
        }
        if (customer.getIdealWorkoutTime() != null && !customer.getIdealWorkoutTime().isEmpty()) {
            timeSlot.setText(customer.getIdealWorkoutTime());
        } else {
            timeSlotHeader.setVisibility(View.GONE);
            timeSlot.setVisibility(View.GONE);
        }
        // Location is filled only inside this branch, so it stays blank when the customer has no
        // address.
        if (customer.getAddress() != null) {
            flat.setText(customer.getAddress().getLine1());
            street.setText(customer.getAddress().getLine2());
            landmark.setText(customer.getAddress().getLandmark());
            pincode.setText(customer.getAddress().getPincode());
            if (customer.getLocation() != null) {
                location.setText(customer.getLocation());
            }
        }

        // The request-edit link appears only when a corporate-manual value is stored; tapping it
        // opens AccountHolderActivity with a corporate request capture type.
        if (SharedPreferenceUtils.getInstance(getActivity()).getCorporateManual() != null
                && !SharedPreferenceUtils.getInstance(getActivity()).getCorporateManual().isEmpty()) {
            requestEditEmail.setVisibility(View.VISIBLE);
            requestEditEmail.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), AccountHolderActivity.class);
                intent.putExtra("CAPTURE_TYPE", "CORPORATE_REQUEST");
                intent.putExtra("MESSAGE", "Share Details");
                intent.putExtra("FRAGMENT_NAME", 96);
                startActivity(intent);
                Map<String, Object> eventProperties = new HashMap<>();
            });
        } else {
            requestEditEmail.setVisibility(View.GONE);
        }

        // Clearing the intent extra after opening the picker stops it from reopening when the view
        // is created again.
        if (updateDOB) {
            onDateChangeClick();
            if (getActivity() != null)
                getActivity().getIntent().putExtra("UPDATE_DOB", false);
        }
    }

    /**
     * The pattern "dd-M-yyyy" matches what myDateListener writes, so a picked date parses back;
     * for example, "5-3-2000" reads as 5 March 2000.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-M-yyyy");

    @OnClick(R.id.dob)
    public void onDateChangeClick() {
        // Unparseable text, such as an empty field, falls back to today.
        Date date;
        try {
            date = simpleDateFormat.parse(dob.getText().toString());
        } catch (Exception ex) {
            date = Calendar.getInstance().getTime();
        }
        // Date.getYear counts from 1900 and getMonth is zero-based, as the picker expects, so only
        // the year is adjusted.
        openDatePickerDialog(date.getYear() + 1900, date.getMonth(), date.getDate());

    }

    private final DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker picker,
                                      int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based, so March arrives as 2 and is written as 3.
                    dob.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                }
            };

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onAttach having set mListener.
        mListener.setUpToolbarText("Edit Profile");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On M and above, the Context overload already calls onAttachToContext, so this overload
        // handles only older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * Fails fast with a ClassCastException when the host activity does not implement
     * OnFragmentInteractionListener.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as no choice and stored as an empty string, which still gets sent
        // as the gender.
        if (position != 0) {
            customerGender = parent.getItemAtPosition(position).toString();
        } else {
            customerGender = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    /**
     * Thank-you variant: hides every non-address field, saves the corporate-manual value, name and
     * (if present) phone to shared preferences, then shows the address layout.
     */
    private void setThankyouAddressPage(Customer customer) {
        this.customer = customer;
        basicProfileHeader.setVisibility(View.GONE);
        name.setVisibility(View.GONE);
        email.setVisibility(View.GONE);
        phone.setVisibility(View.GONE);
        phoneHeader.setVisibility(View.GONE);
        emailHeader.setVisibility(View.GONE);
        nameHeader.setVisibility(View.GONE);
        name.setVisibility(View.GONE);
        dob.setVisibility(View.GONE);
        dobHeader.setVisibility(View.GONE);
        gender.setVisibility(View.GONE);
        genderHeader.setVisibility(View.GONE);
        timeSlotHeader.setVisibility(View.GONE);
        timeSlot.setVisibility(View.GONE);
        interest.setVisibility(View.GONE);
        interestHeader.setVisibility(View.GONE);
        requestEditEmail.setVisibility(View.GONE);
        SharedPreferenceUtils.getInstance(getActivity()).setKeyValuePiar("CORPORATE_MANUAL", customer.getCorporateManual());
        SharedPreferenceUtils.getInstance(getActivity()).setUserName(customer.getName());
        if (customer.getContactNo() != null && !customer.getContactNo().isEmpty()) {
            SharedPreferenceUtils.getInstance(getActivity()).setUserMob(customer.getContactNo());
        }

        if (customer.getAddress() != null) {
            try {
                // Null address parts show as dashes; the pincode placeholder is six dashes. Any
                // exception here, such as a null location, is printed and stops the remaining
                // fields from being filled.
                flat.setText((customer.getAddress().getLine1() != null ? customer.getAddress().getLine1() : "--"));
                street.setText((customer.getAddress().getLine2() != null ? customer.getAddress().getLine2() : "--"));
                landmark.setText((customer.getAddress().getLandmark() != null ? customer.getAddress().getLandmark() : "--"));
                pincode.setText((customer.getAddress().getPincode() != null ? customer.getAddress().getPincode() : "------"));
                location.setText((!customer.getLocation().isEmpty() ? customer.getLocation().toString() : "--"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Shown even when the customer has no address, leaving the fields blank.
        addressLayout.setVisibility(View.VISIBLE);

    }
}
