/*
 * Hosts one of several account screens in a single container, chosen in onCreate by the integer
 * FRAGMENT_NAME extra, after sending users with no stored access token to MainActivity. Hosted
 * fragments and adapters call back through the listener methods to push more screens (edit
 * profile, preferences, gallery, single image) onto the back stack, and to set the toolbar title.
 * onGalleryView keeps the photo list and heading so that a later gallery onClick opens the tapped
 * image from that same list. Back navigation depends on the DIRECT and isReferAndEarnNotif extras
 * read at creation.
 */
package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.FavouritesAdapter;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.fragments.AboutFitternityFragment;
import com.talrolio.fitternity.fragments.EditProfileFragment;
import com.talrolio.fitternity.fragments.GalleryViewFragment;
import com.talrolio.fitternity.fragments.ListFavouritesFragment;
import com.talrolio.fitternity.fragments.MyDiets;
import com.talrolio.fitternity.fragments.MyReviewsFragment;
import com.talrolio.fitternity.fragments.NotificationSettingFragment;
import com.talrolio.fitternity.fragments.PreferencesEditFragment;
import com.talrolio.fitternity.fragments.PreferencesFragment;
import com.talrolio.fitternity.fragments.PromoFragment;
import com.talrolio.fitternity.fragments.ReferAndEarnFragment;
import com.talrolio.fitternity.fragments.RequestCallbackFragment;
import com.talrolio.fitternity.fragments.RewardsFragment;
import com.talrolio.fitternity.fragments.SingleImageFragment;
import com.talrolio.fitternity.fragments.VendorWriteReviewFragment;
import com.talrolio.fitternity.fragments.ViewProfileFragment;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.filtersModel.bookmarkModels.Bookmarksfinder;
import com.talrolio.fitternity.ui.accounts.FitnessTrackerFragment;
import com.talrolio.fitternity.ui.accounts.MySessionPacksFragment;
import com.talrolio.fitternity.ui.accounts.StreakInfo;
import com.talrolio.fitternity.ui.referandearn.ReferAndEarnPPS;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.DialogUtils;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interface of each screen and adapter it hosts, so every hosted screen
 * can call back into this one activity.
 */
public class AccountHolderActivity extends BaseActivity implements ListFavouritesFragment.OnFragmentInteractionListener, AboutFitternityFragment.OnFragmentInteractionListener,
        NotificationSettingFragment.OnFragmentInteractionListener,
        ViewProfileFragment.OnFragmentInteractionListener, EditProfileFragment.OnFragmentInteractionListener,
        PreferencesEditFragment.OnFragmentInteractionListener, RequestCallbackFragment.OnFragmentInteractionListener, FavouritesAdapter.OnImagesInteractionCallback, SingleImageFragment.OnFragmentInteractionListener,
        GalleryAdapter.OnImageClick, GalleryViewFragment.OnFragmentInteractionListener,
        RewardsFragment.OnFragmentInteractionListener, PromoFragment.OnFragmentInteractionListener,
        MyReviewsFragment.OnFragmentInteractionListener, VendorWriteReviewFragment.OnFragmentInteractionListener, ReferAndEarnFragment.OnInteractionListener, MyDiets.OnFragmentInteractionListener
        {

    public static final int PURCASE_SUMMARY = 149;
    /**
     * Value of the FRAGMENT_NAME extra that opens the vendor review form, whose inputs come from
     * further intent extras.
     */
    public static final int WRITE_REVIEWS = 99;

    /**
     * Screen selector read from FRAGMENT_NAME. It is 0 when the extra is absent, which opens the
     * favourites list.
     */
    int fragmentNo;
    @BindView(R.id.container_account_holder)
    FrameLayout container;
    @BindView(R.id.title)
    TextView title;
    private EventBus eventBus;
    Fragment fragment;
    String fragmentTag;
    String head;
    /**
     * When true, back goes to Dashboard instead of popping fragments. Case 55 forces it to false.
     */
    private boolean direct = false;
    /**
     * Photos from the last onGalleryView call. onClick indexes into this list, and it starts empty
     * rather than null so an early click is harmless.
     */
    List<Bookmarksfinder.Photo> urlPhotoList = new ArrayList<>();
    /**
     * When set, back finishes with RESULT_OK before any other back handling.
     */
    private boolean isReferAndEarnNotif = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void updateUserName() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because onCreate returns before registering when no access
        // token is stored.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The redirect happens before setContentView and ButterKnife.bind, so on this path no
        // views are bound and nothing else in onCreate runs.
        if(SharedPreferenceUtils.getInstance(AccountHolderActivity.this).getAccessToken()==null){
            startActivity(new Intent(AccountHolderActivity.this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_account_holder);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        eventBus = EventBus.getDefault();
        // Greenrobot EventBus refuses to register the same subscriber twice, so registration is
        // guarded.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        direct = getIntent().getBooleanExtra("DIRECT", false);
        fragmentNo = getIntent().getIntExtra("FRAGMENT_NAME", 0);
        isReferAndEarnNotif = getIntent().getBooleanExtra("isReferAndEarnNotif", false);

        // The FRAGMENT_NAME extra selects which screen this activity hosts
        switch (fragmentNo) {

            case 0:
                ListFavouritesFragment deleteBookmarkFragment = new ListFavouritesFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, deleteBookmarkFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();

                break;
            case 7:


                NotificationSettingFragment notificationSettingFragment = new NotificationSettingFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, notificationSettingFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();


                break;

            case 10:


                ViewProfileFragment viewProfileFragment = new ViewProfileFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, viewProfileFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();

                break;

            case 9:
                AboutFitternityFragment aboutFitternityFragment = new AboutFitternityFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, aboutFitternityFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();

                break;

            case 96:

                RequestCallbackFragment requestCallbackFragment = new RequestCallbackFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, requestCallbackFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();
                break;

            case 93:

                MySessionPacksFragment mySessionPacksFragment = new MySessionPacksFragment();
                setUpToolbarText("My Session Packs");
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, mySessionPacksFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();
                break;

            case 3:
                RewardsFragment rewardsFragment = new RewardsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, rewardsFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();

                break;
            case 11:
                PromoFragment promoFragment = new PromoFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, promoFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();
                break;
            case 4:
                MyReviewsFragment myReviewsFragment = new MyReviewsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, myReviewsFragment,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();
                break;
            case 12:
                setUpToolbarText("Refer & Earn");
                ReferAndEarnPPS fragment1 = new ReferAndEarnPPS();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, fragment1,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();
                break;

            case WRITE_REVIEWS:
                // Built from intent extras, with ORDER_ID falling back to 0 when missing. This
                // fragment is added rather than replaced, under its own review tag.
                VendorWriteReviewFragment vendorWriteReviewFragment = VendorWriteReviewFragment.newInstance(getIntent().getStringArrayListExtra("DETAIL_RATING"),
                        getIntent().getStringExtra("FINDER_ID"), getIntent().getStringExtra("TITLE"), getIntent().getStringExtra("ADDRESS"), getIntent().getIntExtra("ORDER_ID", 0), getIntent().getStringExtra("NOTIFICATION_ID"));
                getSupportFragmentManager().beginTransaction().add(R.id.container_account_holder, vendorWriteReviewFragment,
                        Constants.WRITE_REVIEW_FRAGMENT_TAG).commit();
                break;
            case 55:
                // No fragment is shown here. The customer details request is sent, and the edit
                // profile screen opens from onEvent when a CustomerDetails event reaches this
                // subscriber. direct is forced false so that back uses fragment handling.
                direct = false;
                ApiManager.getInstance(AccountHolderActivity.this);
                ApiManager.getCustomerDetails(SharedPreferenceUtils.getInstance(AccountHolderActivity.this).getAccessToken());
                break;

            case 23:
                StreakInfo streakInfo = new StreakInfo();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, streakInfo,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();
                setUpToolbarText("How Streak Works?");
                break;

            case 95:
                setUpToolbarText("Step Counter");
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, new FitnessTrackerFragment(),
                        "TrackFitness").commit();
                break;

            case 97:
                MyDiets myDiets = new MyDiets();
                getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, myDiets,
                        Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).commit();
                break;
        }

    }


    /**
     * Receives CustomerDetails posted on the default bus while this activity is registered. It
     * opens the edit screen for that customer, and the login check in callEditProfile still
     * applies.
     */
    public void onEvent(CustomerDetails customerDetails) {
        callEditProfile(customerDetails.getCustomer());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Every item is reported as handled, but only the home arrow triggers an action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // There are three exclusive paths: the notification flow, normal fragment back, and a
        // direct return to Dashboard.
        if(isReferAndEarnNotif){
            setResult(RESULT_OK);
            finish();
        } else if (!direct) {
            // If edit profile is the only fragment, as after case 55 where nothing sits beneath
            // it, finishing avoids popping back to an empty container.
            if(getSupportFragmentManager().getFragments().size()==1 && getSupportFragmentManager().getFragments().get(0) instanceof EditProfileFragment){
                finish();
                return;
            }
            super.onBackPressed();

        } else {
            // CLEAR_TOP brings an existing Dashboard to the top and drops the activities above it.
            // The Booked extra is passed along with it.
            Intent intent = new Intent(AccountHolderActivity.this, Dashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Booked", "Booked");
            startActivity(intent);
            finish();
        }
        // Runs after every branch except the early return. When the favourites list is on top, it
        // restores the title last set through setUpToolbarText, which may be null if that was
        // never called.
        if (getSupportFragmentManager().findFragmentById(R.id.container_account_holder) instanceof ListFavouritesFragment)
            title.setText(titleText);

    }

    @Override
    public void onSaveClick() {
        // Pops the preferences edit entry that callEditPreference pushed, then confirms the save.
        getSupportFragmentManager().popBackStack();
        DialogUtils.confirmationDialog(AccountHolderActivity.this, getResources().getString(R.string.success_preference_text));


    }

    @Override
    public void onSkipThisStepClick() {
        getSupportFragmentManager().popBackStack();

    }

    @Override
    public void onSingleImageView(List<String> urlList, int position, String head) {
        // Added over the current screen and put on the back stack so back removes it.
        // executePendingTransactions attaches the fragment immediately instead of later.
        SingleImageFragment singleImageFragment = SingleImageFragment.newInstance(urlList, position, head);
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.container_account_holder, singleImageFragment, Constants.SINGLE_IMAGE_VIEW).commit();
        getSupportFragmentManager().executePendingTransactions();

    }

    /**
     * Last title passed to setUpToolbarText, kept so onBackPressed can restore it.
     */
    private String titleText;

    @Override
    public void setUpToolbarText(String message) {
        titleText = message;
        title.setText(message);
    }

    @Override
    public void callEditProfile(Customer customer) {


        // A user id of -1 is treated as logged out, and the login dialog is shown instead.
        if (SharedPreferenceUtils.getInstance(this).getUserId() != -1) {
            // Resets PROCEED_TO_EDIT on the activity's own intent, so later reads of that extra
            // see false.
            getIntent().putExtra("PROCEED_TO_EDIT", false);
            EditProfileFragment editProfileFragment = EditProfileFragment.newInstance(customer);

            // Replaced with a back stack entry, so back returns to the screen it replaced.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, editProfileFragment,
                    Constants.SELECTIONS_SCREEN_FRAGMENT_TAG).addToBackStack(null).commit();

        } else {
            Utilities.callLoginDialog(AccountHolderActivity.this);

        }
    }

    @Override
    public void callEditPreference() {

        if (SharedPreferenceUtils.getInstance(this).getUserId() != -1) {
            PreferencesEditFragment preferencesEditFragment = PreferencesEditFragment.newInstance();
            // Tagged with PreferencesFragment.TAG. The save and skip callbacks pop this back stack
            // entry.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_account_holder, preferencesEditFragment,
                    PreferencesFragment.TAG).addToBackStack(null).commit();
        } else {
            Utilities.callLoginDialog(this);
        }
    }

    @Override
    public void onGalleryView(List<Bookmarksfinder.Photo> urlList, String head) {

        // Kept by reference for onClick, which opens the tapped image from this list. For example,
        // with three photos and a tap at position 2, onClick passes this list, index 2 and the
        // stored head on.
        urlPhotoList = urlList;
        List<String> listNew = new ArrayList<>();
        for (Bookmarksfinder.Photo photo : urlList) {
            listNew.add(photo.getUrl());
        }

        this.head = head;
        GalleryViewFragment galleryViewFragment = GalleryViewFragment.newInstance(listNew, head);
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.container_account_holder, galleryViewFragment, Constants.GALLERY_VIEW_FRAGMENT_TAG).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onSingleImageSelection(List<Bookmarksfinder.Photo> photos, int position, String head) {

        // An empty list opens nothing, so an onClick before any gallery has been shown does
        // nothing.
        if (photos.size() > 0) {
            List<String> listNew = new ArrayList<>();

            for (Bookmarksfinder.Photo photo : photos) {
                listNew.add(photo.getUrl());
            }
            SingleImageFragment singleImageFragment = SingleImageFragment.newInstance(listNew, position, head);
            getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.container_account_holder, singleImageFragment, Constants.SINGLE_IMAGE_VIEW).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onClick(int position) {
        // Reuses the list and head saved by the last onGalleryView call.
        onSingleImageSelection(urlPhotoList, position, head);

    }


}
