/*
 * Shows the signed-in user's bookmarked venues as a list and opens a venue page when one is
 * tapped. The fragment registers on the default EventBus when attached and shows a shimmer
 * placeholder once its view is built. It asks ApiManager for bookmarks on every resume. The answer
 * is handled when a BookmarkModel or GetBookmarksFailEvent arrives on the bus; the matching
 * onEvent method then swaps the placeholder for either the list or an empty-state panel. A tap
 * logs an analytics event and, when the bookmark has a city and slug, starts VendorPage.
 */
package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.adapters.FavouritesAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.event.GetBookmarksFailEvent;
import com.talrolio.fitternity.models.filtersModel.bookmarkModels.BookmarkModel;
import com.talrolio.fitternity.models.filtersModel.bookmarkModels.Bookmarksfinder;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

/**
 * The fragment itself is the adapter's click callback, so row taps arrive in
 * onItemClickFavorateProvider with the row position.
 */
public class ListFavouritesFragment extends BaseFragment implements FavouritesAdapter.OnItemCLickInterfaceFavorateProvider {

    @BindView(R.id.rvFavorites)
    RecyclerView recyclerView;
    @BindView(R.id.no_fav_added_text)
    TextView noFavAddedText;
    @BindView(R.id.no_search_data_container)
    LinearLayout noSearchDataContainer;
    @BindView(R.id.buy_button)
    Button mBuyButton;

    @BindView(R.id.shimmer_layout_fav)
    ShimmerLayout shimmerLayout;

    /**
     * Holds the list from the latest BookmarkModel; adapter positions index into it, so it must be
     * the same list the adapter shows.
     */
    private List<Bookmarksfinder> bookmarksfinderList;
    private final EventBus bus = EventBus.getDefault();
    private OnFragmentInteractionListener mListener;

    public ListFavouritesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_favourites, container, false);
        ButterKnife.bind(this, view);
        mBuyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The buy button is shown only in the empty and error states, and it just closes
                // this screen by sending a back press to the activity.
                getActivity().onBackPressed();
            }
        });
        showLoader();

        return view;
    }

    /**
     * Starts the bookmark fetch for the stored user id and returns nothing; the result comes back
     * through the onEvent methods. The getInstance result is discarded, so that call is made only
     * for its effect on ApiManager before the static request.
     */
    private void initSetUp() {
        ApiManager.getInstance(getActivity());
        ApiManager.getUserBookmarks(String.valueOf(SharedPreferenceUtils.getInstance(getActivity()).getUserId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the list whenever the fragment returns to the
        // foreground; each reply builds a new adapter.
        initSetUp();
        mListener.setUpToolbarText("Favorites");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // Rethrowing with the activity's description makes a host that lacks the interface
            // fail at attach time, not at the first toolbar update.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // Guards against registering the same instance twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        bus.unregister(this);
    }

    /**
     * Error path: hides the placeholder and reuses the empty-state panel with an error message in
     * place of its usual text. The list keeps whatever visibility it had.
     */
    public void onEvent(GetBookmarksFailEvent event) {
        hideLoader();
        noFavAddedText.setText("Unable to retrive favorites. Please try again later.");
        noFavAddedText.setVisibility(View.VISIBLE);
        noSearchDataContainer.setVisibility(View.VISIBLE);
        mBuyButton.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty list shows the empty-state panel and hides the list. Otherwise a new adapter
     * and layout manager are set on every reply, so repeated resumes replace the rows rather than
     * append to them.
     */
    public void onEvent(BookmarkModel bookmarkModel) {
        this.bookmarksfinderList = bookmarkModel.getBookmarksfinders();
        if (bookmarksfinderList == null || bookmarksfinderList.size() == 0) {
            hideLoader();
            noFavAddedText.setVisibility(View.VISIBLE);
            noSearchDataContainer.setVisibility(View.VISIBLE);
            mBuyButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            hideLoader();
            noFavAddedText.setVisibility(View.GONE);
            noSearchDataContainer.setVisibility(View.GONE);
            mBuyButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            FavouritesAdapter adapter = new FavouritesAdapter(getActivity(), bookmarksfinderList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    private void hideLoader() {
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
    }

    private void showLoader() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
    }

    @Override
    public void onItemClickFavorateProvider(View itemView, int position) {

        // For example, tapping the third row passes position 2 and opens the third bookmark.
        Bookmarksfinder bookmark = bookmarksfinderList.get(position);

        // The event is pushed before the city and slug check, so a tap is logged even when no page
        // opens. The slug fills both the vendor and the category slug.
        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventSource("MyFavourites");
        cleverTapObjectModel.setEventType("Click");
        cleverTapObjectModel.setEventInit("favourite_item");
        cleverTapObjectModel.setId(String.valueOf(bookmark.getId()));
        cleverTapObjectModel.setName(bookmark.getTitle());
        cleverTapObjectModel.setVendor_slug(bookmark.getSlug());
        cleverTapObjectModel.setCategory_slug(bookmark.getSlug());
        pushCleverTap("MyFavourites", cleverTapObjectModel, getActivity());

        // VendorPage is started only with a city and a non-empty slug; otherwise the tap does
        // nothing more.
        if (bookmark.getCity() == null || bookmark.getSlug() == null || bookmark.getSlug().length() == 0) {
            return;
        }
        Intent intent = new Intent(itemView.getContext(), VendorPage.class);
        intent.putExtra("city", bookmark.getCity());
        intent.putExtra("slug", bookmark.getSlug());
        intent.putExtra("finder_name", bookmark.getTitle());
        intent.putExtra("FINDER_RATING", bookmark.getAverageRating());
        intent.putExtra("REVIEW_COUNT", bookmark.getTotalRatingCount());
        intent.putExtra("DISTANCE", 0);
        intent.putExtra("Bookingflag", false);
        intent.putExtra("EventSource", "MyFavourites");
        // The backdrop URL is built by appending the bookmark's cover image name to a fixed image
        // path.
        intent.putExtra("BACKDROP", "http://images.example/f/c/" + bookmark.getCoverimage());
        itemView.getContext().startActivity(intent);
    }

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }
}
