// Stand-in for the Places SDK's PlacesClient (no usable version is served).
// Answers from the small list of places below: a prediction for each place whose name or area
// contains the query text, and a place look-up by the id a prediction carried.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * In the SDK PlacesClient is an interface; here it is a concrete class that answers from the
 * PLACES table.
 */
public class PlacesClient {

    /** Name, area (city, state, country) and position of each place held. */
    private static final Object[][] PLACES = {
            {"Andheri West", "Mumbai, Maharashtra, India", 19.1364, 72.8296},
            {"Bandra West", "Mumbai, Maharashtra, India", 19.0596, 72.8295},
            {"Powai", "Mumbai, Maharashtra, India", 19.1176, 72.9060},
            {"Lower Parel", "Mumbai, Maharashtra, India", 18.9980, 72.8302},
            {"Thane West", "Thane, Maharashtra, India", 19.2183, 72.9781},
            {"Koregaon Park", "Pune, Maharashtra, India", 18.5362, 73.8940},
            {"Koramangala", "Bengaluru, Karnataka, India", 12.9352, 77.6245},
            {"Indiranagar", "Bengaluru, Karnataka, India", 12.9784, 77.6408},
            {"Connaught Place", "New Delhi, Delhi, India", 28.6315, 77.2167},
            {"Sector 29", "Gurugram, Haryana, India", 28.4690, 77.0631},
            {"Banjara Hills", "Hyderabad, Telangana, India", 17.4156, 78.4347},
            {"Salt Lake", "Kolkata, West Bengal, India", 22.5867, 88.4171},
    };

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        String query = request.getQuery().trim();
        String needle = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        // A blank query gives an empty list without a scan. Any other query matches names or areas
        // case-insensitively, so "mum" gives the four Mumbai rows. Each task is complete when it
        // is returned, not after a server round trip.
        for (int i = 0; i < PLACES.length && !needle.isEmpty(); i++) {
            String name = (String) PLACES[i][0];
            String area = (String) PLACES[i][1];
            if (name.toLowerCase(Locale.ROOT).contains(needle) || area.toLowerCase(Locale.ROOT).contains(needle)) {
                predictions.add(new AutocompletePrediction(idOf(i), name, area, query));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (int i = 0; i < PLACES.length; i++) {
            if (idOf(i).equals(request.getPlaceId())) {
                String name = (String) PLACES[i][0];
                LatLng latLng = new LatLng((Double) PLACES[i][2], (Double) PLACES[i][3]);
                Place place = new Place(idOf(i), name, name + ", " + PLACES[i][1], latLng);
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "No place with id " + request.getPlaceId())));
    }

    /**
     * Ids come from the name, so "Lower Parel" gives "place-lower-parel", not a server-issued
     * place id.
     */
    private static String idOf(int index) {
        return "place-" + ((String) PLACES[index][0]).toLowerCase(Locale.ROOT).replace(' ', '-');
    }
}
