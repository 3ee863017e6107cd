package com.talrolio.fitternity.fragments;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Moves the map to the result under the pager and marks it there. Only onPageScrolled does any
 * work.
 */
class FitnessResultMapFragment$1 implements ViewPager.OnPageChangeListener {
    final FitnessResultMapFragment fragment;
    private Marker scrollMarker;

    FitnessResultMapFragment$1(FitnessResultMapFragment fitnessResultMapFragment) {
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
        if (positionOffsetPixels != 0) {
            return;
        }
        String lat = ((Resultlist) fragment.mResultsArrayList.get(position)).getObject().getGeolocation().getLat();
        String longi = ((Resultlist) fragment.mResultsArrayList.get(position)).getObject().getGeolocation().getLong();
        Log.e("LOCATION", "Lat : " + lat + "Lon : " + longi);
        // Lat and long arrive as strings, so a null or non-numeric value throws here.
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(longi));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(((Resultlist) fragment.mResultsArrayList.get(position)).getObject().getTitle());
        // The camera animates to the same point at zoom 20.
        fragment.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(Double.parseDouble(lat), Double.parseDouble(longi))).zoom(20.0f).build()));
        markerOptions.draggable(true);
        // fragment.marker is left pointing at the newest marker.
        if (scrollMarker != null) {
            scrollMarker.remove();
        }
        fragment.marker = fragment.googleMap.addMarker(markerOptions);
        scrollMarker = fragment.marker;
        fragment.marker.showInfoWindow();
    }
}
