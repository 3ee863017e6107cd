/*
 * Shows one membership order and lets the user act on it. fetchData downloads the order detail
 * JSON for the order id given in the launch extras, and Gson maps it to OrderDetails. setupUI then
 * fills the header, dates, contact and extra-info sections, decides which action buttons show, and
 * wires their clicks through setupListeners and setMembershipActionList. Most clicks first log an
 * analytics event through pushCleverTap, then show a dialog, open another screen for a result, or
 * post to a server endpoint. Start-date changes and freezes share the onDateSet callback, where
 * isFreeze and changeDateType pick the request, and successful requests lead back to fetchData to
 * rebuild the screen.
 */
package com.talrolio.fitternity.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.accounts.MembershipActionAdapter;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.common.FitternityAlertDialog;
import com.talrolio.fitternity.common.FitternityInfoBottomSheetDialog;
import com.talrolio.fitternity.models.MessageDialogModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.home.SessionPacks;
import com.talrolio.fitternity.models.membership.OrderDetails.OrderDetails;
import com.talrolio.fitternity.models.vendor.MembershipAction;
import com.talrolio.fitternity.models.vendor.MembershipActionPopupAction;
import com.talrolio.fitternity.ui.accounts.MembershipRefundActivity;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment;
import com.talrolio.fitternity.ui.slotselection.SlotSelectionActivity;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The activity is itself the date listener for every DatePickerDialog it opens. Both the
 * start-date picker and the freeze picker report back through onDateSet, and onResume must
 * re-attach the listener after the dialog fragment is restored.
 */
public class OrderDetailsActivity extends BaseActivity implements
        DatePickerDialog.OnDateSetListener {

    private static final String TAG = OrderDetailsActivity.class.getSimpleName();
    /**
     * Wraps the membership action grid. setupUI shows it only when the response carries a
     * non-empty action list and hides it when the list is empty.
     */
    @BindView(R.id.memActionRL)
    RelativeLayout memActionRL;
    @BindView(R.id.memActionRV)
    RecyclerView memActionRV;
    /**
     * Request codes for startActivityForResult. WRITE_REVIEW is used for the review screen opened
     * from the feedback action, and BOOK_REQUEST for every session pack screen; onActivityResult
     * matches on them to decide when to refetch.
     */
    private static final int WRITE_REVIEW = 23145, BOOK_REQUEST = 2314;
    /**
     * Marker stored in changeDateType meaning the order allows a direct start-date change, which
     * onDateSet sends to /transaction/update.
     */
    private static final String CHANGE_DATE = "CHANGE_DATE";
    /**
     * Marker meaning only a request to change the start date is allowed; onDateSet sends it to
     * /landingpage/callback with a capture type instead.
     */
    private static final String CHANGE_DATE_REQUEST = "CHANGE_DATE_REQUEST";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar_shadow)
    ImageView toolbarShadow;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    /**
     * Bound to the floating action button; setupListeners makes it open the chat with the
     * "order_queries" topic.
     */
    @BindView(R.id.fab)
    FloatingActionButton chatButton;
    @BindView(R.id.service_location)
    TextView serviceLocation;
    @BindView(R.id.services_duration)
    TextView serviceDuration;
    @BindView(R.id.service_amount)
    TextView serviceAmount;
    /**
     * Hidden at the start of every fetchData call and shown again by setupUI, so it stays hidden
     * when a fetch fails.
     */
    @BindView(R.id.info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.subscription_code)
    TextView subscriptionCode;
    @BindView(R.id.open_loc_icon)
    ImageView openLocIcon;
    @BindView(R.id.start_date_label)
    TextView startDateLabel;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.start_date_icon)
    ImageView startDateIcon;
    @BindView(R.id.expiry_date)
    TextView expiryDate;
    @BindView(R.id.change_date_btn)
    AppCompatButton changeDateBtn;
    @BindView(R.id.change_date_info)
    ImageView changeDateInfo;
    @BindView(R.id.address_details)
    TextView addressDetails;
    @BindView(R.id.renew_btn)
    AppCompatButton renewBtn;
    @BindView(R.id.renew_info)
    ImageView renewInfo;
    @BindView(R.id.renew_label)
    TextView renewLabel;
    @BindView(R.id.renew_icon)
    ImageView renewIcon;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.seperator3)
    View seperator3;
    @BindView(R.id.textview_what_to_carry)
    TextView textviewWhatToCarry;
    @BindView(R.id.textview_what_to_carry_title)
    TextView textviewWhatToCarryTitle;
    @BindView(R.id.linearLayout_what_to_carry)
    RelativeLayout linearLayoutWhatToCarry;
    @BindView(R.id.relative_layout_carry_details)
    RelativeLayout relativeLayoutCarryDetails;
    @BindView(R.id.booking_seperator)
    View bookingSeperator;
    @BindView(R.id.booking_details)
    TextView bookingDetails;
    @BindView(R.id.textview_what_to_expect)
    TextView textviewWhatToExpect;
    @BindView(R.id.textview_what_to_expect_title)
    TextView textviewWhatToExpectTitle;
    @BindView(R.id.linearLayout_what_to_expect)
    RelativeLayout linearLayoutWhatToExpect;
    @BindView(R.id.textview_address)
    TextView textviewAddress;
    @BindView(R.id.relative_layout_contact_address)
    RelativeLayout relativeLayoutContactAddress;
    @BindView(R.id.textview_person_name_title)
    TextView textviewPersonNameTitle;
    @BindView(R.id.textview_person_name)
    TextView textviewPersonName;
    @BindView(R.id.rl_contactName)
    RelativeLayout rlContactName;
    @BindView(R.id.textview_person_number_title)
    TextView textviewPersonNumberTitle;
    @BindView(R.id.textview_person_number)
    TextView textviewPersonNumber;
    @BindView(R.id.rl_contactNumber)
    RelativeLayout rlContactNumber;
    @BindView(R.id.relative_layout_contact_details)
    RelativeLayout relativeLayoutContactDetails;
    @BindView(R.id.contact_details_card)
    LinearLayout contactDetailsCard;
    /**
     * Filled from the session pack's sessions-left text when the order has a session pack.
     */
    @BindView(R.id.sessions_left_count)
    TextView sessionsLeftCount;
    @BindView(R.id.sessions_pack_book)
    Button sessionsPackBook;
    @BindView(R.id.book_session_layout)
    View sessionBookLayout;
    /**
     * Made visible by setupUI once data has arrived.
     */
    @BindView(R.id.main_layout)
    View mainLayout;

    /**
     * Loading overlay shown while a network call runs; the callbacks hide it before handling the
     * result.
     */
    @BindView(R.id.rl_loader)
    RelativeLayout rlLoader;

    /**
     * changeDateType stays empty until setupUI sees a start-date action. eventSource and eventName
     * come from the launch extras and are attached to every analytics event this screen sends.
     */
    private String changeDateType = "", eventSource = "", eventName = "";
    /**
     * When true, onDateSet posts the picked date to /freezemembership instead of the start-date
     * endpoints. It is set to true only by the freeze confirmation dialog, and cleared when the
     * start-date picker opens.
     */
    private boolean isFreeze = false;

    /**
     * Performs all GET and POST calls of this screen; its callbacks return kotlin Unit because
     * they are Kotlin function types.
     */
    private NetHelper netHelper;
    /**
     * Order whose details are shown. It stays 0 when the extras lack ORDER_ID, because
     * Bundle.getInt defaults to 0, and fetchData then closes the screen.
     */
    private int orderId;
    /**
     * Optional direct action from the launch extras, consumed by checkDirectAction on the first
     * setupUI run.
     */
    private String type;
    /**
     * Null until the first successful fetch and replaced on each refetch. Listeners and
     * onActivityResult read it, so they rely on a response having arrived.
     */
    private OrderDetails orderDetails;
    /**
     * Holds the last picker shown by either showDatePicker overload; a new instance is made each
     * time.
     */
    private DatePickerDialog dpd;
    /**
     * Recreated on every setMembershipActionList call rather than updated.
     */
    private MembershipActionAdapter membershipActionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up each annotated
        // view id in the inflated layout.
        setContentView(R.layout.activity_order_details);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title stays blank until setupUI sets it to the vendor name from the response.
        toolbarLayout.setTitle("");

        netHelper = new NetHelper(this);

        // Without extras, orderId stays 0 and fetchData closes the screen. With extras, any
        // missing string key comes back null from getString.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getInt("ORDER_ID");
            type = getIntent().getExtras().getString("TYPE");
            eventSource = getIntent().getExtras().getString("EventSource");
            eventName = getIntent().getExtras().getString("EventName");
        }

        // Picasso delivers the cover image to this Target instead of straight to a view. That way
        // the toolbar colors can be derived from the bitmap before it is shown.
        target = new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                // Palette.generate with a listener extracts colors off the main thread and calls
                // back afterwards. The backdrop is set inside the callback, so the image and the
                // toolbar colors change together.
                Palette.from(bitmap).generate(palette -> {
                    backdrop.setImageBitmap(bitmap);

                    // Fallback for getDarkMutedColor when the palette finds no dark muted swatch.
                    // The toolbar shadow, status bar scrim and collapsed scrim therefore share one
                    // color either way.
                    int color = getResources().getColor(R.color.colorPrimary);

                    toolbarShadow.setImageDrawable(new ColorDrawable(palette
                            .getDarkMutedColor(color)));

                    toolbarLayout.setStatusBarScrimColor(palette
                            .getDarkMutedColor(color));

                    toolbarLayout.setContentScrimColor(palette
                            .getDarkMutedColor(color));

                });

            }

            // Load failures and the placeholder stage are ignored; the backdrop keeps whatever it
            // showed before.
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // First load, with isOnCreate true marking it as the launch fetch.
        fetchData(orderId, true);
    }

    /**
     * Kept in a field because Picasso holds a Target only by a weak reference. A local Target
     * could be garbage collected before the image arrives, and onBitmapLoaded would then never
     * run.
     */
    Target target;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like the back button; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a configuration change, the restored picker fragment still points at the destroyed
        // activity as its listener. Looking it up by the same "Datepickerdialog" tag used in
        // dpd.show and re-setting the listener routes the picked date to this instance.
        final DatePickerDialog datePickerDialog = (DatePickerDialog) getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        if (datePickerDialog != null) {
            datePickerDialog.setOnDateSetListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The order is reloaded after a review only when the review screen reports success.
        if (requestCode == WRITE_REVIEW && resultCode == RESULT_OK) {
            fetchData(orderId, false);
        }
        // Any return from a session pack screen, whatever its result code, marks this screen's own
        // result as OK for its caller and reloads the order.
        if (requestCode == BOOK_REQUEST) {
            setResult(RESULT_OK);
            fetchData(orderId, false);
        }
        // 172 is the request code passed when MembershipRefundActivity is opened from the refund
        // action. A successful refund logs refund_claimed and reloads the order.
        if (requestCode == 172 && resultCode == RESULT_OK) {
            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

            cleverTapObjectModel.setEventSource(eventSource);
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("refund_claimed");

            // Workout type is attached only when the order has a session type; the same guard
            // appears in every analytics block here.
            if (orderDetails.getSessionType() != null) {
                cleverTapObjectModel.setWorkout_type(orderDetails.getSessionType());
            }

            cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
            cleverTapObjectModel.setId(String.valueOf(orderDetails.getFinder().getId()));
            cleverTapObjectModel.setName(orderDetails.getFinder().getName());
            cleverTapObjectModel.setService_name(orderDetails.getServiceName());
            cleverTapObjectModel.setService_slug(orderDetails.getSlug());
            cleverTapObjectModel.setVendor_slug(orderDetails.getSlug());

            pushCleverTap(eventName, cleverTapObjectModel);
            fetchData(orderId, false);
        }
    }

    /**
     * Loads the order and hands it to setupUI. If the order id or a stored access token is
     * missing, the user sees a toast and the activity finishes. On success the parsed result
     * replaces the orderDetails field before setupUI runs; on failure only logs are written, the
     * loader is hidden and infoLayout stays hidden.
     */
    private void fetchData(int orderId, boolean isOnCreate) {
        infoLayout.setVisibility(View.GONE);

        // Example: order id 4521 gives Constants.ROOT followed by "/customer/orderdetail/4521" and
        // the device type and app version query.
        String url =
                Constants.ROOT
                        + "/customer/orderdetail/"
                        + orderId
                        + "?device_type=android&app_version=6.00";
        String accessToken = SharedPreferenceUtils.getInstance(OrderDetailsActivity.this)
                .getAccessToken();
        // Both a non-zero order id and a non-empty stored token are required. finish() ends the
        // screen, and return stops the method before the loader shows or any request is made.
        if (orderId == 0 || accessToken == null || TextUtils.isEmpty(accessToken)) {
            Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Log.d(TAG, "fetchData: orderDetails : " + url);
        rlLoader.setVisibility(View.VISIBLE);
        // The callback gets either a response or a throwable; in both cases the loader is hidden
        // first.
        netHelper.get(url, JsonObject.class, (jsonObject, throwable) -> {
            rlLoader.setVisibility(View.GONE);
            if (throwable == null) {
                Log.d(getClass().getSimpleName(), "fetchData: " + new Gson().toJson(jsonObject));
                Gson gson = new Gson();
                // Gson maps the JSON object onto OrderDetails. The field is assigned before
                // setupUI, so listeners that read the field see this same response.
                orderDetails = gson.fromJson(jsonObject, OrderDetails.class);
                setupUI(orderDetails, isOnCreate);
            } else {
                throwable.printStackTrace();
                Log.d(TAG, "fetchData: error : " + throwable.getMessage());
            }
            return Unit.INSTANCE;
        });

    }

    /**
     * Runs on every successful fetch, so each refetch rewrites the texts, button visibility and
     * listeners from the newest response. The isOnCreate flag is passed along from fetchData.
     */
    private void setupUI(OrderDetails orderDetails, boolean isOnCreate) {
        // The cover image is loaded only when a URL is present; a plain color drawable is shown
        // while it loads.
        if (orderDetails.getFinder().getCoverImage() != null) {
            Picasso.get().load(orderDetails.getFinder().getCoverImage()).placeholder(Utilities.getColorDrawable("#e3e4e8")).into(target);
        }

        serviceLocation.setText(orderDetails.getFinder().getLocation());
        serviceDuration.setText(orderDetails.getDuration());

        serviceAmount.setText("\u20B9" + orderDetails.getAmount());

        infoLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        subscriptionCode.setText(orderDetails.getSubscriptionCode());
        toolbarLayout.setTitle(orderDetails.getFinder().getName());
        // longDate uses the device locale's long date style.
        DateTimeFormatter fmt = DateTimeFormat.longDate();
        // Start and end dates arrive as epoch seconds. Multiplying by 1000 gives the milliseconds
        // DateTime expects; for example, 1,000 seconds becomes 1,000,000 ms. Both dates are shown
        // in the Asia/Calcutta zone, so the day shown does not depend on the device zone.
        DateTime startDate = new DateTime((long) (orderDetails.getStartDate() * 1000L), DateTimeZone.forTimeZone(TimeZone.getTimeZone("Asia/Calcutta")));
        try {
            // The expiry date is built inside its own try. If it fails, the expiry text keeps its
            // previous value while the start date still gets set.
            DateTime expiryDate = new DateTime((long) (orderDetails.getEndDate() * 1000L), DateTimeZone.forTimeZone(TimeZone.getTimeZone("Asia/Calcutta")));
            this.expiryDate.setText(fmt.print(expiryDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.startDate.setText(fmt.print(startDate));
        textviewAddress.setText(orderDetails.getFinder().getAddress());
        textviewPersonName.setText(orderDetails.getExtraInfo().getContactName());
        textviewPersonNumber.setText(orderDetails.getExtraInfo().getContactNumber());

        // Each extra-info block is shown only when its text is non-empty.
        if (orderDetails.getExtraInfo().getWhatToCarry() != null && !TextUtils.isEmpty(orderDetails.getExtraInfo().getWhatToCarry())) {
            textviewWhatToCarry.setText(orderDetails.getExtraInfo().getWhatToCarry());
            linearLayoutWhatToCarry.setVisibility(View.VISIBLE);
        }

        if (orderDetails.getExtraInfo().getWhatToExpect() != null && !TextUtils.isEmpty(orderDetails.getExtraInfo().getWhatToExpect())) {
            textviewWhatToExpect.setText(orderDetails.getExtraInfo().getWhatToExpect());
            linearLayoutWhatToExpect.setVisibility(View.VISIBLE);
        }

        // All actionNew handling shares one try. If any step throws, for example when the response
        // has no actionNew block, the exception is printed and the remaining buttons in this block
        // keep their previous visibility.
        try {
            // The change-date button and its info icon are shown when either a direct change or a
            // change request is offered.
            if (orderDetails.getActionNew().getChangeStartDate() == null && orderDetails.getActionNew().getChangeStartDateRequest() == null) {
                changeDateBtn.setVisibility(View.GONE);
                changeDateInfo.setVisibility(View.GONE);
            } else {
                changeDateBtn.setVisibility(View.VISIBLE);
                changeDateInfo.setVisibility(View.VISIBLE);
                // When both are present the direct change wins, so onDateSet will post to
                // /transaction/update.
                changeDateType = orderDetails.getActionNew().getChangeStartDate() != null ? CHANGE_DATE : CHANGE_DATE_REQUEST;
            }

            // The renew button and info icon follow the presence of the renew action, whose popup
            // supplies the dialog text in the renew listener.
            if (orderDetails.getActionNew().getRenewMembership() != null) {
                renewBtn.setVisibility(View.VISIBLE);
                renewInfo.setVisibility(View.VISIBLE);
            } else {
                renewBtn.setVisibility(View.GONE);
                renewInfo.setVisibility(View.GONE);
            }

            if (orderDetails.getActionNew().getSessionPack() != null) {
                sessionsLeftCount.setText(orderDetails.getActionNew().getSessionPack().getSessionsLeft());
                sessionsPackBook.setText(orderDetails.getActionNew().getSessionPack().getButtonTitle());
                // The listener reads the session pack again at click time from the same response
                // object that was passed into setupUI.
                sessionsPackBook.setOnClickListener(view -> {
                    SessionPacks sessionPacks = orderDetails.getActionNew().getSessionPack();
                    // A pack without a button type does nothing when tapped, because
                    // reactToSessionPacksAction compares that type.
                    if (sessionPacks.getButtonType() == null) return;
                    // When a before-start message exists, it is shown first and the action runs
                    // only from the dialog's OK button; otherwise the action runs at once.
                    if (sessionPacks.getBeforeStartMessage() != null) {
                        ExtensionsKt.alert(this, "Session Pack", sessionPacks.getBeforeStartMessage(), "OK", "", dialogInterface -> {
                            reactToSessionPacksAction(sessionPacks);
                            return Unit.INSTANCE;
                        }, null, true, null);
                    } else {
                        reactToSessionPacksAction(sessionPacks);
                    }

                });
                sessionBookLayout.setVisibility(View.VISIBLE);
            } else {
                sessionBookLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are attached after the views are filled, and checkDirectAction runs after them
        // because it works by clicking those buttons.
        setupListeners(orderDetails);
        // type comes from the launch extras and is cleared after use, so the direct action does
        // not repeat on reloads.
        checkDirectAction(type);
        type = null;

        // A null list leaves the action section as it was; an empty one hides it.
        if (orderDetails.getMembershipActionList() != null) {
            if (orderDetails.getMembershipActionList().size() > 0) {
                setMembershipActionList(orderDetails.getMembershipActionList());
                memActionRL.setVisibility(View.VISIBLE);
            } else {
                memActionRL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns a launch-time action name into a button click, matching case-insensitively.
     * "update_starting_date" clicks the change-date button and "renew_membership" clicks the renew
     * button. "upgrade_membership", any other value, null or empty do nothing.
     */
    private void checkDirectAction(String type) {
        if (type != null && !TextUtils.isEmpty(type)) {
            if (!type.equalsIgnoreCase("upgrade_membership")) {
                if (type.equalsIgnoreCase("update_starting_date")) {
                    // performClick runs the listener set in setupListeners, so analytics and the
                    // picker behave as they do for a user tap.
                    changeDateBtn.performClick();
                } else if (type.equalsIgnoreCase("renew_membership")) {
                    renewBtn.performClick();
                }
            }
        }
    }

    /**
     * Sets the click listeners on the fixed buttons. The lambdas mix the parameter with the
     * orderDetails field; both point at the same response when this runs from setupUI, and each
     * refetch runs it again with the new one.
     */
    private void setupListeners(OrderDetails orderDetails) {
        chatButton.setOnClickListener(view -> Utilities.showChat(OrderDetailsActivity.this, "order_queries"));

        // Logs a change_date click, clears isFreeze so the picked date goes to the start-date
        // endpoints, then opens the start-date picker.
        changeDateBtn.setOnClickListener(view -> {
            // Every analytics event in this screen carries the same fields: source and name from
            // the launch extras, the order id, the vendor id and name, the service name and the
            // slug. Only the event init value differs between buttons.
            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

            cleverTapObjectModel.setEventSource(eventSource);
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("change_date");

            if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
            }

            cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
            cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
            cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
            cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
            cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
            cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

            pushCleverTap(eventName, cleverTapObjectModel);
            isFreeze = false;
            showDatePicker(orderDetails);
        });

        // Logs a renew_membership click, then asks for confirmation with the title and message
        // from the renew action's popup. Only Yes sends the renew request.
        renewBtn.setOnClickListener(view -> {
            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

            cleverTapObjectModel.setEventSource(eventSource);
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("renew_membership");

            if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
            }

            cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
            cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
            cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
            cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
            cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
            cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

            pushCleverTap(eventName, cleverTapObjectModel);
            AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);

            builder.setTitle(orderDetails.getActionNew().getRenewMembership().getPopup().getTitle());
            builder.setMessage(orderDetails.getActionNew().getRenewMembership().getPopup().getMessage());
            builder.setPositiveButton("Yes", (dialog, which) -> {
                dialog.dismiss();
                startRenewRequest();
            });

            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        // Logs a map click, then opens turn-by-turn navigation to the vendor's coordinates in the
        // Maps app.
        relativeLayoutContactAddress.setOnClickListener(view -> {
            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

            cleverTapObjectModel.setEventSource(eventSource);
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("map");

            if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
            }

            cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
            cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
            cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
            cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
            cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
            cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

            pushCleverTap(eventName, cleverTapObjectModel);

            // Without coordinates nothing opens, but the click has already been logged.
            if (orderDetails.getFinder().getGeo() == null) return;
            // The navigation URI takes latitude and longitude separated by a comma, for example
            // google.navigation:q=12.5,77.25.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + orderDetails.getFinder().getGeo().getLat() + "," + orderDetails.getFinder().getGeo().getLon());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            // resolveActivity returns null when no installed app handles the intent, for example
            // when the Maps app is missing. In that case the tap does nothing, where startActivity
            // would otherwise throw.
            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            }
        });

        // Shows the explanation for the start-date action, then logs startdate_info. Text and info
        // come from the direct change when present, and from the change request otherwise.
        changeDateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(orderDetails.getActionNew().getChangeStartDate() != null ? orderDetails.getActionNew().getChangeStartDate().getButtonText() :
                        orderDetails.getActionNew().getChangeStartDateRequest().getButtonText(),
                        orderDetails.getActionNew().getChangeStartDate() != null ? orderDetails.getActionNew().getChangeStartDate().getInfo() :
                                orderDetails.getActionNew().getChangeStartDateRequest().getInfo());

                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                cleverTapObjectModel.setEventSource(eventSource);
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("startdate_info");

                if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                    cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                }

                cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                pushCleverTap(eventName, cleverTapObjectModel);
            }
        });

        // Shows the renew action's button text and info, then logs enddate_info.
        renewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(orderDetails.getActionNew().getRenewMembership().getButtonText(),
                        orderDetails.getActionNew().getRenewMembership().getInfo());

                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                cleverTapObjectModel.setEventSource(eventSource);
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("enddate_info");

                if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                    cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                }

                cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                pushCleverTap(eventName, cleverTapObjectModel);
            }
        });

        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a renew callback request for this order. Success needs no throwable, a body, and a
     * "status" of 200; a dialog then confirms, and its OK reloads the order. Any other outcome
     * only hides the loader.
     */
    private void startRenewRequest() {
        String url = Constants.ROOT
                + "/landingpage/callback?device_type=android&app_version=6.00";
        rlLoader.setVisibility(View.VISIBLE);

        // The body holds the order id and the capture type "renew-membership".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", orderId);
        jsonObject.addProperty("capture_type", "renew-membership");

        netHelper.post(url, jsonObject, JsonObject.class, (jsonObject1, throwable) -> {
            rlLoader.setVisibility(View.GONE);
            Log.d(TAG, "startRenewRequest: " + new Gson().toJson(jsonObject1));
            if (throwable == null && jsonObject1 != null && jsonObject1.get("status").getAsInt() == 200) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);
                builder.setTitle("Renew Membership");
                builder.setMessage("Your request to renew your membership has been noted. We'll contact you soon.");
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    fetchData(orderId, false);
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            return Unit.INSTANCE;
        });
    }

    private void startUpgradeRequest(int orderId) {
        String url = Constants.ROOT
                + "/transaction/update?device_type=android&app_version=6.00";
        rlLoader.setVisibility(View.VISIBLE);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", orderId);
        jsonObject.addProperty("upgrade_membership", "requested");

        netHelper.post(url, jsonObject, JsonObject.class, (jsonObject1, throwable) -> {
            rlLoader.setVisibility(View.GONE);
            Log.d(TAG, "startUpgradeRequest: " + new Gson().toJson(jsonObject1));
            if (throwable == null && jsonObject1 != null && jsonObject1.get("status").getAsInt() == 200) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);
                builder.setMessage(jsonObject1.get("message").getAsString());
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    fetchData(orderId, false);
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Opens the start-date picker for whichever start-date action the order offers, preferring the
     * direct change; its minimum and maximum dates come in epoch seconds. If getSelectableDays
     * returns dates, the picker opens on the earliest and only those days can be chosen. Otherwise
     * it opens on the minimum date and allows every day up to the maximum.
     */
    private void showDatePicker(OrderDetails orderDetails) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are converted to milliseconds: a minimum date of 1,000 seconds sets the calendar
        // to 1,000,000 ms.
        calendar.setTimeInMillis(1000L * (orderDetails.getActionNew().getChangeStartDate() != null ? orderDetails.getActionNew().getChangeStartDate().getMinDate() :
                orderDetails.getActionNew().getChangeStartDateRequest().getMinDate()));
        Calendar[] days = getSelectableDays(orderDetails);
        Long maxDate = orderDetails.getActionNew().getChangeStartDate() != null ? orderDetails.getActionNew().getChangeStartDate().getMaxDate() :
                orderDetails.getActionNew().getChangeStartDateRequest().getMaxDate();


        // getSelectableDays sorts its result, so days[0] is the earliest selectable day.
        if (days != null && days.length != 0) {
            dpd = DatePickerDialog.newInstance(this, days[0].get(Calendar.YEAR), days[0].get(Calendar.MONTH), days[0].get(Calendar.DATE));
            dpd.setOkColor(ContextCompat.getColor(this, R.color.white));
            dpd.setCancelColor(ContextCompat.getColor(this, R.color.white));
        } else {
            dpd = DatePickerDialog.newInstance(OrderDetailsActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            dpd.setOkColor(ContextCompat.getColor(this, R.color.white));
            dpd.setCancelColor(ContextCompat.getColor(this, R.color.white));
        }
        // The minimum date applies in both cases.
        dpd.setMinDate(calendar);

        // With selectable days no max date is set, so the choice is limited by the generated days
        // alone.
        if (days != null && days.length > 0) {
            dpd.setSelectableDays(days);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(1000L * maxDate);
            dpd.setMaxDate(cal);
        }
        // The tag must stay "Datepickerdialog", because onResume looks the fragment up by it.
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");

    }

    /**
     * Builds the concrete days the user may pick from the action's weekday names. It returns null
     * when the active action lists no available days, and showDatePicker then falls back to a
     * min/max range. Otherwise it makes one date per week for each weekday name, counting from
     * today, for as many weeks as lie between the min and max dates, and returns them sorted.
     */
    private Calendar[] getSelectableDays(OrderDetails orderDetails) {
        // A direct change with no available days means any day in range; the request variant below
        // follows the same rule.
        if (orderDetails.getActionNew().getChangeStartDate() != null && ((orderDetails.getActionNew().getChangeStartDate().getAvailableDays() == null) ||
                orderDetails.getActionNew().getChangeStartDate().getAvailableDays().size() == 0)) {

            return null;
        }

        if (orderDetails.getActionNew().getChangeStartDateRequest() != null && ((orderDetails.getActionNew().getChangeStartDateRequest().getAvailableDays() == null) ||
                orderDetails.getActionNew().getChangeStartDateRequest().getAvailableDays().size() == 0)) {

            return null;
        }

        Long maxDate = orderDetails.getActionNew().getChangeStartDate() != null ? orderDetails.getActionNew().getChangeStartDate().getMaxDate() :
                orderDetails.getActionNew().getChangeStartDateRequest().getMaxDate();
        Long minDate = orderDetails.getActionNew().getChangeStartDate() != null ? orderDetails.getActionNew().getChangeStartDate().getMinDate() :
                orderDetails.getActionNew().getChangeStartDateRequest().getMinDate();
        List<String> availableDays = orderDetails.getActionNew().getChangeStartDate() != null ? orderDetails.getActionNew().getChangeStartDate().getAvailableDays() :
                orderDetails.getActionNew().getChangeStartDateRequest().getAvailableDays();
        List<Calendar> calendars = new ArrayList<>();
        // Both bounds are epoch seconds turned into milliseconds, in the device's default zone.
        DateTime end = new DateTime((long) (maxDate * 1000L));
        DateTime start = new DateTime((long) (minDate * 1000L));
        // weeksBetween counts whole weeks; for example, a min and max 30 days apart give 4.
        Weeks weeks1 = Weeks.weeksBetween(start, end);
        int weeks = weeks1.getWeeks();
        // A range shorter than one week, or a max before the min, still yields 4 weeks of dates.
        weeks = weeks <= 0 ? 4 : weeks;
        // Every upcoming occurrence of each available weekday, one per week
        for (int j = 0; j < availableDays.size(); j++) {
            // i steps through 0, 7, 14 and so on, so each pass moves the same weekday one week
            // further.
            for (int i = 0; i < weeks * 7; i += 7) {
                // Each date starts from the current moment, not from the min date, so it carries
                // the current time of day.
                Calendar calendar = Calendar.getInstance();
                // Both sides use Calendar's numbering, Sunday 1 to Saturday 7. For example, if
                // today is Wednesday (4), "monday" (2) gives -2, which is negative, so the
                // calendar moves -2 + 7 = 5 days ahead to the next Monday. "friday" (6) gives +2,
                // and the same weekday gives 0, so today itself is included.
                if (getDayOfWeek(availableDays.get(j)) - calendar.get(Calendar.DAY_OF_WEEK) < 0) {
                    calendar.add(Calendar.DATE, (getDayOfWeek(availableDays.get(j)) - calendar.get(Calendar.DAY_OF_WEEK)) + 7 + i);
                } else {
                    calendar.add(Calendar.DATE, (getDayOfWeek(availableDays.get(j)) - calendar.get(Calendar.DAY_OF_WEEK)) + i);
                }
                calendars.add(calendar);
            }
        }

        // Calendar compares by time, so sorting orders the dates from earliest. With two weekday
        // names, the two weekly runs interleave into one ascending list.
        Collections.sort(calendars);

        return calendars.toArray(new Calendar[calendars.size()]);
    }

    /**
     * Maps an English weekday name, in any letter case, to Calendar's constant.
     */
    private int getDayOfWeek(String day) {
        if (day.toLowerCase().equals("monday")) return Calendar.MONDAY;
        if (day.toLowerCase().equals("tuesday")) return Calendar.TUESDAY;
        if (day.toLowerCase().equals("wednesday")) return Calendar.WEDNESDAY;
        if (day.toLowerCase().equals("thursday")) return Calendar.THURSDAY;
        if (day.toLowerCase().equals("friday")) return Calendar.FRIDAY;
        if (day.toLowerCase().equals("saturday")) return Calendar.SATURDAY;
        if (day.toLowerCase().equals("sunday")) return Calendar.SUNDAY;

        // Unknown names give 0, which is none of Calendar's day constants.
        return 0;
    }

    /**
     * Reformats a date from the weekday, day, short-month, year pattern into dd-MM-yyyy. Null or
     * empty input returns an empty string. Any other input must match the pattern, because Joda's
     * parseDateTime throws on text it cannot parse.
     */
    public String generateDate(String date) {
        if (date == null || date.isEmpty()) return "";
        org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("E, dd-MMM-yyyy");
        DateTime dateTime = formatter.parseDateTime(date);
        formatter = org.joda.time.format.DateTimeFormat.forPattern("dd-MM-yyyy");
        return formatter.print(dateTime);
    }

    /**
     * Receives the date chosen in either picker and formats it as dd-MM-yyyy. If isFreeze is set,
     * the date goes to /freezemembership as the freeze start; otherwise changeDateType chooses
     * between a direct change and a change request. A successful response shows the server's
     * message and reloads the order when OK is pressed; a failure shows a toast.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // monthOfYear is zero-based, matching GregorianCalendar's constructor, so it is passed
        // through unchanged.
        GregorianCalendar gregorianCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        String date = sdf.format(gregorianCalendar.getTime());
        // generateDate parses this confirmation form back into dd-MM-yyyy for the start-date
        // endpoints; the freeze request uses date directly.
        String confirmationDate = Utilities.getFormattedDateForConfirmation(date);
        if (isFreeze) {
            String freezeURL = Constants.ROOT + "/freezemembership";
            JsonObject jsonObject = new JsonObject();
            // The freeze body holds the order id plus the chosen day as start_date in dd-MM-yyyy.
            jsonObject.addProperty("order_id", orderId);
            jsonObject.addProperty("start_date", date);
            // This post takes separate success and error callbacks. A success callback whose
            // status is not 200 does nothing beyond hiding the loader.
            netHelper.post(freezeURL, jsonObject, JsonObject.class, jsonObject1 -> {
                rlLoader.setVisibility(View.GONE);
                if (jsonObject1 != null && jsonObject1.get("status").getAsInt() == 200) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);
                    builder.setMessage(jsonObject1.get("message").getAsString());
                    builder.setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        fetchData(orderId, false);
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                return Unit.INSTANCE;
            }, throwable -> {
                rlLoader.setVisibility(View.GONE);
                Toast.makeText(OrderDetailsActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        } else {
            // Direct changes go to /transaction/update and change requests to
            // /landingpage/callback, both with the device type and app version query.
            String url = Constants.ROOT + (changeDateType.equalsIgnoreCase(CHANGE_DATE)
                    ? "/transaction/update" : "/landingpage/callback")
                    + "?device_type=android&app_version=6.00";
            rlLoader.setVisibility(View.VISIBLE);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("order_id", orderId);
            // A direct change sends preferred_starting_date. A request sends
            // requested_preferred_starting_date plus a capture type, in the same callback style as
            // the renew request.
            if (changeDateType.equalsIgnoreCase(CHANGE_DATE)) {
                jsonObject.addProperty("preferred_starting_date", generateDate(confirmationDate));
            }

            if (changeDateType.equalsIgnoreCase(CHANGE_DATE_REQUEST)) {
                jsonObject.addProperty("requested_preferred_starting_date", generateDate(confirmationDate));
                jsonObject.addProperty("capture_type", "change_start_date_request");
            }

            // Same success and error handling as the freeze branch; this branch also shows the
            // loader before posting.
            netHelper.post(url, jsonObject, JsonObject.class, jsonObject1 -> {
                rlLoader.setVisibility(View.GONE);
                if (jsonObject1 != null && jsonObject1.get("status").getAsInt() == 200) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);
                    builder.setMessage(jsonObject1.get("message").getAsString());
                    builder.setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        fetchData(orderId, false);
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                return Unit.INSTANCE;
            }, throwable -> {
                rlLoader.setVisibility(View.GONE);
                Toast.makeText(OrderDetailsActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A plain dialog whose single OK button only dismisses it; used by the info icons and the
     * transfer popup.
     */
    private void showInfoDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * This method handles session packs button actions
     *
     * @param sessionPacks contains button action details
     *
     */
    private void reactToSessionPacksAction(SessionPacks sessionPacks) {
        // The click listener has already checked that the button type is non-null, and it is
        // compared case-insensitively. All three branches open their screen with BOOK_REQUEST, so
        // onActivityResult reloads the order on return. "book" opens the service page for the
        // pack's vendor and service slugs.
        if (sessionPacks.getButtonType().equalsIgnoreCase("book")) {
            final Intent intent = new Intent(this, ServicePage.class);
            intent.putExtra(ServicePageFragment.getFINDERSLUG(),
                    sessionPacks.getFinder().getSlug());
            intent.putExtra(ServicePageFragment.getSERVICESLUG(),
                    sessionPacks.getService().getSlug());
            intent.putExtra("session_type", sessionPacks.getSessionType());
            startActivityForResult(intent, BOOK_REQUEST);
        } else if (sessionPacks.getButtonType().equalsIgnoreCase("schedule")) {
            final Intent intent = new Intent(this, SlotSelectionActivity.class);
            ModelToBook toBook = new ModelToBook(this);
            toBook.setFinderId(sessionPacks.getFinderId());
            toBook.setServiceId(sessionPacks.getServiceId());
            toBook.setType("workout-session");
            toBook.setSuccessType(toBook.getType());
            intent.putExtra("TO_BOOK", toBook);
            startActivityForResult(intent, BOOK_REQUEST);
        } else {
            final Intent intent = new Intent(this, VendorPage.class);
            intent.putExtra("slug", sessionPacks.getFinder().getSlug());
            intent.putExtra("finder_name", sessionPacks.getFinderName());
            intent.putExtra(Constants.SERVICE_ID, sessionPacks.getServiceId());
            intent.putExtra("EventSource", "MySessionPacks");
            startActivityForResult(intent, BOOK_REQUEST);
        }
    }

    /**
     * Asks the user to confirm a freeze using the action's popup text; a missing title or message
     * leaves the model's default. Yes opens the freeze date picker only when actionNew has a
     * freezeMembership block with both a minimum start and a minimum end. Otherwise Yes does
     * nothing more.
     */
    public void openFreezeConfirmationDialog(MembershipActionPopupAction membershipActionPopupAction) {
        MessageDialogModel model = new MessageDialogModel();
        if (membershipActionPopupAction.getTitle() != null) model.setTitle(membershipActionPopupAction.getTitle());
        if (membershipActionPopupAction.getMessage() != null) model.setMessage(membershipActionPopupAction.getMessage());
        model.setPositiveButton("Yes");
        model.setNegativeButton("No");
        FitternityAlertDialog fitternityAlertDialog = new FitternityAlertDialog(this, model);
        fitternityAlertDialog.show();

        // Setting the listener after show still works, because it is only read when the button is
        // tapped.
        fitternityAlertDialog.setPositiveListener(() -> {
            if (orderDetails.getActionNew() != null && orderDetails.getActionNew().getFreezeMembership() != null &&
                    orderDetails.getActionNew().getFreezeMembership().getMinStartDate() != null &&
                    orderDetails.getActionNew().getFreezeMembership().getMinEndDate() != null) {
                showDatePicker(orderDetails.getActionNew().getFreezeMembership().getMinStartDate().longValue(),
                        orderDetails.getActionNew().getFreezeMembership().getMinEndDate().longValue());
                // The flag is set after the picker opens. onDateSet only runs on a later tap in
                // the picker, so the flag is in place by then.
                isFreeze = true;
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Freeze variant of the picker, with both arguments in epoch seconds. minStart is the earliest
     * allowed day, and the opening day when no selectable days come back; minEnd becomes the max
     * date in that case.
     */
    private void showDatePicker(long minStart, long minEnd) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minStart * 1000L);
        Calendar[] days = getSelectableDays(minStart, minEnd);
        Long maxDate = minEnd;
        if (days != null && days.length != 0) {
            dpd = DatePickerDialog.newInstance(this, days[0].get(Calendar.YEAR), days[0].get(Calendar.MONTH), days[0].get(Calendar.DATE));
            dpd.setOkColor(ContextCompat.getColor(this, R.color.white));
            dpd.setCancelColor(ContextCompat.getColor(this, R.color.white));
        } else {
            dpd = DatePickerDialog.newInstance(OrderDetailsActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            dpd.setOkColor(ContextCompat.getColor(this, R.color.white));
            dpd.setCancelColor(ContextCompat.getColor(this, R.color.white));
        }
        // The freeze picker never allows a day before minStart.
        dpd.setMinDate(calendar);

        if (days != null && days.length > 0) {
            dpd.setSelectableDays(days);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(1000L * maxDate);
            dpd.setMaxDate(cal);
        }
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private Calendar[] getSelectableDays(long minStart, long minEnd) {
        List<Calendar> calendars = new ArrayList<>();
        DateTime start = new DateTime((long) (minEnd * 1000L));
        DateTime end = new DateTime((long) (minStart * 1000L));
        Weeks weeks1 = Weeks.weeksBetween(start, end);
        int weeks = weeks1.getWeeks();
        if (calendars.size() > 0) {
            Collections.sort(calendars);
        }
        return calendars.toArray(new Calendar[calendars.size()]);
    }

    /**
     * Lays out the action buttons and routes their clicks. More than one action gets a two-column
     * grid, and a single action gets a plain vertical list.
     */
    private void setMembershipActionList(List<MembershipAction> membershipActionList) {
        if (membershipActionList.size() > 1) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Integer division keeps positions 0 and 1 at one column each, side by side;
                    // every later position spans both columns. For example, with three actions the
                    // first two share a row and the third fills the next row.
                    if (position / 2 == 0)
                        return 1;
                    else
                        return 2;
                }
            });
            memActionRV.setLayoutManager(gridLayoutManager);
        } else {
            memActionRV.setLayoutManager(new LinearLayoutManager(this));
        }

        // A new adapter is attached on each refetch, and submitList hands it the actions from the
        // latest response.
        membershipActionAdapter = new MembershipActionAdapter();
        memActionRV.setAdapter(membershipActionAdapter);
        membershipActionAdapter.submitList(membershipActionList);

        // The adapter reports which action was tapped and whether it was its info button; both go
        // to setBtnListener.
        membershipActionAdapter.setBtnListener((membershipAction, isInfoBtn) -> {
            setBtnListener(membershipAction, isInfoBtn);
            return Unit.INSTANCE;
        });

    }

    /**
     * Dispatches a membership action tap by its id. Each id has an info path, which opens a bottom
     * sheet with the action's action_popup, and a main path; some paths log analytics first. Null
     * ids and ids other than upgrade, feedback, pause, transfer and refund are ignored.
     */
    private void setBtnListener(MembershipAction membershipAction, boolean isInfoBtn) {
        if (membershipAction.getId() != null) {
            switch (membershipAction.getId()) {
                // The main path logs a renew_membership click and asks for confirmation with the
                // action's popup. Yes sends the same request as the renew button, through
                // startRenewRequest.
                case "upgrade": {
                    if (isInfoBtn) {
                        FitternityInfoBottomSheetDialog dialog = new FitternityInfoBottomSheetDialog();
                        dialog.setData(membershipAction.getAction_popup());
                        dialog.show(getSupportFragmentManager(), "Info Dialog");
                    } else {
                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                        cleverTapObjectModel.setEventSource(eventSource);
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventInit("renew_membership");

                        if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                            cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                        }

                        cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                        cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                        cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                        cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                        cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                        cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                        pushCleverTap(eventName, cleverTapObjectModel);
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);

                        builder.setTitle(membershipAction.getPopup().getTitle());
                        builder.setMessage(membershipAction.getPopup().getMessage());
                        builder.setPositiveButton("Yes", (dialog, which) -> {
                            dialog.dismiss();
                            startRenewRequest();
                        });

                        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
                break;
                // The main path logs a review click and opens the review screen for a result; a
                // successful result reloads the order.
                case "feedback": {
                    if (isInfoBtn) {
                        FitternityInfoBottomSheetDialog dialog = new FitternityInfoBottomSheetDialog();
                        dialog.setData(membershipAction.getAction_popup());
                        dialog.show(getSupportFragmentManager(), "Info Dialog");
                    } else {
                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                        cleverTapObjectModel.setEventSource(eventSource);
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventInit("review");

                        if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                            cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                        }

                        cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                        cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                        cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                        cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                        cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                        cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                        pushCleverTap(eventName, cleverTapObjectModel);
                        // The extras carry the vendor id as a String, the vendor name and address,
                        // and the order id as an int.
                        final Intent intent = new Intent(this, AccountHolderActivity.class);
                        intent.putExtra("FINDER_ID",
                                String.valueOf(orderDetails.getFinder().getId()));
                        intent.putExtra("TITLE", orderDetails.getFinder().getName());
                        intent.putExtra("ADDRESS", orderDetails.getFinder().getAddress());
                        intent.putExtra("ORDER_ID", orderId);
                        intent.putExtra("FRAGMENT_NAME", 99);
                        startActivityForResult(intent, WRITE_REVIEW);
                    }
                }
                break;
                // The info path logs freeze_info before showing the sheet. The main path hands the
                // popup to the freeze confirmation, which can lead to the freeze picker.
                case "pause": {
                    if (isInfoBtn) {
                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                        cleverTapObjectModel.setEventSource(eventSource);
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventInit("freeze_info");

                        if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                            cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                        }

                        cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                        cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                        cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                        cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                        cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                        cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                        pushCleverTap(eventName, cleverTapObjectModel);

                        FitternityInfoBottomSheetDialog dialog = new FitternityInfoBottomSheetDialog();
                        dialog.setData(membershipAction.getAction_popup());
                        dialog.show(getSupportFragmentManager(), "Info Dialog");
                    } else {
                        // Without a popup, the tap does nothing, not even analytics.
                        if (membershipAction.getPopup() != null) {
                            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                            cleverTapObjectModel.setEventSource(eventSource);
                            cleverTapObjectModel.setEventType("Click");
                            cleverTapObjectModel.setEventInit("freeze_membership");

                            if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                                cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                            }

                            cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                            cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                            cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                            cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                            cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                            cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                            pushCleverTap(eventName, cleverTapObjectModel);

                            openFreezeConfirmationDialog(membershipAction.getPopup());
                        }
                    }

                }
                break;
                // The info path shows the sheet directly. The main path needs a popup, and without
                // one the tap does nothing.
                case "transfer":
                    if (isInfoBtn) {
                        FitternityInfoBottomSheetDialog dialog = new FitternityInfoBottomSheetDialog();
                        dialog.setData(membershipAction.getAction_popup());
                        dialog.show(getSupportFragmentManager(), "Info Dialog");
                    } else {
                        if (membershipAction.getPopup() != null) {
                            CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                            cleverTapObjectModel.setEventSource(eventSource);
                            cleverTapObjectModel.setEventType("Click");
                            cleverTapObjectModel.setEventInit("transfer_membership");

                            if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                                cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                            }

                            cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                            cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                            cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                            cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                            cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                            cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                            pushCleverTap(eventName, cleverTapObjectModel);
                            // No transfer request is made from here, so the popup is only shown:
                            // its confirmation must not lead to the freeze picker.
                            showInfoDialog(membershipAction.getPopup().getTitle(), membershipAction.getPopup().getMessage());
                        }
                    }
                    break;
                // The main path opens the refund screen without logging, while the info path logs
                // refund_info before the sheet. The refund_claimed event is logged later, in
                // onActivityResult.
                case "refund": {
                    if (!isInfoBtn) {
                        Intent intent = new Intent(this, MembershipRefundActivity.class);
                        // The order id is passed as a String here, unlike the int used for the
                        // review screen.
                        intent.putExtra("ORDER_ID", "" + orderId);
                        // onActivityResult matches this code and acts only on RESULT_OK.
                        startActivityForResult(intent, 172);
                    } else {
                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();

                        cleverTapObjectModel.setEventSource(eventSource);
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setEventInit("refund_info");

                        if (OrderDetailsActivity.this.orderDetails.getSessionType() != null) {
                            cleverTapObjectModel.setWorkout_type(OrderDetailsActivity.this.orderDetails.getSessionType());
                        }

                        cleverTapObjectModel.setOrder_id(String.valueOf(orderId));
                        cleverTapObjectModel.setId(String.valueOf(OrderDetailsActivity.this.orderDetails.getFinder().getId()));
                        cleverTapObjectModel.setName(OrderDetailsActivity.this.orderDetails.getFinder().getName());
                        cleverTapObjectModel.setService_name(OrderDetailsActivity.this.orderDetails.getServiceName());
                        cleverTapObjectModel.setService_slug(OrderDetailsActivity.this.orderDetails.getSlug());
                        cleverTapObjectModel.setVendor_slug(OrderDetailsActivity.this.orderDetails.getSlug());

                        pushCleverTap(eventName, cleverTapObjectModel);

                        FitternityInfoBottomSheetDialog dialog = new FitternityInfoBottomSheetDialog();
                        dialog.setData(membershipAction.getAction_popup());
                        dialog.show(getSupportFragmentManager(), "Info Dialog");
                    }

                }
                break;
            }
        }
    }

}
