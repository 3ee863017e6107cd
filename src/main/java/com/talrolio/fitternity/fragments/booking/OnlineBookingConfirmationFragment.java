/*
 * Shows one booking for confirmation and carries it on to the share-details step or to the
 * confirmed screen. onCreate reads the arguments into one of three modes: a ModelToBook in
 * TO_BOOK, a healthy-tiffin trial, or a membership or online booking object picked by two flags.
 * onCreateView then fills the fee, vendor, address, batch and date views from whichever mode was
 * loaded. Both date pickers store the chosen date in dateValue, and generateDate turns that into
 * dd-MM-yyyy for the next screen and for the payment request. While the fragment is started,
 * EventBus delivers booking, reschedule and temp-order results to the onEvent methods. A temp
 * order opens the PayU activity with request code 100, and a payment status of 1001 in
 * onActivityResult opens the confirmed screen.
 */
package com.talrolio.fitternity.fragments.booking;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.MainApplication;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.PayUPaymentGatewayActivity;
import com.talrolio.fitternity.adapters.BatchesAdapter;
import com.talrolio.fitternity.adapters.ChooseOffersAdapter;
import com.talrolio.fitternity.event.GenerateTempOrderEvent;
import com.talrolio.fitternity.fragments.DatePickerFragment;
import com.talrolio.fitternity.fragments.booking.events.MembershipOfflineBookingConfirmed;
import com.talrolio.fitternity.fragments.booking.events.OnlineBookingConfirmed;
import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.models.GenerateTempKeyModelInput;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.RescheduleOutputModel;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.VipTrialDetailsFormModel;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.models.booking.OnlineBookingObject;
import com.talrolio.fitternity.models.booking.OnlineModel;
import com.talrolio.fitternity.models.booking.PaymentModel;
import com.talrolio.fitternity.models.rewards.Cashback;
import com.talrolio.fitternity.models.rewards.Reward;
import com.talrolio.fitternity.models.trails.healthytiffins.HealthyTiffinsOutputModel;
import com.talrolio.fitternity.models.trails.healthytiffins.HealthyTiffinsTrialModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.gms.maps.model.LatLng;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Confirmation step of a booking. It shows vendor, fee, offer, date and batches, and collects a
 * preferred date or batch, and the name, email and phone the payment takes. Submit leads to the
 * share-details screen; booking and payment results lead to the confirmed screen.
 */
public class OnlineBookingConfirmationFragment extends BaseFragment implements BatchesAdapter.onBatchClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Log tag, used only by onActivityResult.
     */
    private static final String TAG = "OnlineBookingConfirmationFragment";
    /**
     * Fee shown on the healthy-tiffin-trial path of onCreateView, after the rupee sign and a
     * space.
     */
    int costOfService;
    private Button submit;
    private String finderName;
    private String timeSlot;
    /**
     * Date picked by the user, as returned by Utilities.getFormattedDateForConfirmation. Both date
     * callbacks write it, submit counts it as chosen only if it contains "-", and generateDate
     * must be able to parse it before it reaches the next screen.
     */
    private String dateValue;
    /**
     * Passed as "onlineObject" to every confirmed-screen bundle and read for the customer and
     * service fields in the success handler.
     */
    OnlineModel onlineModel = new OnlineModel();
    private MembershipBookingObject membershipBookingObject;
    private OnlineBookingObject onlineBookingObject;
    /**
     * Boxed flag that stays null unless the arguments or the saved state carry memberShipFlag.
     * onSaveInstanceState writes it with Boolean.TRUE.equals, so a null value is saved as false.
     */
    private Boolean membershipFlag;
    private Boolean verifiedNumber;
    private TextView dateText;
    private TextView address;
    private TextView gymName;
    private TextView feeValue;
    private EditText nameText;
    private EditText emailText;
    private EditText phoneText;
    private EditText customerFlat;
    private EditText customerStreet;
    private EditText customerCity;
    private EditText customerPin;
    private TextView offerText;
    /**
     * Holds the batch list; showBatches hides it when there are no batches or the finder type is
     * healthy.
     */
    @BindView(R.id.batch_select)
    RelativeLayout batchSelectView;
    @BindView(R.id.batch_list)
    RecyclerView batchList;
    @BindView(R.id.date_title)
    TextView dateTitle;
    /**
     * Shown only for booktrials and workout-session bookings, whose date and slot arrive fixed.
     */
    @BindView(R.id.booking_detail)
    View bookingDetailsView;
    View offersRadioGroup;
    /**
     * Booking type taken from the "booktrials" argument. It picks the fee text in onCreateView and
     * the type written in buildPayUObject, and it is forwarded to every confirmed screen.
     */
    String type;
    /**
     * When this equals workout-session (ignoring case), buildPayUObject sends "-" as the amount
     * instead of a price.
     */
    String bookTrialType;
    VendorDetailOutputModelNew vendor;
    private String vendorId;
    /**
     * Price written into the model and shown for vip_booktrials bookings in onCreateView.
     */
    int amount;
    int final_amount;
    String categoryId;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    TextView textView;
    VipTrialDetailsFormModel vipDetails;
    Toolbar toolbar;
    FragmentManager fragmentManager;
    /**
     * Service being booked on the membership or online path: either the membership object's model
     * or the online list entry at the selected index.
     */
    MembershipAndOffersModel membershipAndOffersModel = null;
    /**
     * True only when the arguments carry HEALTHY_TIFIN_TRIAL without TO_BOOK. It switches the fee
     * display and the bundle built after payment.
     */
    boolean healthyTiffinTrial = false;
    RadioButton packageOffers;
    RadioButton choiceOffers;
    View cardView;
    private final String vendorAddress = "";
    String serviceName;
    String reschedule;
    int serviceId ;
    int trialId;
    int validity;
    String validityType;
    HealthyTiffinsTrialModel tiffinsTrialModel;
    /**
     * Read from the arguments; when true, the membership object is used just as when
     * membershipFlag is true.
     */
    private Boolean upcomingClassesFlag = false;
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;

    /**
     * Last picked date. It seeds the next platform picker, so reopening the picker starts on the
     * previous choice.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Fallback city id, used by buildPayUObject when the service model's city id is 0.
     */
    int cityId;
    RelativeLayout loader;
    DatePickerDialog dpd;
    /**
     * Commercial type forwarded as COMM_TYPE to the confirmed screen and to PayU. The tiffin paths
     * overwrite it from the vendor's finder before use.
     */
    private int mCommType = 0;
    private final boolean clearing = false;
    private final int priceL = 0;
    private final boolean cashbackOfferSelected= true;
    TextView chooseOffersTitle;
    ChooseOffersAdapter chooseOffersAdapter;
    int positionOfSelectedTiffinService;
    /**
     * The argument bundle itself. Submit writes TO_BOOK and CASHBACK_OFFER into it and hands the
     * same object to the share-details fragment.
     */
    private Bundle bundle;
    private Cashback mCashback;
    private List<Reward> rewards;
    OnFragmentInteractionListener mListener;
    private LinearLayoutManager layoutManager1;
    private String mStartingDate, mType;
    /**
     * Booking built by the caller. When present, it takes precedence over the membership, online
     * and tiffin modes in onCreateView and submit.
     */
    private ModelToBook toBook;
    int rewardId;


    public OnlineBookingConfirmationFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment without arguments. onCreate reads all booking data from getArguments,
     * so the caller must set them before the fragment is created.
     */
    public static OnlineBookingConfirmationFragment newInstance() {
        return new OnlineBookingConfirmationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only one mode is filled: TO_BOOK first, then a healthy-tiffin trial, then a membership
        // or online object. A null bundle leaves every field at its default.
        bundle = getArguments();
        if (bundle != null) {
            mCashback = bundle.getParcelable("CASHBACK_OFFER");
            rewards = bundle.getParcelableArrayList("My Rewards") ;
            // A ModelToBook also supplies the starting date and type. showDatePicker later tests
            // mType, so it holds the same value as toBook's type.
            if(bundle.getParcelable("TO_BOOK")!=null){
                toBook=bundle.getParcelable("TO_BOOK");
                mStartingDate = toBook.getPreferredStartingDate();
                mType = toBook.getType();
                // Only the first reward's id is attached, as a one-element list.
                if(rewards!=null) {
                    toBook.setRewardId(Arrays.asList(rewards.get(0).getId()));
                }
            }else{
                // Tiffin trials read only the trial flag and the type. The membership and online
                // objects stay null on this path.
                if(bundle.containsKey("HEALTHY_TIFIN_TRIAL")) {
                    healthyTiffinTrial = bundle.getBoolean("HEALTHY_TIFIN_TRIAL", false);
                    type = bundle.getString("booktrials");
                }else{
                    type = bundle.getString("booktrials");
                    if(bundle.containsKey("upcomingClassesFlag")) {
                        upcomingClassesFlag =bundle.getBoolean("upcomingClassesFlag");
                    }
                    if(bundle.containsKey("memberShipFlag")) {
                        membershipFlag = bundle.getBoolean("memberShipFlag");
                    }

                    // Either flag selects the membership object; otherwise the online object is
                    // read. Each one supplies categoryId.
                    if(membershipFlag || upcomingClassesFlag) {
                        if (bundle.containsKey("memberShipObject")) {

                            this.membershipBookingObject = bundle.getParcelable("memberShipObject");
                            categoryId=membershipBookingObject.getCategoryId();
                        }
                    }else{
                        if (bundle.containsKey("onlineObject")) {
                            this.onlineBookingObject = bundle.getParcelable("onlineObject");
                            categoryId=onlineBookingObject.getCategoryId();
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.online_booking_confirmation, container, false);
        // Binding must come before onCreateView touches batchSelectView, batchList, dateTitle or
        // bookingDetailsView, which ButterKnife fills in.
        ButterKnife.bind(this, view);
        loader = (RelativeLayout) view.findViewById(R.id.loader);
        submit = (Button) view.findViewById(R.id.start_edit);
        dateText = (TextView) view.findViewById(R.id.dateValue);
        gymName = (TextView) view.findViewById(R.id.title);
        address=(TextView)view.findViewById(R.id.vendorAddress);
        // Visible by default. The TO_BOOK path hides it again when the finder address is missing
        // or empty.
        address.setVisibility(View.VISIBLE);
        feeValue = (TextView) view.findViewById(R.id.feeValue);
        TextView calendarPicker = (TextView) view.findViewById(R.id.datePicker);
        offerText = (TextView) view.findViewById(R.id.offer_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.chooseOffersRV);
        nameText = (EditText) view.findViewById(R.id.name);
        emailText = (EditText) view.findViewById(R.id.email);
        phoneText = (EditText) view.findViewById(R.id.phone);
        // Auto-measure lets the offers list size itself to its content inside the scrolling
        // layout.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        chooseOffersAdapter = new ChooseOffersAdapter();

        //code for date picker
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(calendar);
            }
        });

        calendarPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(calendar);
            }
        });

        // ModelToBook path: the fee, name, address, batches, date row and offer all come from
        // toBook.
        if (toBook != null){

            // An amount of 0 shows the free label; any other amount shows the rupee sign followed
            // by the number.
            if(toBook.getAmount() == 0){
                feeValue.setText("Free via Fitternity");
            }else
                feeValue.setText(getActivity().getResources().getString(R.string.Rs) + toBook.getAmount());
            gymName.setText(toBook.getFinderName());

            // The finder address is rendered as HTML, so markup in it is turned into styled text.
            if(toBook.getFinderAddress() != null && !toBook.getFinderAddress().isEmpty()){
                address.setVisibility(View.VISIBLE);
                address.setText(Html.fromHtml(toBook.getFinderAddress() ));
            }else{
                address.setVisibility(View.GONE);
            }

            // Batches are skipped for healthytiffintrail; showBatches also hides them when the
            // finder type contains "healthy".
            if (!toBook.getType().equalsIgnoreCase("healthytiffintrail"))
                showBatches();
            else {
                batchSelectView.setVisibility(View.GONE);
            }

            // For these two types the slot is already fixed, so the row shows "date, time" and the
            // picker icon is hidden. A null part becomes empty: a null date and a slot of "7:00
            // AM" display ", 7:00 AM".
            if (toBook.getType().equalsIgnoreCase("booktrials") || toBook.getType().equalsIgnoreCase("workout-session")){
                String date = (toBook.getScheduleDate() != null) ?  toBook.getScheduleDate() : "";
                String time =  toBook.getScheduleSlot() != null ? toBook.getScheduleSlot() : "";
                dateText.setText(date + ", " + time );
                calendarPicker.setVisibility(View.GONE);
                bookingDetailsView.setVisibility(View.VISIBLE);
                // mListener is set in onAttach, which runs before onCreateView, so the host gets
                // the screen title here.
                if (mListener != null) {
                    mListener.onFragmentInteraction("Booking Confirmation");
                }
            }else {
                dateText.setText("Select Preferred Date");
                calendarPicker.setVisibility(View.VISIBLE);
                bookingDetailsView.setVisibility(View.GONE);
                dateTitle.setText("Preferred Starting Date");
            }

            // The text is set even when the offer is empty, but the next line hides it in that
            // case.
            offerText.setText(toBook.getOffer() + " Cashback");
            offerText.setVisibility(TextUtils.isEmpty(toBook.getOffer()) ? View.GONE : View.VISIBLE);

        }else if(!healthyTiffinTrial) {
            // After recreation, the flag and the matching booking object are reloaded from the
            // saved state.
            if (savedInstanceState != null) {
                membershipFlag = savedInstanceState.getBoolean("memberShipFlag");
                if (membershipFlag || upcomingClassesFlag) {
                    this.membershipBookingObject = savedInstanceState.getParcelable("memberShipObject");
                    this.categoryId=membershipBookingObject.getCategoryId();
                    if(this.membershipBookingObject.getCategoryId().equals("5"))
                    { }
                } else {
                    this.onlineBookingObject = savedInstanceState.getParcelable("onlineObject");
                    this.categoryId=onlineBookingObject.getCategoryId();
                    if(this.onlineBookingObject.getCategoryId().equals("5"))
                    { }
                }
            }

            // Picks the service to price: the membership model, or the online list entry at
            // getSelectedService().
            if (membershipFlag || upcomingClassesFlag) {

                membershipAndOffersModel = membershipBookingObject.getMembershipAndOffersModel();
            } else {
                membershipAndOffersModel = onlineBookingObject.getList().get(onlineBookingObject.getSelectedService());
            }

            if (membershipAndOffersModel != null) {

                // A null type, and any type other than vip_booktrials, takes its fee text from
                // Utilities.getFeeText. vip_booktrials first overwrites the model price with
                // amount, then shows that amount.
                if (type == null) {
                    String text = Utilities.getFeeText(getActivity(), membershipAndOffersModel);

                    feeValue.setText(text);
                } else {

                    if (type.equals("vip_booktrials")) {
                        membershipAndOffersModel.setPrice(String.valueOf(amount));
                        feeValue.setText(getActivity().getResources().getString(R.string.Rs) + amount);
                    } else {
                        String text = Utilities.getFeeText(getActivity(), membershipAndOffersModel);
                        feeValue.setText(text);
                    }
                }
            }
        }
        else {
            // Healthy-tiffin-trial path: only the fee is filled, as the rupee sign, a space and
            // costOfService.
            feeValue.setText(getActivity().getResources().getString(R.string.Rs) + " " + costOfService);
        }

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Builds one display string per batch by joining its weekday and slot entries with newlines.
     * Only the leading newline is removed by replaceFirst. Entries "Mon" 7 AM and "Wed" 7 AM
     * become "\nMon 7 AM\nWed 7 AM", then "Mon 7 AM\nWed 7 AM".
     */
    private void showBatches() {

        // A null or empty batch list, or a finder type containing "healthy", hides the section and
        // builds no adapter.
        if (toBook.getBatchList() == null || toBook.getBatchList().size() <= 0 || toBook.getFinderType().contains("healthy")) {
            batchSelectView.setVisibility(View.GONE);
            return;
        }
        batchSelectView.setVisibility(View.VISIBLE);
        List<String> batches = new ArrayList<>();
        for (int i = 0; i < toBook.getBatchList().size(); i++) {
            StringBuilder batch = new StringBuilder();
            for (int j =0; j<toBook.getBatchList().get(i).size(); j++) {
                batch.append("\n");
                batch.append(toBook.getBatchList().get(i).get(j).getWeekday() + " ");
                batch.append(toBook.getBatchList().get(i).get(j).getSlots().getSlotTime());
            }
            batches.add(batch.toString().replaceFirst("\n", ""));
        }

        layoutManager1 = new LinearLayoutManager(getActivity());
        batchList.setLayoutManager(layoutManager1);
        // The adapter gets both the display strings and the raw batches, and it reports a tapped
        // batch back through onSlotClicked.
        BatchesAdapter adapter = new BatchesAdapter(this, batches, toBook.getBatchList());
        batchList.setAdapter(adapter);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is attached here because submit is assigned in onCreateView, which has run
        // by now.
        submit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A chosen date is required only when a ModelToBook is present and its type is
                // other than booktrials and workout-session, because those arrive with their date
                // and slot already fixed. A value without "-" counts as not chosen.
                if ((dateValue == null || dateValue.isEmpty() || !dateValue.contains("-"))
                        && toBook != null && !toBook.getType().equalsIgnoreCase("booktrials") && !toBook.getType().equalsIgnoreCase("workout-session")) {
                    Toast.makeText(getActivity(), "Please select preferable date", Toast.LENGTH_SHORT).show();
                    dateText.performClick();
                } else {
                    // The cashback offer is put on the argument bundle that will be forwarded.
                    bundle.putParcelable("CASHBACK_OFFER", mCashback);

                    if (toBook != null) {
                        // When the booking offers batches, one must be chosen through
                        // onSlotClicked before continuing.
                        if (toBook.getBatchList() != null && toBook.getBatchList().size() > 0 && (toBook.getBatches() == null || toBook.getBatches().isEmpty())){
                            Toast.makeText(getActivity(), "Please select a batch", Toast.LENGTH_SHORT).show();
                            return ;
                        }

                        BookingShareDetailFragment bookingShareDetailFragment = new BookingShareDetailFragment();
                        // generateDate turns the displayed date into dd-MM-yyyy. A null or empty
                        // dateValue, which the fixed-slot types allow, becomes "".
                        toBook.setPreferredStartingDate(generateDate(dateValue));
                        bundle.putParcelable("TO_BOOK", toBook);
                        bundle.putParcelable("CASHBACK_OFFER", mCashback);
                        bookingShareDetailFragment.setArguments(bundle);
                        // add, not replace, keeps this fragment and its entered state under the
                        // share-details screen, so back returns here.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.container, bookingShareDetailFragment, "onlineBookingConfirmedFragment")
                                .addToBackStack(null)
                                .commit();
                    } else {
                        // Without a ModelToBook, the share-details fragment replaces this one and
                        // is given no arguments.
                        BookingShareDetailFragment bookingShareDetailFragment = new BookingShareDetailFragment();
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, bookingShareDetailFragment, "onlineBookingConfirmedFragment")
                                .addToBackStack(null)
                                .commit();
                        if (!upcomingClassesFlag) {
                            membershipFlag.booleanValue();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the picked date and slot together with the booking objects. onCreateView reads the
        // flag and the matching object back when the view is recreated.
        outState.putString("timeSlot", timeSlot);
        outState.putString("dateValue", dateValue);
        outState.putParcelable("onlineObject", onlineBookingObject);
        outState.putBoolean("memberShipFlag", Boolean.TRUE.equals(membershipFlag));
        outState.putParcelable("memberShipObject", membershipBookingObject);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means booking results are delivered
        // only while the fragment is started. EventBus calls the public onEvent methods by event
        // type.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching throws a
        // RuntimeException that names the context.
        if (context instanceof BookingShareDetailFragment.OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Handles the trial-booking result. It always hides the loader. On success it builds a fresh
     * MembershipBookingObject from whichever booking source is active and opens the confirmed
     * screen; on failure it shows the event's message.
     */
    public void onEvent(OnlineBookingConfirmed onlineBookingConfirmed) {
        loader.setVisibility(View.GONE);
        if (onlineBookingConfirmed.getConfirmedFlag()) {

            MembershipBookingObject membershipBookingObject1 = new MembershipBookingObject();
            if (upcomingClassesFlag || membershipFlag) {
                membershipBookingObject1.setMembershipAndOffersModel(this.membershipBookingObject.getMembershipAndOffersModel());
                membershipBookingObject1.setVendorAddress(this.membershipBookingObject.getVendorAddress());
                membershipBookingObject1.setVendorName(this.membershipBookingObject.getVendorName());


            } else {
                // The online path copies the selected service, address and name. Commercial type
                // and category are copied inside a try, so a failure there only prints a stack
                // trace and the confirmation still proceeds.
                membershipBookingObject1.setMembershipAndOffersModel(onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()));
                membershipBookingObject1.setVendorAddress(onlineBookingObject.getVendorAddress());
                membershipBookingObject1.setVendorName(onlineBookingObject.getFinderName());
                try {
                    membershipBookingObject1.setCommercialType(onlineBookingObject.getCommercialType());
                    if(onlineBookingObject.getCategoryId()!=null){
                        membershipBookingObject1.setCategoryId(onlineBookingObject.getCategoryId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            Map<String, Object> prodView = new HashMap<>();
            prodView.put("type", "booktrial");
            prodView.put("trial", mCommType);
            prodView.put("paid_free", "paid");
            prodView.put("customer_email ", onlineModel.getCustomer_email());
            prodView.put("customer_phone_number", onlineModel.getCustomer_phone());
            prodView.put("price", 0);
            prodView.put("service_name", onlineModel.getService_name());
            prodView.put("service_id", onlineModel.getService_id());
            prodView.put("vendor_id", onlineModel.getFinder_id());
            prodView.put("slot", onlineModel.getSchedule_slot());
            if (!(upcomingClassesFlag || membershipFlag))
                prodView.put("schedule_date", onlineModel.getSchedule_date());

            //setting up fragment
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            OnlineBookingConfirmedFragment onlineBookingConfirmedFragment = OnlineBookingConfirmedFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("timeSlot", timeSlot);
            bundle.putString("dateValue", dateValue);
            bundle.putInt("COMM_TYPE", mCommType);
            bundle.putParcelable("onlineObject", onlineModel);
            bundle.putParcelable("memberShipObject", membershipBookingObject1);

            bundle.putBoolean("memberShipFlag", membershipFlag);
            bundle.putBoolean("upcomingClassesFlag", upcomingClassesFlag);
            // The trial id comes from the confirmation event, so the confirmed screen can refer to
            // the booked trial.
            bundle.putInt("TRIAL_ID", onlineBookingConfirmed.getBookTrialId());
            bundle.putString("booktrials", this.type);
            Log.e("BUNDLE CONFIRMATION2 ",""+bundle);
            onlineBookingConfirmedFragment.setArguments(bundle);

            //transaction
            fragmentTransaction.replace(R.id.container, onlineBookingConfirmedFragment, "onlineBookingConfirmedFragment")
                    .addToBackStack(null)
                    .commit();
        } else
            Toast.makeText(getActivity(), onlineBookingConfirmed.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the healthy-tiffin booking result. It navigates on every such event, with no success
     * check, and takes the commercial type from the vendor's finder.
     */
    public void onEvent(HealthyTiffinsOutputModel healthyTiffinsOutputModel) {
        loader.setVisibility(View.GONE);


        //setting up fragment
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        OnlineBookingConfirmedFragment onlineBookingConfirmedFragment = OnlineBookingConfirmedFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("HEALTHY_TIFIN_TRIAL", true);
        // Validity and its unit are joined with a space: 7 and "days" give "7 days".
        bundle.putString("TRIAL_MEAL_VALIDITY", validity + " " + validityType);
        mCommType = vendor.getFinder().getCommercialType();
        bundle.putParcelable("HEALTHY_TIFFIN_MODEL", tiffinsTrialModel);
        bundle.putString("dateValue", dateValue);
        bundle.putInt("COMM_TYPE", mCommType);
        bundle.putString("booktrials", this.type);
        onlineBookingConfirmedFragment.setArguments(bundle);
        Log.e("BUNDLE CONFIRMATION3 ",""+bundle);
        //transaction
        fragmentTransaction.replace(R.id.container, onlineBookingConfirmedFragment, "onlineBookingConfirmedFragment")
                .addToBackStack(null)
                .commit();

    }

    /**
     * Counts as rescheduled only when the message equals "Rescheduled Trial" exactly, case
     * included. Any other message shows the generic API failure text.
     */
    public void onEvent(RescheduleOutputModel rescheduleOutputModel) {
        loader.setVisibility(View.GONE);
        if (rescheduleOutputModel.getMessage().equals("Rescheduled Trial")) {

            MembershipBookingObject membershipBookingObject1 = new MembershipBookingObject();
            if (upcomingClassesFlag || membershipFlag) {
                membershipBookingObject1.setMembershipAndOffersModel(this.membershipBookingObject.getMembershipAndOffersModel());
                membershipBookingObject1.setVendorAddress(this.membershipBookingObject.getVendorAddress());
                membershipBookingObject1.setVendorName(this.membershipBookingObject.getVendorName());

            } else {
                membershipBookingObject1.setMembershipAndOffersModel(onlineBookingObject.getList().get(onlineBookingObject.getSelectedService()));
                membershipBookingObject1.setVendorAddress(onlineBookingObject.getVendorAddress());
                membershipBookingObject1.setVendorName(onlineBookingObject.getFinderName());
                try {
                    membershipBookingObject1.setCommercialType(onlineBookingObject.getCommercialType());
                    if(onlineBookingObject.getCategoryId()!=null){
                        membershipBookingObject1.setCategoryId(onlineBookingObject.getCategoryId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            //setting up fragment
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            OnlineBookingConfirmedFragment onlineBookingConfirmedFragment = OnlineBookingConfirmedFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("timeSlot", timeSlot);
            bundle.putString("dateValue", dateValue);
            bundle.putInt("COMM_TYPE", mCommType);
            bundle.putParcelable("onlineObject", onlineModel);
            bundle.putParcelable("memberShipObject", membershipBookingObject1);
            bundle.putBoolean("memberShipFlag", membershipFlag);
            bundle.putBoolean("upcomingClassesFlag", upcomingClassesFlag);
            bundle.putString("booktrials", this.type);
            onlineBookingConfirmedFragment.setArguments(bundle);
            Log.e("BUNDLE CONFIRMATION4 ",""+bundle);
            //transaction
            fragmentTransaction.replace(R.id.container, onlineBookingConfirmedFragment, "onlineBookingConfirmedFragment")
                    .addToBackStack(null)
                    .commit();

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.api_fail_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Membership offline result. Unlike the trial handler, it forwards the original
     * membershipBookingObject rather than a copy and sends no upcomingClassesFlag.
     */
    public void onEvent(MembershipOfflineBookingConfirmed membershipBookingConfirmed) {
        loader.setVisibility(View.GONE);
        if (membershipBookingConfirmed.getConfirmedFlag()) {

            //setting up fragment
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            OnlineBookingConfirmedFragment onlineBookingConfirmedFragment = OnlineBookingConfirmedFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("timeSlot", timeSlot);
            bundle.putString("dateValue", dateValue);
            bundle.putInt("COMM_TYPE", mCommType);
            bundle.putParcelable("onlineObject", onlineModel);
            bundle.putBoolean("memberShipFlag", membershipFlag);
            bundle.putParcelable("memberShipObject", membershipBookingObject);
            bundle.putString("booktrials", this.type);
            onlineBookingConfirmedFragment.setArguments(bundle);
            Log.e("BUNDLE CONFIRMATION1 ",""+bundle);
            //transaction
            fragmentTransaction.replace(R.id.container, onlineBookingConfirmedFragment, "onlineBookingConfirmedFragment")
                    .addToBackStack(null)
                    .commit();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.api_fail_error_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the temp-order request. Customer data comes from the text fields and shared
     * preferences, location from the device fix, and service, price and city from the given model.
     * Vendor id and name come from the given booking object, and the type, dates and slot from
     * this fragment's fields.
     */
    public GenerateTempKeyModelInput buildPayUObject(MembershipAndOffersModel membershipAndOffersModel, MembershipBookingObject membershipBookingObject1) {
        GenerateTempKeyModelInput generateTempKeyModelInput = new GenerateTempKeyModelInput();
        generateTempKeyModelInput.setCustomer_id(String.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getUserId()));
        generateTempKeyModelInput.setCustomer_name(nameText.getText().toString());
        generateTempKeyModelInput.setCustomer_phone(phoneText.getText().toString());
        generateTempKeyModelInput.setCustomer_email(emailText.getText().toString());
        generateTempKeyModelInput.setCustomer_identity(String.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getUserIdentity()));

        // The selected city is the default customer location. It is replaced only when a device
        // location is known and can be geocoded.
        Location mLocation = MainApplication.getInstance().getmLocation();
        generateTempKeyModelInput.setCustomer_location(SharedPreferenceUtils.getInstance(getActivity()).getCustomerSelectedCity());
        if (mLocation != null) {
            // A latitude or longitude of exactly 0 is treated as having no fix, so no geocoding is
            // tried.
            if (mLocation.getLatitude() != 0 && mLocation.getLongitude() != 0) {
                LatLng latlng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                Address address = Utilities.findAddress(getActivity(), latlng);
                // The first address line is sent only when the geocoded address has a
                // sub-locality. The sub-locality then replaces the city as customer_location.
                if (address != null)
                    if (address.getSubLocality() != null)
                        generateTempKeyModelInput.setAddress(address.getAddressLine(0));
                if (address != null)
                    generateTempKeyModelInput.setCustomer_location(address.getSubLocality());
            }
        }

        generateTempKeyModelInput.setCustomer_source("Android");
        // A model city id of 0 falls back to cityId: 0 with cityId 3 gives "3". memberships and
        // workout-session then overwrite it with the model's own id, even when that is 0.
        generateTempKeyModelInput.setCity_id(membershipAndOffersModel.getCityId() == 0 ? "" + cityId : membershipAndOffersModel.getCityId().toString());
        if (type.equals("memberships")) {
            generateTempKeyModelInput.setCity_id(membershipAndOffersModel.getCityId().toString());

        } else if (type.equals("workout-session")) {
            generateTempKeyModelInput.setCity_id(membershipAndOffersModel.getCityId().toString());
        } else {
            generateTempKeyModelInput.setType("booktrials");
        }
        generateTempKeyModelInput.setGender(SharedPreferenceUtils.getInstance(getActivity()).getUserGender());
        //reminder is hard coded
        generateTempKeyModelInput.setReminder("yes");
        //finder data
        generateTempKeyModelInput.setFinder_id(membershipBookingObject1.getVendorId());

        generateTempKeyModelInput.setFinder_name(membershipBookingObject1.getVendorName());

        generateTempKeyModelInput.setService_name(membershipAndOffersModel.getName());

        generateTempKeyModelInput.setFinder_address("");
        generateTempKeyModelInput.setService_id(membershipAndOffersModel.getId().toString());

        generateTempKeyModelInput.setService_duration(Utilities.getServiceDurationString(getActivity(), membershipAndOffersModel));

        // Settles the final type and overrides the one set above. Only memberships,
        // workout-session and vip_booktrials are kept as they are; null and any other type become
        // booktrials.
        if (type != null && type.equals("memberships")) {
            generateTempKeyModelInput.setType("memberships");
        } else if (type != null && type.equals("workout-session")) {
            generateTempKeyModelInput.setType("workout-session");
        } else if (type != null && type.equals("vip_booktrials")) {
            generateTempKeyModelInput.setType("vip_booktrials");
        } else
            generateTempKeyModelInput.setType("booktrials");

        // The preferred starting date is always sent. Schedule date and slot are added for every
        // type except memberships.
        generateTempKeyModelInput.setPreferred_starting_date(generateDate(dateValue));

        if (!type.equals("memberships")) {
            generateTempKeyModelInput.setSchedule_date(generateDate(dateValue));
            generateTempKeyModelInput.setSchedule_slot(timeSlot);
        }

        generateTempKeyModelInput.setGcm_reg_id(SharedPreferenceUtils.getInstance(getActivity()).getGCMToken());
        // A special price is used only when it is non-empty and parses to more than 0. "0" falls
        // back to the regular price, while "499" is sent as is. A non-numeric special price makes
        // Integer.parseInt throw NumberFormatException.
        if (bookTrialType != null && bookTrialType.equalsIgnoreCase("workout-session")) {
            generateTempKeyModelInput.setAmount("-");
        } else {
            if (membershipAndOffersModel.getSpecialPrice() != null && !membershipAndOffersModel.getSpecialPrice().isEmpty() && Integer.parseInt(membershipAndOffersModel.getSpecialPrice()) > 0)
                generateTempKeyModelInput.setAmount(membershipAndOffersModel.getSpecialPrice());
            else
                generateTempKeyModelInput.setAmount(membershipAndOffersModel.getPrice());
        }

        // VIP form answers override the hard-coded reminder and add the medical, trainer-note and
        // activity fields.
        if (vipDetails != null) {
            generateTempKeyModelInput.setReminder(vipDetails.getReminder());
            generateTempKeyModelInput.setMedication(vipDetails.getMedication());
            generateTempKeyModelInput.setMedical_condition(vipDetails.getMedicalCondition());
            generateTempKeyModelInput.setMedical_detail(vipDetails.getMedicalDetail());
            generateTempKeyModelInput.setMedication_detail(vipDetails.getMedicationDetail());
            generateTempKeyModelInput.setNote_to_trainer(vipDetails.getNoteToTrainer());
            generateTempKeyModelInput.setPhysical_activity(vipDetails.getPhysicalActivity());
            generateTempKeyModelInput.setPhysical_activity_detail(vipDetails.getPhysicalActivityDetail());
        }

        return generateTempKeyModelInput;
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard before the fragment pauses, so it does not stay over the next
        // screen.
        Utilities.hideKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "ActivityResult");
        // Request code 100 matches the PayU launch in the temp-order handler. Missing data, or any
        // status other than 1001 (-1 when the extra is absent), leaves this screen in place with
        // no message.
        if (requestCode == 100) {
            if (data != null) {
                int paymentStatus = data.getIntExtra("payment_status", -1);
                // 1001 marks a successful PayU payment
                if (paymentStatus == 1001) {

                    //setting up fragment
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    OnlineBookingConfirmedFragment onlineBookingConfirmedFragment = OnlineBookingConfirmedFragment.newInstance();
                    Bundle bundle = new Bundle();
                    // Non-tiffin bookings forward the slot, the online model and the membership
                    // data. Tiffin trials forward the trial model and validity text, and refresh
                    // the commercial type from the vendor.
                    if (!healthyTiffinTrial) {
                        bundle.putString("timeSlot", timeSlot);
                        bundle.putParcelable("onlineObject", onlineModel);
                        bundle.putBoolean("memberShipFlag", membershipFlag);
                        bundle.putBoolean("upcomingClassesFlag", upcomingClassesFlag);
                        bundle.putParcelable("memberShipObject", membershipBookingObject);


                    } else {
                        bundle.putBoolean("HEALTHY_TIFIN_TRIAL", true);
                        bundle.putString("TRIAL_MEAL_VALIDITY", validity + " " + validityType);
                        mCommType = vendor.getFinder().getCommercialType();
                        bundle.putParcelable("HEALTHY_TIFFIN_MODEL", tiffinsTrialModel);
                    }
                    bundle.putString("dateValue", dateValue);
                    bundle.putInt("COMM_TYPE", mCommType);
                    bundle.putString("PAYMENT_TYPE", "PayU");
                    bundle.putString("booktrials", this.type);
                    onlineBookingConfirmedFragment.setArguments(bundle);
                    Log.e("BUNDLE CONFIRMATION1 ",""+bundle);
                    //transaction
                    fragmentTransaction.replace(R.id.container, onlineBookingConfirmedFragment, "onlineBookingConfirmedFragment")
                            .addToBackStack(null)
                            .commit();

                }
            }
        }
        // super is called for every request code, including 100, after any navigation.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On a successful temp order, starts PayU with the temp order id as txnid and the customer's
     * current name, phone and email. The result comes back through onActivityResult with code 100;
     * on failure the event's message is shown.
     */
    public void onEvent(GenerateTempOrderEvent generateTempOrderEvent) {
        loader.setVisibility(View.GONE);
        if (generateTempOrderEvent.isSuccess()) {

            // Tiffin trials take the commercial type from the vendor before it is put on the
            // intent.
            if(healthyTiffinTrial)
                mCommType = vendor.getFinder().getCommercialType();

            Intent intent = new Intent(getActivity(), PayUPaymentGatewayActivity.class);
            PaymentModel paymentModel = new PaymentModel();
            paymentModel.setCustomer_phone(phoneText.getText().toString());
            paymentModel.setCustomer_name(nameText.getText().toString());
            paymentModel.setCustomer_email(emailText.getText().toString());
            intent.putExtra("txnid", generateTempOrderEvent.getTempOrderID());
            intent.putExtra("paymentModel", paymentModel);
            intent.putExtra("productInfo", generateTempOrderEvent.getProductInfo());
            intent.putExtra("amount", generateTempOrderEvent.getAmount());
            intent.putExtra("COMM_TYPE", mCommType);
            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(getActivity(), generateTempOrderEvent.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a picker only when there is no ModelToBook or its type is neither booktrials nor
     * workout-session. Those two types already carry a slot, so they get a toast instead.
     */
    private void showDatePicker(Calendar calendar) {
        if (toBook == null || (!mType.equalsIgnoreCase("booktrials") && !toBook.getType().equalsIgnoreCase("workout-session"))) {

            // Healthy types use the material picker with a minimum date two days from today. The
            // DatePickerDialog tag lets onResume find it again.
            if (mType != null && mType.contains("healthy")){
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, 2);

                int year = c.get(Calendar.YEAR);
                int monthOfYear = c.get(Calendar.MONTH);
                int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                dpd = DatePickerDialog.newInstance(
                        this,
                        year,
                        monthOfYear,
                        dayOfMonth
                );

                dpd.setMinDate(c);
                dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");

            } else {
                DatePickerFragment newFragment = new DatePickerFragment();
                if (calendar != null) {
                    Bundle b = new Bundle();
                    b.putInt("year", calendar.get(Calendar.YEAR));
                    b.putInt("month", calendar.get(Calendar.MONTH));
                    b.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
                    newFragment.setArguments(b);
                    // ondate receives the platform picker's result. Without a callback the pick
                    // would never reach dateValue.
                    newFragment.setCallBack(ondate);
                    newFragment.show(getActivity().getSupportFragmentManager(), "ee");
                } else {
                    Log.v("", "Date is not valid");
                }
            }
        }
        else {
            Toast.makeText(getActivity(), "Change date while booking slots", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     *
     * @param date - date of trial passed from calender picker
     * @return - date in fixed format
     */
    public String generateDate(String date) {

        if (date == null || date.isEmpty()) {
            return "";
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern("E, dd-MMM-yyyy");
        DateTime dateTime = formatter.parseDateTime(date);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd-MM-yyyy");
        date = fmt.print(dateTime);
        return date;
    }

    @Override
    public void onSlotClicked(BatchList batchList) {

        if (toBook != null) {
            toBook.setBatches(batchList);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A material picker restored under its tag after recreation is pointed back at this
        // instance, so a date picked in it still reaches onDateSet.
        DatePickerDialog dpd = (DatePickerDialog) getActivity().getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The month is zero-based: monthOfYear 0 and dayOfMonth 5 format as 05-01 followed by the
        // year. calendar is updated too, so the next picker opens on this date.
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        dateValue = fmt.format(calendar.getTime());
        dateValue = Utilities.getFormattedDateForConfirmation(dateValue);

        dateText.setText(dateValue);
    }


    /**
     * The host receives a screen title; this fragment sends "Booking Confirmation" when the date
     * and slot are fixed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(String tag);
    }

    /**
     * Callback for the platform picker shown through DatePickerFragment. It formats and stores the
     * date just as onDateSet does for the material picker.
     */
    android.app.DatePickerDialog.OnDateSetListener ondate = new android.app.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
            calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);

            dateValue = fmt.format(calendar.getTime());
            dateValue = Utilities.getFormattedDateForConfirmation(dateValue);

            dateText.setText(dateValue);
        }
    };
}
