/*
 * Builds one of two lists from its arguments, chosen by mode. Mode 3 shows location clusters
 * through SearchFilterLocationExpandableAdapter wrapped by a RecyclerViewExpandableItemManager.
 * Any other mode shows strings through SearchFilterDetailsAdapter and preselects the current
 * choice. The mode field is set when the view is made and decides again at teardown which listener
 * call carries the choice. The host hears the choice only from onDestroyView, so the tick just
 * pops this fragment.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.SearchFilterDetailsAdapter;
import com.talrolio.fitternity.adapters.SearchFilterLocationExpandableAdapter;
import com.talrolio.fitternity.models.search.Location;
import com.talrolio.fitternity.models.search.Locationcluster;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice list opened from SearchFilterFragment: categories (mode 1, one choice), the
 * category's sub-categories (mode 2) or the location clusters (mode 3). The choice goes back to
 * the host when the screen is left, by the tick or by Back.
 */
public class SearchFilterDetailsFragment extends Fragment {

    @BindView(R.id.filter_details_recycler)
    RecyclerView filterDetailsRecycler;

    private OnFilterDetailsSelectedListener mListener;
    private SearchFilterDetailsAdapter detailsAdapter;
    private SearchFilterLocationExpandableAdapter locationAdapter;
    private RecyclerViewExpandableItemManager expandableItemManager;
    private int mode;

    public interface OnFilterDetailsSelectedListener {
        void onFilteredDataReceived(List<String> selectedFilters, int whichFilter);

        void onFilteredLocationReceived(List<Location> locationList);

        void setTitle(String title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional: a host that does not implement it gets no title and no choice,
        // and nothing is thrown.
        if (context instanceof OnFilterDetailsSelectedListener) {
            mListener = (OnFilterDetailsSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to be called with the tick item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_filter_details, container, false);
        ButterKnife.bind(this, view);
        // Without arguments, mode falls back to 1 and every list is empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mode = args.getInt(SearchFilterFragment.MODE, 1);
        filterDetailsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mode == 3) {
            // The saved state goes to the manager so the expandable list can restore its own state
            // after recreation.
            expandableItemManager = new RecyclerViewExpandableItemManager(savedInstanceState);
            locationAdapter = new SearchFilterLocationExpandableAdapter(expandableItemManager);
            List<Locationcluster> clusters = args.getParcelableArrayList("LOCATION_CLUSTER");
            locationAdapter.setData(clusters != null ? clusters : new ArrayList<>());
            List<Location> selected = args.getParcelableArrayList("LOCATIONS");
            // A new list is handed over, so selection changes made through the adapter act on it
            // and not on the list object the arguments return.
            locationAdapter.setSelectedValue(selected != null ? new ArrayList<>(selected) : new ArrayList<>());
            filterDetailsRecycler.setAdapter(expandableItemManager.createWrappedAdapter(locationAdapter));
            expandableItemManager.attachRecyclerView(filterDetailsRecycler);
        } else {
            detailsAdapter = new SearchFilterDetailsAdapter();
            detailsAdapter.setMode(mode);
            // Only categories are single choice; sub-categories allow several.
            detailsAdapter.setSingleSelect(mode == 1);
            List<String> values = args.getStringArrayList(mode == 1 ? SearchFilterFragment.CATEGORYLIST : SearchFilterFragment.SUBCATEGORIES);
            detailsAdapter.setStringList(values != null ? values : new ArrayList<>());
            List<String> selected = new ArrayList<>();
            // For preselection, mode 1 marks the one current category key and mode 2 marks every
            // amenity given. For example, AMINITIES [a, b] marks both.
            if (mode == 1 && args.getString("CATEGORY_SEARCH_KEY") != null) {
                selected.add(args.getString("CATEGORY_SEARCH_KEY"));
            } else if (mode == 2 && args.getStringArrayList("AMINITIES") != null) {
                selected.addAll(args.getStringArrayList("AMINITIES"));
            }
            detailsAdapter.setSelectedValue(selected);
            filterDetailsRecycler.setAdapter(detailsAdapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setTitle(mode == 1 ? "Select Category" : mode == 2 ? "Select Sub Category" : "Select Location");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_done) {
            // Popping the back stack destroys this view, and onDestroyView then delivers the
            // choice.
            getParentFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A category must be one value, so an empty category choice keeps the previous one.
     */
    @Override
    public void onDestroyView() {
        // When the activity is finishing, nothing is reported and the title is left as it is.
        if (mListener != null && !requireActivity().isFinishing()) {
            if (mode == 3) {
                mListener.onFilteredLocationReceived(locationAdapter.getSelectedValue());
            } else if (mode != 1 || !detailsAdapter.getSelectedValue().isEmpty()) {
                // A copy is sent, so the host's list does not change if the adapter's selection
                // changes later.
                mListener.onFilteredDataReceived(new ArrayList<>(detailsAdapter.getSelectedValue()), mode);
            }
            // Puts back the host's own title as this page closes.
            mListener.setTitle("Filters");
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
