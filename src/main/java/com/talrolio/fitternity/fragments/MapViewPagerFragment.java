/*
 * Reads one search result from its arguments and fills the card's views from the vendor object
 * inside it. It hides the area, distance and services rows whose data is missing. The vendor is
 * kept so onClick can open its detail page through the host's OnFragmentInteractionListener. A
 * host that doesn't implement the interface is accepted silently, and onClick then does nothing.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Object__;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.talrolio.fitternity.utils.Utilities;

/**
 * One vendor card of the pager under the results map of SearchActivity; a tap opens the vendor.
 */
public class MapViewPagerFragment extends Fragment {

    /**
     * Argument key for the parcelled Resultlist passed to newInstance.
     */
    private static final String RESULT = "RESULT";

    @BindView(R.id.vendorImage) ImageView vendorImage;
    @BindView(R.id.vendor_name) TextView vendorName;
    @BindView(R.id.tvRating) TextView vendorRating;
    @BindView(R.id.tvDistance) TextView tvDistance;
    @BindView(R.id.distanceLinearLayout) LinearLayout distanceLinearLayout;
    @BindView(R.id.services_tv) TextView servicesTV;
    @BindView(R.id.tvArea) TextView areaTV;
    @BindView(R.id.head_layout) RelativeLayout headLayout;
    @BindView(R.id.tvAreaLayout) LinearLayout tvAreaLayout;
    @BindView(R.id.tvDistanceinfo) TextView tvDistanceinfo;
    @BindView(R.id.featureLayout) LinearLayout featureLayout;
    @BindView(R.id.scrollView_map) ScrollView scrollViewMap;
    @BindView(R.id.layouts) LinearLayout layouts;
    @BindView(R.id.map_view_layout) RelativeLayout mapViewLayout;

    private OnFragmentInteractionListener mListener;
    /**
     * Set in onCreateView from the arguments. onClick reads it, so onClick must not be called
     * before the view exists.
     */
    private Object__ vendor;

    public interface OnFragmentInteractionListener {
        void openVendorDetail(String city, Integer vendor_id, String vendor_slug, Boolean bookingflag);
    }

    public static MapViewPagerFragment newInstance(Resultlist result) {
        MapViewPagerFragment fragment = new MapViewPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable(RESULT, result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_view_pager, container, false);
        ButterKnife.bind(this, view);
        // The Resultlist must have been stored by newInstance; only its inner vendor object is
        // kept.
        vendor = ((Resultlist) getArguments().getParcelable(RESULT)).getObject();
        vendorName.setText(vendor.getTitle());
        // Shows one decimal in the default locale: an average of 4.0 shows "4.0" and 3.86 shows
        // "3.9". No rating gives empty text.
        vendorRating.setText(vendor.getAverageRating() != null ? String.format("%.1f", vendor.getAverageRating()) : "");
        areaTV.setText(Utilities.getNameCase(vendor.getLocation()));
        // The area row hides when location is null; an empty location string still shows it.
        tvAreaLayout.setVisibility(vendor.getLocation() != null ? View.VISIBLE : View.GONE);
        if (vendor.getDistance() != null) {
            tvDistance.setText(vendor.getDistance());
            distanceLinearLayout.setVisibility(View.VISIBLE);
        } else {
            distanceLinearLayout.setVisibility(View.GONE);
        }
        if (vendor.getServicelist() != null && !vendor.getServicelist().isEmpty()) {
            // Services are joined with commas, so ["Gym", "Yoga"] becomes "Gym, Yoga".
            servicesTV.setText(TextUtils.join(", ", vendor.getServicelist()));
            featureLayout.setVisibility(View.VISIBLE);
        } else {
            featureLayout.setVisibility(View.GONE);
        }
        // With no cover URL, the image view keeps whatever the layout gives it; otherwise Picasso
        // shows the placeholder while loading.
        if (vendor.getCoverimage() != null && !vendor.getCoverimage().isEmpty()) {
            Picasso.get().load(vendor.getCoverimage()).placeholder(R.drawable.placeholder_loading).into(vendorImage);
        }
        return view;
    }

    /**
     * Not attached to any view by this class; the code holding the card calls it. The booking flag
     * passed is always false.
     */
    public void onClick() {
        if (mListener != null) {
            mListener.openVendorDetail(vendor.getCity(), vendor.getId(), vendor.getSlug(), false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the card drops its host reference once detached.
        mListener = null;
    }
}
