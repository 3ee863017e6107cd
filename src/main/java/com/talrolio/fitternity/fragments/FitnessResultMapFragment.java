/*
 * Shows search results as map markers, with a swipeable pager of cards, and reruns the search when
 * the offering tags or the filter screen change it. newInstance puts the first results and the
 * category in the arguments and hands over the listener and the search model. onCreate copies
 * these into the shared fields that the tag adapter, the pager adapter and showMarkers read. A tag
 * tap or a filter result updates the model, tells the listener and calls loadResults, which marks
 * the fragment as waiting; the next FilterSearchOutputModel replaces the results, refreshes the
 * pager and redraws the markers. The map arrives later in onMapReady, which draws the first
 * markers and attaches the page listener that moves the camera.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.OfferingTagAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.CategoryOfferingApiModel.CategorytagOffering;
import com.talrolio.fitternity.models.CategoryOfferingApiModel.MappingModel;
import com.talrolio.fitternity.models.CategoryOfferingApiModel.Offering;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchInputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.FilterSearchOutputModel;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Geolocation;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Offset;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of SearchActivity on a map, with a pager of vendor cards under it and the offering
 * tags of the category above it. A tag narrows the category search to that offering.
 */
public class FitnessResultMapFragment extends Fragment implements OnMapReadyCallback, OfferingTagAdapter.UpdateSearchResult {

    public static final String TAG = "FitnessResultMapFragment";

    @BindView(R.id.hsv) RecyclerView mOfferingTagRecyclerView;
    @BindView(R.id.result_card) View bottomSheet;
    @BindView(R.id.map_viewpager) ViewPager mapViewPager;
    @BindView(R.id.rl_map_viewpager) RelativeLayout rlMapViewPager;

    /**
     * Shared by the pager adapter, showMarkers and ResultPageChangeListener. It is cleared and
     * refilled in place, so the adapter keeps reading the same list object.
     */
    List<Resultlist> mResultsArrayList = new ArrayList<>();
    /**
     * Null until onMapReady; onEvent skips drawing markers while it is null.
     */
    GoogleMap googleMap;
    /**
     * The marker added last, whether by showMarkers or by the page listener.
     */
    Marker marker;
    private OnFragmentInteractionListener mListener;
    /**
     * Assigned only in newInstance; when it is null, onCreate builds one that holds just the
     * category.
     */
    private FilterSearchInputModel filterSearchInputModel;
    private String category;
    /**
     * The offerings switched on, toggled by updateList and reset from the filter result; each
     * OfferingTagAdapter here is built with this list.
     */
    private final List<String> selectedOfferings = new ArrayList<>();
    /**
     * Set by loadResults and cleared by the first FilterSearchOutputModel after it, so output
     * events that arrive while no search of this fragment is pending are ignored.
     */
    private boolean waitingForResults = false;

    public interface OnFragmentInteractionListener {
        void updateListUsingOffering(FilterSearchInputModel offeringList);
    }

    /**
     * The listener and the search model are set as fields, not as arguments; onAttach sets
     * mListener again from the context.
     */
    public static FitnessResultMapFragment newInstance(Context context, ArrayList<Resultlist> results, String category,
                                                       boolean freeTextSearch, FilterSearchInputModel filterSearchInputModel) {
        FitnessResultMapFragment fragment = new FitnessResultMapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("RESULTS", results);
        args.putString("CATEGORY", category);
        args.putBoolean("FREE_TEXT_SEARCH_KEY", freeTextSearch);
        fragment.setArguments(args);
        fragment.mListener = (OnFragmentInteractionListener) context;
        fragment.filterSearchInputModel = filterSearchInputModel;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener, or this cast throws.
        mListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Resultlist> results = getArguments().getParcelableArrayList("RESULTS");
        if (results != null) {
            mResultsArrayList.addAll(results);
        }
        category = getArguments().getString("CATEGORY");
        if (filterSearchInputModel == null) {
            filterSearchInputModel = new FilterSearchInputModel();
            filterSearchInputModel.setCategory(category);
        }
        // Offerings already in the model become selectedOfferings before onCreateView builds the
        // tag adapter from them.
        if (filterSearchInputModel.getOfferings() != null) {
            selectedOfferings.addAll(filterSearchInputModel.getOfferings());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitness_result_map, container, false);
        ButterKnife.bind(this, view);
        mOfferingTagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The tags come from the offerings of the category as it stands at this point.
        mOfferingTagRecyclerView.setAdapter(new OfferingTagAdapter(getContext(), getCategoryOfferings(), this, selectedOfferings));
        mapViewPager.setAdapter(new ResultPagerAdapter());
        // The card area is hidden when there are no results.
        rlMapViewPager.setVisibility(mResultsArrayList.isEmpty() ? View.GONE : View.VISIBLE);
        // A map fragment that the child manager already holds is reused, so a restored map is used
        // instead of a second one being added.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        }
        // The map loads asynchronously; the markers and the page listener wait for onMapReady.
        mapFragment.getMapAsync(this);
        return view;
    }

    /**
     * One vendor card per result; every page is rebuilt when the results change.
     */
    private class ResultPagerAdapter extends FragmentStatePagerAdapter {
        ResultPagerAdapter() {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the card on screen in the resumed
            // state.
            super(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Each card gets the result at its position in the shared list.
            return MapViewPagerFragment.newInstance(mResultsArrayList.get(position));
        }

        @Override
        public int getCount() {
            return mResultsArrayList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While stopped the fragment is not registered, so a result posted then is not delivered,
        // and waitingForResults stays set until the next one arrives.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The offering names of the category, from the category-offering mapping loaded at start.
     */
    private List<String> getCategoryOfferings() {
        List<String> offerings = new ArrayList<>();
        // When the mapping has no tag list, or there is no category, the tag adapter gets an empty
        // list.
        List<CategorytagOffering> tags = MappingModel.Companion.getInstance().getCategorytagOfferings();
        if (tags != null && category != null) {
            for (CategorytagOffering tag : tags) {
                // Names match regardless of case, so "Yoga" matches a tag named "yoga"; every
                // matching tag adds its offerings, so tags that share a name each add theirs.
                if (tag.getName().equalsIgnoreCase(category)) {
                    for (Offering offering : tag.getOfferings()) {
                        offerings.add(offering.getName());
                    }
                }
            }
        }
        return offerings;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        showMarkers();
        // The page listener is attached only once the map exists, since it moves the camera.
        mapViewPager.addOnPageChangeListener(new ResultPageChangeListener(this));
    }

    private void showMarkers() {
        // Clears every marker, including one the page listener added, before drawing the current
        // results.
        googleMap.clear();
        boolean cameraMoved = false;
        for (Resultlist result : mResultsArrayList) {
            Geolocation geolocation = result.getObject().getGeolocation();
            // A result without a geolocation, or with either coordinate missing, gets no marker.
            if (geolocation == null || geolocation.getLat() == null || geolocation.getLong() == null) {
                continue;
            }
            // parseDouble throws a NumberFormatException on text that is not a number.
            LatLng latLng = new LatLng(Double.parseDouble(geolocation.getLat()), Double.parseDouble(geolocation.getLong()));
            marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(result.getObject().getTitle()));
            // The camera goes to the first result that has coordinates, at zoom 13; later results
            // only add markers.
            if (!cameraMoved) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
                cameraMoved = true;
            }
        }
    }

    /**
     * A tapped offering tag is added to the search, or taken out when it was in it already.
     */
    @Override
    public void updateList(String offering) {
        // Tapping a selected tag removes it and tapping any other adds it: with [Yoga] selected,
        // tapping Yoga leaves [], and tapping Zumba gives [Yoga, Zumba].
        if (selectedOfferings.contains(offering)) {
            selectedOfferings.remove(offering);
        } else {
            selectedOfferings.add(offering);
        }
        mOfferingTagRecyclerView.getAdapter().notifyDataSetChanged();
        // The model gets a copy, so later toggles do not change the list inside it until
        // setOfferings runs again.
        filterSearchInputModel.setOfferings(new ArrayList<>(selectedOfferings));
        filterSearchInputModel.setCategory(category);
        if (mListener != null) {
            mListener.updateListUsingOffering(filterSearchInputModel);
        }
        loadResults();
    }

    private void loadResults() {
        waitingForResults = true;
        // Each new search gets a fresh Offset(0, 20) rather than keeping the earlier one.
        filterSearchInputModel.setOffset(new Offset(0, 20));
        ApiManager.getFilterSelectedResult(filterSearchInputModel);
    }

    /**
     * EventBus calls this for each FilterSearchOutputModel posted while the fragment is
     * registered. It acts only on the first one after loadResults, and only once mapViewPager has
     * been bound.
     */
    public void onEvent(FilterSearchOutputModel outputModel) {
        if (!waitingForResults || mapViewPager == null) {
            return;
        }
        waitingForResults = false;
        mResultsArrayList.clear();
        // A response without results or without a list leaves the list empty, which hides the
        // cards.
        if (outputModel.getResults() != null && outputModel.getResults().getResultlist() != null) {
            mResultsArrayList.addAll(outputModel.getResults().getResultlist());
        }
        mapViewPager.getAdapter().notifyDataSetChanged();
        rlMapViewPager.setVisibility(mResultsArrayList.isEmpty() ? View.GONE : View.VISIBLE);
        // With no map yet, onMapReady draws these results when it runs.
        if (googleMap != null) {
            showMarkers();
        }
    }

    /**
     * The filter screen's choices, handed on by SearchActivity: the map shows the new results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // A chosen activity replaces the category; without one, the current category stays.
        String activities = extras.getString("ACTIVITIES");
        if (activities != null) {
            category = activities;
        }
        filterSearchInputModel.setCategory(category);
        // Regions, budget and offerings are replaced outright, so a key missing from the extras
        // sets that filter to null.
        filterSearchInputModel.setRegions(extras.getStringArrayList("LOCATIONS"));
        filterSearchInputModel.setBudget(extras.getStringArrayList("budget"));
        filterSearchInputModel.setOfferings(extras.getStringArrayList("AMINITIES"));
        // selectedOfferings follows the filter's offerings, and a new tag adapter is built because
        // the category, and with it the tag list, may have changed.
        selectedOfferings.clear();
        if (filterSearchInputModel.getOfferings() != null) {
            selectedOfferings.addAll(filterSearchInputModel.getOfferings());
        }
        // The recycler is null when this arrives before onCreateView has bound the views.
        if (mOfferingTagRecyclerView != null) {
            mOfferingTagRecyclerView.setAdapter(new OfferingTagAdapter(getContext(), getCategoryOfferings(), this, selectedOfferings));
        }
        loadResults();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mListener is null after detach; updateList checks for this before calling it.
        mListener = null;
    }

    /**
     * Moves the map to the result under the pager and marks it there. Only onPageScrolled does any
     * work.
     */
    static class ResultPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * The listener reads the fragment's results list, map and marker directly.
         */
        final FitnessResultMapFragment fragment;
        /**
         * Only the marker this listener added last is removed; markers drawn by showMarkers stay.
         */
        private Marker scrollMarker;

        ResultPageChangeListener(FitnessResultMapFragment fitnessResultMapFragment) {
            fragment = fitnessResultMapFragment;
        }

        public void onPageScrollStateChanged(int position) {
        }

        public void onPageSelected(int position) {
        }

        /**
         * Called repeatedly while the pager scrolls. position must be a valid index into
         * mResultsArrayList.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Acts only when the page rests exactly in place, at a zero pixel offset, and not
            // while a swipe is in progress.
            if (positionOffsetPixels != 0) {
                return;
            }
            String lat = fragment.mResultsArrayList.get(position).getObject().getGeolocation().getLat();
            String longi = fragment.mResultsArrayList.get(position).getObject().getGeolocation().getLong();
            Log.e("LOCATION", "Lat : " + lat + "Lon : " + longi);
            // Lat and long arrive as strings, so a null or non-numeric value throws here.
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(longi));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(fragment.mResultsArrayList.get(position).getObject().getTitle());
            // The camera animates to the same point at zoom 20.
            fragment.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(Double.parseDouble(lat), Double.parseDouble(longi))).zoom(20.0f).build()));
            markerOptions.draggable(true);
            // fragment.marker is left pointing at the newest marker.
            if (scrollMarker != null) {
                scrollMarker.remove();
            }
            fragment.marker = fragment.googleMap.addMarker(markerOptions);
            scrollMarker = fragment.marker;
            // Opens the info window of the new marker, which shows the result's title.
            fragment.marker.showInfoWindow();
        }
    }
}
