/*
 * Shows a vendor's detail page and acts as the hub for everything opened from it. The main vendor
 * fragment is added once without a back stack entry. The reviews, offerings, gallery, single-image
 * and write-review fragments are stacked on top with entries, and the toolbar stays hidden
 * whenever that stack is empty. Offer and class lists open a separate listing activity, while
 * buying builds a booking object for the membership flow or the booking confirmation screen. The
 * vendor's city, name and address reported by the fragment are cached for the class path.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.MemberShipAndOffersAdapter;
import com.talrolio.fitternity.adapters.VendorUpComingClassesAdapter;
import com.talrolio.fitternity.fragments.GalleryViewFragment;
import com.talrolio.fitternity.fragments.OffersListingFragment;
import com.talrolio.fitternity.fragments.SingleImageFragment;
import com.talrolio.fitternity.fragments.VendorDetailFragment;
import com.talrolio.fitternity.fragments.VendorOfferingDetailFragment;
import com.talrolio.fitternity.fragments.VendorReviewFragment;
import com.talrolio.fitternity.fragments.VendorWriteReviewFragment;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.VendorOfferingDetailModel;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.models.rest.Ratecard;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class VendorDetailActivity extends BaseActivity implements VendorDetailFragment.OnFragmentInteractionListener,
        FragmentManager.OnBackStackChangedListener, VendorReviewFragment.OnFragmentInteractionListener,
        VendorOfferingDetailFragment.OnFragmentInteractionListener, OffersListingFragment.OnFragmentInteractionListener,
        GalleryViewFragment.OnFragmentInteractionListener, VendorWriteReviewFragment.OnFragmentInteractionListener,
        MemberShipAndOffersAdapter.buyMembershipInterface, SingleImageFragment.OnFragmentInteractionListener,
        VendorOfferingDetailFragment.OnImagesInteractionCallback, VendorDetailFragment.OnImagesInteractionCallback
        , VendorUpComingClassesAdapter.BuyUpcomingClassInterface {

    /**
     * Read from the "GOTO_MEMBERSHIP" extra and passed on to the detail fragment. It is false when
     * the extra is absent.
     */
    private boolean GOTO_MEMBERSHIP = false;
    String slug,buyMembershipFlag;
    Toolbar toolbar;
    TextView textView;
    String city;

    @BindView(R.id.toolbar_text) TextView mToolbarText;

    FragmentManager fragmentManager;
    private VendorDetailFragment vendorDetailFragment;
    FragmentManager mFragmentManager;
    /**
     * Keeps its false default unless the intent has the "Bookingflag" key.
     */
    Boolean bookingFlag = false;
    /**
     * Stays null if the intent has no extras, and in that case reaches the fragment factory as
     * null.
     */
    private Boolean mOpenReview;
    /**
     * mCityId, mVendorName and mVendorAddress are set only by updateVendorInfo. buyUpcomingClass
     * parses mCityId, so that callback must have run first.
     */
    private String mCityId, mVendorName, mVendorAddress, vendorId = "";

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_detail);
        // Binding must follow setContentView so that mToolbarText can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // setUpToolbar fills the toolbar field that initSetup hides, so this order is required.
        setUpToolbar();
        fragmentManager = getSupportFragmentManager();
        mFragmentManager = getSupportFragmentManager();
        // Registered before initSetup. The first add there creates no back stack entry, so this
        // listener does not fire for it.
        mFragmentManager.addOnBackStackChangedListener(this);
        initSetup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up pops one stacked fragment. The toolbar is only visible while the stack is non-empty,
        // so this returns to the level below.
        if (item.getItemId() == android.R.id.home) {
            mFragmentManager.popBackStack();
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Hides the toolbar first, because the back stack starts empty and only onBackStackChanged
     * shows it again. It then reads the extras and adds the detail fragment.
     */
    private void initSetup() {
        /**
         * Add the vendor detail fragment to this activity
         */
        toolbar.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // Without extras, every value keeps its default (null strings, false flags, a null review
        // flag and an empty vendorId) and is still passed to the fragment.
        if(bundle!=null){
            city = bundle.getString("city");
            slug = bundle.getString("slug");
            buyMembershipFlag = bundle.getString("BUY_MEMBERSHIP");
            GOTO_MEMBERSHIP = bundle.getBoolean("GOTO_MEMBERSHIP");
            if (bundle.containsKey("Bookingflag"))
                bookingFlag = bundle.getBoolean("Bookingflag");
            mOpenReview = bundle.getBoolean("open_vendor_review");
            vendorId = bundle.getString("vendor_id");
        }
        // Looking up by tag first lets a fragment restored after recreation be reused, instead of
        // a second one being added on top.
        vendorDetailFragment = (VendorDetailFragment) mFragmentManager.findFragmentByTag(Constants.VENDOR_DETAIL_FRAGMENT_TAG);
        if (vendorDetailFragment == null) {
            vendorDetailFragment = VendorDetailFragment.newInstance(this, city, slug, GOTO_MEMBERSHIP, bookingFlag,mOpenReview,vendorId,buyMembershipFlag);
            mFragmentManager.beginTransaction().add(R.id.content_vendor, vendorDetailFragment, Constants.VENDOR_DETAIL_FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void setUpToolbarText(String title) {
        mToolbarText.setText(title);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void viewAllReview(List<VendorDetailOutputModelNew.Review> reviewList, String vendorName) {
        VendorReviewFragment vendorReviewFragment = VendorReviewFragment.newInstance(reviewList, vendorName);
        // add rather than replace keeps the detail fragment underneath, so popping this entry
        // shows it again with its state intact.
        mFragmentManager.beginTransaction().add(R.id.content_vendor, vendorReviewFragment, Constants.VENDOR_REVIEW_FRAGMENT_TAG).addToBackStack(null).commit();
    }


    @Override
    public void viewAllOffering(VendorOfferingDetailModel vendorOfferingDetailModel, String membershipTags, String vendorAddress) {
        VendorOfferingDetailFragment vendorOfferingDetailFragment = VendorOfferingDetailFragment.newInstance(vendorOfferingDetailModel, membershipTags, vendorAddress);
        mFragmentManager.beginTransaction().add(R.id.content_vendor, vendorOfferingDetailFragment, Constants.VENDOR_OFFERING_FRAGMENT_TAG).addToBackStack(null).commit();
    }

    @Override
    public void viewAllMembershipOffersCards(List<MembershipAndOffersModel> membershipAndOffersModels, String categoryName, String commName, int communicationType, String categoryId) {
        Intent intent = new Intent(this, VendorUpcomingAndMembershipClassActivity.class);
        // The cast requires the runtime list type to implement Serializable, otherwise it throws
        // before the intent is sent.
        intent.putExtra(Constants.MEMBERSHIP_OFFERS, (Serializable) membershipAndOffersModels);
        // The listing screen receives commName under the vendor-id key, and categoryName under the
        // vendor-name key below.
        intent.putExtra(Constants.VENDOR_ID, commName);
        intent.putExtra("COMM_TYPE", communicationType);
        intent.putExtra(Constants.VENDOR_NAME, categoryName);
        intent.putExtra("ACTIVITY_TAG", Constants.MEMBERSHIP_OFFERS);
        intent.putExtra("category id", categoryId);
        // Forwards the launching intent's STOP_LAYER_STATUS, defaulting to false when it is
        // absent.
        intent.putExtra("STOP_LAYER_STATUS", getIntent().getBooleanExtra("STOP_LAYER_STATUS", false));
        // Stores a discount entry in shared preferences, keyed by commName and stamped with the
        // current time, before the listing opens.
        SharedPreferenceUtils.getInstance(this).setDiscount(commName, new Date().toString(),10,"TRial_Coupon" );
        intent.putExtra("BUY_MEMBERSHIP",buyMembershipFlag);
        startActivity(intent);
    }

    @Override
    public void viewAllUpcomingClasses(List<UpcomingClassModel> upcomingClassModels, String vendorId, String vendorName, String vendorAddress, String cityId, int communicationType) {
        Intent intent = new Intent(this, VendorUpcomingAndMembershipClassActivity.class);
        intent.putExtra(Constants.UPCOMING_CLASS, (Serializable) upcomingClassModels);
        intent.putExtra(Constants.VENDOR_ID, vendorId);
        intent.putExtra("COMM_TYPE", communicationType);
        intent.putExtra(Constants.VENDOR_NAME, vendorName);
        intent.putExtra(Constants.VENDOR_ADDRESS, vendorAddress);
        intent.putExtra(Constants.CITY_ID, cityId);
        intent.putExtra("ACTIVITY_TAG", Constants.UPCOMING_CLASS);
        intent.putExtra("booktrials", "workout-session");
        // Integer.valueOf throws NumberFormatException when vendorId is not a decimal number, so
        // the listing is not opened in that case.
        intent.putExtra("TO_BOOK", sessionToBook(Integer.valueOf(vendorId), vendorName, vendorAddress));
        startActivity(intent);
    }

    /**
     * A session at this vendor (as the service page books one); the class picked adds its date,
     * slot, rate card and price.
     */
    private ModelToBook sessionToBook(Integer vendorId, String vendorName, String vendorAddress) {
        ModelToBook toBook = new ModelToBook(this);
        toBook.setFinderId(vendorId);
        toBook.setFinderName(vendorName);
        toBook.setFinderAddress(vendorAddress);
        // This is the same "workout-session" type that Success matches to show its workout
        // fragment.
        toBook.setType("workout-session");
        toBook.setSuccessType("workoutsession");
        return toBook;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open progress dialog and the keyboard when the screen leaves the foreground,
        // so neither outlives it.
        Utilities.cancelProgressDialog();
        Utilities.hideKeyboard(this);
    }


    @Override
    public void writeReviewFragment(List<String> imageList, String vendorName, String vendorId, String vendorAddress) {
        VendorWriteReviewFragment vendorWriteReviewFragment = VendorWriteReviewFragment.newInstance(imageList, vendorName, vendorId, vendorAddress);
        mFragmentManager.beginTransaction().add(R.id.content_vendor, vendorWriteReviewFragment, Constants.WRITE_REVIEW_FRAGMENT_TAG).addToBackStack(null).commit();
    }

    @Override
    public void onGalleryView(List<String> imageList, String vendorName) {
        GalleryViewFragment imageFragment = GalleryViewFragment.newInstance(imageList, vendorName);
        mFragmentManager.beginTransaction().add(R.id.content_vendor, imageFragment, Constants.GALLERY_VIEW_FRAGMENT_TAG).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // Back pops one stacked fragment at a time. The activity itself closes only when the stack
        // is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        // Called through the listener registered in onCreate. It keeps the toolbar hidden over the
        // base detail fragment and shows it with an up arrow over any stacked one.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    @Override
    public void onSingleImageView(List<String> imageList, int position, String vendorName) {
        SingleImageFragment singleImageFragment = SingleImageFragment.newInstance(imageList, position, vendorName);
        mFragmentManager.beginTransaction().add(R.id.content_vendor, singleImageFragment, Constants.SINGLE_IMAGE_VIEW).addToBackStack(null).commit();
    }

    @Override
    public void buyMembership(MembershipAndOffersModel membership, String categoryId) {
        membership.getTrialschedules();
        MembershipBookingObject membershipBookingObject = new MembershipBookingObject();
        membershipBookingObject.setMembershipAndOffersModel(membership);
        // The vendor name, id and address come from the fragment held since initSetup, not from
        // the fields that updateVendorInfo caches.
        membershipBookingObject.setVendorName(vendorDetailFragment.getVendorName());
        membershipBookingObject.setVendorId(vendorDetailFragment.getVendorId());
        membershipBookingObject.setVendorAddress(vendorDetailFragment.getVendorAddress());
        membershipBookingObject.setCategoryId(categoryId);
        Utilities.callMembershipActivity(this, membershipBookingObject);
    }

    @Override
    public void buyMembership(Ratecard membership, String categoryId) {

    }

    @Override
    public void updateVendorInfo(String cityId, String vendorName, String vendorAddress) {
        mCityId = cityId;
        mVendorName = vendorName;
        mVendorAddress = vendorAddress;
    }

    @Override
    public void buyUpcomingClass(UpcomingClassModel upcomingClassModel) {
        MembershipAndOffersModel membership = new MembershipAndOffersModel();
        // Integer.parseInt throws if updateVendorInfo has not yet supplied a numeric city id, and
        // this includes a null mCityId.
        membership.setCityId(Integer.parseInt(mCityId));
        membership.setId(upcomingClassModel.getId());
        membership.setName(upcomingClassModel.getName());
        membership.setPrice(upcomingClassModel.getPrice().toString());

        // Any price whose integer value is zero or below, such as 0, replaces the duration text
        // with a free-booking label.
        if(upcomingClassModel.getPrice().intValue() <= 0)
            membership.setDuration("Free via Fitternity");

        Intent intent = new Intent(VendorDetailActivity.this, OnlineBookingConfirmationActivity.class);
        MembershipBookingObject membershipBookingObject = new MembershipBookingObject();
        membershipBookingObject.setMembershipAndOffersModel(membership);
        membershipBookingObject.setVendorName(mVendorName);
        membershipBookingObject.setVendorId(upcomingClassModel.getFinderId().toString());
        membershipBookingObject.setVendorAddress(mVendorAddress);
        intent.putExtra("memberShipObject", membershipBookingObject);
        // The same slot and date are also set on toBook below, so both forms of the request carry
        // them.
        intent.putExtra("timeSlot", upcomingClassModel.getSlotTime());
        intent.putExtra("dateValue", upcomingClassModel.getDate());
        intent.putExtra("upcomingClassesFlag", true);
        intent.putExtra("COMM_TYPE", 44);
        intent.putExtra("booktrials", "workout-session");
        ModelToBook toBook = sessionToBook(upcomingClassModel.getFinderId(), mVendorName, mVendorAddress);
        // Starts from the same session shape as the listing path, then sets the withpg flag, the
        // amount, the schedule and the rate card for this class.
        toBook.setWithpg(true);
        toBook.setAmount(upcomingClassModel.getPrice());
        toBook.setScheduleDate(upcomingClassModel.getDate());
        toBook.setScheduleSlot(upcomingClassModel.getSlotTime());
        toBook.setRateCardId(upcomingClassModel.getRatecardId());
        intent.putExtra("TO_BOOK", toBook);
        startActivity(intent);

    }

    @Override
    protected void onStart() {
        super.onStart();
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

    private void setUpToolbar() {
        // Also keeps the toolbar and its title view in fields, because initSetup and
        // onBackStackChanged both change the toolbar's visibility.
        toolbar = (Toolbar) findViewById(R.id.toolbar_vendor);
        textView = (TextView) findViewById(R.id.toolbar_text);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

}
