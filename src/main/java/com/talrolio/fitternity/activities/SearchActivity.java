/*
 * Runs the fitness search screen. A search fragment sits at the base; choosing a search pushes a
 * result list fragment onto the back stack, and a map fragment can be flipped over the list.
 * Filter state (category, regions, budget, amenities, special classes, sort index) is kept in
 * fields. callIntent sends it to the filter activity, and onActivityResult reads it back, rewrites
 * the search field label and forwards the result to the list and map fragments. onBackStackChanged
 * sets the map button, sort control, search field and toolbar text from the current back-stack
 * depth. EventBus events hide or show the map button as searches start and finish.
 */
package com.talrolio.fitternity.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.FilterSearchAdapter;
import com.talrolio.fitternity.fragments.FitnessResultMapFragment;
import com.talrolio.fitternity.fragments.FitnessSearchResultFragmnet;
import com.talrolio.fitternity.fragments.GalleryViewFragment;
import com.talrolio.fitternity.fragments.MapViewPagerFragment;
import com.talrolio.fitternity.fragments.SearchingFragmnet;
import com.talrolio.fitternity.fragments.SingleImageFragment;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchInputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchOutputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the callbacks of the search, list, map, gallery and image fragments and of the result
 * adapter, so all navigation and filter changes go through this activity's fields and fragment
 * manager.
 */
public class SearchActivity extends BaseActivity implements
        SearchingFragmnet.OnSearchFragmentInteractionListener,
        FragmentManager.OnBackStackChangedListener,
        FilterSearchAdapter.OnImagesInteractionCallback,
        GalleryViewFragment.OnFragmentInteractionListener,
        FilterSearchAdapter.onTouchVendorListner,
        SingleImageFragment.OnFragmentInteractionListener,
        FitnessResultMapFragment.OnFragmentInteractionListener,
        FitnessSearchResultFragmnet.OnFragmentInteractionListener,
        MapViewPagerFragment.OnFragmentInteractionListener{

    /**
     * Only ever hidden in this class: by the String event, when the back stack empties, and when a
     * gallery or image view is on top.
     */
    @BindView(R.id.options_container) PercentRelativeLayout optionsContainer;
    /**
     * Its icon is swapped in onBackStackChanged depending on whether the map is on top.
     */
    @BindView(R.id.view_type) ImageView viewType;
    /**
     * Clickable and fully opaque only when exactly one back-stack entry exists, which is the list
     * fragment alone.
     */
    @BindView(R.id.sort) RelativeLayout tvSort;
    /**
     * Serves as both the search entry and a label for the current category and region, built as
     * "Category - Region" in several places below.
     */
    @BindView(R.id.autocomplete_places) EditText mAutoCompleteEditText;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tv_filter)RelativeLayout tvFilter;
    private MenuItem item;
    private Animation animUp, animDown;
    private Button  btnFilter1 , btnFilter2;
    /**
     * True while the map fragment sits above the list. showMapFragment toggles it, and
     * onBackStackChanged recomputes it as depth greater than one.
     */
    private boolean mShowingBack = false;
    /**
     * Used both as the request code for the filter activity and as the FILTER_TYPE extra sent to
     * it.
     */
    public static final int FILTER_OPTION = 1;
    TextView textView;
    /**
     * Static, so it outlives this instance. It holds the last typed search key and is restored as
     * the label when a brand search comes back from the filter with no category.
     */
    private static String mkey = "";
    private FitnessSearchResultFragmnet fitnessListFragment;
    private FragmentManager fragmentManager;


    /**
     * True for typed searches. It is false when launched with a preset category or from a deep
     * link, in which case onCreate pushes the list fragment at once.
     */
    private  boolean Free_Text_Search = true;
    private  String category, location ,region;


    private FragmentTransaction fragmentTransaction;
    /**
     * Static copy of the regions from the launching intent. It is restored into the filters when
     * the filter activity returns result code 2.
     */
    private static ArrayList<String> mPreviousSelectedRegionList=new ArrayList<String>();
    private FilterSearchInputModel mFilterSearchInputModel;
    private ArrayList<String> mFilteredBudgetList = new ArrayList<>();
    private ArrayList<String> mFilteredRegionList = new ArrayList<>();
    private ArrayList<String> mFilteredSpecialClassessList = new ArrayList<>();
    private ArrayList<String> mFilteredAminitiesList = new ArrayList<>();
    private FitnessResultMapFragment fitnessMapFragment;
    private FragmentManager mFragmentManager;
    /**
     * Static launch category, defaulting to "all"; result code 2 resets category back to it.
     */
    private static String previousCategory;
    /**
     * Holds the same value as Activity.RESULT_OK and is what onActivityResult compares against.
     */
    public static final int RESULT_OK=-1;
    Toolbar toolbar;
    /**
     * Sort index round-tripped through the filter activity as SORT_TYPE, starting at 1.
     */
    private int previousSelectedSorting = 1;
    private TextView mToolbarText;
    /**
     * Set by the search fragment. When non-empty the search is by brand, and callIntent clears
     * category before opening the filter.
     */
    private List<Integer> brandIds=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        final InputMethodManager imm = (InputMethodManager)getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on the search field so typing can start immediately.
        imm.showSoftInput(mAutoCompleteEditText, InputMethodManager.SHOW_IMPLICIT);
        setUpToolbar();
        // Must run before the preset-search branch below, because it sets Free_Text_Search,
        // category, location and the region lists that branch reads.
        getExtrasFromBundle();
        fragmentManager = getSupportFragmentManager();
        // Null on a fresh start. After recreation, the fragment restored by the manager is found
        // by its tag.
        fitnessListFragment = (FitnessSearchResultFragmnet)fragmentManager.findFragmentByTag(FitnessSearchResultFragmnet.TAG);
        fragmentTransaction =fragmentManager.beginTransaction();
        initializeToolbar();

        animUp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        animDown = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        // Only on a fresh start; on recreation the fragment manager restores the fragments and
        // back stack itself.
        if (savedInstanceState == null) {
            // Added without a back-stack entry, so the search fragment is the base at depth 0.
            fragmentTransaction.replace(R.id.mainFrameLayout, SearchingFragmnet.newInstance(), "SearchingFragmnet").commit();
            if(!Free_Text_Search){
                // Passes all nulls, so the list fragment is built from the launching intent's
                // extras through createBundle.
                showListFragmnet(null,null, null,null, null, null);

                // Label choice: with no city it shows just the category. With a real category it
                // shows "Category- Region", using the single filtered region if exactly one
                // exists, otherwise the city. For "all" or an empty category, "All Fitness Options
                // - " takes the category's place.
                if (location == null || location.isEmpty()) {

                    mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category));
                } else if (!category.equals("") && !category.equals("all")) {
                    if (mFilteredRegionList !=null && mFilteredRegionList.size() == 1) {
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+ "- "
                                + Utilities.getFirstLetterFormattedString(mFilteredRegionList.get(0)));

                    } else {
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+
                                "- " + Utilities.getFirstLetterFormattedString(location));
                    }
                } else {
                    if (mFilteredRegionList != null && mFilteredRegionList.size() == 1) {
                        mAutoCompleteEditText.setText("All Fitness Options - "
                                + Utilities.getFirstLetterFormattedString(mFilteredRegionList.get(0)));
                    } else {
                        mAutoCompleteEditText.setText("All Fitness Options - "
                                + Utilities.getFirstLetterFormattedString(location));

                    }

                }
                // Hides the cursor so the field reads as a label until it is tapped, when
                // searchClicked shows it again.
                mAutoCompleteEditText.setCursorVisible(false);
            }
        }

        // Disables the tapped view for 500 ms so a double tap cannot toggle the map twice
        // mid-animation, then hides the map button. It relies on fitnessListFragment having been
        // set by showListFragmnet.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setEnabled(false);
                showMapFragment(fitnessListFragment.getSearchAdapter().getResultArrayList(), mFilterSearchInputModel);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        view.setEnabled(true);
                        fab.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });


        // Registered after the initial commit; commits run asynchronously, so the first list push
        // is still reported here.
        fragmentManager.addOnBackStackChangedListener(this);
        // Starts with the filter menu and map button hidden until a fragment calls
        // showHideFilterAndMap(true).
        showHideFilterAndMap(false);

    }

    private void initializeToolbar() {
        mToolbarText = (TextView)findViewById(R.id.toolbartext);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it follows the same depth rules as
        // the back key.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        switch (item.getItemId()) {
            // Opens the filter activity, then falls through to the superclass call.
            case R.id.action_filter:

                callIntent();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_quick_book, menu);
        // Hides every inflated item when the filter menu is off; onPrepareOptionsMenu also applies
        // the flag each time the menu is invalidated.
        if(!showFilterMenu){
            for(int i=0; i < menu.size(); i++){
                menu.getItem(i).setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent, which createBundle reads later. The filter fields read
        // at launch by getExtrasFromBundle are not re-read here.
        setIntent(intent);
    }

    @OnClick(R.id.tv_filter)
    public void onFilterClick(){
        callIntent();
    }

    @OnClick(R.id.sort)
    public void onSortClicked(){
        FitnessResultMapFragment fitnessResultMapFragment = (FitnessResultMapFragment)getSupportFragmentManager().findFragmentByTag(FitnessResultMapFragment.TAG);
        // The sort dialog opens only while the map is absent or hidden.
        if(fitnessResultMapFragment == null || !fitnessResultMapFragment.isVisible())
            sortPopupDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check prevents registering twice.
        // Unregistering happens only in onDestroy, so events still arrive while the activity is
        // paused or stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the static sort field and order on the list fragment class to popularity,
        // descending, so the next search screen starts with the default sort.
        FitnessSearchResultFragmnet.SORT_FIELD=getResources().getString(R.string.sort_type_popularity).toLowerCase();
        FitnessSearchResultFragmnet.SORT_ORDER="desc";
    }

    /**
     * Any String posted on the default bus hides the options container and the map button.
     */
    public void onEvent(String s) {
        //find and hide the Options Layout
        optionsContainer.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
    }
    /**
     * A search result arriving on the bus makes the map button available.
     */
    public void onEvent(FilterSearchOutputModel outputModel) {
        //show the map button
        fab.setVisibility(View.VISIBLE);
    }

    private void callIntent(){
        Intent  intent = new Intent(this, QuickBookFilterActivity.class);
        Bundle bundle =new Bundle();
        // For a brand search the category is blanked before sending. This also changes the
        // category field for later labels.
        if(brandIds.size()>0){
            category="";
        }
        bundle.putString("CATEGORY_SEARCH_KEY", category);
        bundle.putStringArrayList("AMINITIES", mFilteredAminitiesList);
        bundle.putStringArrayList("LOCATIONS", mFilteredRegionList);
        bundle.putStringArrayList("budget", mFilteredBudgetList);
        bundle.putStringArrayList("SPECIAL", mFilteredSpecialClassessList);
        // The filter activity gets the current sort index so it can preselect it; every extra sent
        // here is read back in onActivityResult.
        bundle.putInt("SORT_TYPE", previousSelectedSorting);
        intent.putExtra("FILTER_TYPE", FILTER_OPTION);
        intent.putExtras(bundle);
        // The answer comes back in onActivityResult under FILTER_OPTION, with RESULT_OK to apply
        // or 2 to restore the launch filters.
        startActivityForResult(intent, FILTER_OPTION);
    }

    /**
     * Sorts the list fragment's list in place, then asks it to refresh. 0 is popularity ascending,
     * 1 is average rating descending, 2 is price range ascending and 3 is price range descending.
     * Any other value leaves the list untouched.
     */
    public void applySorting(int sortingValue) {

        if(sortingValue == 0){
            Collections.sort(fitnessListFragment.getSearchedList(), new Comparator<Resultlist>() {
                public int compare(  Resultlist o1,   Resultlist o2) {
                    return  (o1.getObject().getPopularity().compareTo(o2.getObject().getPopularity()));
                }

            });
            fitnessListFragment.updateAdapterAfterSort();
        }else if(sortingValue == 1){
            Collections.sort(fitnessListFragment.getSearchedList(), new Comparator<Resultlist>() {
                public int compare(  Resultlist o1,  Resultlist o2) {
                    return Double.compare(o1.getObject().getAverageRating(),o2.getObject().getAverageRating());
                }

            });
            // Descending order comes from an ascending sort followed by a reverse, so items with
            // equal ratings also end up in reverse of their sorted order.
            Collections.reverse(fitnessListFragment.getSearchedList());
            fitnessListFragment.updateAdapterAfterSort();
        }else if(sortingValue == 2){
            Collections.sort(fitnessListFragment.getSearchedList(), new Comparator<Resultlist>() {
                public int compare(  Resultlist o1,  Resultlist o2) {
                    return (o1.getObject().getPriceRange().compareTo(o2.getObject().getPriceRange()));
                }

            });
            fitnessListFragment.updateAdapterAfterSort();
        }else if(sortingValue == 3){
            Collections.sort(fitnessListFragment.getSearchedList(), new Comparator<Resultlist>() {
                public int compare(  Resultlist o1,  Resultlist o2) {
                    return (o1.getObject().getPriceRange().compareTo(o2.getObject().getPriceRange()));
                }

            });
            Collections.reverse(fitnessListFragment.getSearchedList());
            fitnessListFragment.updateAdapterAfterSort();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK applies what the filter activity returned. Result code 2 restores the launch
        // category and regions. Any other code is ignored.
        if (requestCode == FILTER_OPTION && resultCode == RESULT_OK) {
            if(fitnessListFragment != null){

                // Replaces the region filter with the returned list. Its size decides the label:
                // one region is named, an empty list falls back to the city, and null leaves the
                // region out.
                mFilteredRegionList = data.getExtras().getStringArrayList("LOCATIONS");
                // "all" and "" both mean no category. They are normalised to "" inside data before
                // forwarding, so the fragments see one form; the category field is left unchanged
                // in this branch.
                if (data.getExtras().getString("ACTIVITIES").equals("all")
                        || data.getExtras().getString("ACTIVITIES").equals("")) {
                    data.putExtra("ACTIVITIES", "");
                    if(brandIds!=null&& brandIds.size()>0){
                        // A brand search keeps the typed key as its label instead of "All Fitness
                        // Options".
                        mAutoCompleteEditText.setText(mkey);
                    }else{
                        if (mFilteredRegionList != null && mFilteredRegionList.size() == 1) {
                            // Example: LOCATIONS holding just "north" gives "All Fitness Options -
                            // " followed by the formatted "north".
                            mAutoCompleteEditText.setText("All Fitness Options - "
                                    + Utilities.getFirstLetterFormattedString(mFilteredRegionList.get(0)));

                        }else if( mFilteredRegionList != null && mFilteredRegionList.size()==0){
                            mAutoCompleteEditText.setText("All Fitness Options - "
                                    + Utilities.getFirstLetterFormattedString(location));
                        }
                        else {
                            mAutoCompleteEditText.setText("All Fitness Options");
                        }
                    }
                } else {
                    // A specific category returned by the filter becomes the current category and
                    // leads the label.
                    category= data.getExtras().getString("ACTIVITIES");
                    if (mFilteredRegionList != null && mFilteredRegionList.size() == 1) {
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+" - "
                                + Utilities.getFirstLetterFormattedString(mFilteredRegionList.get(0)));

                    } else if( mFilteredRegionList != null && mFilteredRegionList.size()==0){
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+" - "
                                + Utilities.getFirstLetterFormattedString(location));
                    }
                    else {
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category));
                    }

                }
                // The remaining filter lists and sort index are stored so the next callIntent
                // reopens the filter with the same choices.
                mFilteredBudgetList = data.getExtras().getStringArrayList("budget");
                mFilteredAminitiesList = data.getExtras().getStringArrayList("AMINITIES");
                mFilteredSpecialClassessList = data.getExtras().getStringArrayList("SPECIAL");
                previousSelectedSorting = data.getExtras().getInt("SORT_TYPE");
                // Forwards the possibly edited data so the list reruns its search with the new
                // filters.
                fitnessListFragment.onActivityResult(requestCode, resultCode, data);
            }
            // The map fragment exists only once it has been shown, so it is updated only then.
            if(fitnessMapFragment!=null){
                fitnessMapFragment.onActivityResult(requestCode,resultCode,data);
            }
        }else if(requestCode == FILTER_OPTION && resultCode == 2){
            if(fitnessListFragment != null){
                // previousCategory is set in getExtrasFromBundle, defaulting to "all" when extras
                // exist; it decides which label form is restored.
                if(previousCategory.equals("all")
                        || previousCategory.equals("")){
                    category=previousCategory;
                    data.putExtra("ACTIVITIES", "");
                    if (mPreviousSelectedRegionList != null && mPreviousSelectedRegionList.size() == 1) {
                        mAutoCompleteEditText.setText("All Fitness Options - "
                                + Utilities.getFirstLetterFormattedString((mPreviousSelectedRegionList.get(0))));

                    } else if( mPreviousSelectedRegionList != null && mPreviousSelectedRegionList.size()==0){
                        mAutoCompleteEditText.setText("All Fitness Options - "
                                + Utilities.getFirstLetterFormattedString(location));
                    }
                    else {
                        mAutoCompleteEditText.setText("All Fitness Options");
                    }
                }else{
                    category=previousCategory;
                    data.putExtra("ACTIVITIES", category);
                    if (mPreviousSelectedRegionList != null && mPreviousSelectedRegionList.size() == 1) {
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+" - "
                                + Utilities.getFirstLetterFormattedString(mPreviousSelectedRegionList.get(0)));

                    } else if( mPreviousSelectedRegionList != null && mPreviousSelectedRegionList.size()==0){
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+" - "
                                + Utilities.getFirstLetterFormattedString(location));
                    }
                    else {
                        mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category));
                    }

                }
                // The region filter is forced back to the launch list in both the forwarded data
                // and the field. After the assignment, the field and the static list refer to the
                // same list object.
                data.putStringArrayListExtra("LOCATIONS", SearchActivity.mPreviousSelectedRegionList);
                mFilteredRegionList = mPreviousSelectedRegionList;
                mFilteredBudgetList = data.getExtras().getStringArrayList("budget");
                mFilteredAminitiesList = data.getExtras().getStringArrayList("AMINITIES");
                mFilteredSpecialClassessList = data.getExtras().getStringArrayList("SPECIAL");
                previousSelectedSorting = data.getExtras().getInt("SORT_TYPE");
                fitnessListFragment.onActivityResult(requestCode, resultCode, data);
            }
            if(fitnessMapFragment!=null){
                fitnessMapFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void getExtrasFromBundle() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // Defaults to a typed search when the key is missing.
            Free_Text_Search=extras.getBoolean("FREE_TEXT_SEARCH_KEY", true);

            SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(this);
            // The city comes from stored customer preferences, not from the intent.
            location = sharedPreferenceUtils.getCustomerSelectedCity();
            region=extras.getString("REGION_SEARCH_KEY");
            previousCategory=extras.getString("CATEGORY_SEARCH_KEY", "all");
            category=previousCategory;
            mPreviousSelectedRegionList=extras.getStringArrayList("LOCATIONS");
            // Copies the launch regions into the instance list, so the static launch list itself
            // is never cleared or modified by this copy.
            mFilteredRegionList.clear();
            if(mPreviousSelectedRegionList !=null){
                mFilteredRegionList.addAll(mPreviousSelectedRegionList);
            }
        }

        // check if it is deep link campaing.
        if(getIntent().getBooleanExtra("is_deep_link_flag", false)){
            // A deep link forces preset mode. Category and region are overridden only for the keys
            // actually present.
            extras = getIntent().getExtras();
            if (extras != null) {
                Free_Text_Search = false;
                if(extras.containsKey("category")) {
                    previousCategory = extras.getString("category");
                    category = previousCategory;
                }
                if(extras.containsKey("location"))
                    region =  extras.getString("location");
            }
        }
    }

    // map view button clicked here
    @OnClick(R.id.view_type)
    public void toggleView(final View view){

        // Uses the same 500 ms tap guard as the map button. showMapFragment toggles, so this
        // either shows the map or pops back to the list.
        view.setEnabled(false);
        showMapFragment(fitnessListFragment.getSearchAdapter().getResultArrayList(), mFilterSearchInputModel);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    @OnClick(R.id.autocomplete_places)
    public void searchClicked(EditText mAutoCompleteEditText) {

            // Restores the field from label to editable search box and returns to the search
            // fragment.
            mAutoCompleteEditText.setCursorVisible(true);
            Free_Text_Search = true;
            mShowingBack=false;
            // popBackStack is asynchronous, so the loop queues one pop for each entry counted at
            // the start. Reaching depth 0 makes onBackStackChanged hide the map button and
            // options.
            for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
                fragmentManager.popBackStack();
            }

    }

    private void setUpToolbar() {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }



    @Override
    public void onFragmentInteraction(String mKeyEntered, String mRegionName, String mCategoryType
            , List<Integer> brandsIds,List<String> brandCatList, String objectType) {

        // Called when the search fragment settles on a search. The key and brand ids are stored
        // before the list is pushed, so the label, callIntent and brand handling use the new
        // values.
        Utilities.hideSoftKeyboard(mAutoCompleteEditText,this);
        mkey=mKeyEntered;
        this.brandIds=brandsIds;
        showListFragmnet(mKeyEntered,mRegionName,mCategoryType, brandsIds,brandCatList,objectType);
        mAutoCompleteEditText.setText(mKeyEntered);
    }

    private Bundle createBundle(String mKeyEntered,String mRegionName, String mCategoryType ,
                                List<Integer> brandsIds,List<String> brandCatList, String objectType){
        // Starts from the launching intent's extras so the list fragment also gets the launch
        // keys, such as CATEGORY_SEARCH_KEY and LOCATIONS, and then adds the search arguments and
        // stored coordinates.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("FREE_TEXT_SEARCH_TEXT_KEY", mKeyEntered);
        bundle.putBoolean("FREE_TEXT_SEARCH_KEY", Free_Text_Search);
        bundle.putString("REGION", mRegionName);
        bundle.putString("CATEGORY", mCategoryType);
        bundle.putString("OBJECT_TYPE", objectType);
        bundle.putString("CustomerCurrentLattitude",
                SharedPreferenceUtils.getInstance(this).getCustomerCurrentLattitude());
        bundle.putString("CustomerCurrentLongitude",
                SharedPreferenceUtils.getInstance(this).getCustomerLongitude());
        // The raw casts require the lists passed in to be ArrayList instances or null.
        bundle.putIntegerArrayList("BRAND_IDS", (ArrayList)brandsIds);
        bundle.putStringArrayList("SERVICE_CATEGORIES", (ArrayList)brandCatList);
        return bundle;

    }

    private void  showListFragmnet(String mKeyEntered,String mRegionName,String mCategoryType,
                                   List<Integer> brandsIds,List<String> brandCatList, String objectType) {
        // Reuses the list fragment found by tag. The arguments built from a new search are used
        // only when no such fragment exists yet.
        fitnessListFragment = (FitnessSearchResultFragmnet)fragmentManager.findFragmentByTag(FitnessSearchResultFragmnet.TAG);
        if(fitnessListFragment==null) {
            fitnessListFragment = FitnessSearchResultFragmnet.newInstance(createBundle(mKeyEntered, mRegionName, mCategoryType, brandsIds, brandCatList,objectType));
        }
            // Every call pushes one back-stack entry, even when the same fragment instance is
            // reused.
            fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.mainFrameLayout,
                    fitnessListFragment, FitnessSearchResultFragmnet.TAG).commit();

    }

    @Override
    public void onBackPressed() {
        try{

            // The map button is shown first. Depth above one pops the top fragment (map, gallery
            // or image) back to the list. Depth one means only the list remains, so the activity
            // finishes instead of showing the search fragment again.
            fab.setVisibility(View.VISIBLE);
            if(fragmentManager.getBackStackEntryCount()>1){
                fragmentManager.popBackStack();
            }else if(fragmentManager.getBackStackEntryCount()==1){
                Utilities.hideKeyboard(this);
                finish();
            }
            else{
                Utilities.hideKeyboard(this);
                super.onBackPressed();
            }

        }catch (Exception e){
            // Any exception during back handling is printed and swallowed, leaving the screen as
            // it was.
            e.printStackTrace();
        }

    }


    public void showMapFragment(List<Resultlist> mSearchedList, FilterSearchInputModel filterSearchInputModel) {
        // Acts as a toggle. If the map is on top, a single pop returns to the list and the method
        // stops.
        if(mShowingBack) {

            Log.i("backstack count",String.valueOf(fragmentManager.getBackStackEntryCount()));
            mShowingBack = false;
            fragmentManager.popBackStack();
            return;
        }
        else{
            mShowingBack = true;
            // Looked up by container id rather than by tag; when none is found, a map is built
            // from the current results, category, search mode and filter model.
            fitnessMapFragment = (FitnessResultMapFragment)fragmentManager.findFragmentById(R.id.percentrl_map);

            fragmentTransaction = fragmentManager.beginTransaction();
            if(fitnessMapFragment==null) {
                fitnessMapFragment = FitnessResultMapFragment.newInstance(this,
                        (ArrayList) mSearchedList, category, Free_Text_Search,filterSearchInputModel);
            }
            // Added on top of the list rather than replacing it, so the list stays in place
            // beneath. Back reverses it with the left-flip animations.
            fragmentTransaction.addToBackStack(null)
                    .setCustomAnimations(R.animator.flip_right_in,R.animator.flip_right_out,R.animator.flip_left_in,
                            R.animator.flip_left_out)
                    .add(R.id.mainFrameLayout, fitnessMapFragment, FitnessResultMapFragment.TAG).commit();
        }


    }

    @Override
    public void onBackStackChanged() {

        Log.i("back stack: ", String.valueOf(fragmentManager.getBackStackEntryCount()));
        // Depth 0 means only the search fragment remains, so the result controls are hidden.
        if (fragmentManager.getBackStackEntryCount() == 0){
            optionsContainer.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
        }
        else {
            fab.setVisibility(View.VISIBLE);
        }
        // More than one entry means something sits above the list, so the next toggle should pop.
        // The view-type icon mirrors that state.
        mShowingBack = (getSupportFragmentManager().getBackStackEntryCount() > 1);
        viewType.setImageResource(mShowingBack?R.drawable.lower_filter_icon:R.drawable.location);

        //sort is enabled only with a single back stack entry
        if(fragmentManager.getBackStackEntryCount() == 1){
            tvSort.setClickable(true);
            tvSort.setAlpha(1.0f);
        }else{
            tvSort.setAlpha(0.2f);
            tvSort.setClickable(false);
        }

        // With no gallery or image fragment present and a result view showing, the search field is
        // visible. A gallery or image view on top swaps it for the toolbar title set by
        // setUpToolbarText.
        if(fragmentManager.findFragmentByTag(Constants.GALLERY_VIEW_FRAGMENT_TAG) == null &&
                fragmentManager.findFragmentByTag(Constants.SINGLE_IMAGE_VIEW) == null) {
            if(fragmentManager.getBackStackEntryCount() != 0) {
                fab.setVisibility(View.VISIBLE);
                mAutoCompleteEditText.setVisibility(View.VISIBLE);
                mToolbarText.setVisibility(View.GONE);
            }
        }else{
            optionsContainer.setVisibility(View.GONE);
            fab.setVisibility(View.GONE);
            mAutoCompleteEditText.setVisibility(View.GONE);
            mToolbarText.setVisibility(View.VISIBLE);
        }

        if(fragmentManager.getBackStackEntryCount() < 0){
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setVisibility(View.GONE);
        }else{
            toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void openVendorDetail(String city, Integer vendor_id, String vendor_slug, Boolean bookingflag) {
        Intent intent = new Intent(this, VendorPage.class);
        intent.putExtra("city",city);
        intent.putExtra("slug", vendor_slug);
        intent.putExtra("Bookingflag", bookingflag);
        // A vendor opened for booking gets FLAG_ACTIVITY_NO_HISTORY, so it does not remain in the
        // task once the user leaves it.
        if(bookingflag){
            intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        startActivity(intent);
    }

    @Override
    public void onGalleryView(List<String> photos, String title) {
        GalleryViewFragment galleryViewFragment = GalleryViewFragment.newInstance(photos, title);
        // Replaces the current fragment and records a back-stack entry, so back returns to the
        // previous view and onBackStackChanged restores the search field.
        fragmentManager.beginTransaction().replace(R.id.mainFrameLayout, galleryViewFragment, Constants.GALLERY_VIEW_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSingleImageView(List<String> photos, int position, String title) {

        // An empty photo list is ignored, so no image view is opened.
        if(photos.size() > 0){
            SingleImageFragment photoViewFragment = SingleImageFragment.newInstance(photos, position, title);
            fragmentManager.beginTransaction().replace(R.id.mainFrameLayout, photoViewFragment, Constants.SINGLE_IMAGE_VIEW)
                    .addToBackStack(null)
                    .commit();

        }


    }

    @Override
    public void setUpToolbarText(String category_name) {
        mToolbarText.setText(category_name);
    }

    int defaultSelection=1;

    @Override
    public void updateListUsingOffering(FilterSearchInputModel offeringList){
        // Amenities are replaced wholesale; the list is cleared even when the model has no
        // offerings.
        mFilteredAminitiesList.clear();
        if(offeringList.getOfferings() != null){
            mFilteredAminitiesList.addAll(offeringList.getOfferings());
        }
        if(offeringList.getCategory() != null){
            // The new category is also written into the list fragment's field, so
            // fitnessListFragment must already be set. The label then follows the same one-region,
            // empty-list and null rules as onActivityResult.
            this.category = offeringList.getCategory();
            fitnessListFragment.category = this.category;
            if (mFilteredRegionList != null && mFilteredRegionList.size() == 1) {
                mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+" - "
                        + Utilities.getFirstLetterFormattedString(mFilteredRegionList.get(0)));

            } else if( mFilteredRegionList != null && mFilteredRegionList.size()==0){
                mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category)+" - "
                        + Utilities.getFirstLetterFormattedString(location));
            }
            else {
                mAutoCompleteEditText.setText(Utilities.getFirstLetterFormattedString(category));
            }
        }
    }

    public void sortPopupDialog() {

        // Preselects the dialog from the list fragment's static sort state: popularity gives 0,
        // average_rating gives 1, average_price with asc gives 2, and with desc gives 3. Any
        // unknown state falls back to 0, so R.array.Sort_popup_array must list the options in this
        // order.
        int selection = 0;
        if(!FitnessSearchResultFragmnet.SORT_FIELD.equals(getResources().getString(R.string.sort_type_popularity).toLowerCase())){
            if(FitnessSearchResultFragmnet.SORT_FIELD.equals("average_rating")){
                selection = 1;
            }else if(FitnessSearchResultFragmnet.SORT_FIELD.equals("average_price") &&
                    FitnessSearchResultFragmnet.SORT_ORDER.equals("asc")){
                selection = 2;
            }else if(FitnessSearchResultFragmnet.SORT_FIELD.equals("average_price") &&
                    FitnessSearchResultFragmnet.SORT_ORDER.equals("desc")){
                selection = 3;
            }
        }
        new MaterialDialog.Builder(this)
                .title("")
                .title("Sort By ")
                .items(R.array.Sort_popup_array)
                .itemsCallbackSingleChoice(selection,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view,
                                                       int which, CharSequence text) {
                                // Matches the chosen row by its displayed text against the sort
                                // strings, not by index, then asks the list fragment to reload
                                // with that field and order.
                                if (text.equals(getResources().getString(R.string.sort_type_popularity))) {
                                    fitnessListFragment.updateListAfterSort(
                                            getResources().getString(R.string.sort_type_popularity).toLowerCase(), "desc");
                                } else if (text.equals(getResources().getString(R.string.sort_type_averagerating))) {
                                    fitnessListFragment.updateListAfterSort("average_rating", "desc");
                                } else if (text.equals(getResources().getString(R.string.sort_type_budget_inc))) {
                                    fitnessListFragment.updateListAfterSort("average_price", "asc");
                                } else if (text.equals(getResources().getString(R.string.sort_type_budget_dec))) {
                                    fitnessListFragment.updateListAfterSort("average_price", "desc");
                                }
                                return true; // allow selection
                            }
                        })
                .show();
    }

    @Override
    public void updateFilterModel(FilterSearchInputModel filterSearchInputModel) {
        // Kept so the map fragment can be built with the current filters in showMapFragment.
        this.mFilterSearchInputModel = filterSearchInputModel;
    }

    @Override
    public void updateCategory(String category) {
        this.category = category;
    }
    @Override
    public void setFocusOnToolbar() {
        // Clears the label and focuses the field so the user can type a new search.
        mAutoCompleteEditText.setText("");
        mAutoCompleteEditText.requestFocus();
    }

    /**
     * Initialised before onCreate runs, because field initialisers execute at construction even
     * though it is declared down here.
     */
    private boolean showFilterMenu = false;
    @Override
    public void showHideFilterAndMap(boolean showFilter) {
       showFilterMenu = showFilter;
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which reads showFilterMenu, so the
        // flag must be set before this call.
        invalidateOptionsMenu();
        if(showFilterMenu){
            fab.setVisibility(View.VISIBLE);
        }else{
            fab.setVisibility(View.GONE);
        }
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidation and shows or hides the filter item from the current flag.
        item = menu.findItem(R.id.action_filter);

        item.setVisible(showFilterMenu);
        return true;
    }
}
