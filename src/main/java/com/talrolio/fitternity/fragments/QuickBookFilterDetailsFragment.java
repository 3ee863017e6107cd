/*
 * Shows a list of choices built from its arguments and hands the user's picks back to the hosting
 * activity. newInstance packs the mode, the values and the current picks into the arguments.
 * onCreateView passes them to the adapter, with single selection only in category mode. onResume
 * sets the title through the listener. onDestroyView runs when the back stack is popped, by the
 * done item or by Back, and reports the adapter's picks together with the mode so the host can
 * route them, then puts the "Filters" title back.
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

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.QuickBookFilterDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The choice list opened from QuickBookFilterFragment for the category (one choice), the
 * sub-categories or the location clusters. The choice goes back to the host when the screen is
 * left, by the tick or by Back.
 */
public class QuickBookFilterDetailsFragment extends Fragment {

    /**
     * Argument keys; MODE holds one of the adapter's CATEGORY, SUBCATEGORY or LOCATIONCLUSTER
     * constants, and the host gets the same value back as whichFilter.
     */
    public static final String MODE = "MODE";
    public static final String VALUES = "VALUES";
    public static final String SELECTED = "SELECTED";

    @BindView(R.id.filter_details_recycler)
    RecyclerView filterDetailsRecycler;

    /**
     * Set only when the activity implements the interface and null otherwise, so every call
     * through it is guarded.
     */
    private OnFilterDetailsSelectedListener mListener;
    private final QuickBookFilterDetailsAdapter adapter = new QuickBookFilterDetailsAdapter();
    private int mode;

    public interface OnFilterDetailsSelectedListener {
        void onFilteredDataReceived(List<String> selectedFilters, int whichFilter);

        void setTitle(String title);
    }

    public static QuickBookFilterDetailsFragment newInstance(int mode, List<String> values, List<String> selected) {
        QuickBookFilterDetailsFragment fragment = new QuickBookFilterDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(MODE, mode);
        // Both lists are copied into ArrayLists because a Bundle stores only ArrayList<String>;
        // values and selected must be non-null, since new ArrayList<>(null) throws.
        args.putStringArrayList(VALUES, new ArrayList<>(values));
        args.putStringArrayList(SELECTED, new ArrayList<>(selected));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFilterDetailsSelectedListener) {
            mListener = (OnFilterDetailsSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_book_filter_details, container, false);
        ButterKnife.bind(this, view);
        // Falls back to category mode when the argument is absent, and that also makes the list
        // single-choice.
        mode = getArguments().getInt(MODE, QuickBookFilterDetailsAdapter.CATEGORY);
        adapter.setMode(mode);
        adapter.setSingleSelect(mode == QuickBookFilterDetailsAdapter.CATEGORY);
        // The adapter gets its own copy, so ticking items never changes the list held in the
        // arguments.
        adapter.setSelectedValue(new ArrayList<>(getArguments().getStringArrayList(SELECTED)));
        adapter.setStringList(getArguments().getStringArrayList(VALUES));
        filterDetailsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        filterDetailsRecycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setTitle(mode == QuickBookFilterDetailsAdapter.CATEGORY ? "Select Category"
                    : mode == QuickBookFilterDetailsAdapter.SUBCATEGORY ? "Select Sub Category" : "Select Location");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_done) {
            // Popping destroys this view, and onDestroyView is what delivers the picks; the tick
            // itself sends nothing.
            getParentFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // Skipped while the activity is finishing, so no result is pushed into a host that is
        // going away; the copy keeps the host's list separate from the adapter's.
        if (mListener != null && !requireActivity().isFinishing()) {
            mListener.onFilteredDataReceived(new ArrayList<>(adapter.getSelectedValue()), mode);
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
