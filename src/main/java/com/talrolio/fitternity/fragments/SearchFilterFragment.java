/*
 * Runs a filter screen that starts from values passed in its arguments, lets the user change
 * category, subcategory, location, budgets, sorting, session type and offer filters, and hands the
 * choices back to the hosting activity. onCreateView copies the arguments into fields, and
 * onViewCreated then sets labels, visibility and the recycler adapters from aggregations and
 * request. Tapping the category, subcategory or location row opens SearchFilterDetailsFragment
 * with a bundle built from those fields. The two public updateValue methods, which nothing in this
 * class calls, write picked values back into searchKey, filteredAmenityList and
 * filteredRegionList. applyFilters packs the final selections into result extras, sets RESULT_OK
 * and finishes the activity, while reset empties the lists, sets result code 2 and finishes.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Setter;
import butterknife.ViewCollections;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.SearchFilterDetailsAdapter;
import com.talrolio.fitternity.adapters.search.BudgetFilterAdapter;
import com.talrolio.fitternity.adapters.search.OfferFiltersAdapter;
import com.talrolio.fitternity.adapters.search.SessionTypeAdapter;
import com.talrolio.fitternity.models.CategoryOfferingApiModel.CategorytagOffering;
import com.talrolio.fitternity.models.CategoryOfferingApiModel.MappingModel;
import com.talrolio.fitternity.models.CategoryOfferingApiModel.Offering;
import com.talrolio.fitternity.models.search.Aggregations;
import com.talrolio.fitternity.models.search.Location;
import com.talrolio.fitternity.models.search.Request;
import com.talrolio.fitternity.models.search.OfferFilterDataItem;
import com.talrolio.fitternity.models.vendor.PopupData;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.VendorPage.ExtendedValidityInfoBottomSheet;
import com.talrolio.fitternity.utils.CleverTapObjectModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SearchFilterFragment extends BaseFragment {


    /**
     * Bundle keys used in onClick for the arguments of SearchFilterDetailsFragment. MODE carries 1
     * for the category list, 2 for subcategories and 3 for locations.
     */
    public static final String CATEGORYLIST = "CATEGORY_LIST";
    public static final String MODE = "MODE";
    public static final String SUBCATEGORIES = "SUBCATEGORIES";

    /**
     * Budget keys stored in filteredBudgetList. budgetArray holds them in the same order as
     * budgetCheckboxes, so a checkbox's position picks its key; the third checkbox maps to THREE.
     * They are already lower case, so the toLowerCase calls in budgetSelection leave them
     * unchanged.
     */
    public static final String ONE = "one";
    public static final String TWO = "two";
    public static final String THREE = "three";
    public static final String FOUR = "four";
    public static final String FIVE = "five";
    public static final String SIX = "six";

    @BindView(R.id.search_view_location)
    TextView searchViewLocation;

    @BindView(R.id.search_location_values)
    TextView searchLocationValues;


    @BindView(R.id.view)
    TextView view;

    @BindView(R.id.apply_button)
    Button button;

    @BindView(R.id.search_category_values)
    TextView searchCategoryValues;

    @BindView(R.id.search_category_layout)
    RelativeLayout searchCategoryLayout;

    @BindView(R.id.search_location_layout)
    RelativeLayout searchLocationLayout;

    @BindView(R.id.search_view_sub_category)
    TextView searchViewSubCategory;
    @BindView(R.id.search_sub_category_values)
    TextView searchSubCategoryValues;

    /**
     * The three sorting lists share one order: top rated, low to high, high to low, average rated.
     * One index into sortingLayouts therefore also picks the matching text, the matching icon and
     * the entries of activeResources and inActiveResources.
     */
    @BindViews({R.id.top_rated, R.id.low_to_high_layout, R.id.high_to_low_layout, R.id.average_rated_layout})
    List<RelativeLayout> sortingLayouts;

    @BindViews({R.id.top_rated_icon, R.id.low_to_high_icon, R.id.high_to_low_icon, R.id.average_rated_icon})
    List<ImageView> sortingImageViews;

    @BindViews({R.id.top_rated_text, R.id.low_to_high_text, R.id.high_to_low_text, R.id.average_rated_text})
    List<TextView> sortingTexts;

    @BindView(R.id.budgetRecycler)
    RecyclerView budgetRecycler;
    @BindView(R.id.ppsBudgetRecycler)
    RecyclerView ppsBudgetRecycler;
    @BindView(R.id.ppsBudgetLayout)
    View ppsBudgetLayout;
    @BindView(R.id.offerRecycler)
    RecyclerView offerRecycler;
    @BindView(R.id.offerFilterLayout)
    View offerFilterLayout;
    @BindView(R.id.offerFilterTitle)
    TextView offerFilterTitle;
    @BindView(R.id.membershipBudgetLayout)
    View membershipBudgetLayout;
    @BindView(R.id.sessionTypeRecycler)
    RecyclerView sessionTypeRecycler;
    @BindView(R.id.searchSessionTypeFilterLayout)
    LinearLayout searchSessionTypeFilterLayout;
    @BindView(R.id.searchSessionTypeHeaderTV)
    TextView searchSessionTypeHeaderTV;
    @BindView(R.id.search_sub_category_layout)
    RelativeLayout searchSubCategoryLayout;
    @BindView(R.id.budgetLayout)
    View budgetLayout;
    @BindView(R.id.other_filters_recycler)
    RecyclerView otherFiltersRecycler;
    @BindView(R.id.special_classes_free_trial)
    CheckBox freeTrialCB;
    @BindView(R.id.sort_label)
    TextView sortLabel;

    @BindView(R.id.sort_layout)
    RelativeLayout sortLayout;

    @BindView(R.id.low_to_high_icon)
    ImageView lowToHighIcon;
    @BindView(R.id.high_to_low_icon)
    ImageView highToLowIcon;
    @BindView(R.id.average_rated_icon)
    ImageView averageRatedIcon;

    @BindView(R.id.top_rated_icon)
    ImageView topRatedIcon;

    @BindView(R.id.low_to_high_text)
    TextView lowToHighText;
    @BindView(R.id.high_to_low_text)
    TextView highToLowText;
    @BindView(R.id.average_rated_text)
    TextView averageRatedText;

    @BindView(R.id.top_rated_text)
    TextView topRatedText;

    @BindView(R.id.top_rated)
    RelativeLayout topRated;

    @BindView(R.id.high_to_low_layout)
    RelativeLayout highToLowLayout;

    @BindView(R.id.average_rated_layout)
    RelativeLayout averageRatedLayout;

    @BindView(R.id.low_to_high_layout)
    RelativeLayout lowToHighLayout;

    @BindViews({R.id.special_classes_free_trial, R.id.special_classes_group_classes, R.id.special_classes_sunday_open, R.id.special_classes_personal_training})
    List<CheckBox> specialClassesCheckBoxes;

    /**
     * The budget checkbox, layout and text lists are matched by position only. budgetSelect and
     * setBudgetSelected find a row's position in budgetLayoutList and colour the text at that same
     * position in budgetTextViews, so the order of each id list decides which text belongs to
     * which row.
     */
    @BindViews({R.id.cb_bud_one, R.id.cb_bud_two, R.id.cb_bud_three, R.id.cb_bud_four, R.id.cb_bud_five, R.id.cb_bud_six})
    List<CheckBox> budgetCheckboxes;

    @BindViews({R.id.bud_one_layout, R.id.bud_two_layout, R.id.bud_three_layout, R.id.bud_four_layout, R.id.bud_five_layout, R.id.bud_six__layout})
    List<RelativeLayout> budgetLayoutList;

    @BindViews({R.id.bud_one_text, R.id.bud_five_text, R.id.bud_ten_text, R.id.bud_fifteen_text, R.id.bud_seven_five_fifteen_text, R.id.bud_fifteen_plus_text})
    List<TextView> budgetTextViews;
    /**
     * Colours resolved once when ButterKnife binds. budgetSelect uses blackColor for an unselected
     * budget row's text and selectedColor for a selected one.
     */
    @BindColor(R.color.item_text_color)
    int blackColor;
    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.bottom_menu_indicator)
    int selectedColor;
    @BindDrawable(R.drawable.rectangle_border_orange)
    Drawable selectedBackground;

    @BindView(R.id.nextArrowLocation)
    ImageView nextArrowLocation;
    @BindView(R.id.nextArrow)
    ImageView nextArrow;
    @BindView(R.id.nextArrowSub)
    ImageView nextArrowSub;


    /**
     * Created with the fragment instance, before any view exists. onViewCreated turns on
     * auto-measure and attaches it to otherFiltersRecycler.
     */
    RecyclerView.LayoutManager otherFiltersLayoutManager = new LinearLayoutManager(getContext());

    /**
     * Filled in onCreate from the MappingModel singleton. updateCategoryTagHeader matches the
     * category name against these entries to find the subcategory header and the offerings.
     */
    private List<CategorytagOffering> categorytagOfferings;

    /**
     * Icon resources in the sorting order. Position i shows activeResources[i] when selected and
     * inActiveResources[i] otherwise.
     */
    int[] activeResources = {R.drawable.rating_active_icon, R.drawable.cost_lowtohigh_active_icon, R.drawable.cost_hightolow_active_icon, R.drawable.pop_active_icon};
    int[] inActiveResources = {R.drawable.rating_inactive_icon, R.drawable.cost_lowtohigh_icon, R.drawable.cost_hightolow_icon, R.drawable.pop_inactive};
    /**
     * Working selections. When arguments exist, each is replaced by the argument of the same key.
     * Bundle.getStringArrayList and getParcelableArrayList return null for a missing key, which is
     * why later code checks several of these for null.
     */
    List<Location> filteredRegionList = new ArrayList<>();
    List<String> filteredAmenityList = new ArrayList<>();
    List<String> filteredBudgetList = new ArrayList<>();
    List<String> filteredSpecialClassList = new ArrayList<>();
    List<String> otherOffersFilter = new ArrayList<>();
    List<String> sessiontypeFilterList = new ArrayList<>();
    /**
     * Current category name. An empty value shows "Select" in onViewCreated. It is replaced by the
     * CATEGORY_SEARCH_KEY argument, which is null when that key is absent.
     */
    String searchKey = "";

    String[] specialClassesArray = {"Free Trial", "Group Classes", "Sunday Open", "Personal Trainer"};
    /**
     * 0 means no sort option. Values 1 to 4 name one of the four sorting views. applyFilters sends
     * this value unchanged as SORT_TYPE.
     */
    int selectedSorting = 0;
    String[] budgetArray = {ONE, TWO, THREE, FOUR, FIVE, SIX};
    /**
     * Offering names for the current category, rebuilt by updateCategoryTagHeader. onClick sends
     * this list as SUBCATEGORIES only when aggregations has no subcategories.
     */
    private List<String> subcategoriesList = new ArrayList<>();


    /**
     * These adapters are created once per fragment instance and are final. applyFilters reads
     * their current selections to build the result, whether or not setup attached them to a
     * recycler.
     */
    private final OfferFiltersAdapter offerFiltersAdapter = new OfferFiltersAdapter();
    private final BudgetFilterAdapter ppsBudgetFilterAdapter = new BudgetFilterAdapter();
    private final BudgetFilterAdapter budgetFilterAdapter = new BudgetFilterAdapter();
    private final SessionTypeAdapter searchSessionTypeAdapter = new SessionTypeAdapter();
    /**
     * Source of the offered options, taken from the QUICKBOOKFILTER argument: the other filters,
     * both budget lists, session types, the offer filter, categories, subcategories and location
     * clusters.
     */
    private Aggregations aggregations;
    SearchFilterDetailsAdapter otherFiltersAdapter;
    LinearLayoutManager budgetLayoutManager, ppsBudgetLayoutManager;
    RecyclerView.LayoutManager offerFilterLayoutManager;
    /**
     * Previous search request from the REQUEST argument. Its pps budget and budget lists mark the
     * matching adapter rows as selected when the screen opens.
     */
    private Request request;
    private boolean trialAvailable;
    /**
     * When non-empty, this header is shown as the subcategory title in place of the header looked
     * up in categorytagOfferings.
     */
    private String offeringsHeader;
    /**
     * When true, onViewCreated hides the whole sort section.
     */
    private boolean isFromOnePass = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the category tag offerings once per fragment creation, before any view exists, so
        // they are ready for updateCategoryTagHeader during onViewCreated.
        categorytagOfferings = MappingModel.Companion.getInstance().getCategorytagOfferings();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search_filter, container, false);
        // Must run before any bound field or click handler is used. It fills every @BindView,
        // @BindViews, @BindColor and @BindDrawable field from this view.
        ButterKnife.bind(this, view);
        // Each argument is optional. A missing key yields null for strings, lists and parcelables,
        // 0 for SORT_TYPE and false for the booleans. A missing list key therefore replaces the
        // empty list made at field initialisation with null.
        if (getArguments() != null) {
            this.searchKey = getArguments().getString("CATEGORY_SEARCH_KEY");
            this.offeringsHeader = getArguments().getString("OFFERINGS_HEADER");
            this.filteredAmenityList = getArguments().getStringArrayList("AMINITIES");
            this.filteredBudgetList = getArguments().getStringArrayList("budget");
            this.filteredRegionList = getArguments().getParcelableArrayList("LOCATIONS");
            this.filteredSpecialClassList = getArguments().getStringArrayList("SPECIAL");
            this.selectedSorting = getArguments().getInt("SORT_TYPE");
            this.aggregations = getArguments().getParcelable("QUICKBOOKFILTER");
            this.trialAvailable = getArguments().getBoolean("TRIAL_AVAILABLE");
            this.otherOffersFilter = getArguments().getStringArrayList("OTHER_OFFER_FILTER");
            this.request = getArguments().getParcelable("REQUEST");
            isFromOnePass = getArguments().getBoolean("isFromOnePass", false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState1) {
        super.onViewCreated(view, savedInstanceState1);
        // Every setup step runs inside this try. The first exception stops all later steps, and
        // their views keep their layout defaults. Examples are null aggregations or request, or
        // an unparsable offer colour.
        try {
            this.searchCategoryValues.setText(this.searchKey.equals("") ? "Select" : this.searchKey);
            // Only the first selected location's name is shown, even when several locations are
            // selected.
            searchLocationValues.setText(filteredRegionList != null && filteredRegionList.size() > 0 ? filteredRegionList.get(0).getName() : "Select");

            if (isFromOnePass) {
                sortLayout.setVisibility(View.GONE);
            } else {
                sortLayout.setVisibility(View.VISIBLE);
            }

            // A supplied offerings header skips updateCategoryTagHeader. The title then shows the
            // header as given, and subcategoriesList stays empty.
            if (offeringsHeader != null && !offeringsHeader.isEmpty()) {

                // Shows the first amenity plus a count of the rest. For example, ["Pool", "Spa",
                // "Gym"] gives "Pool + 2", a single item shows just that item, and a null or empty
                // list shows "Select".
                searchSubCategoryValues.setText(filteredAmenityList != null && filteredAmenityList.size() > 0 ? (filteredAmenityList.size() > 1 ? filteredAmenityList.get(0) + " + " + (filteredAmenityList.size() - 1) : filteredAmenityList.get(0)) : "Select");
                searchViewSubCategory.setText(offeringsHeader);

            } else {
                // Besides setting the title, this lookup refills subcategoriesList for the current
                // category. onClick needs that list when aggregations has no subcategories.
                updateCategoryTagHeader(searchKey);
                searchSubCategoryValues.setText(filteredAmenityList != null && filteredAmenityList.size() > 0 ? (filteredAmenityList.size() > 1 ? filteredAmenityList.get(0) + " + " + (filteredAmenityList.size() - 1) : filteredAmenityList.get(0)) : "Select");
            }


            otherFiltersLayoutManager.setAutoMeasureEnabled(true);
            otherFiltersRecycler.setLayoutManager(otherFiltersLayoutManager);
            // The adapter receives the offered filters and the previous special-class selection.
            // applyFilters later reads its getSelectedValue as the new SPECIAL list.
            otherFiltersAdapter = new SearchFilterDetailsAdapter(aggregations.getFilters(), filteredSpecialClassList);

            otherFiltersRecycler.setAdapter(otherFiltersAdapter);

            ppsBudgetLayoutManager = new LinearLayoutManager(getContext());
            ppsBudgetLayoutManager.setAutoMeasureEnabled(true);
            ppsBudgetRecycler.setLayoutManager(ppsBudgetLayoutManager);
            ppsBudgetRecycler.setNestedScrollingEnabled(false);
            // The pay-per-session budget block is shown only when aggregations has that list. The
            // request's earlier picks are marked selected before the adapter is attached.
            if (aggregations.getPpsBudget() != null) {
                ppsBudgetLayout.setVisibility(View.VISIBLE);
                ppsBudgetFilterAdapter.setData((ArrayList) aggregations.getPpsBudget());
                if (request.getPpsBudget() != null) {
                    ppsBudgetFilterAdapter.setSelected((ArrayList) request.getPpsBudget());
                }
                ppsBudgetRecycler.setAdapter(ppsBudgetFilterAdapter);
            } else {
                ppsBudgetLayout.setVisibility(View.GONE);
            }

            budgetLayoutManager = new LinearLayoutManager(getContext());
            budgetLayoutManager.setAutoMeasureEnabled(true);
            budgetRecycler.setLayoutManager(budgetLayoutManager);
            budgetRecycler.setNestedScrollingEnabled(false);
            // The membership budget block follows the same pattern with aggregations.getBudget and
            // request.getBudget.
            if (aggregations.getBudget() != null) {
                membershipBudgetLayout.setVisibility(View.VISIBLE);
                budgetFilterAdapter.setData((ArrayList) aggregations.getBudget());
                if (request.getBudget() != null) {
                    budgetFilterAdapter.setSelected((ArrayList) request.getBudget());
                }
                budgetRecycler.setAdapter(budgetFilterAdapter);
            } else {
                membershipBudgetLayout.setVisibility(View.GONE);
            }
            // The outer budget section is hidden only when both lists are null. For example, a pps
            // budget list with a null membership budget keeps budgetLayout visible, showing only
            // the pps part.
            if (aggregations.getPpsBudget() == null && aggregations.getBudget() == null) {
                budgetLayout.setVisibility(View.GONE);
            } else {
                budgetLayout.setVisibility(View.VISIBLE);
            }
            // The session type section appears only for a non-null, non-empty list from
            // aggregations. Otherwise it is hidden.
            if (aggregations.getSessionTypeList() != null) {
                if (aggregations.getSessionTypeList().size() > 0) {
                    searchSessionTypeFilterLayout.setVisibility(View.VISIBLE);
                    sessionTypeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    if (request.getSessionTypeList() != null && !request.getSessionTypeList().isEmpty()) {
                        List<String> selectedSessionTypes = new ArrayList<>();
                        if (this.getActivity().getIntent() != null) {
                            if (this.getActivity().getIntent().hasExtra("SESSION_TYOE")) {
                                selectedSessionTypes.addAll(this.getActivity().getIntent().getStringArrayListExtra("SESSION_TYOE"));
                            } else {
                                selectedSessionTypes.addAll(request.getSessionTypeList());
                            }
                        } else {
                            selectedSessionTypes.addAll(request.getSessionTypeList());
                        }
                        searchSessionTypeAdapter.setSelected("physical");
                    }
                    // This selection runs after the one in the block above, so its choice is the
                    // one that stays. It is the first entry of the activity intent's SESSION_TYOE
                    // extra when that extra is present, and "physical" otherwise.
                    if (this.getActivity().getIntent() != null) {
                        if (this.getActivity().getIntent().hasExtra("SESSION_TYOE")) {
                            searchSessionTypeAdapter.setSelected(this.getActivity().getIntent().getStringArrayListExtra("SESSION_TYOE").get(0));
                        } else {
                            searchSessionTypeAdapter.setSelected("physical");
                        }
                    } else {
                        searchSessionTypeAdapter.setSelected("physical");

                    }
                    sessionTypeRecycler.setAdapter(searchSessionTypeAdapter);
                    // The adapter is attached first and then given the list. Its single selected
                    // type is what applyFilters sends as SESSION_TYOE.
                    searchSessionTypeAdapter.submitList(aggregations.getSessionTypeList());
                } else {
                    searchSessionTypeFilterLayout.setVisibility(View.GONE);
                }
            } else {
                searchSessionTypeFilterLayout.setVisibility(View.GONE);
            }


            // Marks the six budget rows again from the saved keys. This is skipped when the
            // "budget" argument was absent and left the list null.
            if (filteredBudgetList != null)
                setBudgetSelected(filteredBudgetList);
            // Highlights the sort option from SORT_TYPE, or none when it is 0.
            setSelectedSorting();

            // Any category containing "healthy" in any letter case, such as "Healthy Tiffins",
            // hides more_filter_layout. getView is already set here because onViewCreated runs
            // after onCreateView returns the view.
            if (searchKey.toLowerCase().equals("Healthy Tiffins".toLowerCase()) || searchKey.toLowerCase().contains("Healthy".toLowerCase())) {


                getView().findViewById(R.id.more_filter_layout).setVisibility(View.GONE);
            }

            // The offer block needs the offer filter and its data list. Its title text, text
            // colour and background colour come from strings that Color.parseColor reads, such as
            // "#RRGGBB".
            if (aggregations != null && aggregations.getOfferFilter() != null && aggregations.getOfferFilter().getData() != null) {
                offerFilterLayout.setVisibility(View.VISIBLE);
                offerFilterTitle.setText(aggregations.getOfferFilter().getText());
                offerFilterTitle.setTextColor(Color.parseColor(aggregations.getOfferFilter().getColor()));
                offerFilterTitle.setBackgroundColor(Color.parseColor(aggregations.getOfferFilter().getBackground()));

                offerFilterLayoutManager = new LinearLayoutManager(getContext());
                offerRecycler.setLayoutManager(offerFilterLayoutManager);
                offerRecycler.setNestedScrollingEnabled(false);
                offerRecycler.setAdapter(offerFiltersAdapter);
                offerFiltersAdapter.setData((ArrayList<OfferFilterDataItem>) aggregations.getOfferFilter().getData());
                // Tapping an offer's info opens ExtendedValidityInfoBottomSheet with the popup
                // data stored under POP_UP. The lambda returns Unit.INSTANCE because the listener
                // expects a Unit result.
                offerFiltersAdapter.setListener(popupData -> {
                    ExtendedValidityInfoBottomSheet extendedValidityInfoBottomSheet = new ExtendedValidityInfoBottomSheet();
                    Bundle data = new Bundle();
                    data.putParcelable("POP_UP", popupData);
                    extendedValidityInfoBottomSheet.setArguments(data);
                    extendedValidityInfoBottomSheet.show(getActivity().getSupportFragmentManager(), "Extended_Validity");
                    return Unit.INSTANCE;
                });
                // Rows chosen earlier, passed in as OTHER_OFFER_FILTER, are marked selected.
                // offerFiltersAdapter.getSelected then feeds the result extras.
                offerFiltersAdapter.setSelected((ArrayList<String>) otherOffersFilter);
            } else {
                offerFilterLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife Setters applied to every view in a list. The Boolean value passed in is ignored,
     * so each call always sets a white background or the item_text_color text colour. getResources
     * needs the fragment to be attached.
     */
    Setter<View, Boolean> RESET_BACKGROUND = (setSelected, index, value) -> setSelected.setBackgroundColor(getResources().getColor(R.color.white));
    Setter<View, Boolean> RESET_TEXTCOLOR = (setSelected, index, value) -> ((TextView) setSelected).setTextColor(getResources().getColor(R.color.item_text_color));
    /**
     * Here the lambda's second parameter receives the int[] passed to ViewCollections.set, and the
     * third receives the view's position. Each icon at position i therefore gets the array entry
     * at i.
     */
    Setter<View, int[]> RESET_SORTING_IMAGES = (setSelected, index, value) -> ((ImageView) setSelected).setImageResource(index[value]);

    // selectedSorting is 1-based, the sorting view lists are 0-based
    private void setSelectedSorting() {
        // If selectedSorting is 0 (the getInt default when "SORT_TYPE" is missing), every option
        // is shown unselected.
        ViewCollections.set(sortingLayouts, RESET_BACKGROUND, true);
        ViewCollections.set(sortingTexts, RESET_TEXTCOLOR, true);
        ViewCollections.set(sortingImageViews, RESET_SORTING_IMAGES, inActiveResources);
        if (selectedSorting == 0) {
            return;
        }
        // For example, selectedSorting 3 highlights position 2, the high to low layout, and gives
        // it its active icon. A value above 4 makes get throw IndexOutOfBoundsException.
        sortingLayouts.get(selectedSorting - 1).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
        sortingTexts.get(selectedSorting - 1).setTextColor(getResources().getColor(R.color.bottom_menu_indicator));
        sortingImageViews.get(selectedSorting - 1).setImageResource(activeResources[selectedSorting - 1]);
    }


    @OnClick({R.id.top_rated, R.id.low_to_high_layout, R.id.high_to_low_layout, R.id.average_rated_layout})
    public void sortOptions(View view) {
        ViewCollections.set(sortingLayouts, RESET_BACKGROUND, true);
        view.setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
        ViewCollections.set(sortingTexts, RESET_TEXTCOLOR, true);
        ViewCollections.set(sortingImageViews, RESET_SORTING_IMAGES, inActiveResources);
        sortingTexts.get(sortingLayouts.indexOf(view)).setTextColor(getResources().getColor(R.color.bottom_menu_indicator));
        // Stored one higher than the position. For example, tapping high_to_low_layout gives
        // position 2 and selectedSorting 3, which is the value applyFilters sends as SORT_TYPE.
        selectedSorting = sortingLayouts.indexOf(view) + 1;
        sortingImageViews.get(sortingLayouts.indexOf(view)).setImageResource(activeResources[sortingLayouts.indexOf(view)]);
    }

    @OnClick({R.id.search_category_layout, R.id.search_location_layout, R.id.search_sub_category_layout})
    public void onClick(View view) {
        SearchFilterDetailsFragment searchFilterDetailsFragment = new SearchFilterDetailsFragment();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The category list gets the current key, MODE 1 and the categories from aggregations.
            // When aggregations or its categories are missing or empty, an empty list is sent.
            case R.id.search_category_layout:
                bundle.putString("CATEGORY_SEARCH_KEY", searchKey);
                bundle.putInt(MODE, 1);

                ArrayList<String> categoriesList = new ArrayList<>();
                if (aggregations != null && aggregations.getCategories() != null
                        && !aggregations.getCategories().isEmpty()) {
                    categoriesList.addAll(aggregations.getCategories());
                    // remove(Object) drops only an entry exactly equal to the lower-case text "all
                    // fitness options". An entry with other letter casing stays in the list.
                    categoriesList.remove("All Fitness Options".toLowerCase());
                }
                bundle.putStringArrayList(CATEGORYLIST, categoriesList);

                break;
            case R.id.search_sub_category_layout:
                // The "all" key, the all-options category or an empty key is treated as no
                // category and blocked here.
                if (searchKey.equals("all") || searchKey.equalsIgnoreCase("All Fitness Options") || searchKey.isEmpty()) {
                    Toast.makeText(getActivity(), "Please select a category first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                bundle.putString("CATEGORY_SEARCH_KEY", searchKey);

                // Sends the subcategories from aggregations when there are any. Otherwise it sends
                // the offering names that updateCategoryTagHeader built for the current category.
                if (aggregations.getSubcategories() == null || aggregations.getSubcategories().isEmpty()) {
                    bundle.putStringArrayList(SUBCATEGORIES, (ArrayList<String>) subcategoriesList);
                } else {
                    bundle.putStringArrayList(SUBCATEGORIES, (ArrayList<String>) aggregations.getSubcategories());

                }

                // Current amenities are passed so the details screen can start with them selected.
                // The cast holds because the list comes from getStringArrayList or is created as
                // an ArrayList.
                bundle.putStringArrayList("AMINITIES", (ArrayList<String>) filteredAmenityList);
                bundle.putInt(MODE, 2);
                break;
            // The location list gets the location clusters from aggregations, the current picks
            // and MODE 3.
            case R.id.search_location_layout:
                bundle.putParcelableArrayList("LOCATION_CLUSTER", (ArrayList<? extends Parcelable>) aggregations.getLocationcluster());
                bundle.putParcelableArrayList("LOCATIONS", (ArrayList<? extends Parcelable>) filteredRegionList);
                bundle.putInt(MODE, 3);
                break;

        }
        searchFilterDetailsFragment.setArguments(bundle);
        // The same animation pair is used for entering, exiting and the matching back-stack pop.
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right).add(R.id.layout_filter_container, searchFilterDetailsFragment, "DETAILS_FILTER_FRAGMENT").addToBackStack(null).commit();


    }

    @OnCheckedChanged({R.id.cb_bud_one, R.id.cb_bud_two, R.id.cb_bud_three, R.id.cb_bud_four, R.id.cb_bud_five, R.id.cb_bud_six})
    public void budgetSelection(CheckBox checkBox) {

        if (checkBox.isChecked() && !alreadySelected(budgetArray[budgetCheckboxes.indexOf(checkBox)].toLowerCase(), filteredBudgetList))
            filteredBudgetList.add(budgetArray[budgetCheckboxes.indexOf(checkBox)].toLowerCase());
        else if (!checkBox.isChecked() && alreadySelected(budgetArray[budgetCheckboxes.indexOf(checkBox)].toLowerCase(), filteredBudgetList)) {
            filteredBudgetList.remove(budgetArray[budgetCheckboxes.indexOf(checkBox)].toLowerCase());
        }


    }

    @OnClick({R.id.bud_one_layout, R.id.bud_two_layout, R.id.bud_three_layout, R.id.bud_four_layout, R.id.bud_five_layout, R.id.bud_six__layout})
    public void budgetSelect(View view) {
        // Toggles a budget key by its row. A selected key is removed and the row goes back to
        // white with blackColor text. An unselected key is added, and the row gets the bordered
        // background and selectedColor text. The row's checkbox is not changed here.
        switch (view.getId()) {
            case R.id.bud_one_layout:
                if (alreadySelected(ONE, filteredBudgetList)) {
                    filteredBudgetList.remove(ONE);
                    getView().findViewById(R.id.bud_one_layout).setBackgroundColor(getResources().getColor(R.color.white));
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(blackColor);
                } else {
                    filteredBudgetList.add(ONE);
                    getView().findViewById(R.id.bud_one_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
                }

                break;
            case R.id.bud_two_layout:
                if (alreadySelected(TWO, filteredBudgetList)) {
                    filteredBudgetList.remove(TWO);
                    getView().findViewById(R.id.bud_two_layout).setBackgroundColor(getResources().getColor(R.color.white));
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(blackColor);
                } else {
                    filteredBudgetList.add(TWO);
                    getView().findViewById(R.id.bud_two_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
                }

                break;
            case R.id.bud_three_layout:
                if (alreadySelected(THREE, filteredBudgetList)) {
                    filteredBudgetList.remove(THREE);
                    getView().findViewById(R.id.bud_three_layout).setBackgroundColor(getResources().getColor(R.color.white));
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(blackColor);
                } else {
                    filteredBudgetList.add(THREE);
                    getView().findViewById(R.id.bud_three_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
                }

                break;
            case R.id.bud_four_layout:
                if (alreadySelected(FOUR, filteredBudgetList)) {
                    filteredBudgetList.remove(FOUR);
                    getView().findViewById(R.id.bud_four_layout).setBackgroundColor(getResources().getColor(R.color.white));
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(blackColor);
                } else {
                    filteredBudgetList.add(FOUR);
                    getView().findViewById(R.id.bud_four_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
                }

                break;
            case R.id.bud_five_layout:
                if (alreadySelected(FIVE, filteredBudgetList)) {
                    filteredBudgetList.remove(FIVE);
                    getView().findViewById(R.id.bud_five_layout).setBackgroundColor(getResources().getColor(R.color.white));
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(blackColor);
                } else {
                    filteredBudgetList.add(FIVE);
                    getView().findViewById(R.id.bud_five_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
                }

                break;
            case R.id.bud_six__layout:
                if (alreadySelected(SIX, filteredBudgetList)) {
                    filteredBudgetList.remove(SIX);
                    getView().findViewById(R.id.bud_six__layout).setBackgroundColor(getResources().getColor(R.color.white));
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(blackColor);
                } else {
                    filteredBudgetList.add(SIX);
                    getView().findViewById(R.id.bud_six__layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
                    budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
                }

                break;

        }

    }


    @OnClick(R.id.apply_button)
    public void applyFilters(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        // The special classes come from the adapter's current picks, or null when setup stopped
        // before the adapter was built.
        filteredSpecialClassList = otherFiltersAdapter != null ? otherFiltersAdapter.getSelectedValue() : null;
        bundle.putString("ACTIVITIES", searchKey);
        if (searchKey != null) {
            model.setFitness_activiity(searchKey);
        }

        // The "budget" key carries the selection from budgetFilterAdapter, the membership budget
        // list.
        bundle.putStringArrayList("budget", budgetFilterAdapter.getSelected());
        if (budgetFilterAdapter.getSelected() != null && budgetFilterAdapter.getSelected().size() > 0) {
            // String.join needs API 26 (O). On older versions only the event's budget field stays
            // unset, and the bundle still carries the list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                model.setBuget(String.join(",", budgetFilterAdapter.getSelected()));
            }
        }
        bundle.putStringArrayList("SPECIAL", (ArrayList<String>) filteredSpecialClassList);
        bundle.putStringArrayList("AMINITIES", (ArrayList<String>) filteredAmenityList);
        if (filteredAmenityList != null && filteredAmenityList.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                model.setAmenities(String.join(",", filteredAmenityList));
            }
        }
        bundle.putParcelableArrayList("LOCATIONS", (ArrayList<? extends Parcelable>) filteredRegionList);
        bundle.putInt("SORT_TYPE", selectedSorting);
        // The sort number is sent as text, for example "3" for high to low.
        model.setSort(selectedSorting + "");
        bundle.putStringArrayList("PPS_BUDGET", ppsBudgetFilterAdapter.getSelected());
        if (searchSessionTypeAdapter.getSelected() != null) {
            ArrayList<String> sessionTypeList = new ArrayList<>();
            sessionTypeList.add(searchSessionTypeAdapter.getSelected());
            bundle.putStringArrayList("SESSION_TYOE", sessionTypeList);
            model.setFilter_types(String.join(",", sessionTypeList));
        }
        bundle.putStringArrayList("OTHER_OFFER_FILTER", offerFiltersAdapter.getSelected());
        // True when any list has entries or a sort option is chosen. For example, only sort 2
        // selected gives true. The session type is not part of this test, so a selected type alone
        // leaves isFilter false.
        boolean isFilterApplied = budgetFilterAdapter.getSelected() != null && budgetFilterAdapter.getSelected().size() != 0
                || (filteredSpecialClassList != null && filteredSpecialClassList.size() != 0)
                || (filteredAmenityList != null && filteredAmenityList.size() != 0)
                || (filteredRegionList != null && filteredRegionList.size() != 0)
                || selectedSorting != 0
                || (ppsBudgetFilterAdapter.getSelected() != null && ppsBudgetFilterAdapter.getSelected().size() != 0)
                || (offerFiltersAdapter.getSelected() != null && offerFiltersAdapter.getSelected().size() != 0);
        bundle.putBoolean("isFilter", isFilterApplied);

        intent.putExtras(bundle);


        model.setEventSource("VendorSRP");
        model.setEventType("Click");
        model.setEventInit("filter_applied");
        pushCleverTap("VendorSRP", model, getActivity());
        // The extras reach the caller only through this result. finish follows so the result is
        // delivered.
        getActivity().setResult(Activity.RESULT_OK, intent);

        getActivity().finish();

    }


    /**
     * Empties the amenity, budget and special lists in place, because clear() keeps the same list
     * objects. It then records a filter_reset event, sets result code 2 without data and finishes
     * the activity.
     */
    public void reset() {


        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (filteredAmenityList != null)
            filteredAmenityList.clear();
        if (filteredBudgetList != null)
            filteredBudgetList.clear();
        if (filteredSpecialClassList != null)
            filteredSpecialClassList.clear();
        bundle.putString("CATEGORY_SEARCH_KEY", searchKey);
        bundle.putStringArrayList("AMINITIES", (ArrayList<String>) filteredAmenityList);
        bundle.putStringArrayList("budget", (ArrayList<String>) filteredBudgetList);
        bundle.putParcelableArrayList("LOCATIONS", (ArrayList<? extends Parcelable>) filteredRegionList);
        bundle.putStringArrayList("SPECIAL", (ArrayList<String>) filteredSpecialClassList);
        bundle.putInt("SORT_TYPE", 1);

        intent.putExtras(bundle);

        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventSource("VendorSRP");
        model.setEventType("Click");
        model.setEventInit("filter_reset");
        pushCleverTap("VendorSRP", model, getActivity());
        getActivity().setResult(2);

        getActivity().finish();
    }

    /**
     * Applies a pick made on the details screen. Type 1 takes the first item as the new category,
     * refreshes the subcategory header and offerings, and empties the amenity list. Type 2
     * replaces the amenities with value. Any other type changes nothing. For type 1, value must
     * hold at least one item, or get(0) throws.
     */
    public void updateValue(List<String> value, int type) {

        switch (type) {
            case 1:
                searchKey = value.get(0);
                searchCategoryValues.setText(value.get(0));
                updateCategoryTagHeader(searchKey);
                if (filteredAmenityList == null) {
                    filteredAmenityList = new ArrayList<>();
                }
                filteredAmenityList.clear();

                // Unlike onViewCreated, this shows more_filter_layout again when the new category
                // does not contain "healthy".
                if (searchKey.toLowerCase().equals("Healthy Tiffins".toLowerCase()) || searchKey.toLowerCase().contains("Healthy".toLowerCase())) {


                    getView().findViewById(R.id.more_filter_layout).setVisibility(View.GONE);
                } else {
                    getView().findViewById(R.id.more_filter_layout).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (filteredAmenityList == null) {
                    filteredAmenityList = new ArrayList<>();
                }
                filteredAmenityList.clear();
                filteredAmenityList.addAll(value);
                try {
                    // Uses the same label rule as onViewCreated. An empty pick shows "Select".
                    searchSubCategoryValues.setText(filteredAmenityList.size() > 0 ? filteredAmenityList.size() > 1 ? filteredAmenityList.get(0) + " + " + (filteredAmenityList.size() - 1) : filteredAmenityList.get(0) : "Select");

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }

    }

    /**
     * An empty list resets the label and clears the selection sent by applyFilters.
     */
    public void updateValue(List<Location> value) {
        // Keeps the caller's list object itself, not a copy. Later changes to that list by the
        // caller show up in what applyFilters sends.
        this.filteredRegionList = value;
        if (value.size() > 0) {
            searchLocationValues.setText(value.get(0).getName());

        } else {
            searchLocationValues.setText("Select");

        }
    }

    /**
     * Exact, case-sensitive match through List.contains. A null list throws NullPointerException.
     */
    public boolean alreadySelected(String key, List<String> selected) {
        return selected.contains(key);
    }

    /**
     * The parameter shadows the field of the same name, and onViewCreated passes that field. Each
     * key present checks its checkbox, which also fires budgetSelection, and colours its row as
     * selected. Keys not in the list leave their rows as they are, and unknown keys are ignored.
     */
    private void setBudgetSelected(List<String> filteredBudgetList) {
        if (filteredBudgetList.indexOf(ONE) > -1) {
            ((CheckBox) getView().findViewById(R.id.cb_bud_one)).setChecked(true);
            View view = getView().findViewById(R.id.bud_one_layout);
            getView().findViewById(R.id.bud_one_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
            budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
        }
        if (filteredBudgetList.indexOf(TWO) > -1) {
            ((CheckBox) getView().findViewById(R.id.cb_bud_two)).setChecked(true);
            View view = getView().findViewById(R.id.bud_two_layout);
            getView().findViewById(R.id.bud_two_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
            budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
        }
        if (filteredBudgetList.indexOf(THREE) > -1) {
            ((CheckBox) getView().findViewById(R.id.cb_bud_three)).setChecked(true);
            View view = getView().findViewById(R.id.bud_three_layout);
            getView().findViewById(R.id.bud_three_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
            budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
        }
        if (filteredBudgetList.indexOf(FOUR) > -1) {
            ((CheckBox) getView().findViewById(R.id.cb_bud_four)).setChecked(true);
            View view = getView().findViewById(R.id.bud_four_layout);
            getView().findViewById(R.id.bud_four_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
            budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
        }
        if (filteredBudgetList.indexOf(FIVE) > -1) {
            ((CheckBox) getView().findViewById(R.id.cb_bud_five)).setChecked(true);
            View view = getView().findViewById(R.id.bud_five_layout);
            getView().findViewById(R.id.bud_five_layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
            budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
        }
        if (filteredBudgetList.indexOf(SIX) > -1) {
            ((CheckBox) getView().findViewById(R.id.cb_bud_six)).setChecked(true);
            View view = getView().findViewById(R.id.bud_six__layout);
            getView().findViewById(R.id.bud_six__layout).setBackgroundResource(R.drawable.rectangle_border_with_transparent_bg);
            budgetTextViews.get(budgetLayoutList.indexOf(view)).setTextColor(selectedColor);
        }
    }


    /**
     * Names match case-insensitively, and every matching entry is applied, so the last match wins.
     * With no match, the header falls back to "Amenities", subcategoriesList is emptied and
     * visibility stays as it was. A
     * missing or blank offering header falls back to "Amenities".
     */
    private void updateCategoryTagHeader(String searchKey) {

        List<String> subcategoryTagList = new ArrayList<>();
        subcategoriesList = subcategoryTagList;
        searchViewSubCategory.setText("Amenities");
        if (categorytagOfferings == null || categorytagOfferings.size() == 0) {
            searchViewSubCategory.setText("Amenities");
            return;
        }
        for (int i = 0; i < categorytagOfferings.size(); i++) {
            if (categorytagOfferings.get(i).getName().equalsIgnoreCase(searchKey)) {
                searchViewSubCategory.setText(categorytagOfferings.get(i).getOfferingHeader() != null && !TextUtils.isEmpty(categorytagOfferings.get(i).getOfferingHeader()) ? categorytagOfferings.get(i).getOfferingHeader() : "Amenities");
                List<String> subCategoriesList = new ArrayList<>();
                // The matched entry's offering names, in order, become subcategoriesList. For
                // example, offerings Yoga and Zumba give ["Yoga", "Zumba"]. This list is what
                // onClick sends when aggregations has no subcategories.
                for (Offering offering : categorytagOfferings.get(i).getOfferings()) {
                    subCategoriesList.add(offering.getName());
                }
                subcategoriesList = subCategoriesList;
                searchSubCategoryLayout.setVisibility(View.VISIBLE);
            }
        }

    }
}
