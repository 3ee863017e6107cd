/*
 * Loads reviews page by page from Constants.ROOT plus endpoint, putting offset and limit in the
 * path and adding each page to MyReviewsAdapter. Extras on the host activity's intent can replace
 * endpoint and title, and ENDPOINT also switches the adapter to its vendor-review type. A scroll
 * listener starts the next page once the last row is visible. isLoading stops overlapping
 * requests, and doneLoading stops any request after a short page. Every answer, good or failed,
 * hides its shimmer and checks the empty-results panel again.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.MyReviewsAdapter;
import com.talrolio.fitternity.models.MyReviews.Review;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

import kotlin.Unit;

/**
 * The reviews the customer has written, a page of limit at a time; or, when the screen is opened
 * with an ENDPOINT (a vendor's "/reviewlisting/{id}") and TITLE, that vendor's reviews under its
 * name. shimmerLayout covers the first load, shimmerPage each later page asked for by scrolling to
 * the end.
 */
public class MyReviewsFragment extends BaseFragment {

    @BindView(R.id.reviews_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.no_results_layout)
    LinearLayout noResults;
    @BindView(R.id.simmerLayout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.shimmerPage)
    ShimmerLayout shimmerPage;

    private OnFragmentInteractionListener mListener;
    private MyReviewsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private NetHelper netHelper;
    /**
     * True from the start of a request until its callback runs; the scroll listener asks for
     * nothing in between.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back shorter than limit and never cleared, so later scrolling sends no
     * request.
     */
    private boolean doneLoading = false;
    private final int limit = 20;
    /**
     * Position of the first review to fetch, equal to the number of reviews already in the
     * adapter.
     */
    private int offset = 0;
    private String endpoint = "/customer/myreviews";
    private String title = "My Reviews";

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_reviews, container, false);
        ButterKnife.bind(this, rootView);
        adapter = new MyReviewsAdapter();
        // Extras come from the host activity's intent, not from fragment arguments, and are read
        // before the first request so that it uses the right endpoint.
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("ENDPOINT")) {
            endpoint = intent.getStringExtra("ENDPOINT");
            adapter.setReviewType(MyReviewsAdapter.VENDOR_REVIEW);
        }
        if (intent.hasExtra("TITLE")) {
            title = intent.getStringExtra("TITLE");
        }
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // Runs on every scroll, so the two flags keep it from asking twice for the same
                // page. With an empty list the last visible position is -1, which also passes this
                // test.
                if (!isLoading && !doneLoading && lastVisible >= adapter.getItemCount() - 1) {
                    // Worked case: with 20 reviews shown and row 19 visible, offset becomes 20 and
                    // the path ends in /20/20.
                    offset = adapter.getItemCount();
                    getReviews();
                }
            }
        });
        netHelper = new NetHelper(getActivity());
        getReviews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setUpToolbarText(title);
        }
    }

    private void getReviews() {
        isLoading = true;
        // Offset 0 is the first load and uses the full-screen shimmer; later pages use
        // shimmerPage.
        ShimmerLayout loader = offset == 0 ? shimmerLayout : shimmerPage;
        loader.setVisibility(View.VISIBLE);
        loader.startShimmerAnimation();
        // Example: endpoint "/customer/myreviews" with offset 0 gives "/customer/myreviews/0/20"
        // before the query string.
        String url = Constants.ROOT + endpoint + "/" + offset + "/" + limit + "?device_type=android&app_version=6.00";
        netHelper.get(url, JsonObject.class, (response, throwable) -> {
            // Cleared whatever the outcome, so after a failure, scrolling to the end again retries
            // the same offset.
            isLoading = false;
            loader.stopShimmerAnimation();
            loader.setVisibility(View.GONE);
            if (throwable == null && response != null && response.has("reviews")) {
                // The TypeToken keeps the element type, so Gson builds Review objects rather than
                // generic maps.
                List<Review> reviews = new Gson().fromJson(response.get("reviews"), new TypeToken<List<Review>>() {}.getType());
                // A page shorter than limit is the last one; scrolling asks for no more after it.
                if (reviews.size() < limit) {
                    // A last page of exactly 20 leaves this flag false, so one more request goes
                    // out; that one comes back empty and sets it.
                    doneLoading = true;
                }
                adapter.add(reviews);
            }
            // Also runs after a failure, so an empty adapter after any answer shows the no-results
            // panel.
            noResults.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        });
    }
}
