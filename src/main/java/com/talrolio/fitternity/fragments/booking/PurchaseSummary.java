/*
 * Shows the checkout summary for a booking and takes it through to payment. A ModelToBook request
 * is posted to a capture endpoint, and the returned TempOrderData replaces orderData. setUpThings
 * then renders the service lines, the price breakdown for each payment mode, the coupon, quantity,
 * add-on and promotional sections from it. Every user choice (coupon, quantity, add-on, upgrade)
 * is written into toBook and followed by generateTempOrder(true), which only re-renders; the
 * proceed button calls it without that flag, which deducts wallet, and makePayment then routes by
 * mode to a subscription checkout, a direct success call, the PayU screens or a billing-address
 * fragment. Payment and coupon screens report back through onActivityResult.
 */
package com.talrolio.fitternity.fragments.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.common.FacebookDynamicAdsEvent;
import com.talrolio.fitternity.models.AddOnsData;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.bookingOutput.DetailListItem;
import com.talrolio.fitternity.models.bookingOutput.EasyCancellation;
import com.talrolio.fitternity.models.bookingOutput.InsuranceData;
import com.talrolio.fitternity.models.bookingOutput.OnePassDetails;
import com.talrolio.fitternity.models.bookingOutput.PassData;
import com.talrolio.fitternity.models.bookingOutput.PassInfo;
import com.talrolio.fitternity.models.bookingOutput.PaymentModesItem;
import com.talrolio.fitternity.models.bookingOutput.TempOrderData;
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel;
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions;
import com.talrolio.fitternity.models.bookingOutput.TransferData;
import com.talrolio.fitternity.models.bookingOutput.WhatsAppData;
import com.talrolio.fitternity.models.rewards.Cashback;
import com.talrolio.fitternity.payment.EMIListActivity;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.BookingOrderSummarySection;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.OrderSummaryBenefitsIncludeSection;
import com.talrolio.fitternity.ui.VendorPage.MembershipProSection;
import com.talrolio.fitternity.ui.VendorPage.MembershipRegularBenefitsSection;
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog;
import com.talrolio.fitternity.ui.coupon.CouponList;
import com.talrolio.fitternity.ui.passes.PassSuccess;
import com.talrolio.fitternity.utils.AppsFlyerPurchaseModel;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.TypefaceSpan;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with paymentAdapter in setupPaymentModeAdapter, so picking a payment mode row calls
 * back into paymentModeChanged on this fragment.
 */
public class PurchaseSummary extends BaseFragment implements PaymentModeChangedListener {

    /**
     * Current server order. It stays null until a capture response arrives, unless the arguments
     * carried TEMP_ORDER_DATA or onCreate built a local one. Its nullness in onViewCreated decides
     * between requesting a temp order and rendering at once. Each successful capture response
     * replaces it whole.
     */
    TempOrderData orderData;

    @BindView(R.id.purchase_summary)
    RecyclerView purchaseSummary;
    RecyclerView.LayoutManager purchaseSummaryLayoutManager;

    @BindView(R.id.service_summary)
    RecyclerView serviceSummary;
    RecyclerView.LayoutManager serviceSummaryLayoutManager;

    @BindView(R.id.payment_method)
    RecyclerView paymentMethod;
    RecyclerView.LayoutManager paymentModesLayoutManager;

    /**
     * Three instances of one adapter class; setMode picks each one's row layout and binding.
     * serviceAdapter shows orderDetails, purchaseAdapter shows the price breakdown of the selected
     * payment mode, and paymentAdapter holds the payment modes with this fragment as its listener.
     */
    DetailsAdapter serviceAdapter = new DetailsAdapter();
    DetailsAdapter purchaseAdapter = new DetailsAdapter();
    DetailsAdapter paymentAdapter = new DetailsAdapter();

    /**
     * Taken from the container in onCreateView and read by DetailsAdapter when colouring rows, so
     * rows cannot be bound before the view has been created.
     */
    private Context context;

    @BindView(R.id.couponLayout)
    View couponLayout;
    @BindView(R.id.totalAmountPayableValue)
    TextView totalAmountPayable;
    @BindView(R.id.totalAmountPayableLabel)
    TextView totalAmountPayableLabel;
    @BindView(R.id.fitcashAddedMessageLayout)
    LinearLayout fitcashAddedMessageLayout;
    @BindView(R.id.fitcashMsgIconIV)
    ImageView fitcashMsgIconIV;

    @BindView(R.id.fitcashMsgHeaderTextTV)
    TextView fitcashMsgHeaderTextTV;

    @BindView(R.id.fitcashMsgTextTV)
    TextView fitcashMsgTextTV;

    @BindView(R.id.couponDescription)
    TextView couponDescription;

    @BindView(R.id.couponArrow)
    TextView couponArrow;
    @BindView(R.id.couponImageView)
    ImageView couponImageView;

    @BindView(R.id.onePassLayout)
    View onePassLayout;

    @BindView(R.id.onePassIcon)
    ImageView onePassIcon;

    @BindView(R.id.onePassHeader)
    TextView onePassHeader;


    @BindView(R.id.easy_cancellation)
    TextView easyCancellation;

    /**
     * Set in onAttach only when the host implements the interface and null otherwise; the
     * cash-on-delivery branch of makePayment checks for null before calling it.
     */
    private BookingShareDetailFragment.OnFragmentInteractionListener listener;

    private NetHelper netHelper;
    private CleverTapObjectModel cleverTapObjectModel;

    /**
     * Starts with an empty Bundle, so getArguments() is non-null unless a caller replaces it.
     * getBundleData then reads each key from the arguments, and falls back to the activity intent
     * only for the two booking objects.
     */
    public PurchaseSummary() {
        setArguments(new Bundle());
    }

    /**
     * Loads the booking objects first. When no order data was handed in and share details are not
     * skipped, it builds a provisional TempOrderData from toBook alone. That makes orderData
     * non-null, so onViewCreated renders it through setUpThings instead of requesting a temp
     * order. When share details are skipped the field stays null and the server is asked instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netHelper = new NetHelper(getContext());
        getBundleData();

        if (orderData == null && !toBook.getSkipShareDetails()) {
            orderData = new TempOrderData();
            ArrayList<DetailListItem> purchaseSummaryList = new ArrayList<>();
            ArrayList<DetailListItem> serviceSummaryList = new ArrayList<>();

            // Service Summary
            serviceSummaryList.add(new DetailListItem("Service : ", Utilities.getNameCase(toBook.getServiceName())));

            // Purchase Summary
            String Rs = getActivity().getResources().getString(R.string.Rs);
            // A zero amount shows a free label in place of a figure. Any other amount is prefixed
            // with the R.string.Rs resource, so an amount of 500 shows that string followed by
            // 500.
            if (toBook.getAmount() == 0) {
                purchaseSummaryList.add(new DetailListItem("Amount", "Free via Fitternity"));
            } else {
                if (toBook.getSuccessType().equalsIgnoreCase("manualmembership")) {
                    purchaseSummaryList.add(new DetailListItem("Amount ", Rs + toBook.getAmount()));
                } else {
                    purchaseSummaryList.add(new DetailListItem("Amount ", Rs + toBook.getAmount()));
                }
            }

            //Start Session Date & Time
            String scheduleDate = "", scheduleSlot = "";

            // The purchase list holds only the amount line. It is stored now, and the service
            // lines gathered below are stored separately as orderDetails.
            orderData.setTotalAmountPayable(purchaseSummaryList);

                // Trial and session bookings list a date and a slot. A null or empty value skips
                // its line, and the date text gets a trailing newline.
                if (toBook.getType().equalsIgnoreCase("booktrials") || toBook.getType().equalsIgnoreCase("workout-session")) {

                    scheduleDate = toBook.getScheduleDate() != null ? toBook.getScheduleDate() : "";
                    scheduleSlot = toBook.getScheduleSlot() != null ? toBook.getScheduleSlot() : "";

                    if (!TextUtils.isEmpty(scheduleDate)) {
                        serviceSummaryList.add(new DetailListItem("Date", scheduleDate + "\n"));
                    }

                    if (!TextUtils.isEmpty(scheduleSlot)) {
                        serviceSummaryList.add(new DetailListItem("Slot", scheduleSlot));
                    }
                }


                // Other types list duration and reward instead. The reward line is the quantity, a
                // space, then the title: quantity 2 and title Towel give '2 Towel', while a null
                // quantity gives ' Towel' with a leading space.
                if (!toBook.getType().equalsIgnoreCase("booktrials") && !toBook.getType().equalsIgnoreCase("workout-session")) {
                    if (toBook.getServiceDuration() != null && !TextUtils.isEmpty(toBook.getServiceDuration())) {
                        serviceSummaryList.add(new DetailListItem("Duration", toBook.getServiceDuration()));
                    }
                    if (toBook.getRewardItem() != null && !TextUtils.isEmpty(toBook.getRewardItem().getTitle())) {
                        serviceSummaryList.add(new DetailListItem("Reward", (toBook.getRewardItem().getQuantity() != null ? toBook.getRewardItem().getQuantity() : "") + " " + toBook.getRewardItem().getTitle()));
                    }
                }
                // The address line is added for every type except the two healthytiffin types,
                // trial and session bookings included.
                if (!toBook.getType().equalsIgnoreCase("healthytiffinmembership") && !toBook.getType().equalsIgnoreCase("healthytiffintrail")) {
                    serviceSummaryList.add(new DetailListItem("Address", toBook.getFinderAddress()));
                }

                orderData.setOrderDetails(serviceSummaryList);
            }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        context = container.getContext();
        View v = inflater.inflate(R.layout.fragment_purchase_summary, container, false);

        unbinder = ButterKnife.bind(this, v);




        return v;

    }

    Unbinder unbinder;

    /**
     * Wires the two summary lists, then either requests a temp order (no order data yet) or
     * renders the existing one. It also attaches the click handlers, the optional opt-in checkbox,
     * the benefit, upgrade and cashback sections, and sends the first analytics event.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        serviceSummaryLayoutManager = new LinearLayoutManager(getContext());
        purchaseSummaryLayoutManager = new LinearLayoutManager(getContext());

        ((LinearLayoutManager) serviceSummaryLayoutManager).setAutoMeasureEnabled(true);
        ((LinearLayoutManager) purchaseSummaryLayoutManager).setAutoMeasureEnabled(true);
        serviceSummary.setLayoutManager(serviceSummaryLayoutManager);
        purchaseSummary.setLayoutManager(purchaseSummaryLayoutManager);

        // Mode must be set before the adapters create holders, because it picks the row layout and
        // which fields onBindViewHolder fills.
        serviceAdapter.setMode(DetailsAdapter.SERVICE);
        purchaseAdapter.setMode(DetailsAdapter.PURCHASE);

        serviceSummary.setAdapter(serviceAdapter);

        // Only the service adapter gets the finder name, which onBindViewHolder appends in
        // brackets to the value of one specially named row.
        if (toBook != null && toBook.getFinderName() != null) {
            serviceAdapter.setFinderName(toBook.getFinderName());
        }

        purchaseSummary.setAdapter(purchaseAdapter);

        // Nested scrolling is turned off, so these lists move with their parent scroll view
        // instead of handling scroll gestures themselves.
        serviceSummary.setNestedScrollingEnabled(false);
        purchaseSummary.setNestedScrollingEnabled(false);

        // Copies the default mode (paymentgateway, from the field initializer) into the request
        // before any capture call is made.
        toBook.setSelectedPaymentMode(selectedPaymentMode);
        // No order data yet. When share details were skipped, the customer fields come from the
        // stored user triple: first is the name, second the email, third the phone. mainLayout
        // stays hidden until a capture succeeds, and true asks for a refresh only, with no payment
        // afterwards.
        if (orderData == null) {

            if(toBook.getSkipShareDetails()){
                Triple<?, ?, ?> userData = Utils.getUserDetails(getContext());
                toBook.setCustomerName(userData.getFirst().toString());
                toBook.setCustomerPhone(userData.getThird().toString());
                toBook.setCustomerEmail(userData.getSecond().toString());
            }
            mainLayout.setVisibility(View.GONE);
            generateTempOrder(true);
        } else {
            setUpThings();
        }


        // couponArrow is visible only while setCoupons finds a coupon applied and shows 'Remove',
        // so this click asks whether to remove it.
        couponArrow.setOnClickListener(e -> {

            onCouponRemovedClicked();

        });

        // Opens CouponList with the rate card and order ids, the pass id when present, and a
        // vodPurchase flag for vod bookings. The chosen code comes back to onActivityResult under
        // PROMO_CODE.
        couponLayout.setOnClickListener(e -> {
            Intent intent = new Intent(getActivity(), CouponList.class);
            intent.putExtra("RATECARD_ID", toBook.getRateCardId());
            intent.putExtra("ORDER_ID", toBook.getOrderId());
            if(toBook.getPassId()!=null) {
                intent.putExtra("PASS_ID", toBook.getPassId());
            }
            if(toBook.getType()!=null && !toBook.getType().isEmpty()) {
                if(toBook.getType().equalsIgnoreCase("vod")){
                    intent.putExtra("vodPurchase", true);
                }
            }

            startActivityForResult(intent, PROMO_CODE);
        });

        // Proceed goes through bookAndBuy. That runs either the manual-membership callback or
        // generateTempOrder() without the refresh flag, which leads to payment.
        proceedBtn.setOnClickListener(e -> {
            bookAndBuy();
        });

        // Shown once per view creation whenever the request carries an automatic coupon-removal
        // message.
        if (toBook.getAutoCouponRemoveMsg() != null) {
            showAutoCouponRemovedDialog();
        }


        // Builds the opt-in label from the whatsAppData text pieces: the first piece plus a space,
        // then an inline icon sized to the text height, then each later piece after a space.
        // Pieces ['Send updates on', 'too'] give 'Send updates on ' + icon + ' too'. Clearing the
        // transformation method keeps the label as given, with no case change. The icon bounds use
        // the text size, so it sits on the baseline at line height.
        if (whatsAppData != null){
            whatsAppCheckBox.setVisibility(View.VISIBLE);
            whatsappCheBoxLl.setVisibility(View.VISIBLE);
            whatsAppCheckBox.setChecked(whatsAppData.getChecked());
            if (whatsAppData.getText() != null && whatsAppData.getText().size() > 0) {
                for (int i = 0; i < whatsAppData.getText().size(); i++) {
                    if (i == 0) {
                        whatsAppCheckBox.setText(whatsAppData.getText().get(i) + " ");
                        whatsAppCheckBox.setTransformationMethod(null);
                        float size = whatsAppCheckBox.getTextSize();
                        Spannable spannable = new SpannableString(" ");
                        Drawable d = getActivity().getResources().getDrawable(R.drawable.whatsapp);
                        d.setBounds(0, 0, (int) size, (int) size);
                        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                        spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        whatsAppCheckBox.append(spannable);

                    } else {
                        whatsAppCheckBox.append(" " + whatsAppData.getText().get(i));
                    }
                }
            }
        } else {
            whatsAppCheckBox.setVisibility(View.GONE);
            whatsappCheBoxLl.setVisibility(View.GONE);
        }

        // Runs only at view creation. On the fetch path orderData is still null here, so these
        // sections keep their layout state. setUpThings later repeats only the regular-benefits
        // part.
        if (orderData != null) {

            if (orderData.getMembershipRegularBenefits() != null) {
                membershipRegularBenefits.setBenefits(orderData.getMembershipRegularBenefits());
                membershipRegularBenefits.setVisibility(View.VISIBLE);
            } else {
                membershipRegularBenefits.setVisibility(View.GONE);
            }

            if (orderData.getMembershipProUpgrade() != null) {
                membershipProSection.setVisibility(View.VISIBLE);

                // The upgrade switch starts from the request's own flag, and the server's applied
                // value overrides it when given.
                if (toBook != null)
                    membershipProSection.setUpgrade(toBook.isMembershipProUpgrade());
                if (orderData.getMembershipProUpgrade().getApplied() != null) {
                    membershipProSection.setUpgrade(orderData.getMembershipProUpgrade().getApplied());
                }
                membershipProSection.setData(orderData.getMembershipProUpgrade());

                // Toggling writes the choice into toBook and requests a fresh temp order, which
                // prices the upgrade in or out. Unit is returned because the listener is a Kotlin
                // function type.
                membershipProSection.setToggleListener(toogle -> {

                    toBook.setMembershipProUpgrade(toogle);
                    generateTempOrder(true);
                    return Unit.INSTANCE;
                });
            } else {
                membershipProSection.setVisibility(View.GONE);
            }

            // Hidden first, then each part is shown only when present. The layout itself is shown
            // whenever cashback details exist, even if all three parts are null.
            fitcashAddedMessageLayout.setVisibility(View.GONE);

            if (orderData.getCashbackDetails() != null) {
                fitcashMsgIconIV.setVisibility(View.GONE);
                if (orderData.getCashbackDetails().getCashback_image() != null) {
                    Glide.with(getActivity())
                            .load(orderData.getCashbackDetails().getCashback_image())
                            .into(fitcashMsgIconIV);
                    fitcashMsgIconIV.setVisibility(View.VISIBLE);
                }

                fitcashMsgHeaderTextTV.setVisibility(View.GONE);

                if (orderData.getCashbackDetails().getCashback_title() != null) {
                    fitcashMsgHeaderTextTV.setText(orderData.getCashbackDetails().getCashback_title());
                    fitcashMsgHeaderTextTV.setVisibility(View.VISIBLE);
                }

                fitcashMsgTextTV.setVisibility(View.GONE);
                if (orderData.getCashbackDetails().getCashback_description() != null) {
                    fitcashMsgTextTV.setText(orderData.getCashbackDetails().getCashback_description());
                    fitcashMsgTextTV.setVisibility(View.VISIBLE);
                }

                fitcashAddedMessageLayout.setVisibility(View.VISIBLE);

            }
        }
        // Sends the 'Initiated' purchase event. The type maps as follows: memberships becomes
        // membership; workout-session becomes trial when a book-trial id exists, else session,
        // with date and slot attached; pass becomes onepass with the intent's passType; the second
        // pass type gets its own label and type extra; any other non-empty type becomes trial. A
        // null or empty type leaves the purchase type unset. launchPaymentUI repeats this mapping
        // for its 'Click' event.
        CleverTapObjectModel cleverTapObject = CleverTapObjectModel.Companion.cleverTap();

        cleverTapObject.setEventType("Initiated"); // For first event

        if (toBook.getType() != null && !toBook.getType().isEmpty()) {
            if (toBook.getType().equalsIgnoreCase("memberships")) {
                cleverTapObject.setPurchase_type("membership");
            } else if (toBook.getType().equalsIgnoreCase("workout-session")) {
                if (toBook.getBookTrialId() != null && !toBook.getBookTrialId().isEmpty()) {
                    cleverTapObject.setPurchase_type("trial");
                } else {
                    cleverTapObject.setPurchase_type("session");
                }
                if (toBook.getScheduleDate() != null) {
                    cleverTapObject.setDate(toBook.getScheduleDate());
                }
                if (toBook.getScheduleSlot() != null) {
                    cleverTapObject.setTime(toBook.getScheduleSlot());
                }
            } else if (toBook.getType().equalsIgnoreCase("pass")) {
                cleverTapObject.setPurchase_type("onepass");
                if(getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("passType")) {
                    cleverTapObject.setOnepass_type(getActivity().getIntent().getStringExtra("passType"));
                }
            } else if (toBook.getType().equalsIgnoreCase("cultpass")) {
                cleverTapObject.setPurchase_type("cultpass");
                if(getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("cultpassType")) {
                    cleverTapObject.setCultpass_type(getActivity().getIntent().getStringExtra("cultpassType"));
                }
            } else {
                cleverTapObject.setPurchase_type("trial");
            }
        }

        if (toBook.getFinderSlug() != null) {
            cleverTapObject.setVendor_slug(toBook.getFinderSlug());
        }

        cleverTapObject.setEventSource("PurchaseSummary");
        pushCleverTap("Purchase", cleverTapObject, getActivity());

    }

    /**
     * Set after the coupon endpoint accepts a code. The next capture response clears it and shows
     * the success alert; a failed capture clears it and drops the code from toBook.
     */
    private boolean showCouponAppliedMessage = false;
    /**
     * Payment mode value as the server sends it (see the constants below). It picks the summary
     * shown by paymentModeChanged and the branch taken in makePayment, and it lets cash on
     * delivery skip the capture call in generateTempOrder.
     */
    String selectedPaymentMode = "paymentgateway";

    /**
     * Set when the user confirms coupon removal. On a capture failure the couponCode field (the
     * last code returned by the coupon list) is put back into toBook; on success the flag is just
     * cleared.
     */
    private boolean removingCoupon = false;

    /* *
     * method to get the data from bundle
     * */
    private void getBundleData() {
        // The booking objects come from the arguments when the key exists, otherwise from the
        // activity intent. Cashback, order data and whatsAppData come only from the arguments.
        // TEMP_ORDER_DATA is read unconditionally, so a missing key sets orderData to null.
        if (getArguments() != null) {
            if (getArguments().containsKey("bookObjectWithPass"))
                toBookWithPass = getArguments().getParcelable("bookObjectWithPass");
            else if (getActivity().getIntent().hasExtra("bookObjectWithPass"))
                toBookWithPass = getActivity().getIntent().getParcelableExtra("bookObjectWithPass");

            if (getArguments().containsKey("TO_BOOK"))
                toBook = getArguments().getParcelable("TO_BOOK");
            else
                toBook = getActivity().getIntent().getParcelableExtra("TO_BOOK");

            if (getArguments().containsKey("CASHBACK_OFFER"))
                cashback = getArguments().getParcelable("CASHBACK_OFFER");

            orderData = getArguments().getParcelable("TEMP_ORDER_DATA");

            if (getArguments().getParcelable("whatsappData") != null) {
                whatsAppData = getArguments().getParcelable("whatsappData");
            }
        } else {
            toBook = getActivity().getIntent().getParcelableExtra("TO_BOOK");
        }
    }

    /**
     * Request code that marks the CouponList result in onActivityResult; the payment screens use
     * 100.
     */
    private final int PROMO_CODE = 5312;

    /**
     * Applies when the wallet covers the full amount, the amount is zero or the server offers no
     * modes. The mode picker is then hidden and the gateway mode forced, so the gateway breakdown
     * is shown and makePayment takes the wallet or gateway branch.
     */
    private void setProceedOptions() {
        if (orderData.getFullWalletPayment() || toBook.getAmount() == 0 || orderData.getPaymentModes().size() == 0) {
            proceedBtn.setVisibility(View.VISIBLE);
            paymentModeLayout.setVisibility(View.GONE);
            paymentModeChanged(ONLINE_PAYMENT);
        }
    }

    /**
     * Renders the whole screen from orderData. It runs after every successful capture, and after a
     * failed refresh when older data exists, so each step has to cope with running again. It ends
     * with the gateway breakdown on screen; on a refresh, tempOrderGenerated then restores the
     * mode the user selected.
     */
    private void setUpThings() {

        if (orderData != null) {
            if (orderData.getMembershipRegularBenefits() != null) {
                membershipRegularBenefits.setBenefits(orderData.getMembershipRegularBenefits());
                membershipRegularBenefits.setVisibility(View.VISIBLE);
            } else {
                membershipRegularBenefits.setVisibility(View.GONE);
            }

            serviceAdapter.setData(orderData.getOrderDetails());

            if(orderData.getPaymentDetails()!=null) {
                // The payable label and value come from the gateway details, so a response that
                // has paymentDetails must also carry gateway details with an amountPayable.
                setPayableAmountDisplay(orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable().getField(), orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable().getValue());
                paymentDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                paymentDetailsLayout.setVisibility(View.GONE);
            }

            // Logged on every render, so each refresh logs another add-to-cart event. intValue
            // passes the amount on as a whole number.
            FacebookDynamicAdsEvent.logAddedToCartEvent(orderData.getFinderSlug(), orderData.getAmount().intValue(), orderData.getFinderCategory(), orderData.getFinderName());

            if (orderData.getPremiumSessionMessage() != null) {
                if (orderData.getPremiumSessionMessage().getMsg() != null) {
                    tvTextPremiumSessionMessage.setText(orderData.getPremiumSessionMessage().getMsg());
                    // Color.parseColor accepts forms such as #RRGGBB and throws
                    // IllegalArgumentException on anything it cannot parse.
                    if (orderData.getPremiumSessionMessage().getBackgroundColor() != null)
                        llPremiumSessionMessage.setBackgroundColor(Color.parseColor(orderData.getPremiumSessionMessage().getBackgroundColor()));
                    // The icon loads asynchronously through Ion. Without a URL the icon view is
                    // hidden.
                    if (orderData.getPremiumSessionMessage().getIconUrl() != null)
                        Ion.with(getActivity())
                                .load(orderData.getPremiumSessionMessage().getIconUrl())
                                .intoImageView(ivIconPremiumSessionMessage);
                    else
                        ivIconPremiumSessionMessage.setVisibility(View.GONE);

                    llPremiumSessionMessage.setVisibility(View.VISIBLE);

                } else {
                    llPremiumSessionMessage.setVisibility(View.GONE);
                }
            } else {
                llPremiumSessionMessage.setVisibility(View.GONE);
            }


        }


        // Sections render in this order. setProceedOptions runs after setupPaymentModeAdapter has
        // handed over the modes, and initializePaymentDetails then sets the breakdown to the
        // gateway summary.
        setAddOns();
        setCoupons();

        setQuantity();

        setupPaymentModeAdapter();
        setProceedOptions();

        setOnePassBranding();

        setEasyCancellation();

        initializePaymentDetails();

        //Regular Benefits
        if (orderData.getMembershipRegularBenefits() != null) {
            membershipRegularBenefits.setBenefits(orderData.getMembershipRegularBenefits());
            membershipRegularBenefits.setVisibility(View.VISIBLE);
        } else {
            membershipRegularBenefits.setVisibility(View.GONE);
        }

        //Order Summary
        if (orderData.getSummary_info() != null) {
            orderSummarySection.setSummary(orderData.getSummary_info());
            orderSummarySection.setVisibility(View.VISIBLE);
        } else {
            orderSummarySection.setVisibility(View.GONE);
        }
    }

    private void setEasyCancellation() {

        // Header and description form one line: header 'Easy cancellation' and description 'Free
        // before start' give the coloured header followed by ' : Free before start', rendered
        // through toHtml. Without data the row is hidden.
        if (orderData.getEasyCancellation() != null) {

            EasyCancellation easyCancellation = orderData.getEasyCancellation();

            String text = "<font color=#f8a81b>" + easyCancellation.getHeader() + "</font> : " + easyCancellation.getDescription();

            this.easyCancellation.setText(ExtensionsKt.toHtml(text));

            this.easyCancellation.setVisibility(View.VISIBLE);


        } else {
            this.easyCancellation.setVisibility(View.GONE);
        }

    }

    private void setOnePassBranding() {

        // Builds one HTML block: header1 and header2, each in its own colour, inside a big tag,
        // then a line break, the subheader, a blank line and the description subheader. The icon
        // is loaded into onePassIcon by Ion.
        if (orderData.getOnePassDetails() != null) {
            OnePassDetails passDetails = orderData.getOnePassDetails();
            Ion.with(onePassIcon).load(passDetails.getImage());
            String header = "<big><font color=" + passDetails.getHeader1Color() + ">" + passDetails.getHeader1() + "</font>";
            header = header + "<font color=" + passDetails.getHeader2Color() + "> " + passDetails.getHeader2() + "</font></big>";

            header = header + "<br/>" +
                    passDetails.getSubheader() + "<br/><br/>"
                    + passDetails.getDescSubheader();

            onePassHeader.setText(ExtensionsKt.toHtml(header));
            onePassLayout.setVisibility(View.VISIBLE);

        } else {
            onePassLayout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.paymentDetailsLayout) View paymentDetailsLayout;
    @BindView(R.id.data_layout)  NestedScrollView dataLayout;
    @BindView(R.id.errorLayout)  View errorLayout;
    @BindView(R.id.loader)  RelativeLayout loader;
    @BindView(R.id.retry)
    Button retry;
    @BindView(R.id.quantityTitle)
    TextView quantityTitle;

    @BindView(R.id.quantityDescription)
    TextView quantityDescription;

    @BindView(R.id.actualQuantity)
    Spinner actualQuantity;

    @BindView(R.id.quantityLayout)
    View quantityLayout;
    /**
     * Request model posted as the body of every capture call. Coupon, quantity, add-on, upgrade
     * and mode choices are written into it before a refresh, and tempOrderGenerated copies the
     * order id, txn id and success URL back from each response. It is also handed to the result
     * screens.
     */
    ModelToBook toBook;

    /**
     * Last code and description returned by CouponList. couponCode is what a failed removal
     * restores; couponDesc is only stored.
     */
    private String couponCode;
    private String couponDesc;

    /**
     * Quantity the server last reported as selected. The spinner listener compares against it, so
     * the selection event fired by setSelection, which matches it, does not start another refresh.
     */
    private int previousQuantity = 1;

    private void setQuantity() {
        // Skipped once the activity is finishing. The spinner lists 1 to max: max 4 with 2
        // selected gives [1, 2, 3, 4] and selects index 1. Any exception while filling the section
        // is caught and ignored.
        if(getActivity() != null && !getActivity().isFinishing()) {
            try {
                if (orderData != null && orderData.getQuantityDetails() != null) {
                    quantityTitle.setText(orderData.getQuantityDetails().getField());
                    quantityDescription.setText(orderData.getQuantityDetails().getDescription());

                    previousQuantity = orderData.getQuantityDetails().getSelectedQuantity();
                    List<Integer> spinnerIntArray = new ArrayList<Integer>();

                    for (int i = 1; i <= orderData.getQuantityDetails().getMax(); i++) {
                        spinnerIntArray.add(i);
                    }
                    ArrayAdapter<Integer> spinnerArrayAdapter = new ArrayAdapter<Integer>(getActivity(), android.R.layout.simple_spinner_item, spinnerIntArray);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    actualQuantity.setAdapter(spinnerArrayAdapter);
                    actualQuantity.setSelection(spinnerIntArray.indexOf(previousQuantity));
                    quantityLayout.setVisibility(View.VISIBLE);

                    actualQuantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Only a real change writes the new quantity into toBook and
                            // refreshes. The server's answer then resets previousQuantity through
                            // the next setQuantity call.
                            if ((int) actualQuantity.getSelectedItem() != previousQuantity) {

                                toBook.setQuantity((int) actualQuantity.getSelectedItem());
                                generateTempOrder(true);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    quantityLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {

            }
        }
    }

    @BindView(R.id.rvOffersList)
    RecyclerView rvOffersList;

    @BindView(R.id.couponText)
    TextView couponText;

    @BindView(R.id.addOnsLayout)
    View addOnsLayout;

    @BindView(R.id.addOn)
    CheckBox addOn;

    @BindView(R.id.addOnsLayoutInsurance)
    ConstraintLayout addOnsLayoutInsurance;

    @BindView(R.id.addOnsLayoutTransfer)
    ConstraintLayout addOnsLayoutTransfer;

    @BindView(R.id.addOnsLayoutPassUpSale)
    LinearLayout addOnsLayoutPassUpSale;

    @BindView(R.id.addOnDescription)
    TextView addOnDescription;

    private void setCoupons() {
        // Coupon row: a title and an optional description, plus the selected icon and a 'Remove'
        // action when a coupon is applied, or the unselected icon otherwise. The row is hidden
        // when the response has no coupon details.
        if (orderData != null && orderData.getCouponDetails() != null) {
            couponText.setText(orderData.getCouponDetails().getTitle());
            String strCouponDes = orderData.getCouponDetails().getDescription();
            if (strCouponDes != null && !strCouponDes.isEmpty()) {
                couponDescription.setText(orderData.getCouponDetails().getDescription());
                couponDescription.setVisibility(View.VISIBLE);
            } else {
                couponDescription.setVisibility(View.GONE);
            }
            if ((orderData.getCouponDetails().getApplied())) {
                couponArrow.setText("Remove");
                couponArrow.setVisibility(View.VISIBLE);

                couponImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.offer_selected_icon));
            } else {
                couponImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.offer_unselected_icon));
                couponArrow.setVisibility(View.GONE);

            }

            // A coupon the server applied on its own is adopted into toBook by its title, so later
            // capture calls keep sending it.
            if (toBook.getCouponCode() == null && orderData.getCouponDetails().getApplied())
                toBook.setCouponCode(orderData.getCouponDetails().getTitle());
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tvPtPrice)
    TextView tvPtPrice;

    @BindView(R.id.tvReadMorePersonalTraining)
    TextView tvReadMorePersonalTraining;

    @BindView(R.id.tvAddOnInsuranceTitle)
    TextView tvAddOnInsuranceTitle;

    @BindView(R.id.tvAddOnInsuranceDescription)
    TextView tvAddOnInsuranceDescription;

    @BindView(R.id.tvInsurancePriceWithStrike)
    TextView tvInsurancePriceWithStrike;

    @BindView(R.id.tvInsurancePrice)
    TextView tvInsurancePrice;

    @BindView(R.id.tvReadMoreDescriptionInsurance)
    TextView tvReadMoreDescriptionInsurance;

    @BindView(R.id.cbAddOnInsurance)
    CheckBox cbAddOnInsurance;

    @BindView(R.id.cbAddOnTransfer)
    CheckBox cbAddOnTransfer;

    @BindView(R.id.tvAddOnTransferTitle)
    TextView tvAddOnTransferTitle;

    @BindView(R.id.tvAddOnTransferDescription)
    TextView tvAddOnTransferDescription;

    @BindView(R.id.tvTransferPriceWithStrike)
    TextView tvTransferPriceWithStrike;

    @BindView(R.id.tvTransferPrice)
    TextView tvTransferPrice;

    @BindView(R.id.tvReadMoreDescriptionTransfer)
    TextView tvReadMoreDescriptionTransfer;

    @BindView(R.id.viewInsuranceDividerTop)
    View viewInsuranceDividerTop;

    @BindView(R.id.viewTransferDataDividerTop)
    View viewTransferDataDividerTop;

    /*
     *
     * Pro Section
     * */
    @BindView(R.id.membershipPro)
    MembershipProSection membershipProSection;


    /*
     * Membership Benefits Section
     * */

    @BindView(R.id.membershipRegularBenefits)
    OrderSummaryBenefitsIncludeSection membershipRegularBenefits;


    @BindView(R.id.membershipRegularSection)
    MembershipRegularBenefitsSection membershipRegularBenefitsSection;

    /*
     * Order Summary Section
     * */
    @BindView(R.id.orderSummarySection)
    BookingOrderSummarySection orderSummarySection;

    /**
     * Created on the first setAddOns call and kept for the fragment's life. It holds both the
     * insurance id and the pass add-on id, so changing one keeps the other when the object is
     * reattached to toBook.
     */
    private AddOnsData addOnsData = null;

    @BindView(R.id.llPremiumSessionMessage)
    LinearLayout llPremiumSessionMessage;

    /*
     *Icon Premium Session
     * */

    @BindView(R.id.ivIconPremiumSessionMessage)
    ImageView ivIconPremiumSessionMessage;

    /*
     * Text pre Pemium Session
     * */

    @BindView(R.id.tvTextPremiumSessionMessage)
    TextView tvTextPremiumSessionMessage;

    @BindView(R.id.mainLayout)
    View mainLayout;


    private void setAddOns() {

        // Personal-training add-on. The change listener is attached before setChecked, and
        // CompoundButton notifies only on a real change. So when the server's applied flag differs
        // from the box's current state, setting it fires the listener and starts another refresh.
        if (orderData != null && orderData.getPtDetails() != null) {

            addOn.setOnCheckedChangeListener((buttonView, isChecked) -> {

                toBook.setPtApplied(isChecked);

                generateTempOrder(true);
            });
            addOn.setText(orderData.getPtDetails().getTitle());
            addOn.setChecked(orderData.getPtDetails().getApplied());
            String strAddOnDesc = orderData.getPtDetails().getDescription();
            if (strAddOnDesc != null && !strAddOnDesc.isEmpty()) {
                addOnDescription.setText(orderData.getPtDetails().getDescription());
                addOnDescription.setVisibility(View.VISIBLE);
            } else {
                addOnDescription.setVisibility(View.GONE);
            }

            // Cost and info are optional. When info is present, the read-more link opens a tooltip
            // below it.
            if (orderData.getPtDetails().getCost() != null) {
                tvPtPrice.setVisibility(View.VISIBLE);
                tvPtPrice.setText(orderData.getPtDetails().getCost());
            } else {
                tvPtPrice.setVisibility(View.GONE);
            }

            if (orderData.getPtDetails().getInfo() != null) {
                tvReadMorePersonalTraining.setVisibility(View.VISIBLE);
                tvReadMorePersonalTraining.setOnClickListener(
                        view -> new SimpleTooltip.Builder(getActivity())
                                .anchorView(tvReadMorePersonalTraining)
                                .text(orderData.getPtDetails().getInfo())
                                .gravity(Gravity.BOTTOM)
                                .animated(false)
                                .transparentOverlay(true)
                                .textColor(ContextCompat.getColor(getActivity(), R.color.srp_location))
                                .arrowColor(Color.parseColor("#0A9BA5"))
                                .contentView(R.layout.tooltip_custom, R.id.tv_text)
                                .build()
                                .show()
                );
            } else {
                tvReadMorePersonalTraining.setVisibility(View.GONE);
            }

            addOnsLayout.setVisibility(View.VISIBLE);
        } else {

            addOnsLayout.setVisibility(View.GONE);
        }

        if (addOnsData == null) {
            addOnsData = new AddOnsData();
        }

        // Insurance is offered only when the data has an id. The id is kept in insuranceId for
        // addRemoveInsurance to use when the box is ticked.
        if (orderData != null && orderData.getInsuranceData() != null
                && orderData.getInsuranceData().get_id() != null) {

            InsuranceData insuranceData = orderData.getInsuranceData();

            insuranceId = insuranceData.get_id();

            if (insuranceData.getInsuranceProvider() != null) {
                tvAddOnInsuranceTitle.setText(insuranceData.getInsuranceProvider());
            } else {
                tvAddOnInsuranceTitle.setVisibility(View.GONE);
            }

            if (insuranceData.getInsuranceDescription() != null) {
                tvAddOnInsuranceDescription.setText(insuranceData.getInsuranceDescription());
            } else {
                tvAddOnInsuranceDescription.setVisibility(View.GONE);
            }

            if (insuranceData.getMaxRate() != null) {

                try {
                    // Insurance rates are shown with a rupee sign in front, while the transfer
                    // rates below are shown exactly as received.
                    tvInsurancePriceWithStrike.setText("₹" + insuranceData.getMaxRate());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvInsurancePriceWithStrike.setText(insuranceData.getMaxRate());
                }

            } else {
                tvInsurancePriceWithStrike.setVisibility(View.GONE);
            }

            if (insuranceData.getRate() != null) {

                try {
                    tvInsurancePrice.setText("₹" + insuranceData.getRate());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvInsurancePrice.setText(insuranceData.getRate());
                }

            } else {
                tvInsurancePrice.setVisibility(View.GONE);
            }

            if (insuranceData.getInfo() != null) {
                tvReadMoreDescriptionInsurance.setOnClickListener(
                        view -> new SimpleTooltip.Builder(getActivity())
                                .anchorView(tvReadMoreDescriptionInsurance)
                                .text(insuranceData.getInfo())
                                .gravity(Gravity.BOTTOM)
                                .animated(false)
                                .transparentOverlay(true)
                                .textColor(ContextCompat.getColor(getActivity(), R.color.srp_location))
                                .arrowColor(Color.parseColor("#0A9BA5"))
                                .contentView(R.layout.tooltip_custom, R.id.tv_text)
                                .build()
                                .show());
            } else {
                // INVISIBLE rather than GONE, so the read-more slot keeps its space in the row.
                tvReadMoreDescriptionInsurance.setVisibility(View.INVISIBLE);
            }


            // The box is only ticked here, never cleared, when the server reports insurance as
            // applied.
            if (insuranceData.getInsApplied() != null && insuranceData.getInsApplied()) {
                cbAddOnInsurance.setChecked(true);
            }

            // Each toggle updates addOnsData and refreshes the order with the new add-on state.
            cbAddOnInsurance.setOnCheckedChangeListener((buttonView, isChecked) -> {

                buttonView.setChecked(isChecked);
                addRemoveInsurance(isChecked);
            });


            addOnsLayoutInsurance.setVisibility(View.VISIBLE);

            viewInsuranceDividerTop.setVisibility(View.VISIBLE);

        } else {
            addOnsLayoutInsurance.setVisibility(View.GONE);
            viewInsuranceDividerTop.setVisibility(View.GONE);
        }

        // Transfer add-on: the title, description, struck and current rates, and info each show
        // only when present.
        if (orderData != null && orderData.getTransferData() != null) {

            TransferData transferData = orderData.getTransferData();

            if (transferData.getTitle() != null) {
                tvAddOnTransferTitle.setVisibility(View.VISIBLE);
                tvAddOnTransferTitle.setText(transferData.getTitle());
            } else {
                tvAddOnTransferTitle.setVisibility(View.GONE);
            }

            if (transferData.getDescription() != null) {
                tvAddOnTransferDescription.setVisibility(View.VISIBLE);
                tvAddOnTransferDescription.setText(transferData.getDescription());
            } else {
                tvAddOnTransferDescription.setVisibility(View.GONE);
            }

            if (transferData.getMaxRate() != null) {
                tvTransferPriceWithStrike.setVisibility(View.VISIBLE);

                try {
                    tvTransferPriceWithStrike.setText(transferData.getMaxRate());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvTransferPriceWithStrike.setText(transferData.getMaxRate());
                }

            } else {
                tvTransferPriceWithStrike.setVisibility(View.GONE);
            }

            if (transferData.getRate() != null) {
                tvTransferPrice.setVisibility(View.VISIBLE);

                try {
                    tvTransferPrice.setText(transferData.getRate());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvTransferPrice.setText(transferData.getRate());
                }

            } else {
                tvTransferPrice.setVisibility(View.GONE);
            }

            if (transferData.getInfo() != null) {
                tvReadMoreDescriptionTransfer.setOnClickListener(
                        view -> new SimpleTooltip.Builder(getActivity())
                                .anchorView(tvReadMoreDescriptionTransfer)
                                .text(transferData.getInfo())
                                .gravity(Gravity.BOTTOM)
                                .animated(false)
                                .transparentOverlay(true)
                                .textColor(ContextCompat.getColor(getActivity(), R.color.srp_location))
                                .arrowColor(Color.parseColor("#0A9BA5"))
                                .contentView(R.layout.tooltip_custom, R.id.tv_text)
                                .build()
                                .show());
            } else {
                tvReadMoreDescriptionTransfer.setVisibility(View.INVISIBLE);
            }

            // A null applied flag counts as not applied.
            cbAddOnTransfer.setChecked(transferData.getApplied() != null && transferData.getApplied());

            // The transfer toggle sets toBook's transfer flag and refreshes. Unlike insurance, it
            // does not go through addOnsData.
            cbAddOnTransfer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                buttonView.setChecked(isChecked);
                addRemoveTransfer(isChecked);
            });

            addOnsLayoutTransfer.setVisibility(View.VISIBLE);

            viewTransferDataDividerTop.setVisibility(View.VISIBLE);

        } else {
            addOnsLayoutTransfer.setVisibility(View.GONE);
            viewTransferDataDividerTop.setVisibility(View.GONE);
        }

        // The pass up-sale is shown as a one-item list. The adapter reports add or remove with the
        // pass id or null, and opens the info sheet on read-more.
        if (orderData != null && orderData.getPassData() != null && orderData.getPassData().getPassId() != null) {

            PassUpSaleListAdapter adapter = new PassUpSaleListAdapter();

            ArrayList<PassData> data = new ArrayList<>();

            data.add(orderData.getPassData());

            rvOffersList.setAdapter(adapter);

            adapter.setData(data);

            addOnsLayoutPassUpSale.setVisibility(View.VISIBLE);

            adapter.setListenerAddRemovePass(this::addRemovePassUpSale);

            adapter.setListenerReadMorePass(this::showPassMoreInfoBottomSheetDialog);

        } else {
            addOnsLayoutPassUpSale.setVisibility(View.GONE);
        }
    }


    /**
     * Kept while open, so repeated read-more taps reuse one sheet. The dismiss listener clears it,
     * so the next tap creates a fresh one.
     */
    private RoundedBottomSheetDialog dialogCouponBottomSheet = null;

    private Unit showPassMoreInfoBottomSheetDialog(PassData singleObj) {

        // Fills the pass info sheet. The header joins header1 and header2: each is wrapped in a
        // font tag with a leading space when it has a colour, and appended bare otherwise. Every
        // description entry is run through toHtml and appended with a blank line after it. The
        // image loads through Ion when a URL exists. Without info, the sheet opens with the
        // layout's own content.
        View view = View.inflate(getActivity(), R.layout.upsale_pass_info_bottom_dialog, null);

        TextView tvHeader = (TextView) view.findViewById(R.id.tvHeader);
        TextView tvDetails = (TextView) view.findViewById(R.id.tvDetails);
        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);


        if (singleObj.getInfo() != null) {

            PassInfo info = singleObj.getInfo();

            String str = "";

            try {
                if (info.getHeader1() != null) {
                    if (info.getHeader1Color() != null) {
                        str = str + " <font color='" + info.getHeader1Color() + "'>" + info.getHeader1() + "</font>";
                    } else {
                        str = str + info.getHeader1();
                    }

                }
                if (info.getHeader2() != null) {
                    if (info.getHeader2Color() != null) {
                        str = str + " <font color='" + info.getHeader2Color() + "'>" + info.getHeader2() + "</font>";
                    } else {
                        str = str + info.getHeader2();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure while building the header, the two header strings are simply
                // joined.
                str = info.getHeader1() + info.getHeader2();
            }

            tvHeader.setText(ExtensionsKt.toHtml(str));


            try {
                if (info.getDescription() != null) {

                    String descriptionStr = "";

                    for (String str1 : info.getDescription()) {
                        descriptionStr = descriptionStr + ExtensionsKt.toHtml(str1) + "\n\n";
                    }

                    tvDetails.setText(descriptionStr);
                    tvDetails.setVisibility(View.VISIBLE);
                } else {
                    tvDetails.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (info.getImageUrl() != null) {

                    Ion.with(getActivity())
                            .load(info.getImageUrl())
                            .intoImageView(ivImage);

                    ivImage.setVisibility(View.VISIBLE);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        if (dialogCouponBottomSheet == null)
            dialogCouponBottomSheet = new RoundedBottomSheetDialog(getActivity());

        dialogCouponBottomSheet.setContentView(view);
        dialogCouponBottomSheet.setOnDismissListener(dialog -> dialogCouponBottomSheet = null);

        if (!dialogCouponBottomSheet.isShowing()) {
            dialogCouponBottomSheet.show();
        }

        // Unit is returned because the adapter's callback is a Kotlin function type.
        return Unit.INSTANCE;
    }

    /**
     * Adds or removes the insurance add-on and refreshes the order.
     */

    private Integer insuranceId;

    private void addRemoveInsurance(boolean flag) {

        // A ticked box stores the saved insuranceId as a string, and an unticked one clears it.
        // The shared addOnsData is then attached to toBook and the order refreshed.
        if (flag) {
            addOnsData.setInsuranceId(insuranceId.toString());
        } else {
            addOnsData.setInsuranceId(null);
        }

        toBook.setAddonObject(addOnsData);
        generateTempOrder(true);
    }

    /**
     * Adds or removes the pass up-sale add-on and refreshes the order.
     */

    private Unit addRemovePassUpSale(Integer passId) {

        // A null pass id removes the up-sale; otherwise its id goes into addOnsData as a string.
        // The refresh sends the same shared object, so any insurance choice stays in place.
        if (passId != null) {
            addOnsData.setAddonPassId(passId.toString());
        } else {
            addOnsData.setAddonPassId(null);
        }

        toBook.setAddonObject(addOnsData);
        generateTempOrder(true);

        return Unit.INSTANCE;
    }


    private void showSuccessPage() {
        // Logs the purchase and sets RELOAD_HOME in preferences, then routes by type. Pass types
        // open PassSuccess, vod returns TO_BOOK to the caller as RESULT_OK, and every other type
        // opens Success. Every branch finishes the host activity.
        FacebookDynamicAdsEvent.logPurchase(orderData.getAmount().intValue(), orderData.getFinderSlug(), orderData.getFinderName(), orderData.getFinderCategory());
        SharedPreferenceUtils.getInstance(getContext()).setKeyValuePiar("RELOAD_HOME", true);

        if (toBook.getType().equalsIgnoreCase("pass") || toBook.getType().equalsIgnoreCase("cultpass")) {
            Intent intent = new Intent(getContext(), PassSuccess.class);
            intent.putExtra("orderId", toBook.getOrderId());
            intent.putExtra("toBook", toBook);
            if(cleverTapObjectModel != null) {
                intent.putExtra("cleverTapObjectModel", cleverTapObjectModel);
            }
            if(toBookWithPass!= null) {
                intent.putExtra("bookObjectWithPass", toBookWithPass);
            }
            // Putting the same key again replaces the field's model with the one from the activity
            // intent whenever that extra exists.
            if (getActivity().getIntent().hasExtra("cleverTapObjectModel")) {
                intent.putExtra("cleverTapObjectModel", (CleverTapObjectModel) getActivity().getIntent().getParcelableExtra("cleverTapObjectModel"));
            }
            startActivity(intent);
            // The host finishes 200 ms after PassSuccess is started, posted on a Handler for the
            // current thread's looper.
            new Handler().postDelayed(() -> getActivity().finish(), 200);
        }else if (toBook.getType().equalsIgnoreCase("vod")) {
            Intent intent = new Intent();
            intent.putExtra("TO_BOOK", toBook);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
        else {
            Intent intent = new Intent(getContext(), Success.class);
            intent.putExtra("TO_BOOK", toBook);
            // FLAG_ACTIVITY_FORWARD_RESULT passes Success's eventual result back to whoever
            // started this activity. The host then reports RESULT_OK and finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            if (getActivity().getIntent().hasExtra("cleverTapObjectModel")) {
                intent.putExtra("cleverTapObjectModel", (CleverTapObjectModel) getActivity().getIntent().getParcelableExtra("cleverTapObjectModel"));
            }

            Gson gson = new Gson();
            Log.d(getClass().getSimpleName(), "showSuccessPage: toBook : " + gson.toJson(toBook));

            startActivity(intent);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }


    /**
     * Read only from the arguments. A non-null value makes onViewCreated show the opt-in checkbox,
     * and bookAndBuy reads that checkbox only while it is visible.
     */
    private WhatsAppData whatsAppData;
    @BindView(R.id.whatsappCheBoxLl)
    View whatsappCheBoxLl;

    @BindView(R.id.whatsAppCheckBox)
    CheckBox whatsAppCheckBox;

    @BindView(R.id.paymentModeLayout)
    View paymentModeLayout;


    public void setupPaymentModeAdapter() {
        // Hands the modes list to paymentAdapter by reference and registers this fragment as the
        // listener for mode picks.
        if (orderData.getPaymentModes() != null) {
            paymentAdapter.setPaymentModeData(orderData.getPaymentModes());
            paymentAdapter.setListener(this);
        }
    }

    @BindView(R.id.proceedBtn)
    AppCompatButton proceedBtn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements the interface; otherwise it stays
        // null.
        if (context instanceof BookingShareDetailFragment.OnFragmentInteractionListener) {
            listener = (BookingShareDetailFragment.OnFragmentInteractionListener) context;
        } else {
            new ClassCastException(context.getClass().getSimpleName() + " Must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the bound fields are cleared after this.
        unbinder.unbind();
    }

    @Override
    public void paymentModeChanged(String mode) {
        // Ignored until the order carries payment details. Each case appends the mode's sub-total
        // rows after its amount-summary rows, so two summary lines and one sub-total give three
        // rows, and shows that mode's payable amount. Values without a case are still recorded in
        // selectedPaymentMode and toBook.
        if (orderData != null && orderData.getPaymentDetails() != null) {
            selectedPaymentMode = mode;
            toBook.setSelectedPaymentMode(mode);

            // Each mode shows its own amount summary and payable amount; pay_now has none
            switch (selectedPaymentMode) {
                case PAYLATER:
                    if (orderData.getPaymentDetails() != null) {
                        if (orderData.getPaymentDetails().getPayLaterDetails() != null) {
                            if (orderData.getPaymentDetails().getPayLaterDetails().getAmountSummary() != null) {
                                List<DetailListItem> data = new ArrayList<>();
                                data.addAll(orderData.getPaymentDetails().getPayLaterDetails().getAmountSummary());
                                if (orderData.getPaymentDetails().getPayLaterDetails().getSub_total_summary() != null){
                                    data.addAll(orderData.getPaymentDetails().getPayLaterDetails().getSub_total_summary());
                                }

                                purchaseAdapter.setData(data);
                            }
                            if(orderData.getPaymentDetails().getPayLaterDetails().getAmountPayable()!=null){
                                setPayableAmountDisplay(orderData.getPaymentDetails().getPayLaterDetails().getAmountPayable().getField(), orderData.getPaymentDetails().getPayLaterDetails().getAmountPayable().getValue());
                            }
                        }
                    }
                    break;
                case COD:
                    if (orderData.getPaymentDetails() != null) {
                        if (orderData.getPaymentDetails().getCodPaymentDetails() != null) {
                            if (orderData.getPaymentDetails().getCodPaymentDetails().getAmountSummary() != null) {
                                List<DetailListItem> data = new ArrayList<>();
                                data.addAll(orderData.getPaymentDetails().getCodPaymentDetails().getAmountSummary());
                                if (orderData.getPaymentDetails().getCodPaymentDetails().getSub_total_summary() != null){
                                    data.addAll(orderData.getPaymentDetails().getCodPaymentDetails().getSub_total_summary());
                                }
                                purchaseAdapter.setData(data);
                            }
                            if(orderData.getPaymentDetails().getCodPaymentDetails().getAmountPayable()!=null){
                                setPayableAmountDisplay(orderData.getPaymentDetails().getCodPaymentDetails().getAmountPayable().getField(), orderData.getPaymentDetails().getCodPaymentDetails().getAmountPayable().getValue());
                            }
                        }
                    }
                    break;
                case EMI_MODE:
                    if (orderData.getPaymentDetails() != null) {
                        if (orderData.getPaymentDetails().getEmiPaymentDetails() != null) {
                            if (orderData.getPaymentDetails().getEmiPaymentDetails().getAmountSummary() != null) {
                                List<DetailListItem> data = new ArrayList<>();
                                data.addAll(orderData.getPaymentDetails().getEmiPaymentDetails().getAmountSummary());
                                if (orderData.getPaymentDetails().getEmiPaymentDetails().getSub_total_summary() != null){
                                    data.addAll(orderData.getPaymentDetails().getEmiPaymentDetails().getSub_total_summary());
                                }
                                purchaseAdapter.setData(data);
                            }
                            if(orderData.getPaymentDetails().getEmiPaymentDetails().getAmountPayable()!=null){
                                setPayableAmountDisplay(orderData.getPaymentDetails().getEmiPaymentDetails().getAmountPayable().getField(), orderData.getPaymentDetails().getEmiPaymentDetails().getAmountPayable().getValue());
                            }
                        }
                    }
                    break;
                case RESERVE_PAYMENT:
                    if (orderData.getPaymentDetails() != null) {
                        if (orderData.getPaymentDetails().getPartPaymentDetails() != null) {
                            if (orderData.getPaymentDetails().getPartPaymentDetails().getAmountSummary() != null) {
                                List<DetailListItem> data = new ArrayList<>();
                                data.addAll(orderData.getPaymentDetails().getPartPaymentDetails().getAmountSummary());
                                if (orderData.getPaymentDetails().getPartPaymentDetails().getSub_total_summary() != null){
                                    data.addAll(orderData.getPaymentDetails().getPartPaymentDetails().getSub_total_summary());
                                }
                                purchaseAdapter.setData(data);
                            }
                            if(orderData.getPaymentDetails().getPartPaymentDetails().getAmountPayable()!=null){
                                setPayableAmountDisplay(orderData.getPaymentDetails().getPartPaymentDetails().getAmountPayable().getField(), orderData.getPaymentDetails().getPartPaymentDetails().getAmountPayable().getValue());
                            }
                        }
                    }
                    break;
                case ONLINE_PAYMENT:
                    if (orderData.getPaymentDetails() != null) {
                        if (orderData.getPaymentDetails().getPaymentGatewayDetails() != null) {
                            if (orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountSummary() != null) {
                                List<DetailListItem> data = new ArrayList<>();
                                data.addAll(orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountSummary());
                                if (orderData.getPaymentDetails().getPaymentGatewayDetails().getSub_total_summary() != null){
                                    data.addAll(orderData.getPaymentDetails().getPaymentGatewayDetails().getSub_total_summary());
                                }
                                purchaseAdapter.setData(data);
                            }
                            if(orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable()!=null){
                                setPayableAmountDisplay(orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable().getField(), orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable().getValue());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * No-argument form used by bookAndBuy. It is not a refresh, so the capture deducts wallet and
     * payment starts once it succeeds.
     */
    private void generateTempOrder() {
        generateTempOrder(false);
    }

    /**
     * true means refresh and re-render only; false means this capture leads to payment. The
     * proceed button stays disabled until the callback finishes. For cash on delivery, a paying
     * call skips the server and goes straight to makePayment with the current order.
     * deductFromWallet is set only on paying calls. The endpoint is toBook's own URL when set;
     * otherwise pass, vod and the second pass type each have their own capture path, and every
     * other type uses /transaction/capture.
     */
    private void generateTempOrder(boolean removingCouponRefresh) {
        proceedBtn.setEnabled(false);

        if (selectedPaymentMode.equalsIgnoreCase(COD) && !removingCouponRefresh) {
            makePayment();
        } else {

            toBook.setDeductFromWallet(!removingCouponRefresh);
            loader.setVisibility(View.VISIBLE);

            Log.d("Purchase Summary", "generateTempOrder: " + new Gson().toJson(toBook));

            String urlTempOrder = toBook.getUrl();
            if (urlTempOrder == null) {
                if ("pass".equalsIgnoreCase(toBook.getType())) {
                    urlTempOrder = Constants.ROOT + "/passcapture";
                } else if (toBook.getType().equalsIgnoreCase("vod")) {
                    urlTempOrder = Constants.ROOT + "/videocapture";
                }
                else if(toBook.getType().equalsIgnoreCase("cultpass"))
                    urlTempOrder = Constants.ROOT + "/cultpasscapture";
                else
                    urlTempOrder = Constants.ROOT + "/transaction/capture";
            }
            // A non-error reply with status 200 shows the main layout and hands over to
            // tempOrderGenerated. Any other status hides the loader, offers retry when nothing has
            // loaded yet, and shows the server message or a default as a toast.
            netHelper.post(urlTempOrder, toBook, TempOrderOutputModel.class, (output, error) -> {
                if (error == null && output != null) {
                    Log.d("HealthyTiffins Trial", new Gson().toJson(output));
                    if(output.getStatus() == 200 )
                    {
                        mainLayout.setVisibility(View.VISIBLE);
                        tempOrderGenerated(output, removingCouponRefresh);
                    }
                    else
                    {
                        loader.setVisibility(View.GONE);
                        if (orderData == null)
                        {
                            errorLayout.setVisibility(View.VISIBLE);
                            retry.setOnClickListener(e -> generateTempOrder(true));
                        }
                        try
                        {
                            if(getActivity()!=null && !getActivity().isFinishing()) {
                                Toast.makeText(getActivity(), output.getMessage() != null ? output.getMessage() : "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();

                            }
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }



                    }
                } else {
                    // Transport failure or empty reply. Coupon state is rolled back first: a
                    // pending removal puts couponCode back and a just-applied code is cleared.
                    // Then the retry screen shows when nothing has loaded yet; otherwise the
                    // previous order is rendered again.
                    try {
                        loader.setVisibility(View.GONE);
                        if (removingCoupon) {
                            toBook.setCouponCode(couponCode);
                            removingCoupon = false;
                        }
                        if (showCouponAppliedMessage) {
                            toBook.setCouponCode(null);
                            showCouponAppliedMessage = false;
                        }

                        if (orderData == null) {
                            errorLayout.setVisibility(View.VISIBLE);
                            // Retry is a refresh-only capture, so after a failed paying call the
                            // user has to press proceed again to pay.
                            retry.setOnClickListener(e -> generateTempOrder(true));
                        } else {
                            setUpThings();
                        }

                        Toast.makeText(getActivity(), "Error occured", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The button is re-enabled after every reply; the call is wrapped so a failure
                // touching the view here stays inside the callback.
                try {
                    proceedBtn.setEnabled(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }
    /**
     * Optional objects taken from the arguments (toBookWithPass also from the intent). The first
     * is forwarded to PassSuccess, and cashback goes to NewPayment as JSON.
     */
    ModelToBook  toBookWithPass;
    Cashback cashback;

    /**
     * Payment mode values as the server sends them in PaymentModesItem. makePayment compares them
     * case-insensitively; the switch in paymentModeChanged matches them exactly.
     */
    private final String ONLINE_PAYMENT = "paymentgateway";
    private final String EMI_MODE = "emi";
    private final String RESERVE_PAYMENT = "part_payment";
    private final String COD = "cod";
    private final String PAYLATER = "pay_later";
    private final String PAYNOW = "pay_now";
    private void tempOrderGenerated(TempOrderOutputModel output, boolean removingCouponRefresh) {
        // Adopts the new order and copies the order id, service name, success URL, txn id and
        // payment offers into toBook, so the next capture and the payment screens use them.
        orderData = output.getData();

        toBook.setOrderId(output.getData().getOrderid());
        toBook.setServiceName(output.getData().getServiceName());
        toBook.setSuccessUrl(output.getData().getSuccessurl());
        toBook.setTxnId(output.getData().getTxnid());
        toBook.setPaymentOffers(output.getPaymentOffers());

        try {
            loader.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The coupon confirmation alert is shown only after the order that applies the coupon has
        // arrived.
        if (showCouponAppliedMessage) {
            showCouponAppliedMessage = false;
            showAlert("Coupon Applied Successfully");
        } else if (removingCoupon) {
            removingCoupon = false;
        }

        // bookingVia is pass when the reply has a pass booking, trial when it has a trial booking,
        // and payment otherwise. launchPaymentUI reports it with the analytics model.
        if (output.getData() != null) {
            if (output.getData().getPassBooking() != null) {
                toBook.setBookingVia("pass");
            } else if(output.getData().getTrialBooking()!=null){
                toBook.setBookingVia("trial");
            }
            else {
                toBook.setBookingVia("payment");
            }
        }
        setUpThings();

        // A refresh keeps the user's mode when the new order still offers it, and otherwise falls
        // back to the first offered mode. For example, emi selected with modes [paymentgateway,
        // cod] switches to paymentgateway. An empty list leaves the gateway breakdown from
        // setUpThings. A paying call goes on to makePayment.
        if (removingCouponRefresh) {
            boolean gotPayMode = false;
            for (PaymentModesItem item :
                    orderData.getPaymentModes()) {
                if (item.getValue().equalsIgnoreCase(selectedPaymentMode)) {
                    gotPayMode = true;
                    paymentModeChanged(selectedPaymentMode);
                    break;
                }
            }
            if (!gotPayMode) {
                if (!orderData.getPaymentModes().isEmpty()) {
                    paymentModeChanged(orderData.getPaymentModes().get(0).getValue());
                }
            }

        } else {
                makePayment();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Booking Summary Details", "ActivityResult");
        Log.d("Payment", "aPay: Payment Response received :: " + System.currentTimeMillis());
        // The loader is hidden for every result. Code 100 comes from NewPayment and
        // EMIListActivity. On success it routes by type to the success page, to a vod result for
        // the caller, or to the confirmation fragment; on cancel it runs a refresh-only capture.
        loader.setVisibility(View.GONE);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                OnlineBookingConfirmedFragment mFragment = OnlineBookingConfirmedFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("TO_BOOK", toBook);
                mFragment.setArguments(bundle);
                if (toBook.getType().equalsIgnoreCase("booktrials")
                        || toBook.getType().equalsIgnoreCase("workout-session")
                        || toBook.getType().equalsIgnoreCase("memberships")
                        || toBook.getType().equalsIgnoreCase("pass")
                        || toBook.getType().equalsIgnoreCase("cultpass")) {
                    Log.d("Payment", "aPay: Payment showing success :: " + System.currentTimeMillis());
                    showSuccessPage();
                } else if (toBook.getType().equalsIgnoreCase("vod")) {
                    Intent intent = new Intent();
                    intent.putExtra("TO_BOOK", toBook);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, mFragment, "onlineBookingConfirmedFragment")
                            .addToBackStack(null)
                            .commit();
                }

                // The purchase event is sent for every successful payment result, whichever route
                // was taken, with the order id as a string for the content id.
                AppsFlyerPurchaseModel purchaseModel = AppsFlyerPurchaseModel.Companion.appsFlyerPurchaseModel();
                if (toBook.getType() != null) {
                    purchaseModel.setContentType(toBook.getType());
                }
                if (toBook.getOrderId() != null) {
                    purchaseModel.setContentId("" + toBook.getOrderId());
                }
                // Revenue is toBook's amount, which callPaymentImplementation overwrote with the
                // order amount on the gateway path.
                purchaseModel.setRevenue("" + toBook.getAmount());
                Utils.pushAppsFlyerPurchaseEvent(getActivity(), purchaseModel);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                generateTempOrder(true);
            }
        }
        // A coupon pick without data is ignored; otherwise the code is validated before any
        // capture is repeated.
        if (requestCode == PROMO_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            couponCode = data.getStringExtra("PROMO");
            couponDesc = data.getStringExtra("DESCRIPTION");
            validatePromoCode(couponCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void validatePromoCode(String code) {
        // Posts the code with the rate card id (under vod_ratecard_id for vod, ratecard_id
        // otherwise) and the pass id, each only when non-null and non-zero, plus the order id and
        // customer details. An error shows 'Try Again'. Status 200 stores the code in toBook, sets
        // the applied-alert flag and refreshes on the UI thread. Any other status shows the
        // server's error_message.
        Utilities.hideKeyboard(getActivity());
        loader.setVisibility(View.VISIBLE);

        String url = Constants.ROOT + "/checkcouponcode?device_type=android&app_version=6.00";

        JsonObject body = new JsonObject();
        body.addProperty("coupon", code);
        if (toBook.getRateCardId() != null && toBook.getRateCardId() != 0) {
            if (toBook.getType().equalsIgnoreCase("vod")) {
                body.addProperty("vod_ratecard_id", toBook.getRateCardId());
            } else {
                body.addProperty("ratecard_id", toBook.getRateCardId());
            }
        }
        if (toBook.getPassId() != null && toBook.getPassId() != 0) {
            body.addProperty("pass_id", toBook.getPassId());
        }
        body.addProperty("order_id", toBook.getOrderId());
        body.addProperty("customer_name", toBook.getCustomerName());
        body.addProperty("customer_email", toBook.getCustomerEmail());
        body.addProperty("customer_phone", toBook.getCustomerPhone());

        netHelper.post(url, body, JsonObject.class, (output, error) -> {
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
            if (error != null) {
                showAlert("Try Again");
            } else if (output.get("status").getAsInt() == 200) {
                showCouponAppliedMessage = true;
                toBook.setCouponCode(code);
                getActivity().runOnUiThread(() -> generateTempOrder(true));
            } else {
                showAlert(output.get("error_message").getAsString());
            }
            return Unit.INSTANCE;
        });
    }

    private void showAlert(String message) {
        // Plain dialog with an OK button. Any failure while building or showing it, such as having
        // no attached activity, is caught and printed.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
            builder.setCancelable(true);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void rpayPaymentSuccess(String paymentId, PaymentData paymentData) {
        // Opens PassSuccess with the order id and the checkout's payment id and data, then
        // finishes the host 200 ms later.
        Intent intent = new Intent(getContext(), PassSuccess.class);
        intent.putExtra("orderId", toBook.getOrderId());
        intent.putExtra("paymentID", paymentId);
        intent.putExtra("paymentData", paymentData);
        startActivity(intent);
        new Handler().postDelayed(() -> getActivity().finish(), 200);
    }

    public void rpayPaymentError(int code, String response, PaymentData paymentData) {
        // Stops the loader, asks the user to try again, and logs the checkout code and response.
        loader.setVisibility(View.GONE);
        Toast.makeText(getContext(), "Something Went Wrong. Please Try again.", Toast.LENGTH_SHORT).show();
        Log.d(getClass().getSimpleName(), "error code : " + code + ", response :: " + response);
    }

    private void startCheckout(TempOrderData data) {
        // Opens the Razorpay checkout for a subscription order, using the name, description,
        // subscription id, theme colour and image from the order. A JSONException is printed, and
        // the checkout opens with whatever options were set before it.
        Checkout checkout = new Checkout();
        JSONObject options = new JSONObject();
        try {
            options.put("name", data.getSubscriptionName())
                    .put("description", data.getSubscriptionDescription())
                    .put("subscription_id", data.getSubscriptionId())
                    .put("theme", new JSONObject().put("color", data.getSubscriptionColor()))
                    .put("image", data.getSubscriptionImage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        checkout.open(getActivity(), options);
    }

    public void onCouponRemovedClicked() {
        // Confirms removal in a custom dialog titled with the current coupon text. Confirming
        // clears the code in toBook, sets removingCoupon so a failed capture can restore it, and
        // refreshes.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.remove_coupon_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        // Requested before show(), because window features must be set before the dialog's content
        // is installed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        TextView title = (TextView) view.findViewById(R.id.removeCouponDialogTitle);
        TextView message = (TextView) view.findViewById(R.id.removeCouponDialogMessage);
        Button cancel = (Button) view.findViewById(R.id.exit_no);
        Button confirm = (Button) view.findViewById(R.id.exit_yes);

        message.setText("Are You sure You want to Remove The Applied Coupon?");
        title.setText(couponText.getText().toString());

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            toBook.setCouponCode(null);
            removingCoupon = true;
            generateTempOrder(true);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void initializePaymentDetails() {
        // Default breakdown: the gateway amount summary followed by its sub-total rows, plus the
        // gateway payable amount.
        if (orderData.getPaymentDetails() != null && orderData.getPaymentDetails().getPaymentGatewayDetails() != null) {
            if (orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountSummary() != null) {
                List<DetailListItem> data = new ArrayList<>();
                data.addAll(orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountSummary());
                if (orderData.getPaymentDetails().getPaymentGatewayDetails().getSub_total_summary() != null) {
                    data.addAll(orderData.getPaymentDetails().getPaymentGatewayDetails().getSub_total_summary());
                }
                purchaseAdapter.setData(data);
            }
            if (orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable() != null) {
                setPayableAmountDisplay(orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable().getField(), orderData.getPaymentDetails().getPaymentGatewayDetails().getAmountPayable().getValue());
            }
        }
    }

    public void showAutoCouponRemovedDialog() {
        // Reuses the removal dialog layout as a notice, with no cancel button, the request's
        // removal message as the text, and a single button that closes it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.remove_coupon_dialog_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        TextView title = (TextView) view.findViewById(R.id.removeCouponDialogTitle);
        TextView message = (TextView) view.findViewById(R.id.removeCouponDialogMessage);
        Button cancel = (Button) view.findViewById(R.id.exit_no);
        Button confirm = (Button) view.findViewById(R.id.exit_yes);

        cancel.setVisibility(View.GONE);
        confirm.setText("Okay! Got It");
        message.setText(toBook.getAutoCouponRemoveMsg());
        title.setText("Coupon Removed");

        confirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private PayuHashes getPayuHashes(TempOrderData tempOrderData) {
        // Both hashes come ready-made in the order data; nothing is computed on the device.
        PayuHashes payuHashes = new PayuHashes();
        payuHashes.setPaymentHash(tempOrderData.getHash());

        payuHashes.setPaymentRelatedDetailsForMobileSdkHash(tempOrderData.getPaymentRelatedDetailsForMobileSdkHash());
        return payuHashes;
    }


    private PaymentParams getPaymentParams(TempOrderData tempOrderData) {
        // Payment parameters are filled from the order. The success URL serves as both the success
        // and the failure URL, and the five user-defined fields are empty strings.
        PaymentParams mPaymentParams = new PaymentParams();

        mPaymentParams.setKey("YOUR_PAYU_MERCHANT_KEY");
        mPaymentParams.setAmount(String.valueOf(tempOrderData.getAmount()));
        mPaymentParams.setProductInfo(tempOrderData.getProductinfo());
        mPaymentParams.setFirstName(tempOrderData.getFirstname());
        mPaymentParams.setEmail(tempOrderData.getEmail());

        mPaymentParams.setPhone(tempOrderData.getPhone());
        mPaymentParams.setTxnId(tempOrderData.getTxnid());
        mPaymentParams.setSurl(tempOrderData.getSuccessurl());
        mPaymentParams.setFurl(tempOrderData.getSuccessurl());

        mPaymentParams.setUdf1("");
        mPaymentParams.setUdf2("");
        mPaymentParams.setUdf3("");
        mPaymentParams.setUdf4("");
        mPaymentParams.setUdf5("");

        return mPaymentParams;
    }

    private void launchPaymentUI(PaymentParams paymentParams,
                                 PayuHashes payuHashes) {
        // Same as the three-argument form, with no payment options.
        launchPaymentUI(paymentParams, payuHashes, null);
    }

    private void launchPaymentUI(PaymentParams paymentParams, PayuHashes payuHashes, TempOrderPaymentOptions paymentOptions) {


        // Sends the 'Click' purchase event with the same type mapping as onViewCreated, sets the
        // payment hash on the params, and starts NewPayment under request code 100.
        CleverTapObjectModel cleverTapObject = CleverTapObjectModel.Companion.cleverTap();

        cleverTapObject.setEventType("Click");

        if (toBook.getType() != null && !toBook.getType().isEmpty()) {
            if (toBook.getType().equalsIgnoreCase("memberships")) {
                cleverTapObject.setPurchase_type("membership");
            } else if (toBook.getType().equalsIgnoreCase("workout-session")) {
                if (toBook.getBookTrialId() != null && !toBook.getBookTrialId().isEmpty()) {
                    cleverTapObject.setPurchase_type("trial");
                } else {
                    cleverTapObject.setPurchase_type("session");
                }
                if (toBook.getScheduleDate() != null) {
                    cleverTapObject.setDate(toBook.getScheduleDate());
                }
                if (toBook.getScheduleSlot() != null) {
                    cleverTapObject.setTime(toBook.getScheduleSlot());
                }
            } else if (toBook.getType().equalsIgnoreCase("pass")) {
                cleverTapObject.setPurchase_type("onepass");
                if(getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("passType")) {
                    cleverTapObject.setOnepass_type(getActivity().getIntent().getStringExtra("passType"));
                }
            } else if (toBook.getType().equalsIgnoreCase("cultpass")) {
                cleverTapObject.setPurchase_type("cultpass");
                if(getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("cultpassType")) {
                    cleverTapObject.setCultpass_type(getActivity().getIntent().getStringExtra("cultpassType"));
                }
            } else {
                cleverTapObject.setPurchase_type("trial");
            }
        }

        if (toBook.getFinderSlug() != null) {
            cleverTapObject.setVendor_slug(toBook.getFinderSlug());
        }

        cleverTapObject.setEventSource("PurchaseSummary");
        pushCleverTap("Purchase", cleverTapObject, getActivity());

        paymentParams.setHash(payuHashes.getPaymentHash());

        PayuConfig payuConfig = getPayuConfig();

        // Gson leaves out null fields by default, so serviceName and url are added explicitly and
        // appear even when null.
        JsonObject jsnobject = new Gson().toJsonTree(toBook).getAsJsonObject();



        jsnobject.addProperty("serviceName", toBook.getServiceName());
        jsnobject.addProperty("url", toBook.getUrl());


        System.out.println(jsnobject);


        Intent intent = new Intent(getActivity(), NewPayment.class);
        intent.putExtra("payu_hashes", payuHashes);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", paymentParams);
        intent.putExtra("PAYMENT_OPTIONS", paymentOptions);

        intent.putExtra("salt", "YOUR_PAYU_SALT");
        intent.putExtra("PAYMENT_OFFERS", toBook.getPaymentOffers());
        intent.putExtra("Access_Token", SharedPreferenceUtils.getInstance(getActivity()).getAccessToken());
        // The request travels twice: as JSON text under TO_BOOK and as a parcelable under
        // bookObjectCopy. The order data and cashback go as JSON text.
        intent.putExtra("TO_BOOK", new Gson().toJson(jsnobject));
        intent.putExtra("bookObjectCopy", toBook);
        intent.putExtra("ORDER_DATA", new Gson().toJson(orderData));
        intent.putExtra("successType", toBook.getSuccessType());

        if (cashback != null)
            intent.putExtra("CASHBACK_OFFER", new Gson().toJson(cashback));

        // When the intent carries an analytics model, it is filled in before being pushed. It gets
        // the coupon code, the insurance id, the final amount (or the base amount when there is no
        // final one), the proceed_to_pay marker and bookingVia.
        if (getActivity().getIntent().hasExtra("cleverTapObjectModel")) {
            CleverTapObjectModel model = getActivity().getIntent().getParcelableExtra("cleverTapObjectModel");
            if (toBook.getCouponCode() != null) {
                model.setCoupon_code(toBook.getCouponCode());
            } else {
                model.setCoupon_code(null);
            }
            if (toBook.getAddonObject() != null && toBook.getAddonObject().getInsuranceId() != null) {
                model.setAssurance_id(toBook.getAddonObject().getInsuranceId());
            }
            if (orderData != null) {
                if (orderData.getAmountFinal() != null)
                    model.setAmount(orderData.getAmountFinal() + "");
                else if (orderData.getAmount() != null)
                    model.setAmount(orderData.getAmount() + "");
            }
            model.setEventInit("proceed_to_pay");
            model.setBooking_via(toBook.getBookingVia());
            pushCleverTap("Purchase", model, getActivity());
        }

        startActivityForResult(intent, 100);
    }

    /**
     * Returns the PayuConfig with the environment matching the current build.
     */
    private PayuConfig getPayuConfig() {
        PayuConfig payuConfig = new PayuConfig();

        if (Constants.isInProduction)
            payuConfig.setEnvironment(0);
        else
            payuConfig.setEnvironment(2);

        return payuConfig;
    }


    private void makePayment() {
        // Routes payment in priority order. A subscription id opens the Razorpay checkout; a
        // full-wallet order posts success directly; gateway and part payment go to NewPayment; EMI
        // opens EMIListActivity; cash on delivery opens the billing-address fragment. Other modes,
        // such as pay_later, only hide the loader and re-enable the button.
        loader.setVisibility(View.GONE);

        proceedBtn.setEnabled(true);

        if(orderData.getSubscriptionId()!=null){
            startCheckout(orderData);
        } else if (orderData.getFullWalletPayment()) {
            hitSuccessDirectly();
        } else if (selectedPaymentMode.equalsIgnoreCase(ONLINE_PAYMENT) || selectedPaymentMode.equalsIgnoreCase(RESERVE_PAYMENT)) {
            callPaymentImplementation(orderData);
        } else if (selectedPaymentMode.equalsIgnoreCase(EMI_MODE)) {
            // EMI uses the same params and server hash as the gateway, plus the amount, order id
            // and finder details. Its result comes back under request code 100, like the
            // gateway's.
            PaymentParams mPaymentParams = getPaymentParams(orderData);
            PayuHashes emiHashes = getPayuHashes(orderData);
            mPaymentParams.setHash(emiHashes.getPaymentHash());
            PayuConfig payuConfig = getPayuConfig();
            Intent goToEmiOptionsIntent = new Intent(getContext(), EMIListActivity.class);
            goToEmiOptionsIntent.putExtra("payment_params", mPaymentParams);
            goToEmiOptionsIntent.putExtra("payuConfig", payuConfig);
            goToEmiOptionsIntent.putExtra("card_type", "EMI");
            goToEmiOptionsIntent.putExtra("AMOUNT", orderData.getAmount());
            goToEmiOptionsIntent.putExtra("orderId", "" + orderData.getOrderid());

            try {
                if (toBook.getFinderId() != null)
                    goToEmiOptionsIntent.putExtra("finderId", "" + toBook.getFinderId());
                goToEmiOptionsIntent.putExtra("finder_name", toBook.getFinderName());
                goToEmiOptionsIntent.putExtra("service_name", toBook.getServiceName());
                goToEmiOptionsIntent.putExtra("DURATION_TYPE", toBook.getServiceDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivityForResult(goToEmiOptionsIntent, 100);
        } else if (selectedPaymentMode.equalsIgnoreCase(COD)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(TypefaceSpan.getStringWithFont(getContext(), "Billing Address"));

            // For cash on delivery, the action bar title changes and the host is notified. The
            // billing-address fragment is then added over the container with a back-stack entry,
            // so Back returns here.
            if (listener != null)
                listener.onFragmentInteraction("Share Details");

            BillingAddressFragment mFragment = new BillingAddressFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TO_BOOK", toBook);
            mFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, mFragment, "Billing Address")
                    .addToBackStack(null)
                    .commit();
        }
    }

    public void callPaymentImplementation(final TempOrderData data) {
        // Copies the order amount and product info into toBook, then launches the gateway UI. The
        // options come from the paymentgateway mode entry even when part payment is selected; if
        // no entry is found, the options are null.
        toBook.setAmount(data.getAmount());
        toBook.setServiceName(data.getProductinfo());

        PaymentParams mPaymentParams = getPaymentParams(data);

        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please Wait");

        PayuHashes payuHashes = getPayuHashes(data);

        TempOrderPaymentOptions paymentOptions = null;
        for (PaymentModesItem item :
                data.getPaymentModes()) {
            if (item.getValue().equalsIgnoreCase(ONLINE_PAYMENT)) {
                paymentOptions = item.getPaymentOptions();
                break;
            }
        }
        launchPaymentUI(mPaymentParams, payuHashes, paymentOptions);
    }

    private int getPaymentType(String selectedPaymentMode) {
        // Returns 3 for part payment and 1 for any other mode, compared case-insensitively.
        int payType = 1;
        if (selectedPaymentMode.equalsIgnoreCase(RESERVE_PAYMENT)) {
            payType = 3;
        }

        return payType;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.field_name)
        TextView fieldName;

        @BindView(R.id.value)
        TextView value;

        @BindView(R.id.paymentModeSelection)
        RadioButton paymentModeSelection;

        @BindView(R.id.infoButton)
        ImageView infoButton;

        @BindView(R.id.priceValue)
        TextView price;

        int mode = 0;

        /**
         * Looked up only for purchase rows. For other modes they stay null, and they are only
         * touched when the mode is PURCHASE.
         */
        View dividerTop, dividerBottom;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        public void setMode(int mode, View view) {
            if (mode == DetailsAdapter.PURCHASE) {
                dividerTop = view.findViewById(R.id.dividerTop);
                dividerBottom = view.findViewById(R.id.dividerBottom);
            }
        }
    }

    private void hitSuccessDirectly() {

        // Full-wallet path. It posts a form with status success, the order's txn id and amount 0
        // to the success URL from the last capture, then shows the success page; an error only
        // shows a toast.
        String finalUrl = toBook.getSuccessUrl();

        try {
            loader.setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        netHelper.postFormData(finalUrl, String.class, new HashMap<String, String>() {{
            put("status", "success");
            put("txnid", toBook.getTxnId());
            put("amount", String.valueOf(0));
        }}, (data, error) -> {
            try {
                loader.setVisibility(View.VISIBLE);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loader.setVisibility(View.GONE);
            if (error == null) {
                Log.d("Direct Success ", "Hit direct success as the cost was zero(0): " );

                showSuccessPage();

                proceedBtn.setEnabled(true);

            } else
                Toast.makeText(getContext(), "Error occurred while hitting success", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });

    }

    private void setPayableAmountDisplay(String label, String value) {
        totalAmountPayableLabel.setText(label);
        totalAmountPayable.setText(value);
    }

    /**
     * One adapter class in three modes. SERVICE and PURCHASE rows come from data and PAYMENT rows
     * from paymentModeData; the mode also selects the layout and the extra bindings in
     * onBindViewHolder.
     */
    private class DetailsAdapter extends RecyclerView.Adapter<ViewHolder> {

        static final int SERVICE = 1;
        static final int PURCHASE = 2;
        static final int PAYMENT = 3;

        int mode = SERVICE;
        /**
         * Set only on paymentAdapter, which reports the value of the chosen payment row through
         * it.
         */
        PaymentModeChangedListener listener;
        private String finderName = null;

        public void setFinderName(String finderName) {
            this.finderName = finderName;
        }

        public void setListener(PaymentModeChangedListener listener) {
            this.listener = listener;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        List<DetailListItem> data = new ArrayList<>();
        List<PaymentModesItem> paymentModeData = new ArrayList<>();

        /**
         * Copies the given rows into the adapter's own list, so later changes to the caller's list
         * do not show. The argument must be non-null, because addAll throws on null.
         */
        public void setData(List<DetailListItem> data) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Adopts the caller's list by reference, first clearing the old list object in place when
         * it is a different one. Later changes to the new list show through.
         */
        void setPaymentModeData(List<PaymentModesItem> data) {
            if (this.paymentModeData != data)
                this.paymentModeData.clear();
            this.paymentModeData = data;
            notifyDataSetChanged();
        }

        /**
         * Radio button of the chosen payment row. While it is null, the row bound at position 0
         * becomes the default and reports its mode.
         */
        RadioButton selectedButton;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId(), parent, false);


            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.setMode(mode, view);

            return viewHolder;
        }

        /**
         * Unknown modes fall back to the service row layout.
         */
        private int layoutResourceId() {
            if (mode == SERVICE)
                return R.layout.success_summary_item;
            else if (mode == PURCHASE)
                return R.layout.purchase_summary_item;
            else if (mode == PAYMENT)
                return R.layout.payment_mode_item;

            return R.layout.success_summary_item;
        }

        /**
         * Binds one row. Service and purchase rows read field and value from data; payment rows
         * read title and subtitle. Both go through Html.fromHtml. Header rows get 16sp text and
         * bold tags, and their dividers show on purchase rows. The specially named row checked
         * below gets the finder name in brackets, so value 999 with finder Studio gives '999
         * (Studio)'. Colours default to navigationBarColor unless the item sets textColor.
         */
        @Override
        public void
        onBindViewHolder(ViewHolder holder, int position) {

            String field, price;
            if (mode == SERVICE || mode == PURCHASE) {
                field = getItem(position).getField();
                price = getItem(position).getValue();
            } else {
                field = paymentModeData.get(position).getTitle();
                price = paymentModeData.get(position).getSubTitle();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.fieldName.setText(Html.fromHtml(field));
            }

            if (mode == DetailsAdapter.PURCHASE) {
                holder.dividerTop.setVisibility(View.GONE);
                holder.dividerBottom.setVisibility(View.GONE);
            }

            // Conditionally set this for Cult Pass Only
            if(field.equalsIgnoreCase("cultpass") && finderName != null)
                price += " ("+ finderName +")";

            if (getItem(position).isIs_header()) {
                holder.fieldName.setTextSize(16);
                holder.value.setTextSize(16);
                holder.fieldName.setText(Html.fromHtml("<font><bold>" + field + "</bold></font>"));
                if (price != null)
                    price = "<font><bold>" + price + "</bold></font>";

                if (mode == DetailsAdapter.PURCHASE) {
                    holder.dividerTop.setVisibility(View.VISIBLE);
                    holder.dividerBottom.setVisibility(View.VISIBLE);
                }
            } else {
                holder.fieldName.setText(Html.fromHtml(field));
            }

            holder.value.setText(Html.fromHtml(price));
            holder.fieldName.setTextColor(ContextCompat.getColor(context, R.color.navigationBarColor));
            holder.value.setTextColor(ContextCompat.getColor(context, R.color.navigationBarColor));
            // The item's textColor must be a string Color.parseColor accepts, or binding throws.
            if (getItem(position).getTextColor() != null) {
                holder.fieldName.setTextColor(Color.parseColor(getItem(position).getTextColor()));
                holder.value.setTextColor(Color.parseColor(getItem(position).getTextColor()));
            }

            // Purchase rows show an optional struck-through original price, and an info button
            // that opens a tooltip with the row's info text.
            if (mode == PURCHASE) {
                if (getItem(position).getPrice() != null && !getItem(position).getPrice().isEmpty()) {
                    holder.price.setVisibility(View.VISIBLE);
                    holder.price.setText(getItem(position).getPrice());
                    holder.price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.price.setVisibility(View.GONE);
                }

                if (getItem(position).getInfoText() != null && !getItem(position).getInfoText().isEmpty()) {
                    holder.infoButton.setVisibility(View.VISIBLE);

                    holder.infoButton.setOnClickListener(
                            view -> new SimpleTooltip.Builder(getActivity())
                                    .anchorView(holder.infoButton)
                                    .text(getItem(position).getInfoText())
                                    .gravity(Gravity.BOTTOM)
                                    .animated(false)
                                    .transparentOverlay(true)
                                    .textColor(ContextCompat.getColor(getActivity(), R.color.white))
                                    .arrowColor(Color.parseColor("#0A9BA5"))
                                    .contentView(R.layout.tooltip_custom, R.id.tv_text)
                                    .build()
                                    .show()
                    );
                } else {
                    holder.infoButton.setVisibility(View.GONE);
                }
            }


            // Payment rows: a tap on the row or on its radio selects it. The radio is checked only
            // when it is the stored selected button.
            if (mode == PAYMENT) {

                holder.paymentModeSelection.setChecked(holder.paymentModeSelection == selectedButton);

                holder.itemView.setOnClickListener(v -> purchaseSelection(holder));

                holder.paymentModeSelection.setOnClickListener(v -> purchaseSelection(holder));

                if (selectedButton == null && holder.getAdapterPosition() == 0) {
                    holder.paymentModeSelection.setChecked(true);
                    selectedButton = holder.paymentModeSelection;
                    if (listener != null)
                        listener.paymentModeChanged(paymentModeData.get(holder.getAdapterPosition()).getValue());
                }

            }

        }

        /**
         * Unchecks the previous radio, checks this one, stores it, and reports the row's mode
         * value to the listener.
         */
        private void purchaseSelection(ViewHolder holder) {
            if (selectedButton != null)
                selectedButton.setChecked(false);

            holder.paymentModeSelection.setChecked(true);

            selectedButton = holder.paymentModeSelection;
            if (listener != null)
                listener.paymentModeChanged(paymentModeData.get(holder.getAdapterPosition()).getValue());
        }

        /**
         * Counts data for SERVICE and PURCHASE and paymentModeData for PAYMENT; a null list gives
         * 0.
         */
        @Override
        public int getItemCount() {
            if (mode == SERVICE || mode == PURCHASE) {
                return data == null ? 0 : data.size();
            } else if (mode == PAYMENT) {
                return paymentModeData == null ? 0 : paymentModeData.size();
            }
            return data == null ? 0 : data.size();
        }

        private DetailListItem getItem(int pos) {
            return data.get(pos);
        }
    }

    private void bookAndBuy() {
        // The opt-in choice is copied into toBook only when the checkbox is shown.
        // Manual-membership bookings skip the payment flow: the request goes to the landing-page
        // callback with capture type FakeBuy, and the capture _id from a 200 reply is stored
        // before the confirmation fragment opens. Every other booking goes through
        // generateTempOrder() and then payment.
        loader.setVisibility(View.VISIBLE);

        if(whatsAppCheckBox.getVisibility() == View.VISIBLE) {
            toBook.setWhatsAppAllowed(whatsAppCheckBox.isChecked());
        }

        if (toBook.getSuccessType() != null && toBook.getSuccessType().equalsIgnoreCase("manualmembership")) {

            proceedBtn.setEnabled(false);
            String targetUrl = Constants.ROOT + "/landingpage/callback?device_type=android&app_version=6.00";

            // The URL stays on toBook, and a non-null toBook URL takes precedence in
            // generateTempOrder, so any later capture from this screen is posted to this callback.
            toBook.setUrl(targetUrl);

            toBook.setCaptureType("FakeBuy");


            netHelper.post(targetUrl, toBook, JsonObject.class, (object, error) -> {
                proceedBtn.setEnabled(true);
                loader.setVisibility(View.GONE);

                if (error == null && object != null && object.get("status").getAsInt() == 200) {
                    Log.d("BookingSummaryDetailsFragment", "bookAndBuy: FakeBuy : " + object.toString());

                    toBook.setCaptureId(object.get("capture").getAsJsonObject().get("_id").getAsString());
                    callConfirmationFragment();
                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please Try again.", Toast.LENGTH_LONG).show();
                }

                return Unit.INSTANCE;
            });
        }
        else {

            generateTempOrder();
        }

    }

    private void callConfirmationFragment() {
        OnlineBookingConfirmedFragment mFragment = OnlineBookingConfirmedFragment.newInstance();

        Bundle bundle = new Bundle();
        bundle.putParcelable("TO_BOOK", toBook);

        mFragment.setArguments(bundle);

        try {
            // commitAllowingStateLoss lets the transaction run from the network callback even
            // after the activity has saved its state, though the change can then be lost on
            // restore. Any other failure is printed.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, mFragment, "onlineBookingConfirmedFragment")
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addRemoveTransfer(boolean flag) {


        // Transfer is a plain flag on toBook, sent with the refreshed capture.
        toBook.setTransfer(flag);
        generateTempOrder(true);
    }

}
