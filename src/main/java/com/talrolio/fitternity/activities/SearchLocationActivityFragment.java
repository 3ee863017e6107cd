package com.talrolio.fitternity.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.registeredcities.RegisteredCitiesModel;
import com.talrolio.fitternity.models.searchLocation.Location;
import com.talrolio.fitternity.models.searchLocation.SearchLocationModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The location list of SearchLocationActivity: the customer's recent locations and the cities the
 * app serves, or, while the user types, the matches of the app's own location search or of
 * Google Places. A tapped row goes to the activity and joins the recent locations.
 */
public class SearchLocationActivityFragment extends Fragment {

    private SearchLocationListener mListener;
    private RecyclerView locationList;
    private final List<Location> rows = new ArrayList<>();
    /**
     * Index of the first city row in the default list; rows before it are recent searches.
     */
    private int firstCityRow = -1;
    private boolean searchResults = false;
    private boolean googlePlaces = false;

    public interface SearchLocationListener {
        void onLocationSelected(Location location, boolean isGooglePlace, boolean isFromRecentSearch, boolean isFromFitternityCityList);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (SearchLocationListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_location, container, false);
        locationList = view.findViewById(R.id.search_location_list);
        locationList.setLayoutManager(new LinearLayoutManager(getContext()));
        locationList.setNestedScrollingEnabled(false);
        locationList.setAdapter(new LocationAdapter());
        setSearchLocationAdapter(null, false, false);
        return view;
    }

    /**
     * Shows the given search results, or the recent locations and the served cities when the
     * model is null.
     */
    public void setSearchLocationAdapter(SearchLocationModel model, boolean isSearchResult, boolean isGooglePlace) {
        rows.clear();
        searchResults = model != null && isSearchResult;
        googlePlaces = isGooglePlace;
        firstCityRow = -1;
        if (model != null) {
            rows.addAll(model.getLocation());
        } else {
            SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(getActivity());
            rows.addAll(preferences.getRecentLocationSearches());
            firstCityRow = rows.size();
            List<RegisteredCitiesModel> cities = preferences.getCities();
            if (cities != null) {
                for (RegisteredCitiesModel city : cities) {
                    Location location = new Location();
                    location.setCity(city.getName());
                    rows.add(location);
                }
            }
        }
        if (locationList != null) {
            locationList.getAdapter().notifyDataSetChanged();
        }
    }

    private void select(int position) {
        Location location = rows.get(position);
        boolean fromRecent = !searchResults && position < firstCityRow;
        boolean fromCityList = !searchResults && position >= firstCityRow;
        SharedPreferenceUtils.getInstance(getActivity()).setRecentLocationSearches(location);
        mListener.onLocationSelected(location, googlePlaces, fromRecent, fromCityList);
    }

    private static String label(Location location) {
        if (location.getLocality() == null || location.getLocality().isEmpty()) {
            return Utilities.getNameCase(location.getCity());
        }
        if (location.getCity() == null || location.getCity().isEmpty()) {
            return Utilities.getNameCase(location.getLocality());
        }
        return Utilities.getNameCase(location.getLocality()) + ", " + Utilities.getNameCase(location.getCity());
    }

    private class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_location_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.text.setText(label(rows.get(position)));
            holder.recentIcon.setVisibility(!searchResults && position < firstCityRow ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView text;
            final ImageView recentIcon;

            Holder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.location_text);
                recentIcon = itemView.findViewById(R.id.recent_search_arrow_icon);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
