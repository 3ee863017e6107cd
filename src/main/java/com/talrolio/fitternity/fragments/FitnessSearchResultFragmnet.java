/*
 * Loads search results a page at a time into a FilterSearchAdapter, as either a keyword request or
 * a category request built with filters. callAppropriateAPI takes the number of results already
 * shown as the offset, sets loading and sends the request. The answer comes back on the default
 * EventBus to an onEvent method, which clears loading, appends the page and sets hasMore false
 * once a page comes back short. reload clears the list, and when a request is still out it counts
 * that answer as stale so it is dropped instead of being added to the new list. The host must
 * implement the listener and both adapter callbacks, because onAttach casts the context to all
 * three.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.FilterSearchAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.listeners.RecyclerSearchOnScrollListener;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchInputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchOutputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FreeTextInputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Offset;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Result list of SearchActivity: a keyword search (free text) or a category search with the
 * filters of the filter screen, loaded a page at a time while the list is scrolled.
 */
public class FitnessSearchResultFragmnet extends Fragment {

    public static final String TAG = "FitnessSearchResultFragmnet";
    /**
     * Sort of the category search; SearchActivity resets both when it closes.
     */
    public static String SORT_FIELD = "popularity";
    public static String SORT_ORDER = "desc";
    /**
     * Page length of the category request and the end-of-results threshold for every answer: a
     * page of 19 results sets hasMore false, while a page of 20 keeps paging.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.no_search_data_container) LinearLayout noResultContainer;
    @BindView(R.id.search_result_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.loader) RelativeLayout loader;
    @BindView(R.id.try_new_search) TextView tryNewSearch;
    @BindView(R.id.campaign_banner) SimpleDraweeView campaignBanner;

    OnFragmentInteractionListener mListener;
    public String category;
    private FilterSearchAdapter searchAdapter;
    /**
     * Starts as a keyword search; onActivityResult switches it to a category search for good.
     */
    private boolean freeTextSearch;
    private String keyword, city;
    /**
     * Sent with both kinds of request; onActivityResult replaces it with the filter screen's list.
     */
    private ArrayList<String> regions = new ArrayList<>();
    private ArrayList<String> budget = new ArrayList<>();
    private ArrayList<String> offerings = new ArrayList<>();
    private ArrayList<Integer> brandIds;
    private String latitude, longitude;
    /**
     * loading means a request is out and its answer has not been taken; while set, no second
     * request is sent.
     */
    private boolean loading = false;
    /**
     * Once false, callAppropriateAPI sends nothing until reload sets it back.
     */
    private boolean hasMore = true;
    /**
     * Answers still due from requests that reload abandoned; each one is dropped on arrival and
     * lowers the count.
     */
    private int staleAnswers = 0;

    public interface OnFragmentInteractionListener {
        void setFocusOnToolbar();

        void updateFilterModel(FilterSearchInputModel filterSearchInputModel);

        void updateCategory(String category);

        void showHideFilterAndMap(boolean showFilter);
    }

    public static FitnessSearchResultFragmnet newInstance(Bundle bundle) {
        FitnessSearchResultFragmnet fragment = new FitnessSearchResultFragmnet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unchecked casts: a host lacking any of the three interfaces throws ClassCastException
        // here. The adapter is made before any view, so loaded results survive a rebuilt view.
        mListener = (OnFragmentInteractionListener) context;
        searchAdapter = new FilterSearchAdapter((FilterSearchAdapter.OnImagesInteractionCallback) context,
                (FilterSearchAdapter.onTouchVendorListner) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // With no flag the fragment runs a keyword search.
        freeTextSearch = args.getBoolean("FREE_TEXT_SEARCH_KEY", true);
        keyword = args.getString("FREE_TEXT_SEARCH_TEXT_KEY");
        city = SharedPreferenceUtils.getInstance(getActivity()).getCustomerSelectedCity();
        // CATEGORY wins over CATEGORY_SEARCH_KEY, which falls back to "all"; getFilterInput sends
        // "all" as an empty category.
        category = args.getString("CATEGORY") != null ? args.getString("CATEGORY") : args.getString("CATEGORY_SEARCH_KEY", "all");
        // A single REGION wins over the LOCATIONS list; with neither, no regions are sent.
        if (args.getString("REGION") != null) {
            regions.add(args.getString("REGION"));
        } else if (args.getStringArrayList("LOCATIONS") != null) {
            regions.addAll(args.getStringArrayList("LOCATIONS"));
        }
        brandIds = args.getIntegerArrayList("BRAND_IDS");
        latitude = args.getString("CustomerCurrentLattitude");
        longitude = args.getString("CustomerCurrentLongitude");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitness_search_result, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(searchAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerSearchOnScrollListener<>(this, layoutManager));
        tryNewSearch.setOnClickListener(new TryNewSearchClickListener(this));
        campaignBanner.setVisibility(View.GONE);
        noResultContainer.setVisibility(View.GONE);
        // Only an empty list triggers the first request, so rebuilding the view over kept results
        // sends nothing again.
        if (searchAdapter.getItemCount() == 0) {
            callAppropriateAPI();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment returns to the foreground, but registration lasts
        // until onDestroy, and EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than onStop, so answers still arrive while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this);
    }

    public FilterSearchAdapter getSearchAdapter() {
        return searchAdapter;
    }

    public List<Resultlist> getSearchedList() {
        return searchAdapter.getResultArrayList();
    }

    public boolean isLoading() {
        return loading;
    }

    public void updateAdapterAfterSort() {
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * A new sort reloads the results from the first page.
     */
    public void updateListAfterSort(String sortField, String sortOrder) {
        SORT_FIELD = sortField;
        SORT_ORDER = sortOrder;
        reload();
    }

    /**
     * Order matters: clearing first makes the new offset 0, and clearing loading lets
     * callAppropriateAPI send. Example: a request for offset 20 is out when the sort changes, so
     * staleAnswers becomes 1, a request for offset 0 goes out, and the first answer to arrive is
     * dropped.
     */
    private void reload() {
        searchAdapter.clear();
        hasMore = true;
        if (loading) {
            staleAnswers++;
        }
        loading = false;
        callAppropriateAPI();
    }

    /**
     * Asks for the next page: the keyword search while the user's own text is searched, the
     * category search once a category or filter applies.
     */
    public void callAppropriateAPI() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The offset is the count already shown, e.g. 40 after two full pages.
        int from = searchAdapter.getItemCount();
        // The full-screen loader appears only for the first page.
        if (from == 0 && loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        if (freeTextSearch) {
            FreeTextInputModel input = new FreeTextInputModel();
            input.setKey(Utilities.getFormattedText(keyword));
            input.setLocation(Utilities.getFormattedText(city));
            input.setFrom(from);
            input.setCategory(new ArrayList<>());
            input.setRegions(regions);
            // Brand ids are sent only when there are some. Coordinates are sent only when both are
            // present and non-empty; non-numeric text makes Double.valueOf throw
            // NumberFormatException.
            if (brandIds != null && !brandIds.isEmpty()) {
                input.setBrandIds(brandIds);
            }
            if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
                input.setLat(Double.valueOf(latitude));
                input.setLon(Double.valueOf(longitude));
            }
            ApiManager.getFreeTextSearchResult(input);
        } else {
            FilterSearchInputModel input = getFilterInput(from);
            // The host gets the same model that is sent, offset and sort included.
            mListener.updateFilterModel(input);
            ApiManager.getFilterSelectedResult(input);
        }
    }

    private FilterSearchInputModel getFilterInput(int from) {
        FilterSearchInputModel input = new FilterSearchInputModel();
        // Null or "all" is sent as an empty category.
        input.setCategory(category == null || category.equals("all") ? "" : category);
        input.setLocation(city);
        input.setRegions(regions);
        input.setBudget(budget);
        input.setOfferings(offerings);
        input.setOffset(new Offset(from, PAGE_SIZE));
        input.setSortField(SORT_FIELD);
        input.setSortOrder(SORT_ORDER);
        return input;
    }

    /**
     * Only an answer this list asked for is taken; the map above it asks for its own.
     */
    public void onEvent(FilterSearchOutputModel outputModel) {
        // The stale check comes first, so a dropped answer never clears the loading flag of the
        // request that replaced it.
        if (staleAnswers > 0) {
            staleAnswers--;
            return;
        }
        // When no request is out, the answer is skipped and the state is left untouched.
        if (!loading || loader == null) {
            return;
        }
        loading = false;
        loader.setVisibility(View.GONE);
        // A null result set counts as an empty page and ends paging.
        List<Resultlist> results = outputModel.getResults() != null ? outputModel.getResults().getResultlist() : null;
        if (results == null || results.size() < PAGE_SIZE) {
            hasMore = false;
        }
        if (results != null) {
            searchAdapter.addResults(results);
        }
        // Emptiness is judged on the whole list, so an empty later page keeps earlier results on
        // screen.
        boolean empty = searchAdapter.getItemCount() == 0;
        noResultContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        mListener.showHideFilterAndMap(!empty);
        mListener.updateCategory(category);
    }

    /**
     * A failed keyword search arrives as its message.
     */
    public void onEvent(String message) {
        // Unlike the other handler this one does not check loading, so any String posted on the
        // default bus stops paging until reload.
        if (staleAnswers > 0) {
            staleAnswers--;
            return;
        }
        loading = false;
        hasMore = false;
        if (loader != null) {
            loader.setVisibility(View.GONE);
            noResultContainer.setVisibility(searchAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The filter screen's choices: a category search from now on, from the first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // Missing filter lists become empty lists, which clears earlier filters and the regions
        // taken from the arguments; a missing ACTIVITIES keeps the current category.
        freeTextSearch = false;
        category = extras.getString("ACTIVITIES", category);
        regions = extras.getStringArrayList("LOCATIONS") != null ? extras.getStringArrayList("LOCATIONS") : new ArrayList<>();
        budget = extras.getStringArrayList("budget") != null ? extras.getStringArrayList("budget") : new ArrayList<>();
        offerings = extras.getStringArrayList("AMINITIES") != null ? extras.getStringArrayList("AMINITIES") : new ArrayList<>();
        reload();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Holds the fragment itself and reaches its views and listener directly.
     */
    static class TryNewSearchClickListener implements View.OnClickListener {
        final FitnessSearchResultFragmnet fragment;

        TryNewSearchClickListener(FitnessSearchResultFragmnet fitnessSearchResultFragmnet) {
            fragment = fitnessSearchResultFragmnet;
        }

        /**
         * Hides the no-result panel, then hands focus to the toolbar through the listener.
         */
        public void onClick(View v) {
            fragment.noResultContainer.setVisibility(View.GONE);
            // mListener is set in onAttach and cleared in onDetach, so this works only while the
            // fragment is attached.
            fragment.mListener.setFocusOnToolbar();
        }
    }
}
