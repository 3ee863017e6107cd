/*
 * Collects the buyer's details for a booking or purchase held in a ModelToBook, checks them, and
 * sends the model to the server, either to book a free trial or to create a temporary order that
 * leads on to the purchase summary or payment screens. onCreate reads the input from the fragment
 * arguments and falls back to the host activity's intent. onViewCreated then picks the layout
 * mode: one buyer, or a list of added members for black passes and vod. It calls initialize
 * directly, or after a location fetch for the healthy-tiffin types. Pickers, batch and coupon
 * dialogs write their results into the shared toBook field, and added members go into a separate
 * list. The proceed button checks the form, copies it into toBook and calls bookAndBuy, which
 * chooses an endpoint by booking type.
 */
package com.talrolio.fitternity.fragments.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.CampaignActivity;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.adapters.AddMemberListAdapter;
import com.talrolio.fitternity.adapters.fitsquad.SizesRecyclerViewAdapter;
import com.talrolio.fitternity.adapters.vendorpage.MemberShipPlusRewardsAdapter;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.booking.BookTrialResponse;
import com.talrolio.fitternity.models.bookingOutput.DetailListItem;
import com.talrolio.fitternity.models.bookingOutput.TempOrderData;
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel;
import com.talrolio.fitternity.models.bookingOutput.TransactionSummary;
import com.talrolio.fitternity.models.passes.AddMemberForPassModel;
import com.talrolio.fitternity.models.payPerSession.servicepage.GymDateData;
import com.talrolio.fitternity.models.rewards.Cashback;
import com.talrolio.fitternity.models.vendor.Batch;
import com.talrolio.fitternity.models.vendor.CheckoutSummary;
import com.talrolio.fitternity.models.vendor.KnowMoreButton;
import com.talrolio.fitternity.models.vendor.MemberShipPlusSeeRewardsResponse;
import com.talrolio.fitternity.models.vendor.MembershipSummaryInfo;
import com.talrolio.fitternity.models.vendor.OrderSummary;
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus;
import com.talrolio.fitternity.models.vendor.RewardsOption;
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade;
import com.talrolio.fitternity.models.vendor.VendorPageCampaignModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.BookingOrderSummarySection;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.VendorPage.FitSquadKnowMoreBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.VPCampaignTimerSection;
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog;
import com.talrolio.fitternity.ui.common.ShowBiggerImageActivity;
import com.talrolio.fitternity.ui.passes.AddMemberBottomSheetDialog;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.koushikdutta.ion.Ion;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements both picker callbacks so the date and time dialogs report straight back to this
 * fragment; onResume reconnects them when the fragment manager restores a dialog by its tag.
 */
public class BookingSummaryDetailsFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    private static final String TAG = "BookingSummaryDetailsFragment";
    @BindView(R.id.radioSelf)
    RadioButton radioSelf;
    @BindView(R.id.radioOthers)
    RadioButton radioOthers;
    @BindView(R.id.radioBooking)
    RadioGroup radioBooking;
    @BindView(R.id.nameText)
    EditText nameText;
    @BindView(R.id.email)
    EditText emailText;
    @BindView(R.id.phoneText)
    EditText phoneText;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.dateNoteText)
    TextView dateNoteTExt;
    @BindView(R.id.select_date_layout)
    View dateLayout;
    @BindView(R.id.select_gym_date_layout)
    View gymDateLayout;
    @BindView(R.id.timeSelectionHint)
    TextView timeSelectionHint;
    @BindView(R.id.bookingForLabel)
    TextView bookingForLabel;
    @BindView(R.id.booking_for_layout)
    LinearLayout bookingForLayout;

    @BindView(R.id.rl_gender)
    View rlGender;
    /**
     * Shared, mutable booking model: read from the arguments or intent, filled in by the pickers,
     * dialogs and the proceed handler, then posted to every endpoint this fragment calls and
     * passed on to the next screens.
     */
    ModelToBook toBook;
    @BindView(R.id.cancellationPolicy)
    TextView cancellationPolicy;
    @BindView(R.id.preferred_time_text)
    TextView preferredTime;
    @BindView(R.id.preferred_time_layout)
    View preferredTimeLayout;
    @BindView(R.id.select_preferred_time_layout)
    View selectPreferredTimeLayout;
    @BindView(R.id.gym_date_spinner)
    Spinner gymDateSpinner;
    @BindView(R.id.apply_button_promo)
    Button applyPromo;
    @BindView(R.id.promo_edittext)
    EditText promoCodeText;
    @BindView(R.id.applyPromoLayout)
    View promoLayout;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioSex)
    RadioGroup radioSex;
    @BindView(R.id.terms_conditions)
    TextView termsConditions;
    @BindView(R.id.termsConditionsLabel)
    TextView termsConditionsLabel;
    @BindView(R.id.batch_layout)
    View batchLayout;
    @BindView(R.id.date_batch)
    View dateBatchLayout;
    @BindView(R.id.batch_text)
    TextView batchText;
    @BindView(R.id.checkoutSummaryLayout)
    View checkoutSummaryLayout;
    @BindView(R.id.checkoutHeader)
    TextView checkoutHeader;
    @BindView(R.id.checkoutDescription)
    TextView checkoutDescription;
    @BindView(R.id.checkoutKnowMore)
    ImageView checkoutKnowMore;
    @BindView(R.id.checkoutBgImage)
    ImageView checkoutBgImage;
    @BindView(R.id.checkoutFgImage)
    ImageView checkoutFgImage;
    @BindView(R.id.summaryLayout)
    View summaryLayout;
    @BindView(R.id.summaryHeader)
    TextView summaryHeader;
    @BindView(R.id.summaryHeaderDivider)
    View summaryHeaderDivider;
    @BindView(R.id.summarySubHeader)
    TextView summarySubHeader;
    @BindView(R.id.summaryRemarks)
    TextView summaryRemarks;
    @BindView(R.id.addMemberButton)
    MaterialButton addMemberButton;
    @BindView(R.id.addedMemberRecyclerView)
    RecyclerView addedMemberRecyclerView;
    @BindView(R.id.commMessage)
    TextView commMessage;
    @BindView(R.id.message)
    TextView couponMessage;
    @BindView(R.id.orderSummarySection)
    BookingOrderSummarySection orderSummarySection;
    @BindView(R.id.bookingSummaryTimerCampaign)
    VPCampaignTimerSection bookingSummaryTimerCampaign;
    @BindView(R.id.checkoutRewards)
    TextView checkoutRewards;
    @BindView(R.id.membershipPlusMainLayout)
    RelativeLayout membershipPlusMainLayout;
    @BindView(R.id.memberShipPlusTitle)
    TextView membershipPlusTitleTV;
    @BindView(R.id.membershipPlusDescTV)
    TextView membershipPlusDescTV;
    @BindView(R.id.membershipPlusKnowMoreTV)
    TextView membershipPlusKnowMoreTV;
    @BindView(R.id.membershipPlusPriceTV)
    TextView membershipPlusPriceTV;
    @BindView(R.id.membershipPlusFreeTV)
    TextView membershipPlusFreeTV;
    @BindView(R.id.membershipPlusTitleTV)
    TextView membershipPlusHeaderTV;
    @BindView(R.id.memberShipPlusImageView)
    ImageView membershipPlusImageView;
    @BindView(R.id.membershipAddressHeaderTv)
    TextView membershipAddressHeaderTV;
    @BindView(R.id.membershipAddressHeaderLl)
    LinearLayout membershipAddressHeaderLl;
    @BindView(R.id.sizeLayoutHeader)
    TextView sizesHeader;
    @BindView(R.id.sizeLayout)
    LinearLayout sizeLayout;
    @BindView(R.id.sizesRecyclerView)
    RecyclerView sizesRecyclerView;
    @BindView(R.id.membershipSeeRewardsTv)
    TextView membershipSeeRewardsTv;
    @BindView(R.id.addressNoteText)
    TextView addressNoteText;
    @BindView(R.id.customer_address)
    EditText addressText;
    @BindView(R.id.customer_landmark)
    EditText landmarkText;
    @BindView(R.id.customer_city)
    EditText cityText;
    @BindView(R.id.customer_pin)
    EditText pinText;
    @BindView(R.id.location_selected_text)
    TextView locationSelectedText;
    @BindView(R.id.location_spinner_layout)
    LinearLayout locationSpinnerLayout;
    /**
     * Second booking model that is only carried through: it is read in getBundleData and put
     * unchanged into the PurchaseSummary arguments.
     */
    private ModelToBook toBookWithPass;
    /**
     * Optional cashback offer from the arguments, forwarded to PurchaseSummary and, as JSON, to
     * the payment screen.
     */
    Cashback cashback;
    @BindView(R.id.order_details)
    TextView orderDetailsTV;
    @BindView(R.id.fit_cash_notice)
    View fitCashNotice;
    /**
     * Created eagerly because initialize may attach it to the service summary list before
     * showServiceSummary fills it from the server response.
     */
    DetailsAdapter serviceAdapter = new DetailsAdapter();
    @BindView(R.id.summary_title)
    TextView summaryTitle;
    @BindView(R.id.service_summary)
    RecyclerView serviceSummaryRecycler;
    RecyclerView.LayoutManager serviceSummaryLayoutManager;
    @BindView(R.id.proceedBtn)
    Button proceedBtn;
    private NetHelper netHelper;
    /**
     * Extra members for black passes and vod; it is created only in that mode in onViewCreated and
     * stays null otherwise, which callPaymentImplementation checks before copying it into toBook.
     */
    private List<AddMemberForPassModel> secondarCustomerArrayList;
    /**
     * Offer code from the arguments; on proceed it is written to toBook last, so it replaces any
     * code applied through the promo field.
     */
    private String couponCodeText = "";
    private AddMemberListAdapter addMemberListAdapter;
    private SizesRecyclerViewAdapter sizesRecyclerViewAdapter;
    private RateCardMembershipPlus rateCardMembershipPlus;
    private VPMembershipProUpgrade vpMembershipProUpgrade;
    private CheckoutSummary checkoutSummary;
    private KnowMoreButton knowMore;
    TimePickerDialog tpd;
    /**
     * Latest T-shirt size reported by the sizes adapter; the proceed handler reads the size from
     * the adapter itself.
     */
    private String size = "";
    /**
     * Empty unless a pass type arrives in the arguments or intent; "black" switches the screen to
     * member-list mode and lifts the date and slot requirements.
     */
    private String passType = "";
    /**
     * Maximum number of people on the booking, the buyer included, so the member list can hold
     * maxUsers - 1 entries; it defaults to 0 when the argument is absent.
     */
    private int maxUsers = 0;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.errorView)
    View errorView;
    @BindView(R.id.textForDialog)
    TextView textForDialog;
    @BindView(R.id.messageForDialog)
    TextView messageForDialog;
    @BindView(R.id.imageForDialog)
    ImageView imageForDialog;
    /**
     * Delivery localities from the healthy-tiffin location call, handed to the location picker
     * dialog.
     */
    private List<String> locationList;
    /**
     * Set in onAttach only when the host activity implements the listener; it is used to push
     * screen titles such as "Thank You".
     */
    private BookingShareDetailFragment.OnFragmentInteractionListener listener;
    /**
     * Hour and minute intervals passed to the time picker's setTimeInterval.
     */
    int intervalHour = 1;
    int intervalMin = 30;
    /**
     * Request code checked in onActivityResult for a coupon chosen on another screen; payment
     * results use request code 100 instead.
     */
    private final int PROMO_CODE = 5312;
    /**
     * Cleared in getBundleData when the service type is "online", which hides the
     * self/someone-else radio choice.
     */
    private boolean isBuyingForSomeOneElseNeedToShow = true;

    /**
     * Sets an empty bundle so getArguments() is non-null in getBundleData, whose later reads of
     * passType and max_users do not check for null.
     */
    public BookingSummaryDetailsFragment() {
        Bundle bundle = new Bundle();
        setArguments(bundle);
    }

    /**
     * Reads the bundle data before the view exists, so toBook is ready when onViewCreated checks
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData();
        netHelper = new NetHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // it.
        View view = inflater.inflate(R.layout.fragment_booking_summary_details, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Returns early without setting anything up when no ModelToBook reached the fragment, which
     * leaves the layout in its default state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (toBook == null) {
            Log.d(getClass().getSimpleName(), "onViewCreated: ModelToBook object required");
            return;
        }
        // The healthy-tiffin types need the locality list before the form is built, so their
        // initialize call runs from the location request's callback.
        if ("healthytiffintrail".equalsIgnoreCase(toBook.getType()) || toBook.getType().equalsIgnoreCase("healthytiffinmembership")) {
            loadLocationsForHealthyTiffins();
        } else {
            initialize();
        }

        // Regular bookings show the date, batch and booking-for blocks; black passes and vod
        // switch to the member-list block with an add-member button.
        if (!passType.equalsIgnoreCase("black") && !toBook.getType().equalsIgnoreCase("vod")) {
            addedMemberRecyclerView.setVisibility(View.GONE);
            dateBatchLayout.setVisibility(View.VISIBLE);
            bookingForLayout.setVisibility(View.VISIBLE);
            addMemberButton.setVisibility(View.GONE);
        } else {
            // The list is created only here, so the member methods below assume this branch has
            // run.
            secondarCustomerArrayList = new ArrayList<>();
            addedMemberRecyclerView.setVisibility(View.VISIBLE);
            dateBatchLayout.setVisibility(View.GONE);
            preferredTimeLayout.setVisibility(View.GONE);
            bookingForLayout.setVisibility(View.GONE);
            setMemberReccyclerView();
            setAddMemberButtonVisibility();
            addMemberButton.setOnClickListener(v -> showAddMemberDialogFragment(null, 0, false));
        }
        // For vod the booking-for block comes back after the branch above hid it, but without its
        // label and radio group, so only the contact fields show.
        if (toBook.getType().contentEquals("vod")) {
            bookingForLayout.setVisibility(View.VISIBLE);
            bookingForLabel.setVisibility(View.GONE);
            radioBooking.setVisibility(View.GONE);
        }

        // Sends an "Initiated" purchase analytics event; the type-to-purchase mapping below is the
        // same as the one sent on proceed.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Initiated");
        if (toBook.getType() != null && !toBook.getType().isEmpty()) {
            if (toBook.getType().equalsIgnoreCase("memberships")) {
                cleverTapObjectModel.setPurchase_type("membership");
            } else if (toBook.getType().equalsIgnoreCase("workout-session")) {
                // A workout-session that carries a book-trial id is reported as a trial, otherwise
                // as a single session.
                if (toBook.getBookTrialId() != null && !toBook.getBookTrialId().isEmpty()) {
                    cleverTapObjectModel.setPurchase_type("trial");
                } else {
                    cleverTapObjectModel.setPurchase_type("session");
                }

                if (toBook.getScheduleDate() != null) {
                    cleverTapObjectModel.setDate(toBook.getScheduleDate());
                }
                if (toBook.getScheduleSlot() != null) {
                    cleverTapObjectModel.setTime(toBook.getScheduleSlot());
                }
            } else if (toBook.getType().equalsIgnoreCase("pass")) {
                cleverTapObjectModel.setPurchase_type("onepass");
                if (passType != null && !passType.isEmpty()) {
                    cleverTapObjectModel.setOnepass_type(passType);
                }
            } else if (toBook.getType().equalsIgnoreCase("cultpass")) {
                cleverTapObjectModel.setPurchase_type("cultpass");
                if(getActivity().getIntent()!= null && getActivity().getIntent().hasExtra("cultpassType")){
                    cleverTapObjectModel.setCultpass_type(getActivity().getIntent().getStringExtra("cultpassType"));
                }
            } else {
                cleverTapObjectModel.setPurchase_type("trial");
            }
        }


        if (toBook.getFinderSlug() != null) {
            cleverTapObjectModel.setVendor_slug(toBook.getFinderSlug());
        }
        cleverTapObjectModel.setEventSource("BookingSummary");
        pushCleverTap("Purchase", cleverTapObjectModel, getActivity());
    }


    /**
     * Each value comes from the fragment arguments when present and from the host activity's
     * intent otherwise; toBook falls back to the "TO_BOOK" intent extra.
     */
    private void getBundleData() {
        if (getArguments() != null) {
            if (getArguments().containsKey("bookObjectWithPass")) {
                toBookWithPass = getArguments().getParcelable("bookObjectWithPass");
            } else {
                if (getActivity().getIntent().hasExtra("bookObjectWithPass")) {
                    toBookWithPass = getActivity().getIntent().getParcelableExtra("bookObjectWithPass");
                }
            }
            if (getArguments().containsKey("TO_BOOK")) {
                toBook = getArguments().getParcelable("TO_BOOK");

            } else {
                toBook = getActivity().getIntent().getParcelableExtra("TO_BOOK");
            }
            if (getArguments().containsKey("CASHBACK_OFFER")) {
                cashback = getArguments().getParcelable("CASHBACK_OFFER");
            }
            // These three values are read only from the arguments and stay null when a key is
            // missing.
            checkoutSummary = getArguments().getParcelable("CHECKOUT_SUMMARY");
            knowMore = getArguments().getParcelable("KNOW_MORE");
            couponCodeText = getArguments().getString("vpOfferCodeKey");
            if (getArguments().getParcelable("rateCardMembershipPlus") != null) {
                rateCardMembershipPlus = getArguments().getParcelable("rateCardMembershipPlus");
            }

        } else {
            toBook = getActivity().getIntent().getParcelableExtra("TO_BOOK");
        }
        // The passType argument takes priority; the intent extra is used only when the argument is
        // missing.
        if (getArguments().getString("passType") != null) {
            passType = getArguments().getString("passType");
        } else {
            if (getActivity().getIntent().hasExtra("passType")) {
                passType = getActivity().getIntent().getStringExtra("passType");

            }
        }
        // Missing max_users gives 0, which hides the add-member button in
        // setAddMemberButtonVisibility.
        maxUsers = getArguments().getInt("max_users", 0);

        // A null service type leaves the flag true, so the choice is hidden only for an explicit
        // "online" service.
        if (toBook != null && toBook.getServiceType() != null) {
            isBuyingForSomeOneElseNeedToShow = !toBook.getServiceType().equalsIgnoreCase("online");
        }

        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("membershipPro")) {
            vpMembershipProUpgrade = getActivity().getIntent().getParcelableExtra("membershipPro");
        }
    }

    /**
     * Posts the whole toBook to the transaction summary endpoint and fills the service summary
     * list; on failure it shows the error view, which retries this method when tapped.
     */
    private void showServiceSummary() {
        loader.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        String url = Constants.ROOT + "/transaction/summary?device_type=android&app_version=6.00";
        Log.d(TAG, "showServiceSummary: input " + new Gson().toJson(toBook));
        netHelper.post(url, toBook, TransactionSummary.class, result -> {
            loader.setVisibility(View.GONE);
            // An empty or missing summary list leaves the recycler in its current visibility and
            // shows nothing new.
            if (result.getSummaryDetails() != null && result.getSummaryDetails().size() > 0) {
                serviceAdapter.setData(result.getSummaryDetails());
                serviceSummaryRecycler.setVisibility(View.VISIBLE);
            }
            return Unit.INSTANCE;
        }, error -> {
            serviceSummaryRecycler.setVisibility(View.GONE);
            loader.setVisibility(View.GONE);
            textForDialog.setText("Something went Wrong.");
            messageForDialog.setText("Please tap to try again. We should be able serve you.");

            errorView.setVisibility(View.VISIBLE);
            errorView.setOnClickListener(v -> showServiceSummary());
            return Unit.INSTANCE;
        });
    }

    /**
     * Fetches the localities for the booking's rate card; initialize runs only after this
     * succeeds, so on failure the form is not set up until the user taps the error view to retry.
     */
    public void loadLocationsForHealthyTiffins() {
        loader.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        String url = Constants.ROOT + "/getlocationbyratecard/" + toBook.getRateCardId() + "?device_type=android&app_version=6.00";
        netHelper.get(url, LocationData.class, result -> {
            loader.setVisibility(View.GONE);
            locationList = result.getLocationList();
            initialize();
            return Unit.INSTANCE;
        }, error -> {
            loader.setVisibility(View.GONE);
            textForDialog.setText("Something went Wrong.");
            messageForDialog.setText("Please tap to try again. We should be able serve you.");
            errorView.setVisibility(View.VISIBLE);
            errorView.setOnClickListener(v -> loadLocationsForHealthyTiffins());
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds the form from toBook: service summary for zero-amount non-pass bookings, input
     * sections, listeners, a fixed offer date, cancellation policy, checkout and order summaries,
     * and campaign sections from the intent.
     */
    public void initialize() {
        // The server summary is used only for zero-amount bookings that are neither a pass nor a
        // cultpass.
        if (toBook.getAmount() == 0 && !"pass".equalsIgnoreCase(toBook.getType()) && !toBook.getType().equalsIgnoreCase("cultpass")) {
            serviceSummaryLayoutManager = new LinearLayoutManager(getContext());
            serviceSummaryLayoutManager.setAutoMeasureEnabled(true);
            serviceSummaryRecycler.setLayoutManager(serviceSummaryLayoutManager);
            serviceSummaryRecycler.setAdapter(serviceAdapter);
            showServiceSummary();
        }

        setupDetailsInputLayout();
        fetchCustomerDetails();
        setupListeners();
        // When the offer window falls on one day the date is fixed: it is written to the model in
        // dd-MM-yyyy form and shown, and showDatePicker then refuses to change it.
        if (getOfferDate() != null) {
            toBook.setPreferredStartingDate(generateDate(getOfferDate()));
            dateText.setText(getOfferDate());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dateLayout.getLayoutParams();
            params.topMargin = 10;
            dateLayout.setLayoutParams(params);
            dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.icon_arrow_down), null);
        }
        if (toBook.getDateTExt() != null) {
            dateNoteTExt.setVisibility(View.VISIBLE);
            dateNoteTExt.setText("Note: " + toBook.getDateTExt());
        } else {
            dateNoteTExt.setVisibility(View.GONE);
        }

        if (toBook.getType().equalsIgnoreCase("workout-session") || toBook.getType().equalsIgnoreCase("workout-sessions")) {
            if (toBook.getEasyCancellation() != null) {
                // Header and description are joined into one HTML string with a bold orange header
                // and shown only for the workout-session types.
                String text = "<b><font color='#f8a81b'>" + toBook.getEasyCancellation().getHeader() + "</font></b>" + toBook.getEasyCancellation().getDescription();
                cancellationPolicy.setText(ExtensionsKt.toHtml(text));
                cancellationPolicy.setVisibility(View.VISIBLE);
            } else {
                cancellationPolicy.setVisibility(View.GONE);
            }

        } else {
            cancellationPolicy.setVisibility(View.GONE);
        }


        if (checkoutSummary != null) {
            Ion.with(checkoutBgImage).load(checkoutSummary.getBackImage());
            Ion.with(checkoutFgImage).load(checkoutSummary.getImage());
            checkoutHeader.setText(checkoutSummary.getLine1());
            checkoutDescription.setText(checkoutSummary.getLine2());
            if (checkoutSummary.getCheckout() != null) {
                checkoutRewards.setText(checkoutSummary.getCheckout().getText());
                checkoutRewards.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), ShowBiggerImageActivity.class);
                    intent.putExtra("URL", checkoutSummary.getCheckout().getImageLink());
                    startActivity(intent);
                });
                checkoutRewards.setVisibility(View.VISIBLE);
            } else {
                checkoutRewards.setVisibility(View.GONE);
            }
            // The "know more" sheet is attached only when the summary asks for it and a popup was
            // supplied in the arguments.
            if (checkoutSummary.getKnowMore() != null && checkoutSummary.getKnowMore() && knowMore != null && knowMore.getPopup() != null) {
                checkoutSummaryLayout.setOnClickListener(v -> {
                    FitSquadKnowMoreBottomSheet sheet = new FitSquadKnowMoreBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("POP_UP", knowMore.getPopup());
                    sheet.setArguments(bundle);
                    sheet.show(getActivity().getSupportFragmentManager(), "KNOW_MORE");
                });
                checkoutKnowMore.setVisibility(View.VISIBLE);
            } else {
                checkoutKnowMore.setVisibility(View.GONE);
            }
            checkoutSummaryLayout.setVisibility(View.VISIBLE);

        } else {
            checkoutSummaryLayout.setVisibility(View.GONE);
        }

        if (toBook.getOrderSummary() != null) {
            OrderSummary orderSummary = toBook.getOrderSummary();
            // The order summary section shows if any of header, title or remarks has content;
            // otherwise it is hidden.
            if ((orderSummary.getHeader() != null && !Objects.equals(orderSummary.getHeader(), ""))
                    || (orderSummary.getTitle() != null && !Objects.equals(orderSummary.getTitle(), ""))
                    || (orderSummary.getRemarkData() != null && !orderSummary.getRemarkData().isEmpty())) {

                if (orderSummary.getHeader() != null && !orderSummary.getHeader().isEmpty()) {
                    summaryHeader.setVisibility(View.VISIBLE);
                    summaryHeader.setText(orderSummary.getHeader());
                }
                // The divider under the header is hidden when there is neither a title nor any
                // remark.
                if (orderSummary.getTitle() == null && (orderSummary.getRemarkData() == null || orderSummary.getRemarkData().isEmpty())) {
                    summaryHeaderDivider.setVisibility(View.GONE);
                }
                if (orderSummary.getTitle() != null) {
                    summarySubHeader.setText(orderSummary.getTitle());
                    summarySubHeader.setVisibility(View.VISIBLE);
                } else {
                    summarySubHeader.setVisibility(View.GONE);
                }
                // Each remark becomes a green check mark followed by the text and a line break;
                // for remarks A and B this gives "✓ A<br/>✓ B<br/>", and the trailing five
                // characters are removed before rendering.
                if (orderSummary.getRemarkData() != null && !orderSummary.getRemarkData().isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String data : orderSummary.getRemarkData()) {
                        stringBuilder.append("<font color='#389d4f'>\u2713</font> ").append(data).append("<br/>");
                    }
                    // drop the trailing "<br/>"
                    stringBuilder.delete(stringBuilder.length() - 5, stringBuilder.length());
                    summaryRemarks.setText(ExtensionsKt.toHtml(stringBuilder.toString()));
                    summaryRemarks.setVisibility(View.VISIBLE);
                } else {
                    summaryRemarks.setVisibility(View.GONE);
                }
                summaryLayout.setVisibility(View.VISIBLE);
            } else {
                summaryLayout.setVisibility(View.GONE);
            }
        } else {
            summaryLayout.setVisibility(View.GONE);
        }

        // Passes and online services show no terms link.
        if ("pass".equalsIgnoreCase(toBook.getType()) || "online".equalsIgnoreCase(toBook.getServiceType())) {
            termsConditions.setVisibility(View.GONE);
            termsConditionsLabel.setVisibility(View.GONE);
        }

        // Both the campaign timer and the membership summary are hidden first and shown only when
        // their intent extras exist.
        if (getActivity().getIntent() != null) {
            bookingSummaryTimerCampaign.setVisibility(View.GONE);
            if (getActivity().getIntent().hasExtra("bookingSummaryCampaign")) {
                bookingSummaryTimerCampaign.setCampaign((VendorPageCampaignModel) getActivity().getIntent().getParcelableExtra("bookingSummaryCampaign"));
                bookingSummaryTimerCampaign.setVisibility(View.VISIBLE);
            }
            orderSummarySection.setVisibility(View.GONE);
            if (getActivity().getIntent().hasExtra("bookingSummaryInfo")) {
                orderSummarySection.setSummary((MembershipSummaryInfo) getActivity().getIntent().getParcelableExtra("bookingSummaryInfo"));
                orderSummarySection.setVisibility(View.VISIBLE);
            }
        }
        // Runs last so the sample address values are set after the input fields have been made
        // visible.
        addFakeInputsForTesting();
    }

    /**
     * Prefills the address fields with sample values only when Constants.isInProduction is false.
     */
    private void addFakeInputsForTesting() {
        if (!Constants.isInProduction) {
            addressText.setText("Mumbai Address");
            landmarkText.setText("Innov8");
            cityText.setText("Mumbai City");
            pinText.setText("123456");
        }
    }

    /**
     * Most recently created date picker; onResume looks the dialog up by tag in a local variable
     * instead of using this field.
     */
    private DatePickerDialog dpd;

    @Override
    public void onResume() {
        super.onResume();
        // After recreation the fragment manager restores the picker dialogs by tag, and their
        // callbacks are pointed back at this instance here.
        DatePickerDialog dpd = (DatePickerDialog) getActivity().getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);

        TimePickerDialog tpd = (TimePickerDialog) getActivity().getSupportFragmentManager()
                .findFragmentByTag("Timepickerdialog");
        this.tpd = tpd;
        if (this.tpd != null) this.tpd.setOnTimeSetListener(this);
    }

    /**
     * Wires the terms link, the proceed button, the booking-for radios, the date field and the
     * promo button; the proceed handler carries the checks and model updates that must pass before
     * bookAndBuy.
     */
    private void setupListeners() {
        // The terms page depends on the booking: membership pro upgrade first, then membership,
        // workout-session, cultpass, and a general page for anything else.
        termsConditions.setOnClickListener(v -> {
            String url;
            if (vpMembershipProUpgrade != null) {
                url = "https://fitness-portal.example/terms-conditions/" + "membershippro?mobile_app=true";
            } else if (toBook.getType() != null && toBook.getType().equalsIgnoreCase("membership")) {
                url = "https://fitness-portal.example/terms-conditions/" + "membership?mobile_app=true";
            } else if (toBook.getType() != null && toBook.getType().equalsIgnoreCase("workout-session")) {
                url = "https://fitness-portal.example/terms-conditions/" + "pps?mobile_app=true";
            } else if (toBook.getType() != null && toBook.getType().equalsIgnoreCase("cultpass")) {
                url = "https://fitness-portal.example/terms-conditions/" + "cultterms?mobile_app=true";
            } else {
                url = "https://fitness-portal.example/terms-conditions/" + "all?mobile_app=true";
            }
            Utils.openWebView(getActivity(), url);
        });

        proceedBtn.setOnClickListener(v -> {
            Utilities.hideKeyboard(getActivity());
            // Stops at the first failed check; inputValidations has already shown its message or
            // opened the time picker.
            if (!inputValidations())
                return;

            toBook.setCustomerName(nameText.getText().toString());
            toBook.setCustomerEmail(emailText.getText().toString());
            toBook.setCustomerPhone(phoneText.getText().toString());

            if (radioSex.getCheckedRadioButtonId() == R.id.radio_male) {
                toBook.setGender("male");
            } else {
                toBook.setGender("female");
            }

            // Healthy-tiffin orders need a locality, an address and a pin; the address sent is the
            // trimmed address, a space and the trimmed pin.
            if (toBook.getType().equalsIgnoreCase("healthytiffintrail") || toBook.getType().equalsIgnoreCase("healthytiffinmembership")) {
                if (!validateAddress())
                    return;

                // Address and pin are joined with a space between them.
                toBook.setCustomerAddress(addressText.getText().toString().trim() + " " + pinText.getText().toString().trim());
                toBook.setHealthyTiffinLocality(locationSelectedText.getText().toString());
            }

            // When the service offers batches, one must be chosen both in the model and in the
            // visible text; otherwise the batch dialog is reopened.
            if (toBook.getBatchList() != null && toBook.getBatchList().size() > 0) {
                if (toBook.getBatches() == null || toBook.getBatches().isEmpty()) {
                    batchLayout.performClick();
                    Toast.makeText(getActivity(), "Please select a batch", Toast.LENGTH_SHORT).show();
                    return;
                } else if (batchText.getText().toString().isEmpty()) {
                    batchLayout.performClick();
                    Toast.makeText(getActivity(), "Please select a batch", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // A preferred date is required unless the pass type is "black" or the type is
            // booktrials, vod or workout-session, whose timing comes from the schedule instead.
            if ((!(passType.equalsIgnoreCase("black") && passType != null && !this.passType.isEmpty())) && (toBook.getPreferredStartingDate() == null && !(toBook.getType().equalsIgnoreCase("booktrials") || toBook.getType().equalsIgnoreCase("vod") || (toBook.getType().equalsIgnoreCase("workout-session"))))) {
                Toast.makeText(getActivity(), "Please select preferable date", Toast.LENGTH_SHORT).show();
                showDatePicker();
                return;
            }

            if (couponCodeText != null && !couponCodeText.isEmpty()) {
                toBook.setCouponCode(couponCodeText);
            }


            // Sends a "Click" analytics event with init "proceed_to_pay"; the type mapping is the
            // same as the one in onViewCreated.
            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventType("Click");
            if (toBook.getType() != null && !toBook.getType().isEmpty()) {
                if (toBook.getType().equalsIgnoreCase("memberships")) {
                    cleverTapObjectModel.setPurchase_type("membership");
                } else if (toBook.getType().equalsIgnoreCase("workout-session")) {
                    if (toBook.getBookTrialId() != null && !toBook.getBookTrialId().isEmpty()) {
                        cleverTapObjectModel.setPurchase_type("trial");
                    } else {
                        cleverTapObjectModel.setPurchase_type("session");
                    }

                    if (toBook.getScheduleDate() != null) {
                        cleverTapObjectModel.setDate(toBook.getScheduleDate());
                    }
                    if (toBook.getScheduleSlot() != null) {
                        cleverTapObjectModel.setTime(toBook.getScheduleSlot());
                    }
                } else if (toBook.getType().equalsIgnoreCase("pass")) {
                    cleverTapObjectModel.setPurchase_type("onepass");
                    if (passType != null && !passType.isEmpty()) {
                        cleverTapObjectModel.setOnepass_type(passType);
                    }
                } else if (toBook.getType().equalsIgnoreCase("cultpass")) {
                    cleverTapObjectModel.setPurchase_type("cultpass");
                    if(getActivity().getIntent()!= null && getActivity().getIntent().hasExtra("cultpassType")){
                        cleverTapObjectModel.setCultpass_type(getActivity().getIntent().getStringExtra("cultpassType"));
                    }
                } else {
                    cleverTapObjectModel.setPurchase_type("trial");
                }
            }

            if (toBook.getFinderSlug() != null) {
                cleverTapObjectModel.setVendor_slug(toBook.getFinderSlug());
            }
            cleverTapObjectModel.setEventSource("BookingSummary");
            cleverTapObjectModel.setEventInit("proceed_to_pay");
            pushCleverTap("Purchase", cleverTapObjectModel, getActivity());

            // For a membership plus rate card with no pass type, an unset address flag is treated
            // as required before the check below.
            if (rateCardMembershipPlus != null) {
                if (this.passType.isEmpty() && rateCardMembershipPlus.getAddressCompulsary() == null) {
                    rateCardMembershipPlus.setAddressCompulsary(true);
                }

                // When the address is required, it must pass validateAddress and have a city, and
                // a T-shirt size must be picked if sizes are offered; the address is then joined
                // and stored as both finder and customer address.
                if (rateCardMembershipPlus.isAddressRequired() && rateCardMembershipPlus.getAddressCompulsary() != null && rateCardMembershipPlus.getAddressCompulsary()) {
                    if (!validateAddress()) {
                        return;
                    }
                    if (cityText.getText() == null || cityText.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please Enter the City", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        toBook.setUserCity(cityText.getText().toString());
                    }
                    if (rateCardMembershipPlus.getSize() != null && sizesRecyclerViewAdapter != null) {// getting into tshirt size
                        if (sizesRecyclerViewAdapter.getSize().isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select the T-Shirt size", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            toBook.setTshirtSize(sizesRecyclerViewAdapter.getSize());
                        }
                    }
                    // With a landmark the joined address is address, landmark, city, pin separated
                    // by spaces, and the landmark is also stored as the locality; without one the
                    // landmark part is left out.
                    String eventAddress;
                    if (landmarkText.getText().toString() != null && !landmarkText.getText().toString().isEmpty()) {
                        toBook.setHealthyTiffinLocality(landmarkText.getText().toString());
                        eventAddress = addressText.getText().toString() + " " + landmarkText.getText().toString() + " " + cityText.getText().toString() + " " + pinText.getText().toString();
                    } else {
                        eventAddress = addressText.getText().toString() + " " + cityText.getText().toString() + " " + pinText.getText().toString();
                    }

                    toBook.setFinderAddress(eventAddress);
                    toBook.setCustomerAddress(eventAddress);

                }
            }

            // Same address, city and size checks and the same address joining as for membership
            // plus, driven by the membership pro upgrade data.
            if (vpMembershipProUpgrade != null) {
                if (this.passType.isEmpty() && vpMembershipProUpgrade.getAddressCompulsary() == null) {
                    vpMembershipProUpgrade.setAddressCompulsary(true);
                }

                if (vpMembershipProUpgrade.getAddressRequired() && vpMembershipProUpgrade.getAddressCompulsary() != null && vpMembershipProUpgrade.getAddressCompulsary()) {
                    if (!validateAddress()) {
                        return;
                    }
                    if (cityText.getText() == null || cityText.getText().toString().isEmpty()) {
                        Toast.makeText(getActivity(), "Please Enter the City", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        toBook.setUserCity(cityText.getText().toString());
                    }
                    if (vpMembershipProUpgrade.getSize() != null && sizesRecyclerViewAdapter != null) {// getting into tshirt size
                        if (sizesRecyclerViewAdapter.getSize().isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select the T-Shirt size", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            toBook.setTshirtSize(sizesRecyclerViewAdapter.getSize());
                        }
                    }

                    String eventAddress;
                    if (landmarkText.getText().toString() != null && !landmarkText.getText().toString().isEmpty()) {
                        toBook.setHealthyTiffinLocality(landmarkText.getText().toString());
                        eventAddress = addressText.getText().toString() + " " + landmarkText.getText().toString() + " " + cityText.getText().toString() + " " + pinText.getText().toString();
                    } else {
                        eventAddress = addressText.getText().toString() + " " + cityText.getText().toString() + " " + pinText.getText().toString();
                    }

                    toBook.setFinderAddress(eventAddress);
                    toBook.setCustomerAddress(eventAddress);
                }
            }

            // Reached only when every check above passed; bookAndBuy disables the button until the
            // request finishes.
            bookAndBuy(toBook);
        });

        // "Self" reloads the signed-in user's locked details; "others" clears the contact fields,
        // unlocks them and the gender radios, and fills test values outside production.
        radioBooking.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioSelf) {
                toBook.setBookingForOthers(false);
                fetchCustomerDetails();
            }
            if (checkedId == R.id.radioOthers) {
                radioFemale.setAlpha(1.0f);
                radioMale.setAlpha(1.0f);
                radioMale.setEnabled(true);
                radioFemale.setEnabled(true);
                toBook.setBookingForOthers(true);
                nameText.setText("");
                nameText.setEnabled(true);
                emailText.setText("");
                emailText.setEnabled(true);
                phoneText.setText("");
                phoneText.setEnabled(true);
                if (!Constants.isInProduction) {
                    nameText.setText("Test User");
                    emailText.setText("test@gmail.com");
                    phoneText.setText("1234567890");

                }

            }
        });

        dateLayout.setOnClickListener(v -> showDatePicker());

        // Works as a toggle: a coupon already on the model means the button reads "Remove", so a
        // tap clears the coupon; otherwise a non-blank code is checked with the server.
        applyPromo.setOnClickListener(v -> {
            if (toBook.getCouponCode() != null) {
                promoCodeText.setEnabled(true);
                promoCodeText.setText("");
                applyPromo.setText("Apply");
                toBook.setCouponCode(null);
                couponMessage.setText("");

            } else {
                if (promoCodeText.getText().toString().trim().isEmpty()) {
                    promoCodeText.setError(getString(R.string.enter_promo_error));
                } else {
                    validatePromoCode(promoCodeText.getText().toString().trim());
                }
            }

        });
    }

    /**
     * Posts the code and rate card id; status 200 locks the field, stores the coupon in the model
     * and shows the discount, and any other status shows the server's error message.
     */
    private void validatePromoCode(String promocode) {

        Utilities.hideKeyboard(getActivity());
        loader.setVisibility(View.VISIBLE);
        String URL = Constants.ROOT + "/checkcouponcode?device_type=android&app_version=6.00";
        // The token is read here, but the value is not used in this method.
        SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("coupon", promocode);
        jsonObject.addProperty("ratecard_id", toBook.getRateCardId());
        netHelper.post(URL, jsonObject, JsonObject.class, (response, error) -> {
            loader.setVisibility(View.GONE);
            if (error != null) {
                showAlert("Try Again");
            } else {
                if (response.get("status").getAsInt() == 200) {
                    promoCodeText.setEnabled(false);
                    applyPromo.setText("Remove");
                    toBook.setCouponCode(promocode);
                    showAlert("Coupon successfully applied.");
                    // The discount is read from data.discount; if that path is missing or not a
                    // number, the message is hidden instead of failing the whole response.
                    try {
                        couponMessage.setText("\u20B9 " + response.get("data").getAsJsonObject().get("discount").getAsInt() + " discounted.");
                    } catch (Exception e) {
                        couponMessage.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else {
                    showAlert(response.get("error_message").getAsString());
                }
            }
            return Unit.INSTANCE;
        });

    }

    /**
     * Exceptions from building or showing the dialog are caught and only printed.
     */
    private void showAlert(String string) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(string);
            builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
            builder.setCancelable(true);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the model to the endpoint for its type and disables proceed until a callback
     * re-enables it: free trials book or reschedule directly, "manualmembership" goes through the
     * landing callback, and passes, vod, cultpass and the rest create a temporary order.
     */
    private void bookAndBuy(ModelToBook toBook) {

        proceedBtn.setEnabled(false);

        SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();

        // Only a zero-amount booktrials booking skips the order flow; a book-trial id means an
        // existing trial is rescheduled instead of a new one booked.
        if (toBook.getType().equalsIgnoreCase("booktrials") && toBook.getAmount() == 0) {
            toBook.setSuccessType("booktrialfree");
            String url;
            if (toBook.getBookTrialId() != null && !TextUtils.isEmpty(toBook.getBookTrialId())) {
                url = Constants.ROOT + "/booktrials/reschedule?device_type=android&app_version=6.00";
            } else {
                url = Constants.ROOT + "/booktrial?device_type=android&app_version=6.00";
            }
            loader.setVisibility(View.VISIBLE);
            Log.d("BookTrial Object", new Gson().toJson(toBook));
            toBook.setRewardId(null);
            netHelper.post(url, toBook, BookTrialResponse.class, (response, error) -> {
                loader.setVisibility(View.GONE);
                proceedBtn.setEnabled(true);
                if (error != null) {
                    Toast.makeText(getActivity(), "Error occured", Toast.LENGTH_SHORT).show();
                } else {
                    // Success needs both status 200 and a returned trial id, which becomes the
                    // order id shown on the success page.
                    if (response.getStatus() == 200 && response.getBooktrialid() != null) {
                        Log.d("BookTrial response", new Gson().toJson(response));
                        toBook.setOrderId(response.getBooktrialid());
                        showSuccessPage();
                    } else {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
                return Unit.INSTANCE;
            });
        } else if (toBook.getSuccessType() != null && toBook.getSuccessType().equalsIgnoreCase("manualmembership")) {
            String url = Constants.ROOT + "/landingpage/callback?device_type=android&app_version=6.00";
            toBook.setUrl(url);
            toBook.setCaptureType("FakeBuy");
            netHelper.post(url, toBook, JsonObject.class, response -> {
                proceedBtn.setEnabled(true);
                loader.setVisibility(View.GONE);
                if (response != null && response.get("status").getAsInt() == 200) {
                    toBook.setCaptureId(response.get("capture").getAsJsonObject().get("_id").getAsString());
                    callConfirmationFragment();
                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please Try again.", Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            }, exception -> {
                proceedBtn.setEnabled(true);
                Toast.makeText(getContext(), "Something went wrong. Please Try again.", Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            });

        } else if ("pass".equalsIgnoreCase(toBook.getType())) {
            String url = Constants.ROOT + "/passcapture";
            hitApiToGenerateTempOrder(toBook, url);
        } else if (toBook.getType().equalsIgnoreCase("vod")) {
            String url = Constants.ROOT + "/videocapture";
            hitApiToGenerateTempOrder(toBook, url);
        } else if (toBook.getType().equalsIgnoreCase("cultpass")) {
            String url = Constants.ROOT + "/cultpasscapture";
            hitApiToGenerateTempOrder(toBook, url);
        } else {
            // A transaction notification opened less than a day ago is attached to the order.
            if (validateDayForNotif()) {
                toBook.setPromotionalNotificationId(SharedPreferenceUtils.getInstance(getActivity()).getTransactionNotifLabel());
                toBook.setPromotionalNotificationId(SharedPreferenceUtils.getInstance(getActivity()).getTransactionNotifId());
            }
            String url = Constants.ROOT + "/transaction/capture?device_type=android&app_version=6.00";
            hitApiToGenerateTempOrder(toBook, url);
        }


    }

    /**
     * True only when a notification time, id and label are stored and less than one full day has
     * passed; after 30 hours toDays gives 1, so the stored values are cleared and false is
     * returned.
     */
    private boolean validateDayForNotif() {
        if (SharedPreferenceUtils.getInstance(getActivity()).getTransactionotificationOpenedTime() != 0 && SharedPreferenceUtils.getInstance(getActivity()).getTransactionNotifId() != null && SharedPreferenceUtils.getInstance(getActivity()).getTransactionNotifLabel() != null) {
            long duration = System.currentTimeMillis() - SharedPreferenceUtils.getInstance(getActivity()).getTransactionotificationOpenedTime();
            long days = TimeUnit.MILLISECONDS.toDays(duration);
            if (days < 1) {
                return true;
            } else {

                SharedPreferenceUtils.getInstance(getActivity()).setTransactionNotifId(null);
                SharedPreferenceUtils.getInstance(getActivity()).setTransactionNotifLabel(null);
                SharedPreferenceUtils.getInstance(getActivity()).saveTransactionotificationOpenedTime(0);
                return false;
            }


        }
        return false;
    }

    /**
     * Stores the endpoint on the model, marks the request as non-production outside production,
     * turns off wallet deduction, then posts; status 200 with data goes on to tempOrderGenerated,
     * and status 200 with only a message shows an error dialog.
     */
    private void hitApiToGenerateTempOrder(ModelToBook toBook, String url) {
        toBook.setUrl(url);
        if (!Constants.isInProduction) {
            toBook.setEnv(1);
        }
        toBook.setDeductFromWallet(false);
        Log.d("Buy Membership", new Gson().toJson(toBook));
        loader.setVisibility(View.VISIBLE);
        netHelper.post(url, toBook, TempOrderOutputModel.class, (response, error) -> {
            // Proceed is re-enabled on every outcome, so a failed or rejected order can be
            // retried.
            proceedBtn.setEnabled(true);
            if (error != null) {
                error.printStackTrace();
                loader.setVisibility(View.GONE);
                try {
                    Toast.makeText(getActivity(), "Error occured", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (response.getStatus() == 200) {
                    if (response.getData() != null) {
                        tempOrderGenerated(response);
                    } else if (response.getMessage() != null) {
                        showErrorMessageDialog(response.getTitle(), response.getMessage());
                    }
                } else {
                    loader.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            loader.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    /**
     * Replaces the container with the confirmation fragment, which receives the current model;
     * commitAllowingStateLoss lets this run after state has been saved.
     */
    private void callConfirmationFragment() {
        OnlineBookingConfirmedFragment onlineBookingConfirmedFragment = OnlineBookingConfirmedFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TO_BOOK", toBook);
        onlineBookingConfirmedFragment.setArguments(bundle);
        if (listener != null) {
            listener.onFragmentInteraction("Thank You");
        }
        try {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, onlineBookingConfirmedFragment, "onlineBookingConfirmedFragment").addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the success screen with the model and the analytics object from the intent, if
     * present, then finishes the host activity.
     */
    private void showSuccessPage() {
        Intent intent = new Intent(getContext(), Success.class);
        intent.putExtra("TO_BOOK", toBook);
        Log.d(getClass().getSimpleName(), "showSuccessPage: toBook : " + new Gson().toJson(toBook));
        if (getActivity().getIntent().hasExtra("cleverTapObjectModel")) {
            intent.putExtra("cleverTapObjectModel", (CleverTapObjectModel) getActivity().getIntent().getParcelableExtra("cleverTapObjectModel"));
        }
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * When a non-empty access token exists, the stored name, email and phone are shown and locked;
     * the phone stays editable only if no number is stored.
     */
    private void fetchCustomerDetails() {
        if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() != null && !TextUtils.isEmpty(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken())) {
            nameText.setText(SharedPreferenceUtils.getInstance(getActivity()).getUserName());
            nameText.setEnabled(false);
            emailText.setText(SharedPreferenceUtils.getInstance(getActivity()).getUserEmail());
            emailText.setEnabled(false);
            phoneText.setText(SharedPreferenceUtils.getInstance(getActivity()).getUserMob());
            phoneText.setEnabled(phoneText.getText() == null || phoneText.getText().toString().isEmpty());

            String userGenderPreferencesKey = SharedPreferenceUtils.getInstance(getActivity()).getUserGender();
            // With no stored gender the radios stay enabled so the user can pick one.
            if (userGenderPreferencesKey == null)
                return;

            if (userGenderPreferencesKey.equalsIgnoreCase("female")) {
                radioFemale.setChecked(true);
            } else {
                radioMale.setChecked(true);
            }
            radioFemale.setAlpha(0.6f);
            radioMale.setAlpha(0.6f);
            radioMale.setEnabled(false);
            radioFemale.setEnabled(false);
        }
    }

    /**
     * Called by the sizes adapter's listener whenever a size is tapped.
     */
    public void onSizeSelected(String size) {
        this.size = size;
    }

    /**
     * Shows the address, size, membership plus, schedule and booking-for sections that fit toBook
     * and the optional membership data, then sets up batches for every type except
     * healthytiffintrail.
     */
    private void setupDetailsInputLayout() {

        // Healthy-tiffin types get address, pin and a locality picker fed by locationList from
        // loadLocationsForHealthyTiffins.
        if ("healthytiffintrail".equalsIgnoreCase(toBook.getType()) || toBook.getType().equalsIgnoreCase("healthytiffinmembership")) {
            addressText.setVisibility(View.VISIBLE);
            pinText.setVisibility(View.VISIBLE);
            locationSpinnerLayout.setVisibility(View.VISIBLE);
            locationSpinnerLayout.setOnClickListener(v -> {
                SelectLocationDialogFragment dialogFragment = new SelectLocationDialogFragment();
                dialogFragment.setData(locationList);
                dialogFragment.setListener(location -> {
                    locationSelectedText.setText(location);
                    Utilities.hideKeyboard(getContext());
                });
                dialogFragment.show(getActivity().getSupportFragmentManager(), "SELECT_LOCATION");
            });
        }

        if (vpMembershipProUpgrade != null) {
            if (vpMembershipProUpgrade.getAddressRequired()) {
                addressText.setVisibility(View.VISIBLE);
                pinText.setVisibility(View.VISIBLE);
                cityText.setVisibility(View.VISIBLE);
                landmarkText.setVisibility(View.VISIBLE);
                if (vpMembershipProUpgrade.getAddress_header() != null) {
                    membershipAddressHeaderTV.setVisibility(View.VISIBLE);
                    membershipAddressHeaderTV.setText(vpMembershipProUpgrade.getAddress_header());
                } else {
                    membershipAddressHeaderTV.setVisibility(View.GONE);
                }
                addressNoteText.setVisibility(View.GONE);
                if (vpMembershipProUpgrade.getAddressText() != null) {
                    addressNoteText.setText(vpMembershipProUpgrade.getAddressText());
                    addressNoteText.setVisibility(View.VISIBLE);
                }
            }
            // The sizes list is set up only when a non-empty size list exists; when the membership
            // plus block below also has sizes, its adapter replaces this one.
            if (vpMembershipProUpgrade.getSize() != null && vpMembershipProUpgrade.getSize().getData() != null && vpMembershipProUpgrade.getSize().getData().size() > 0) {
                // configuration of membership size
                sizeLayout.setVisibility(View.VISIBLE);
                sizesHeader.setText(vpMembershipProUpgrade.getSize().getHeader());
                sizesRecyclerView.setVisibility(View.VISIBLE);
                sizesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                sizesRecyclerViewAdapter = new SizesRecyclerViewAdapter();
                sizesRecyclerViewAdapter.setData((ArrayList<String>) vpMembershipProUpgrade.getSize().getData());
                sizesRecyclerView.setAdapter(sizesRecyclerViewAdapter);
                sizesRecyclerViewAdapter.setListener(s -> {
                    onSizeSelected(s);
                    return Unit.INSTANCE;
                });

            }
        }
        if (rateCardMembershipPlus != null) {
            if (rateCardMembershipPlus.isAddressRequired()) {
                addressText.setVisibility(View.VISIBLE);
                pinText.setVisibility(View.VISIBLE);
                cityText.setVisibility(View.VISIBLE);
                landmarkText.setVisibility(View.VISIBLE);
                if (rateCardMembershipPlus.getAddress_text() != null) {
                    addressNoteText.setVisibility(View.VISIBLE);
                    addressNoteText.setText(rateCardMembershipPlus.getAddress_text());
                }
                addressNoteText.setVisibility(View.VISIBLE);
            }

            if (rateCardMembershipPlus.getSize() != null && rateCardMembershipPlus.getSize().getData() != null && rateCardMembershipPlus.getSize().getData().size() > 0) {
                // configuration of membership size
                sizeLayout.setVisibility(View.VISIBLE);
                sizesHeader.setText(rateCardMembershipPlus.getSize().getHeader());
                sizesRecyclerView.setVisibility(View.VISIBLE);
                sizesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                sizesRecyclerViewAdapter = new SizesRecyclerViewAdapter();
                sizesRecyclerViewAdapter.setData((ArrayList<String>) rateCardMembershipPlus.getSize().getData());
                sizesRecyclerView.setAdapter(sizesRecyclerViewAdapter);
                sizesRecyclerViewAdapter.setListener(s -> {
                    onSizeSelected(s);
                    return Unit.INSTANCE;
                });

            }
            // The membership plus card is hidden first and shown only when the intent has no
            // passType extra and the booking is not a cultpass.
            membershipPlusMainLayout.setVisibility(View.GONE);
            // the membership plus card is shown only when no pass type was passed and the booking is not a cultpass
            if (!getActivity().getIntent().hasExtra("passType") && !toBook.getType().equalsIgnoreCase("cultpass")) {
                Ion.with(membershipPlusImageView).load(rateCardMembershipPlus.getImage());
                membershipPlusMainLayout.setVisibility(View.VISIBLE);
                if (rateCardMembershipPlus.getHeader() != null) {
                    membershipPlusTitleTV.setText(Html.fromHtml(rateCardMembershipPlus.getHeader()));
                }
                if (rateCardMembershipPlus.getDescription() != null) {
                    membershipPlusDescTV.setText(rateCardMembershipPlus.getDescription());
                }
                if (rateCardMembershipPlus.getKnowMoreText() != null) {
                    membershipPlusKnowMoreTV.setText(rateCardMembershipPlus.getKnowMoreText());
                }

                if (rateCardMembershipPlus.getPrice() != null) {
                    membershipPlusPriceTV.setText(rateCardMembershipPlus.getPrice());
                }
                if (rateCardMembershipPlus.getSpecialPrice() != null) {
                    membershipPlusFreeTV.setText(rateCardMembershipPlus.getSpecialPrice());
                }
                if (rateCardMembershipPlus.getTitle() != null) {
                    membershipPlusHeaderTV.setText(rateCardMembershipPlus.getTitle());
                }
                // Shows the regular price struck through next to the special price.
                membershipPlusPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                membershipPlusKnowMoreTV.setOnClickListener(v -> {
                    if (rateCardMembershipPlus.getKnowMoreUrl() != null) {
                        String orderUrl = rateCardMembershipPlus.getKnowMoreUrl();
                        Intent intent = new Intent(getActivity(), CampaignActivity.class);
                        intent.putExtra("CAMPAIGN_URL", orderUrl);
                        intent.putExtra("CAMPAIGN_TITLE", rateCardMembershipPlus.getTitle() != null ? rateCardMembershipPlus.getTitle() : "Know More");
                        startActivity(intent);
                    }
                });
            }
            // address header
            membershipAddressHeaderTV.setText(rateCardMembershipPlus.getAddressHeader());
            if (rateCardMembershipPlus.getSeeRewardsText() != null) {
                membershipSeeRewardsTv.setText(rateCardMembershipPlus.getSeeRewardsText());
                membershipSeeRewardsTv.setVisibility(View.VISIBLE);
            }

            membershipAddressHeaderLl.setVisibility(View.VISIBLE);
            membershipSeeRewardsTv.setOnClickListener(v -> {
                fetchMemberShipRewardsData();
            });
        } else {
            membershipPlusMainLayout.setVisibility(View.GONE);
        }

        // Trials and sessions show the fixed schedule as "date, slot" with no dropdown arrow; a
        // missing part becomes an empty string.
        if (toBook.getType().equalsIgnoreCase("booktrials") || toBook.getType().equalsIgnoreCase("workout-session")) {

            String scheduledDate = toBook.getScheduleDate() != null ? toBook.getScheduleDate() : "";
            String scheduleTime = toBook.getScheduleSlot() != null ? toBook.getScheduleSlot() : "";

            dateText.setText(scheduledDate + ", " + scheduleTime);
            dateBatchLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dateLayout.getLayoutParams();
            params.topMargin = 30;
            dateLayout.setLayoutParams(params);
            dateText.setCompoundDrawables(null, null, null, null);
            // An empty slot opens the preferred-time section, with a date spinner when the model
            // carries gym dates.
            if (toBook.getScheduleSlot() != null && !toBook.getScheduleSlot().isEmpty()) {
                preferredTimeLayout.setVisibility(View.GONE);
            } else {
                preferredTimeLayout.setVisibility(View.VISIBLE);
                if (toBook.getGymDateData() != null && !toBook.getGymDateData().isEmpty()) {
                    gymDateLayout.setVisibility(View.VISIBLE);
                    List<String> gymDateList = new ArrayList<>();
                    for (GymDateData data : toBook.getGymDateData()) {
                        gymDateList.add(Utilities.getFormattedDateForConfirmation(data.getDate()));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, gymDateList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    gymDateSpinner.setAdapter(adapter);
                    gymDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Picking a gym date updates the hint and the schedule date and clears
                            // the chosen slot, so a new time must be picked for that day.
                            timeSelectionHint.setText(toBook.getGymDateData().get(position).getTimeDescription());
                            toBook.setScheduleDate(toBook.getGymDateData().get(position).getDate());
                            preferredTime.setText("");
                            toBook.setScheduleSlot(null);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // The first selection comes from the intent's "POSITION" extra, 0 by default,
                    // so it must be a valid index into the gym date list.
                    int position = getActivity().getIntent().getIntExtra("POSITION", 0);
                    gymDateSpinner.setSelection(position, true);

                    selectPreferredTimeLayout.setOnClickListener(v -> {
                        GymDateData gymDateData = toBook.getGymDateData().get(gymDateSpinner.getSelectedItemPosition());
                        // The picker is bounded by the selected day's gym hours: end time as the
                        // maximum, start time as the minimum.
                        showTimePicker(gymDateData.getGymEndTime().getHour(), gymDateData.getGymEndTime().getMinute(), gymDateData.getGymStartTime().getHour(), gymDateData.getGymStartTime().getMinute());
                    });
                } else {
                    gymDateLayout.setVisibility(View.GONE);
                    timeSelectionHint.setText(toBook.getTimeDescription());
                    selectPreferredTimeLayout.setOnClickListener(v -> showTimePicker());
                }
            }

            if (!isBuyingForSomeOneElseNeedToShow) {
                bookingForLabel.setVisibility(View.GONE);
                radioSelf.setVisibility(View.GONE);
                radioOthers.setVisibility(View.GONE);
            } else {
                bookingForLabel.setText("Who are you buying for?");
                bookingForLabel.setVisibility(View.VISIBLE);
                radioSelf.setText("I'm buying for myself");
                radioSelf.setVisibility(View.VISIBLE);
                radioOthers.setText("Buying for someone else");
                radioOthers.setVisibility(View.VISIBLE);
            }

        } else {
            // Other types show a hint and dropdown arrow so the date row reads as a picker.
            commMessage.setText("Buying confirmation goes to following number/email");
            dateText.setHint("Select Preferred Date");
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dateLayout.getLayoutParams();
            params.topMargin = 10;
            dateLayout.setLayoutParams(params);
            dateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.icon_arrow_down), null);
            if (!isBuyingForSomeOneElseNeedToShow) {
                bookingForLabel.setVisibility(View.GONE);
                radioSelf.setVisibility(View.GONE);
                radioOthers.setVisibility(View.GONE);
            } else {
                bookingForLabel.setText("Who are you buying for?");
                bookingForLabel.setVisibility(View.VISIBLE);
                radioSelf.setText("I'm buying for myself");
                radioSelf.setVisibility(View.VISIBLE);
                radioOthers.setText("Buying for someone else");
                radioOthers.setVisibility(View.VISIBLE);
            }
        }

        if (toBook.getType().equalsIgnoreCase("healthytiffintrail")) {
            batchLayout.setVisibility(View.GONE);
        } else {
            showBatches();
        }
    }


    /**
     * Loads the membership rewards for the rate card and opens the rewards sheet only for status
     * 200 with at least one option; on failure it sets the error texts but does not make the error
     * view visible.
     */
    private void fetchMemberShipRewardsData() {
        loader.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        String url = Constants.ROOT + "/getmembershipseerewards/" + toBook.getRateCardId() + "?device_type=android&app_version=6.00";
        netHelper.get(url, MemberShipPlusSeeRewardsResponse.class, response -> {
            loader.setVisibility(View.GONE);
            if (response.getStatus() == 200 && response.getResponse().getRewardsOption() != null && response.getResponse().getRewardsOption().size() != 0) {
                showRewardsBottomSheet(response.getResponse().getHeader(), response.getResponse().getRewardsOption());
            }
            return Unit.INSTANCE;
        }, error -> {
            loader.setVisibility(View.GONE);
            textForDialog.setText("Something went Wrong.");
            messageForDialog.setText("Please tap to try again. We should be able serve you.");
            return Unit.INSTANCE;
        });
    }


    /**
     * A null header hides the whole title row; the rewards list is shown in a rounded bottom
     * sheet.
     */
    private void showRewardsBottomSheet(String header, List<RewardsOption> rewardsOptions) {
        BottomSheetDialog bottomSheetDialog = new RoundedBottomSheetDialog(getContext());
        View view = View.inflate(getContext(), R.layout.membership_plus_see_rewards_bottom_dialog, null);
        LinearLayout titleLayout = view.findViewById(R.id.titleLayout);
        TextView title = view.findViewById(R.id.title);
        RecyclerView rv_rewards = view.findViewById(R.id.memberShiPlusRewardsRv);
        if (header == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            title.setText(header);
        }
        MemberShipPlusRewardsAdapter rewardsAdapter = new MemberShipPlusRewardsAdapter();
        rewardsAdapter.setData((ArrayList<RewardsOption>) rewardsOptions);
        rv_rewards.setAdapter(rewardsAdapter);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Batches are hidden when none exist or the finder type contains "healthy"; otherwise each
     * pick stores the batches and name and, without a fixed offer date, clears the date and
     * reopens the date picker.
     */
    private void showBatches() {
        if (toBook.getBatchList() == null || toBook.getBatchList().size() <= 0 || toBook.getFinderType().contains("healthy")) {
            batchLayout.setVisibility(View.GONE);
            return;
        }
        batchLayout.setOnClickListener(v -> {
            BatchesSelectionDialog batchesSelectionDialog = new BatchesSelectionDialog();
            batchesSelectionDialog.setBatches(toBook.getBatchList());
            batchesSelectionDialog.setListener((batchList, batchName) -> {
                toBook.setBatches(batchList);
                batchText.setText(batchName);
                // The date is cleared because the selectable days depend on the chosen batches'
                // weekdays.
                if (getOfferDate() == null) {
                    dateText.setText("");
                    toBook.setPreferredStartingDate(null);
                    dateLayout.performClick();
                }
            });
            batchesSelectionDialog.show(getActivity().getSupportFragmentManager(), "BatchSelection");
        });
        batchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks in order: a time slot for non-black workout sessions, then name, email and phone,
     * email format, phone format, and a gender choice; the first failure shows a message and
     * returns false.
     */
    private boolean inputValidations() {
        if ((!(passType.equalsIgnoreCase("black") && passType != null && !this.passType.isEmpty())) && toBook.getType().equalsIgnoreCase("workout-session")) {
            if (toBook.getScheduleSlot() == null || toBook.getScheduleSlot().isEmpty()) {
                showTimePicker();
                return false;
            }
        }

        if (!Utilities.validInput(nameText)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.name_mandatory), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utilities.validInput(emailText)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.email_mandatory), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!Utilities.validInput(phoneText)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.phone_mandatory), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (emailText.getText() != null) {
            if (!Patterns.EMAIL_ADDRESS.matcher(emailText.getText().toString()).matches()) {
                Toast.makeText(getActivity(), getResources().getString(R.string.email_error_message), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The phone must match Patterns.PHONE, not start with 0 and be exactly ten digits:
        // "1234567890" passes, while "0123456789" and a number with a "+91" prefix fail.
        Pattern pattern = Patterns.PHONE;
        final Matcher matcher = pattern.matcher(phoneText.getText().toString());
        if (matcher.matches()
                && phoneText.getText().toString().charAt(0) != '0'
                && phoneText.getText().length() == 10
                && phoneText.getText().toString().matches("\\d{10}")) {
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.phone_error_message), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!radioMale.isChecked() && !radioFemale.isChecked()) {
            Toast.makeText(getActivity(), "Would you mind letting us know your gender, please?", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Healthy-tiffin types first need a locality other than the "Select Location" text; then
     * address and pin must pass Utilities.validInput, and the failing field gets focus.
     */
    private boolean validateAddress() {
        if (toBook.getType().equalsIgnoreCase("healthytiffintrail") || toBook.getType().equalsIgnoreCase("healthytiffinmembership")) {
            if (locationSelectedText.getText().toString().equals("Select Location")) {
                Toast.makeText(getActivity(), "Please Select a delivery location.", Toast.LENGTH_SHORT).show();
                locationSpinnerLayout.performClick();
                return false;
            }

        }

        if (!Utilities.validInput(addressText)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.address_mandatory), Toast.LENGTH_SHORT).show();
            addressText.requestFocus();
            return false;
        }

        if (!Utilities.validInput(pinText)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.pin_mandatory), Toast.LENGTH_SHORT).show();
            pinText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Trial and session dates come from slot booking, and a fixed offer date cannot change, so
     * both cases return with a message instead of opening the picker.
     */
    private void showDatePicker() {
        if (toBook.getType().equalsIgnoreCase("booktrials")|| toBook.getType().equalsIgnoreCase("workout-session")) {
            Toast.makeText(getActivity(), "Change date while booking slots", Toast.LENGTH_SHORT).show();
            return;
        }

        if (getOfferDate() != null) {
            Toast.makeText(getActivity(), "Offer Valid for this day only. You cannot change the date.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The earliest date is today, two days ahead for "healthy" types, but a server minimum
        // replaces it; server dates are in seconds, hence the factor of 1000.
        Calendar minDate = Calendar.getInstance();
        if (toBook.getType().contains("healthy")) {
            minDate.add(Calendar.DAY_OF_MONTH, 2);
        }
        if (toBook.getMinDate() != null) {
            minDate.setTimeInMillis(toBook.getMinDate() * 1000L);
        }

        Calendar[] selectableDays = getSelectableDays();

        // Without batch weekdays the picker opens on the minimum date; with them it opens on the
        // earliest selectable day.
        if (selectableDays == null || selectableDays.length == 0) {
            dpd = DatePickerDialog.newInstance(BookingSummaryDetailsFragment.this,
                    minDate.get(Calendar.YEAR),
                    minDate.get(Calendar.MONTH),
                    minDate.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setOkColor(ContextCompat.getColor(getActivity(), R.color.white));
            dpd.setCancelColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            dpd = DatePickerDialog.newInstance(BookingSummaryDetailsFragment.this,
                    selectableDays[0].get(Calendar.YEAR),
                    selectableDays[0].get(Calendar.MONTH),
                    selectableDays[0].get(Calendar.DAY_OF_MONTH)
            );
            dpd.setOkColor(ContextCompat.getColor(getActivity(), R.color.white));
            dpd.setCancelColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        dpd.setMinDate(minDate);

        // Selectable batch days already end at the server maximum, so an explicit max date is set
        // only without them: the server maximum, or 30 days after the minimum date.
        if (selectableDays != null && selectableDays.length > 0) {
            dpd.setSelectableDays(selectableDays);
        } else {
            if (toBook.getMaxDate() != null) {
                Calendar maxLimit = Calendar.getInstance();
                maxLimit.setTimeInMillis(toBook.getMaxDate() * 1000L);
                dpd.setMaxDate(maxLimit);
            } else {
                Calendar maxLimit = Calendar.getInstance();
                maxLimit.setTimeInMillis(minDate.getTimeInMillis());
                maxLimit.add(Calendar.DAY_OF_MONTH, 30);
                dpd.setMaxDate(maxLimit);
            }
        }


        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Opens the time picker with the model's bounds; if any of the four bounds is missing it
     * returns without showing anything.
     */
    private void showTimePicker() {
        if (toBook.getMaxHour() == null || toBook.getMaxMin() == null || toBook.getMinHour() == null || toBook.getMinMin() == null) {
            return;
        }
        showTimePicker(toBook.getMaxHour().intValue(), toBook.getMaxMin().intValue(), toBook.getMinHour().intValue(), toBook.getMinMin().intValue());
    }

    /**
     * The maximum is set before the minimum and any error from the bounds is only printed, so a
     * bad pair still shows the picker at the current time.
     */
    private void showTimePicker(int maxHour, int maxMin, int minHour, int minMin) {
        final Calendar minTime = Calendar.getInstance();
        tpd = TimePickerDialog.newInstance(BookingSummaryDetailsFragment.this, minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE), false);
        try {
            tpd.setMaxTime(maxHour, maxMin, 0);
            tpd.setMinTime(minHour, minMin, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tpd.setTimeInterval(intervalHour, intervalMin);
        tpd.show(getActivity().getSupportFragmentManager(), "Timepickerdialog");
    }

    /**
     * Returns the formatted date when the minimum and maximum timestamps fall on the same day of
     * the year, meaning the offer is valid on one day only; otherwise null.
     */
    private String getOfferDate() {
        if (toBook.getMaxDate() == null || toBook.getMinDate() == null) {
            return null;
        }
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(toBook.getMaxDate() * 1000L);
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(toBook.getMinDate() * 1000L);
        if (maxDate.get(Calendar.DAY_OF_YEAR) == minDate.get(Calendar.DAY_OF_YEAR)) {
            return getFormatedDate(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE));
        } else {
            return null;
        }
    }

    /**
     * Builds the batch dates from today: for each batch, eight weekly dates on its weekday,
     * stopping early at the server maximum; the list is then sorted, and null means no batches.
     */
    private Calendar[] getSelectableDays() {
        if (toBook.getBatches() == null || toBook.getBatches().size() == 0) {
            return null;
        }
        List<Calendar> calendars = new ArrayList<>();
        for (Batch batches : toBook.getBatches()) {
            for (int i = 0; i < 56; i = i + 7) {
                final Calendar dateCalendar = Calendar.getInstance();
                // From a Wednesday (4) to a Monday batch (2) the difference is -2, so 7 is added
                // to reach the next Monday in 5 days, plus 7 more days on each pass.
                if (getDayOfWeek(batches) - dateCalendar.get(Calendar.DAY_OF_WEEK) < 0) { // weekday already passed this week, move to next week
                    dateCalendar.add(Calendar.DAY_OF_YEAR, getDayOfWeek(batches) - dateCalendar.get(Calendar.DAY_OF_WEEK) + 7 + i);
                } else {
                    dateCalendar.add(Calendar.DAY_OF_YEAR, getDayOfWeek(batches) - dateCalendar.get(Calendar.DAY_OF_WEEK) + i);
                }
                if (toBook.getMaxDate() != null) {
                    Calendar maxCalendar = Calendar.getInstance();
                    maxCalendar.setTimeInMillis(toBook.getMaxDate() * 1000L);
                    // Break stops only this batch's inner loop; later batches still add their own
                    // dates.
                    if (dateCalendar.after(maxCalendar)) {
                        break;
                    }
                }
                calendars.add(dateCalendar);
            }
        }

        Collections.sort(calendars);
        Calendar[] calendarArray = new Calendar[calendars.size()];
        calendarArray = calendars.toArray(calendarArray);
        return calendarArray;
    }

    /**
     * Maps a weekday name to its Calendar constant, Sunday = 1 through Saturday = 7, ignoring
     * case; any other text gives 0.
     */
    private int getDayOfWeek(Batch batches) {
        int dayOfWeek = 0;
        if (batches.getWeekday().toLowerCase().equals("monday")) {
            dayOfWeek = 2;
        } else if (batches.getWeekday().toLowerCase().equals("tuesday")) {
            dayOfWeek = 3;
        } else if (batches.getWeekday().toLowerCase().equals("wednesday")) {
            dayOfWeek = 4;
        } else if (batches.getWeekday().toLowerCase().equals("thursday")) {
            dayOfWeek = 5;
        } else if (batches.getWeekday().toLowerCase().equals("friday")) {
            dayOfWeek = 6;
        } else if (batches.getWeekday().toLowerCase().equals("saturday")) {
            dayOfWeek = 7;
        } else if (batches.getWeekday().toLowerCase().equals("sunday")) {
            dayOfWeek = 1;
        }

        return dayOfWeek;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The display string comes from getFormatedDate and is converted back by generateDate, so
        // both must use the same "E, dd-MMM-yyyy" style for the parse to work.
        String formatedDate = getFormatedDate(year, monthOfYear, dayOfMonth);
        toBook.setPreferredStartingDate(generateDate(formatedDate));
        dateText.setText(formatedDate);
    }

    /**
     * Zero-pads the hour and minute and reprints the time as 12-hour text: 9 and 5 become "09:05",
     * then "9:05 AM".
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        String hourof = "";
        if (hourOfDay < 10) {
            hourof += 0;
        }
        hourof += hourOfDay;

        String minuteof = "";
        if (minute < 10) {
            minuteof += 0;
        }
        minuteof += minute;

        DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("HH:mm");
        DateTime dateTime = dayFormatter.parseDateTime(hourof + ":" + minuteof);
        DateTimeFormatter printDayFormatter = DateTimeFormat.forPattern("h:mm a");
        String f = printDayFormatter.print(dateTime);

        // Some locales print "a.m." or "p.m.", so after upper-casing the dotted forms are cut down
        // to AM and PM.
        f = f.toUpperCase().replace("P.M.", "PM").replace("A.M.", "AM");

        toBook.setScheduleSlot(f);
        preferredTime.setText(f);
    }

    /**
     * monthOfYear is zero-based, as GregorianCalendar expects; the date is printed as dd-MM-yyyy
     * and passed to Utilities for display formatting.
     */
    private String getFormatedDate(int year, int monthOfYear, int dayOfMonth) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        return Utilities.getFormattedDateForConfirmation(format.format(new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime()));
    }

    /**
     * Turns a date shown in "E, dd-MMM-yyyy" form into dd-MM-yyyy for the model; null or empty
     * input gives an empty string.
     */
    public String generateDate(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("E, dd-MMM-yyyy");
        DateTime dateTime = dayFormatter.parseDateTime(date);
        DateTimeFormatter printDayFormatter = DateTimeFormat.forPattern("dd-MM-yyyy");
        return printDayFormatter.print(dateTime);
    }

    /**
     * Copies the order id, service name, success URL and transaction id into the model, then
     * either completes directly or continues to the purchase summary.
     */
    private void tempOrderGenerated(TempOrderOutputModel result) {
        toBook.setOrderId(result.getData().getOrderid());
        toBook.setServiceName(result.getData().getServiceName());
        toBook.setSuccessUrl(result.getData().getSuccessurl());
        toBook.setTxnId(result.getData().getTxnid());
        loader.setVisibility(View.GONE);

        if (result.getData().getAutoCouponRemovedMsg() != null) {
            toBook.setAutoCouponRemoveMsg(result.getData().getAutoCouponRemovedMsg());
        }
        // Completes without payment only when the order amount is 0, the type is workout-session
        // or pass, and a non-zero reward id is set on the model.
        if (result.getData().getAmount() == 0 && ((toBook.getType().equalsIgnoreCase("workout-session") || toBook.getType().equalsIgnoreCase("pass")) && (toBook.getMyrewardId() != null && toBook.getMyrewardId() != 0))) {
            hitSuccessDirectly(result);
        } else {
            loader.setVisibility(View.GONE);
            callPaymentImplementation(result.getData());
        }
    }

    /**
     * Form-posts a success status to the order's success URL with txnid "MFIT" followed by the
     * order id, then opens the success page.
     */
    private void hitSuccessDirectly(TempOrderOutputModel result) {
        loader.setVisibility(View.GONE);
        netHelper.postFormData(toBook.getSuccessUrl(), String.class, new HashMap<String, String>() {
            {
                put("status", "success");
                put("txnid", "MFIT" + result.getData().getOrderid());
            }
        }, (response, error) -> {
            loader.setVisibility(View.GONE);
            if (error != null) {
                try {
                    Toast.makeText(getActivity(), "Error occured while hitting success", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.d("HealthyTiffins Trial", "tempOrderGenerated: ");
                showSuccessPage();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Copies the final amount and product info into the model, saves it to the activity intent,
     * sets a title by type, attaches added members, and adds a PurchaseSummary fragment on top
     * with the order data.
     */
    public void callPaymentImplementation(TempOrderData tempOrderData) {
        if (tempOrderData != null) {
            toBook.setAmount(tempOrderData.getAmount());
            toBook.setServiceName(tempOrderData.getProductinfo());
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getIntent().putExtra("TO_BOOK", toBook);
            if (toBook.getType().equalsIgnoreCase("booktrials")) {
                listener.onFragmentInteraction("Trial Summary");
            } else if (toBook.getType().equalsIgnoreCase("workout-session")) {
                listener.onFragmentInteraction("Booking Summary");
            } else {
                listener.onFragmentInteraction("Purchase Summary");
            }
            if (this.secondarCustomerArrayList != null && this.secondarCustomerArrayList.size() > 0) {
                this.toBook.setSecondarCustomerList(this.secondarCustomerArrayList);
            }

            // When the server removed an auto-applied coupon, the coupon code is dropped from the
            // model so the next screen does not send it again.
            if (toBook.getAutoCouponRemoveMsg() != null) {
                toBook.setCouponCode(null); // removing the coupon code so that it won't end up being used
            }
            PurchaseSummary purchaseSummary = new PurchaseSummary();
            Bundle bundle = new Bundle();
            if (toBookWithPass != null) {
                bundle.putParcelable("bookObjectWithPass", toBookWithPass);
            }

            if (this.passType != null && !this.passType.isEmpty()) {
                bundle.putString("passType", passType);
            }
            bundle.putParcelable("TO_BOOK", toBook);
            bundle.putParcelable("CASHBACK_OFFER", cashback);
            bundle.putParcelable("TEMP_ORDER_DATA", tempOrderData);
            bundle.putParcelable("whatsappData", tempOrderData.getWhatsApp());
            purchaseSummary.setArguments(bundle);
            // The summary is added over this fragment, not replacing it, and goes on the back
            // stack, so Back returns to the filled-in form.
            getActivity().getSupportFragmentManager().beginTransaction().
                    add(R.id.container, purchaseSummary, "PurchaseSummary").addToBackStack(null).
                    commitAllowingStateLoss();
        }
    }

    /**
     * Sets the hash, picks PayU environment 0 in production and 2 otherwise, serializes the model
     * with service name and URL added, and starts the payment screen with request code 100.
     */
    private void launchPaymentUI(PaymentParams mPaymentParams, PayuHashes payuHashes) {
        mPaymentParams.setHash(payuHashes.getPaymentHash());
        PayuConfig payuConfig = new PayuConfig();
        if (Constants.isInProduction) {
            payuConfig.setEnvironment(0);
        } else {
            payuConfig.setEnvironment(2);
        }
        JsonObject bookingData = new Gson().toJsonTree(toBook).getAsJsonObject();
        bookingData.addProperty("serviceName", toBook.getServiceName());
        bookingData.addProperty("url", toBook.getUrl());
        System.out.println(bookingData);
        Intent intent = new Intent(getActivity(), NewPayment.class);
        intent.putExtra("payu_hashes", payuHashes);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("salt", "YOUR_PAYU_SALT");
        intent.putExtra("PAYMENT_OFFERS", toBook.getPaymentOffers());
        intent.putExtra("Access_Token", SharedPreferenceUtils.getInstance(getActivity()).getAccessToken());
        intent.putExtra("TO_BOOK", new Gson().toJson(bookingData));
        if (cashback != null) {
            intent.putExtra("CASHBACK_OFFER", new Gson().toJson(cashback));
        }
        startActivityForResult(intent, 100);
    }

    /**
     * The listener is set only when the host implements it; otherwise it stays null, which the
     * callers that check for null allow for.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BookingShareDetailFragment.OnFragmentInteractionListener) {
            listener = (BookingShareDetailFragment.OnFragmentInteractionListener) context;
        } else {
            new ClassCastException(context.getClass().getSimpleName() + " Must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Request 100 is the payment result: the returned "ORDER_ID" text is parsed as an int, then
     * trials, sessions and memberships open the success page and other types get the confirmation
     * fragment; request 5312 checks a coupon picked elsewhere.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Booking Summary Details", "ActivityResult");
        Log.d("Payment", "aPay: Payment resultReceived :: " + System.currentTimeMillis());
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            OnlineBookingConfirmedFragment onlineBookingConfirmedFragment = OnlineBookingConfirmedFragment.newInstance();
            Bundle bundle = new Bundle();
            if (data != null) {
                toBook.setOrderId(Integer.parseInt(data.getStringExtra("ORDER_ID")));
            }
            bundle.putParcelable("TO_BOOK", toBook);
            onlineBookingConfirmedFragment.setArguments(bundle);
            if (listener != null) {
                listener.onFragmentInteraction("Thank You");
            }
            if (toBook.getType().equalsIgnoreCase("booktrials")|| toBook.getType().equalsIgnoreCase("workout-session") || toBook.getType().equalsIgnoreCase("memberships")) {
                Log.d("Payment", "aPay: Payment will show success page now :: " + System.currentTimeMillis());
                showSuccessPage();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, onlineBookingConfirmedFragment, "onlineBookingConfirmedFragment").addToBackStack(null).commit();
            }
        }
        if (requestCode == PROMO_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String couponCodeSelected = data.getStringExtra("PROMO");
            // verify the selected coupon through the api
            validatePromoCode(couponCodeSelected);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets up the added-member list; the adapter's callback sends edits and removals to
     * replaceOrdDeleteMember.
     */
    public void setMemberReccyclerView() {

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        addedMemberRecyclerView.setLayoutManager(linearLayoutManager1);
        addMemberListAdapter = new AddMemberListAdapter();
        addedMemberRecyclerView.setAdapter(addMemberListAdapter);
        addMemberListAdapter.setListener((removeMember, sendModel, position) -> {
            replaceOrdDeleteMember(removeMember, sendModel, position);
            return Unit.INSTANCE;
        });
    }

    /**
     * Removal goes through a confirmation dialog and editing through the update sheet; the adapter
     * is refreshed now and again when either one finishes.
     */
    public void replaceOrdDeleteMember(boolean removeMember, AddMemberForPassModel sendModel, int position) {

        if (removeMember) {
            onRemoveMemberClicked(sendModel);
        } else {
            showAddMemberDialogFragment(sendModel, position, true);

        }
        addMemberListAdapter.setData((ArrayList<AddMemberForPassModel>) secondarCustomerArrayList);

    }

    /**
     * Confirming removes the member and enables the add button again, since the list is now below
     * the limit.
     */
    public void onRemoveMemberClicked(AddMemberForPassModel model) {
        View alertLayout = LayoutInflater.from(getActivity()).inflate(R.layout.remove_coupon_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(alertLayout)
                .create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        TextView title = alertLayout.findViewById(R.id.removeCouponTitle);
        TextView msg = alertLayout.findViewById(R.id.removeCouponMessage);
        Button cancel = alertLayout.findViewById(R.id.cancel_button);
        Button okay = alertLayout.findViewById(R.id.okay_button);

        msg.setText("Are You sure You want to Remove The Added Member?");
        title.setText("Remove Member");

        cancel.setOnClickListener(view -> {
            dialog.dismiss();

        });

        okay.setOnClickListener(view -> {

            secondarCustomerArrayList.remove(model);
            addMemberListAdapter.setData((ArrayList<AddMemberForPassModel>) secondarCustomerArrayList);
            addMemberButton.setVisibility(View.VISIBLE);
            addMemberButton.setEnabled(true);
            addMemberButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            addMemberButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_person_add_24dp), null, null, null);
            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * Opens the member sheet; add mode passes a null model, and update mode passes the member and
     * its position so the update callback can write back to that entry.
     */
    public void showAddMemberDialogFragment(AddMemberForPassModel model, int position, boolean isUpdate) {

        AddMemberBottomSheetDialog addMemberBottomSheetDialog = new AddMemberBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable("memberData", model);
        args.putInt("position", position);
        args.putBoolean("isUpdate", isUpdate);

        addMemberBottomSheetDialog.setArguments(args);
        addMemberBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "Flexi_Membership");

        addMemberBottomSheetDialog.setAddListener(model1 -> {
            addMemberData(model1);
            return Unit.INSTANCE;
        });
        addMemberBottomSheetDialog.setUpdateListener((position1, model1) -> {
            updateMemberData(position1, model1);
            return Unit.INSTANCE;
        });

    }

    /**
     * A new member must not share the signed-in user's email or phone; the first member is added
     * without a limit check, and later ones only while the list holds fewer than maxUsers - 1 and
     * have no duplicates.
     */
    public void addMemberData(AddMemberForPassModel model) {
        if (validateWithPrimaryUser(model)) {
            if (secondarCustomerArrayList.size() == 0) {
                secondarCustomerArrayList.add(model);
                addMemberListAdapter.setData((ArrayList<AddMemberForPassModel>) secondarCustomerArrayList);
                setAddMemberButtonVisibility();
            } else {
                // With maxUsers 3 the list takes two members; a third add is ignored and the
                // button is then disabled.
                if (secondarCustomerArrayList.size() < maxUsers - 1) {
                    if (validateWithAddedUsers(model, false, 0)) {
                        secondarCustomerArrayList.add(model);
                        addMemberListAdapter.setData((ArrayList<AddMemberForPassModel>) secondarCustomerArrayList);
                    }
                }
                setAddMemberButtonVisibility();
            }
        }
    }

    /**
     * True once the list holds maxUsers - 1 members, because maxUsers counts the buyer; with
     * maxUsers 0 this is true even for an empty list.
     */
    public boolean isMaxusers() {
        if (secondarCustomerArrayList != null) {
            return secondarCustomerArrayList.size() >= maxUsers - 1;
        }
        return false;
    }

    /**
     * Editing keeps the entry object and overwrites its name, email, phone and gender, after the
     * same checks as adding, with the edited position left out of the duplicate check.
     */
    public void updateMemberData(int position, AddMemberForPassModel model) {
        if (validateWithPrimaryUser(model)) {
            if (validateWithAddedUsers(model, true, position)) {
                secondarCustomerArrayList.get(position).setCustomerName(model.getCustomerName());
                secondarCustomerArrayList.get(position).setCustomerEmail(model.getCustomerEmail());
                secondarCustomerArrayList.get(position).setCustomerPhone(model.getCustomerPhone());
                secondarCustomerArrayList.get(position).setCustomerGender(model.getCustomerGender());
                addMemberListAdapter.setData((ArrayList<AddMemberForPassModel>) secondarCustomerArrayList);
            }
        }


    }

    /**
     * Compares email, then phone, case-insensitively with the signed-in user's stored values; a
     * match shows a toast and returns false.
     */
    private boolean validateWithPrimaryUser(AddMemberForPassModel model) {

        if (model.getCustomerEmail().equalsIgnoreCase(SharedPreferenceUtils.getInstance(getActivity()).getUserEmail())) {

            Toast.makeText(getActivity(), "Cannot add the added member", Toast.LENGTH_SHORT).show();
            return false;
        } else if (model.getCustomerPhone().equalsIgnoreCase(SharedPreferenceUtils.getInstance(getActivity()).getUserMob())) {
            Toast.makeText(getActivity(), "Cannot add the added member", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when no other member shares the email or phone; the position being edited is
     * skipped when updating, and an empty list returns false, which addMemberData avoids by
     * handling the first member on its own.
     */
    private boolean validateWithAddedUsers(AddMemberForPassModel model, boolean isUpdate, int position) {

        if (secondarCustomerArrayList.size() > 0) {
            for (int i = 0; i < secondarCustomerArrayList.size(); i++) {
                // Updating position 1 of a two-member list checks member 0, then reaches the
                // skipped last index and returns true; updating position 0 checks member 1
                // instead.
                if (isUpdate && i == position) {
                    if (i == secondarCustomerArrayList.size() - 1) {
                        return true;
                    } else {
                        continue;
                    }
                }
                if (model.getCustomerEmail().equalsIgnoreCase(secondarCustomerArrayList.get(i).getCustomerEmail())) {
                    Toast.makeText(getActivity(), "Cannot add the added member", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (model.getCustomerPhone().equalsIgnoreCase(secondarCustomerArrayList.get(i).getCustomerPhone())) {
                    Toast.makeText(getActivity(), "Cannot add the added member", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    if (i == secondarCustomerArrayList.size() - 1) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * maxUsers 0 hides the button; otherwise it is shown and styled enabled or grey and disabled
     * by isMaxusers.
     */
    private void setAddMemberButtonVisibility() {

        if (maxUsers == 0) {
            addMemberButton.setVisibility(View.GONE);
        } else {
            addMemberButton.setVisibility(View.VISIBLE);
        }

        if (isMaxusers()) {
            addMemberButton.setEnabled(false);
            addMemberButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_bg));
            addMemberButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_person_add_grey_24dp), null, null, null);
        } else {
            addMemberButton.setVisibility(View.VISIBLE);
            addMemberButton.setEnabled(true);
            addMemberButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            addMemberButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_person_add_24dp), null, null, null);
        }
    }

    /**
     * Reuses the remove-member dialog layout with the cancel button hidden and a fixed "Error
     * Message" title; the title argument is not shown.
     */
    public void showErrorMessageDialog(String title, String message) {
        View alertLayout = LayoutInflater.from(getActivity()).inflate(R.layout.remove_coupon_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(alertLayout)
                .create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        TextView dialogTitle = alertLayout.findViewById(R.id.removeCouponTitle);
        TextView dialogMessage = alertLayout.findViewById(R.id.removeCouponMessage);
        Button cancel = alertLayout.findViewById(R.id.cancel_button);
        Button okay = alertLayout.findViewById(R.id.okay_button);
        cancel.setVisibility(View.GONE);
        okay.setText("Okay! Got It");
        dialogMessage.setText(message);
        dialogTitle.setText("Error Message");

        okay.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Gson target for the locality response; the "location" array maps to locationList.
     */
    private class LocationData {
        @SerializedName("location")
        List<String> locationList;

        public List<String> getLocationList() {
            return locationList;
        }

        public void setLocationList(List<String> locationList) {
            this.locationList = locationList;
        }
    }

    /**
     * Row holder for the service summary list, binding the field label and its value.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.field_name)
        TextView fieldName;
        @BindView(R.id.value)
        TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the summary rows returned by showServiceSummary; each value is rendered as HTML.
     */
    private class DetailsAdapter extends RecyclerView.Adapter<BookingSummaryDetailsFragment.ViewHolder> {

        static final int SERVICE = 1;
        List<DetailListItem> data = new ArrayList<>();

        /**
         * The list is replaced by the given one and the view is redrawn; a null list would make
         * getItemCount fail.
         */
        public void setData(List<DetailListItem> items) {
            data.clear();
            data = items;
            notifyDataSetChanged();
        }

        @Override
        public BookingSummaryDetailsFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BookingSummaryDetailsFragment.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResourceId(), parent, false));
        }

        @Override
        public void onBindViewHolder(BookingSummaryDetailsFragment.ViewHolder holder, int position) {
            String fieldLabel = getItem(position).getField();
            String value = getItem(position).getValue();
            holder.fieldName.setText(fieldLabel);
            // From Android N, CSS colors in the value markup are applied; older versions use the
            // basic parser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.value.setText(Html.fromHtml(value, Html.FROM_HTML_OPTION_USE_CSS_COLORS));
            } else {
                holder.value.setText(Html.fromHtml(value));
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        private DetailListItem getItem(int adapterPosition) {
            return data.get(adapterPosition);
        }

        private int layoutResourceId() {
            return R.layout.success_summary_item;
        }
    }
}
