/*
 * Watches the activity's search field and turns each change into paged suggestion requests.
 * afterTextChanged resets the shared suggestions list and asks for the first page. Further pages
 * go through the public createSuggestionList, which is open to the scroll listener holding this
 * fragment, as are isLoading and getSearchText. Requests leave through ApiManager, and answers
 * return over EventBus to the two onEvent methods, which are registered between onStart and
 * onStop. The loading, hasMore and stale flags keep one request in flight, stop at a short page,
 * and replace an answer meant for older text with a fresh request.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.AutosuggestionAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.listeners.RecyclerSearchOnScrollListener;
import com.talrolio.fitternity.models.rest.FreeTextSearchOutputModel;
import com.talrolio.fitternity.models.rest.FreeTextSuggestionInputModel;
import com.talrolio.fitternity.models.rest.LocationFreeSearch;
import com.talrolio.fitternity.models.rest.Offset;
import com.talrolio.fitternity.models.rest.Result;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The first page of SearchActivity: suggestions for the text typed in the toolbar's search field,
 * a page at a time while the list is scrolled. A tapped suggestion starts the search.
 */
public class SearchingFragmnet extends Fragment implements AutosuggestionAdapter.AutosuggestionListener {

    /**
     * This is both the size asked for and the end test: a page of fewer than 15, say 9, marks the
     * last.
     */
    private static final int PAGE_SIZE = 15;

    @BindView(R.id.search_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.no_search_data_container) CardView noDataCard;
    @BindView(R.id.no_search_data) TextView noDataTv;

    private OnSearchFragmentInteractionListener mListener;
    private final AutosuggestionAdapter adapter = new AutosuggestionAdapter();
    /**
     * The list object handed to the adapter. Its size is the offset of the next page request, and
     * new text clears it in place.
     */
    private final List<Result> suggestions = new ArrayList<>();
    private EditText searchField;
    private String searchText = "";
    /**
     * True from a request until its answer or failure event arrives; it blocks a second request.
     */
    private boolean loading = false;
    /**
     * Whether another page may exist. Non-empty text sets it, and a short page or a message clears
     * it.
     */
    private boolean hasMore = false;
    /**
     * Set when the text changes while a request is in flight, so that request's answer is dropped
     * and one for the new text is sent.
     */
    private boolean stale = false;

    public interface OnSearchFragmentInteractionListener {
        void onFragmentInteraction(String mKeyEntered, String mRegionName, String mCategoryType,
                                   List<Integer> brandsIds, List<String> brandCatList, String objectType);
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only typing on this page asks for suggestions; the titles SearchActivity writes
            // into the field while results show do not.
            if (!isResumed()) {
                return;
            }
            // Trimmed, so "yoga " and "yoga" give the same request.
            searchText = s.toString().trim();
            suggestions.clear();
            adapter.setResults(suggestions);
            // Empty text ends paging, so the list stays empty and no request is made.
            hasMore = !searchText.isEmpty();
            // If a request is pending, createSuggestionList below returns at once because loading
            // is true, and the stale answer's handler sends the request instead.
            stale = loading;
            if (hasMore) {
                createSuggestionList(searchText);
            }
        }
    };

    public static SearchingFragmnet newInstance() {
        return new SearchingFragmnet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnSearchFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searching, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setListener(this);
        adapter.setResults(suggestions);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerSearchOnScrollListener<>(this, layoutManager));
        noDataCard.setVisibility(View.GONE);
        // The field lives in the host's layout, which must contain autocomplete_places when this
        // view is made.
        searchField = getActivity().findViewById(R.id.autocomplete_places);
        searchField.addTextChangedListener(watcher);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded so a repeated start does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The field outlives this view, so the watcher is removed with it.
        searchField.removeTextChangedListener(watcher);
        super.onDestroyView();
    }

    public boolean isLoading() {
        return loading;
    }

    public String getSearchText() {
        return searchText;
    }

    /**
     * Asks for the next page of suggestions for the given text, in the customer's city and near
     * the customer when the location is known.
     */
    public void createSuggestionList(String text) {
        // Returns while a request is pending, after the last page, or for null or empty text.
        if (loading || !hasMore || text == null || text.isEmpty()) {
            return;
        }
        loading = true;
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(getActivity());
        FreeTextSuggestionInputModel input = new FreeTextSuggestionInputModel();
        input.setKeyword(text);
        // The offset is built from the count already held and PAGE_SIZE, for example (30, 15)
        // after two full pages.
        input.setOffset(new Offset(suggestions.size(), PAGE_SIZE));
        input.setLocation(new LocationFreeSearch(preferences.getCustomerSelectedCity()));
        // Coordinates are added only when the user's location is available; otherwise only the
        // city is sent.
        if (Utilities.isUserLocationAvailable(getActivity())) {
            input.getLocation().setLat(Double.valueOf(preferences.getCustomerCurrentLattitude()));
            input.getLocation().setLng(Double.valueOf(preferences.getCustomerLongitude()));
        }
        ApiManager.getSuggestionsForFreeSearch(input);
    }

    public void onEvent(FreeTextSearchOutputModel outputModel) {
        loading = false;
        // An answer for older text is dropped and the current text is asked for instead. If that
        // text is empty, hasMore is false and nothing is sent.
        if (stale) {
            stale = false;
            createSuggestionList(searchText);
            return;
        }
        List<Result> results = outputModel.getResults();
        if (results.size() < PAGE_SIZE) {
            hasMore = false;
        }
        adapter.addData(results);
        noDataCard.setVisibility(View.GONE);
    }

    /**
     * No suggestion, or a failed request, arrives as a message.
     */
    public void onEvent(String message) {
        loading = false;
        if (stale) {
            stale = false;
            createSuggestionList(searchText);
            return;
        }
        // A message ends paging. It is shown only when nothing is listed, so pages already shown
        // stay.
        hasMore = false;
        if (suggestions.isEmpty() && noDataCard != null) {
            noDataTv.setText(message);
            noDataCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void suggested(Result result) {
        // Region is null when the result has no location.
        String region = result.getObject().getLocation() != null ? result.getObject().getLocation().getArea() : null;
        List<Integer> brandIds = new ArrayList<>();
        if (result.getObject().getBrandId() != null) {
            // The brand id arrives as a string and is parsed into a single-entry id list; without
            // one the list is empty.
            brandIds.add(Integer.parseInt(result.getObject().getBrandId()));
        }
        // The service category likewise becomes a one-item mutable list, or an empty one.
        List<String> brandCategories = result.getObject().getServiceCategory() != null
                ? new ArrayList<>(Collections.singletonList(result.getObject().getServiceCategory())) : new ArrayList<>();
        mListener.onFragmentInteraction(result.getKeyword(), region, result.getObject().getCategory(),
                brandIds, brandCategories, result.getObjectType());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
