/*
 * Shows either a single membership offer or a week of upcoming classes for one vendor, in a
 * ViewPager built from a list of page models. The Intent extras, read once in initSetup, decide
 * the mode and supply the vendor details, with a TO_BOOK parcelable taking precedence over the
 * separate vendor extras. The pages call back through the implemented interfaces: buyMembership
 * turns a rate card into a membership booking and hands it to the membership flow, and
 * buyUpcomingClass fills toBook and starts BookingActivity. The offers list and selected position
 * read at start-up are reused when a membership is bought.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.MemberShipAndOffersAdapter;
import com.talrolio.fitternity.adapters.UpcomingClassAllAdapter;
import com.talrolio.fitternity.adapters.ViewPagerSetUpAdapter;
import com.talrolio.fitternity.fragments.VendorMembershipOfferFragment;
import com.talrolio.fitternity.fragments.VendorUpcomingClassFragment;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.models.ViewPagerFragmentModel;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.models.rest.Ratecard;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Implements the listener interfaces of the fragments and adapters it hosts, so their purchase and
 * toolbar callbacks are handled here.
 */
public class VendorUpcomingAndMembershipClassActivity extends BaseActivity
        implements VendorUpcomingClassFragment.OnFragmentInteractionListener,
        VendorMembershipOfferFragment.OnFragmentInteractionListener, MemberShipAndOffersAdapter.buyMembershipInterface
        , UpcomingClassAllAdapter.onBuyUpcomingClassInterface, FragmentManager.OnBackStackChangedListener {
    @BindView(R.id.toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.month_name)
    TextView mMonthName;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Built in setupViewPager over mFragmentList; the tab loop reads it for each tab's custom
     * view, so it must exist before that loop runs.
     */
    ViewPagerSetUpAdapter adapter;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.discount_coupon)
    TextView discountCouponMessage;

    private String mVendorName, mCategoryId, mVendorId, mVendorAddress, mCityId;
    /**
     * Stays UPCOMING_CLASS only when there are no extras; with extras it is replaced by
     * ACTIVITY_TAG or by the type inside TO_BOOK.
     */
    private String mType = Constants.UPCOMING_CLASS;
    private LocalDate mSelectedDate;
    List<UpcomingClassModel> mUpcomingClassListMore = new ArrayList<>();
    List<MembershipAndOffersModel> mMembershipOffersList = new ArrayList<>();
    List<ViewPagerFragmentModel> mFragmentList = new ArrayList<>();
    boolean buyMembershipFlag;
    private int mCommType = 0;
    /**
     * Index into mMembershipOffersList of the offer shown; read when the page is built and again
     * in buyMembership(Ratecard).
     */
    private int selectedMemberShipPosition = 0;
    boolean healthyTiffinMembership;
    private ModelToBook toBook;
    FragmentManager fragmentManager;
    Toolbar toolbar;
    TextView textView;
    String type;
    /**
     * Static, so it outlives this activity and is shared by every instance; each membership
     * purchase overwrites the same keys, leaving the details of the latest one.
     */
    public static Map<String, Object> bookMembershipMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and setUpToolbar, since both look views
        // up in it; initSetup then needs the bound views to fill the pager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_upcoming_class);
        ButterKnife.bind(this);
        setUpToolbar();
        fragmentManager = getSupportFragmentManager();
        initSetup();
    }

    private void initSetup() {
        Bundle bundle = getIntent().getExtras();
        // Without extras none of this runs, and the screen opens in upcoming-class mode with no
        // vendor id.
        if (bundle != null) {
            mType = bundle.getString("ACTIVITY_TAG");
            mCategoryId = bundle.getString("category id");
            mCommType = bundle.getInt("COMM_TYPE");
            buyMembershipFlag = bundle.getBoolean("BUY_MEMBERSHIP");
            healthyTiffinMembership = bundle.getBoolean("healthytiffinmembership");
            type = bundle.getString("booktrials");
            // When TO_BOOK is present, its finder data decides the vendor and its type replaces
            // ACTIVITY_TAG as the mode; a null finder id leaves mVendorId unset.
            if (bundle.getParcelable("TO_BOOK") != null) {
                toBook = bundle.getParcelable("TO_BOOK");
                if (toBook.getFinderId() != null) {
                    mVendorId = String.valueOf(toBook.getFinderId());
                }
                mVendorName = toBook.getFinderName();
                mVendorAddress = toBook.getFinderAddress();
                mType = toBook.getType();
            } else {
                // ACTIVITY_TAG must be present in this branch, since mType is dereferenced here
                // and a missing tag leaves it null.
                if (mType.equals(Constants.MEMBERSHIP_OFFERS)) {
                    mMembershipOffersList = (List<MembershipAndOffersModel>) bundle.getSerializable(Constants.MEMBERSHIP_OFFERS);
                    mVendorId = bundle.getString(Constants.VENDOR_ID);
                    mVendorName = bundle.getString(Constants.VENDOR_NAME);
                    selectedMemberShipPosition = bundle.getInt("position");
                } else {
                    // In this mode the list passed in is used below only to read the date of its
                    // first class.
                    mUpcomingClassListMore = (List<UpcomingClassModel>) bundle.getSerializable(Constants.UPCOMING_CLASS);
                    mVendorId = bundle.getString(Constants.VENDOR_ID);
                    mVendorName = bundle.getString(Constants.VENDOR_NAME);
                    mVendorAddress = bundle.getString(Constants.VENDOR_ADDRESS);
                    mCityId = bundle.getString(Constants.CITY_ID);
                }
            }

            if (bundle.getParcelable("TO_BOOK") != null) {
                toBook = bundle.getParcelable("TO_BOOK");

                if (toBook.getFinderId() != null) {
                    mVendorId = String.valueOf(toBook.getFinderId());
                }

                mVendorName = toBook.getFinderName();
                mVendorAddress = toBook.getFinderAddress();
                mType = toBook.getType();
            }
        }
        // Membership mode shows one page with no date header; any other value of mType falls
        // through to the week of upcoming classes.
        if (mType.equals(Constants.MEMBERSHIP_OFFERS)) {
            mMonthName.setVisibility(View.GONE);
            callToFillMembershipData();
            setUpToolbarText(mVendorName + "");
        } else {
            setUpToolbarText("Upcoming classes");
            // The loop below advances mSelectedDate, so afterwards it holds the date one week
            // after today, not the selected day.
            mSelectedDate = LocalDate.now();
            String day = mSelectedDate.toString("dd-MM-yyyy");
            String dayPlusDate = Utilities.getDayAndDateOfWeek(LocalDate.now());
            mMonthName.setText(dayPlusDate);
            // one tab per day for the coming week
            for (int i = 0; i < 7; i++) {

                // Each pass builds the tab label and page for mSelectedDate and then moves one day
                // on; with today as the 10th, the seven tabs cover the 10th through the 16th.
                String dateAndDay = Utilities.getDateAndDayOfWeek(mSelectedDate);
                String dateGiven = mSelectedDate.toString("dd-MM-yyyy");
                // day starts as today's date and is replaced by the first passed class's date
                // whenever the list is non-empty; both use the dd-MM-yyyy form of dateGiven.
                if (mUpcomingClassListMore != null && mUpcomingClassListMore.size() > 0) {
                    day = mUpcomingClassListMore.get(0).getDate();
                }

                if (dateGiven.equals(day)) {
                    mFragmentList.add(new ViewPagerFragmentModel(VendorUpcomingClassFragment.newInstance(null, mSelectedDate, mVendorId), dateAndDay));
                } else {
                    mFragmentList.add(new ViewPagerFragmentModel(VendorUpcomingClassFragment.newInstance(null, mSelectedDate, mVendorId), dateAndDay));
                }
                mSelectedDate = mSelectedDate.plusDays(1);
            }
            // Runs only after all seven pages are in mFragmentList, since the adapter is built
            // over the list as it is then.
            initViewPagerForUpcomingClasses();
            showDiscountOffer();
        }
    }

    private void showDiscountOffer() {
        // The banner shows only when a coupon is stored for this vendor id; the stored value is
        // not used, and the text is fixed.
        if (SharedPreferenceUtils.getInstance(this).getDiscountCoupon(mVendorId) != null) {
            discountCouponMessage.setText("Avail 10% discount, Apply coupon code AXFC3RG on purchase within 7 VPDayModels");
            discountCouponMessage.setVisibility(View.VISIBLE);
        } else
            discountCouponMessage.setVisibility(View.GONE);
    }

    /**
     * setupWithViewPager creates one tab per adapter page, so it must follow setupViewPager; the
     * loop then replaces each tab's default view with the adapter's custom view for the same
     * index.
     */
    private void initViewPagerForUpcomingClasses() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    /**
     * Used for the single membership page, where the tab strip is hidden.
     */
    private void initViewPager() {
        setupViewPager(viewPager);
        tabLayout.setVisibility(View.GONE);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerSetUpAdapter(getSupportFragmentManager(),
                mFragmentList, this);
        viewPager.setAdapter(adapter);
    }

    /**
     * Any failure, such as a null offers list, a position outside it or a null id, is printed and
     * skips initViewPager, leaving the pager without an adapter.
     */
    private void callToFillMembershipData() {
        try {
            MembershipAndOffersModel mModel = mMembershipOffersList.get(selectedMemberShipPosition);
            mFragmentList.add(new ViewPagerFragmentModel(VendorMembershipOfferFragment.newInstance(mModel.getRatecards(),
                    mModel.getId().toString(), mModel.getName(), mModel.getServiceTrainer(), mModel.getTiming(), mModel.getShortDescription(), mCommType, mCategoryId), mModel.getName()));
            initViewPager();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes the whole activity rather than popping a fragment, and returns true
        // to mark the item handled.
        if (id == android.R.id.home){
            finish();
            return true;
        }

        if (id == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped one at a time before back closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    @Override
    public void setUpToolbarText(String text) {
        mToolbarText.setText(text);
    }

    @Override
    public void buyMembership(MembershipAndOffersModel membershipData, String categoryId) {
        // This overload only shows a notice and books nothing.
        Toast.makeText(this, "Coming soon", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void buyMembership(Ratecard ratecard,String categoryId) {
        // Copies the rate card into a new offer model; the short description comes from the offer
        // at selectedMemberShipPosition, so this needs the membership list from the extras and
        // throws if the position is outside it.
        MembershipAndOffersModel membershipData = new MembershipAndOffersModel();

        membershipData.setCityId(ratecard.getCityId());
        membershipData.setId(ratecard.getServiceId());
        membershipData.setName(ratecard.getServiceName());
        membershipData.setDuration(ratecard.getDuration());

        membershipData.setDurationType(ratecard.getDuration_type());
        membershipData.setValidity(ratecard.getValidity());
        membershipData.setValidityType(ratecard.getValidity_type());
        membershipData.setTrialschedules(ratecard.getTrialschedules());
        membershipData.setRemarks(ratecard.getRemarks());
        // Direct payment is on only for the exact string "1"; any other value turns it off, and a
        // null value throws.
        membershipData.setDirectPaymentEnable(ratecard.getDirectPaymentEnable().equals("1") ? true : false);
        membershipData.setPrice(ratecard.getPrice());
        membershipData.setSpecialPrice(ratecard.getSpecialPrice());

        membershipData.setShortDescription(mMembershipOffersList.get(selectedMemberShipPosition).getShortDescription());
        MembershipBookingObject membershipBookingObject = new MembershipBookingObject();
        membershipBookingObject.setMembershipAndOffersModel(membershipData);
        membershipBookingObject.setVendorName(ratecard.getVendorName());
        membershipBookingObject.setVendorId(ratecard.getVendorId());
        membershipBookingObject.setVendorAddress(ratecard.getVendorAddress());
        // The category passed by the caller wins, and the one from the extras is the fallback.
        membershipBookingObject.setCategoryId(categoryId != null? categoryId: mCategoryId);
        membershipBookingObject.setRateCard_id(ratecard.getId());
        // Writes the purchase details into the public static map; membership_duration receives the
        // rate card's validity type.
        bookMembershipMap.put("vendor_id", ratecard.getVendorId());
        bookMembershipMap.put("service_name", ratecard.getServiceName());
        bookMembershipMap.put("vendor_name", ratecard.getVendorName());
        bookMembershipMap.put("service_id", ratecard.getServiceId());
        bookMembershipMap.put("price", ratecard.getPrice());
        bookMembershipMap.put("city", SharedPreferenceUtils.getInstance(this).getCustomerSelectedCity());
        bookMembershipMap.put("membership_validity", ratecard.getValidity());
        bookMembershipMap.put("membership_duration", ratecard.getValidity_type());
        // The flag from the extras picks which overload of callMembershipActivity starts the next
        // screen.
        if (healthyTiffinMembership) {
            Utilities.callMembershipActivity(this, membershipBookingObject, healthyTiffinMembership);
        } else
            Utilities.callMembershipActivity(this, membershipBookingObject);
    }

    @Override
    public void buyUpcomingClass(UpcomingClassModel upcomingClassModelObject) {
        MembershipAndOffersModel membershipData = new MembershipAndOffersModel();
        // Falls back to CITY_ID read as an int extra when no string extra gave a city; with
        // neither present the id becomes "0", and a non-numeric string throws in parseInt.
        mCityId = mCityId == null ? String.valueOf(getIntent().getIntExtra(Constants.CITY_ID, 0)) : mCityId;
        membershipData.setCityId(Integer.parseInt(mCityId));
        membershipData.setId(upcomingClassModelObject.getId());
        membershipData.setName(upcomingClassModelObject.getName());
        membershipData.setPrice(upcomingClassModelObject.getPrice().toString());
        // A price of zero or less labels the class as free in place of a duration; the amount is
        // still passed on as the price.
        if (upcomingClassModelObject.getPrice().intValue() <= 0) {
            membershipData.setDuration("Free via Fitternity");
        }

        Intent intent = new Intent(this, BookingActivity.class);
        MembershipBookingObject membershipBookingObject = new MembershipBookingObject();
        membershipBookingObject.setMembershipAndOffersModel(membershipData);
        membershipBookingObject.setVendorName(mVendorName);
        membershipBookingObject.setVendorId(upcomingClassModelObject.getFinderId().toString());
        membershipBookingObject.setVendorAddress(mVendorAddress);
        // toBook is the vendor's session booking from the TO_BOOK extra, or one made here when the
        // screen came without it. The schedule fields written here stay on toBook for later
        // bookings from this screen.
        if (toBook == null) {
            toBook = new ModelToBook(this);
            toBook.setFinderId(upcomingClassModelObject.getFinderId());
            toBook.setFinderName(mVendorName);
            toBook.setFinderAddress(mVendorAddress);
            toBook.setType("workout-session");
            toBook.setSuccessType("workoutsession");
        }
        toBook.setWithpg(true);
        toBook.setAmount(upcomingClassModelObject.getPrice());
        toBook.setScheduleDate(upcomingClassModelObject.getDate());
        toBook.setScheduleSlot(upcomingClassModelObject.getSlotTime());
        toBook.setRateCardId(upcomingClassModelObject.getRatecardId());
        // BookingActivity gets the slot and date twice, inside toBook and as separate extras,
        // along with a fixed COMM_TYPE of 44.
        intent.putExtra("TO_BOOK", toBook);
        intent.putExtra("memberShipObject", membershipBookingObject);
        intent.putExtra("timeSlot", upcomingClassModelObject.getSlotTime());
        intent.putExtra("dateValue", upcomingClassModelObject.getDate());
        intent.putExtra("upcomingClassesFlag", true);
        intent.putExtra("COMM_TYPE", 44);
        intent.putExtra("memberShipFlag", true);
        intent.putExtra("booktrials",type);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    /**
     * Must run after setContentView, since it finds the toolbar in the layout; getSupportActionBar
     * returns the toolbar only after setSupportActionBar. textView is the same view that is bound
     * to mToolbarText.
     */
    private void setUpToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_vendor);
        textView = (TextView) findViewById(R.id.toolbar_text);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onBackStackChanged() {
        if (fragmentManager.getBackStackEntryCount() < 0) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }


}
