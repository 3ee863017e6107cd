/*
 * Builds the quick-book filter screen from the aggregation list in the arguments and returns the
 * user's choices to the calling activity. Workout types and timings are picked in their own
 * adapters, and the price in a range bar from 0 to the cost of service. Category, sub-categories
 * and locations are picked on a QuickBookFilterDetailsFragment added over this one. The host
 * activity passes each details result to updateValues, which replaces the matching list and
 * refreshes the summary labels. apply packs every choice, plus the unchanged input parcel and
 * rewards flag, into the result intent and finishes the activity.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appyvet.rangebar.RangeBar;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.QuickBookFilterDetailsAdapter;
import com.talrolio.fitternity.adapters.TimingsFilterAdapter;
import com.talrolio.fitternity.adapters.WorkoutTypeAdapter;
import com.talrolio.fitternity.models.guavapass.result.Aggregationlist;
import com.talrolio.fitternity.models.guavapass.result.Subcategory;
import com.talrolio.fitternity.models.guavapass.result.Workout;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-book filter: category, sub-categories, location, workout types, time of day and a
 * price range, all taken from the "QUICKBOOKFILTER" aggregations. Apply finishes the host with the
 * choices as extras; reset finishes it with result 2.
 */
public class QuickBookFilterFragment extends Fragment {

    @BindView(R.id.rangebar) RangeBar rangeBar;
    @BindView(R.id.nextArrow) ImageView nextArrow;
    @BindView(R.id.category_layout) RelativeLayout categoryLayout;
    @BindView(R.id.sub_category_values) TextView subCategoryValues;
    @BindView(R.id.nextArrowSub) ImageView nextArrowSub;
    @BindView(R.id.sub_category_layout) RelativeLayout subCategoryLayout;
    @BindView(R.id.category_values) TextView categoryValues;
    @BindView(R.id.nextArrowLocation) ImageView nextArrowLocation;
    @BindView(R.id.location_layout) RelativeLayout locationLayout;
    @BindView(R.id.min_range) TextView minRange;
    @BindView(R.id.max_range) TextView maxRange;
    @BindView(R.id.workout_type_recycler) RecyclerView recycler;
    @BindView(R.id.timing_recycler) RecyclerView recyclerView;
    @BindView(R.id.location_values) TextView locationValues;
    @BindView(R.id.apply_button) Button applyButton;

    /**
     * Source of every choice list on this screen, read from the arguments in onCreateView.
     */
    private Aggregationlist aggregationlist;
    /**
     * Passed through to the result unchanged, so the caller gets back the input it sent.
     */
    private Parcelable filterInput;
    private boolean claimRewards;
    /**
     * Upper end of the price range; 500 when the caller gives none.
     */
    private int costOfService;
    private final WorkoutTypeAdapter workoutTypeAdapter = new WorkoutTypeAdapter();
    private final TimingsFilterAdapter timingsFilterAdapter = new TimingsFilterAdapter();
    /**
     * Picks returned by the details screens; for category only the first entry is shown and sent.
     */
    private final ArrayList<String> selectedCategory = new ArrayList<>();
    private final ArrayList<String> selectedSubCategories = new ArrayList<>();
    private final ArrayList<String> selectedLocations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_book_filter, container, false);
        ButterKnife.bind(this, view);
        aggregationlist = getArguments().getParcelable("QUICKBOOKFILTER");
        filterInput = getArguments().getParcelable("QUICKBOOKFILTER_INPUT");
        claimRewards = getArguments().getBoolean("CLAIMREWARDS", false);
        costOfService = getArguments().getInt("COST_OF_SERVICE", 500);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(workoutTypeAdapter);
        if (aggregationlist != null && aggregationlist.getWorkouts() != null) {
            workoutTypeAdapter.setWorkouts(aggregationlist.getWorkouts());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(timingsFilterAdapter);

        // Ticks run from 0 to costOfService and both pins start at the ends, so by default no
        // price is excluded: with the default 500 the labels read the rupee sign plus 0 and 500.
        rangeBar.setTickStart(0);
        rangeBar.setTickEnd(costOfService);
        rangeBar.setRangePinsByValue(0, costOfService);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar bar, int leftPinIndex, int rightPinIndex,
                                              String leftPinValue, String rightPinValue) {
                // Keeps the two labels in step with the pins on every move.
                showRange();
            }
        });
        // Fills the labels before any change; on a fresh view the lists are empty, so every
        // summary reads Select.
        showRange();
        showValues();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the title back when this screen returns from a details screen; the host is reached
        // through the details fragment's listener interface.
        if (getActivity() instanceof QuickBookFilterDetailsFragment.OnFilterDetailsSelectedListener) {
            ((QuickBookFilterDetailsFragment.OnFilterDetailsSelectedListener) getActivity()).setTitle("Filters");
        }
    }

    private void showRange() {
        // The pin values are the range bar's strings, shown after the rupee symbol.
        minRange.setText(getString(R.string.rupee) + rangeBar.getLeftPinValue());
        maxRange.setText(getString(R.string.rupee) + rangeBar.getRightPinValue());
    }

    private void showValues() {
        // An empty list shows Select; sub-categories and locations are joined, so [Yoga, Zumba]
        // becomes "Yoga, Zumba", while category shows only its first entry.
        categoryValues.setText(selectedCategory.isEmpty() ? "Select" : selectedCategory.get(0));
        subCategoryValues.setText(selectedSubCategories.isEmpty() ? "Select" : TextUtils.join(", ", selectedSubCategories));
        locationValues.setText(selectedLocations.isEmpty() ? "Select" : TextUtils.join(", ", selectedLocations));
    }

    /**
     * Reduces the aggregation entries to their keys; a null list yields an empty list rather than
     * null, because newInstance copies whatever it is given.
     */
    private static List<String> keys(List<Subcategory> list) {
        List<String> keys = new ArrayList<>();
        if (list != null) {
            for (Subcategory subcategory : list) {
                keys.add(subcategory.getKey());
            }
        }
        return keys;
    }

    @OnClick({R.id.category_layout, R.id.sub_category_layout, R.id.location_layout})
    public void onClick(View view) {
        QuickBookFilterDetailsFragment details;
        // Each row opens the details screen in its own mode, with the matching keys and the
        // current picks as the starting selection.
        switch (view.getId()) {
            case R.id.category_layout:
                details = QuickBookFilterDetailsFragment.newInstance(QuickBookFilterDetailsAdapter.CATEGORY,
                        keys(aggregationlist.getCategories()), selectedCategory);
                break;
            case R.id.sub_category_layout:
                details = QuickBookFilterDetailsFragment.newInstance(QuickBookFilterDetailsAdapter.SUBCATEGORY,
                        keys(aggregationlist.getSubcategories()), selectedSubCategories);
                break;
            // Any id other than the two above is the location row, the only other view bound to
            // this handler.
            default:
                details = QuickBookFilterDetailsFragment.newInstance(QuickBookFilterDetailsAdapter.LOCATIONCLUSTER,
                        keys(aggregationlist.getLocationclusters()), selectedLocations);
                break;
        }
        // add, not replace, keeps this fragment and its state under the details screen; the back
        // stack entry lets Back or the tick return here.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, details, "DETAILS_FILTER_FRAGMENT").addToBackStack(null).commit();
    }

    /**
     * Called by the host with the choice of a details screen; whichFilter is its mode.
     */
    public void updateValues(List<String> selectedFilters, int whichFilter) {
        // Any mode other than CATEGORY or SUBCATEGORY falls through to locations. The list is
        // cleared and refilled rather than replaced because the fields are final and the same
        // lists go to later details screens and into the result.
        List<String> target = whichFilter == QuickBookFilterDetailsAdapter.CATEGORY ? selectedCategory
                : whichFilter == QuickBookFilterDetailsAdapter.SUBCATEGORY ? selectedSubCategories : selectedLocations;
        target.clear();
        target.addAll(selectedFilters);
        showValues();
    }

    @OnClick(R.id.apply_button)
    public void apply(View view) {
        // Workouts are sent as their keys, not as objects.
        ArrayList<String> workouts = new ArrayList<>();
        for (Workout workout : workoutTypeAdapter.getSelectedWorkout()) {
            workouts.add(workout.getKey());
        }
        Intent intent = new Intent();
        intent.putExtra("QUICKBOOKFILTER_INPUT", filterInput);
        intent.putExtra("CLAIMREWARDS", claimRewards);
        // An empty string when no category was picked, so the extra is always a String.
        intent.putExtra("CATEGORY", selectedCategory.isEmpty() ? "" : selectedCategory.get(0));
        intent.putStringArrayListExtra("SUBCATEGORIES", selectedSubCategories);
        intent.putStringArrayListExtra("LOCATIONS", selectedLocations);
        intent.putStringArrayListExtra("WORKOUTS", workouts);
        intent.putExtra("TIMING", timingsFilterAdapter.getSelectedWorkout());
        // Prices are sent as the pin strings, not as numbers.
        intent.putExtra("MIN_PRICE", rangeBar.getLeftPinValue());
        intent.putExtra("MAX_PRICE", rangeBar.getRightPinValue());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public void reset() {
        // Result code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
        // tell a reset apart from both; no extras are sent.
        getActivity().setResult(2);
        getActivity().finish();
    }
}
