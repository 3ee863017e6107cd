/*
 * Fills one vendor card from the search result passed in the SEARCH_RESULT argument. onCreateView
 * binds the views, reads that result and the two OnePass flags, and runs showVendor only when a
 * result arrived. showVendor sets the name, rating, image, area and services, and asks
 * showDistance for the distance line. A tap on the card starts VendorPage with the vendor's
 * details and whichever OnePass flags were set.
 */
package com.talrolio.fitternity.fragments.search;

import android.content.Intent;
import android.location.Location;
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
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.models.search.Result;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

/**
 * One vendor card of the map pager on the search results. The result comes in the SEARCH_RESULT
 * argument; a tap on the card opens the vendor page.
 */
public class MapPagerFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView assigns every view field below, so none of them may be
     * touched before that call.
     */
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

    /**
     * Stays null when there are no arguments or SEARCH_RESULT is absent; in that case showVendor
     * never runs and the card keeps its layout defaults.
     */
    private Result data;
    /**
     * Both default to false; openVendorPage adds each one to the intent only when it is true.
     */
    private boolean isFromOnePass, isFromOnePassLight;

    /**
     * Returns the result read in onCreateView, so it is null before the view is created or when no
     * result was passed.
     */
    public Result getData() {
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_pager, container, false);
        // The bind has to come before showVendor, because that method writes into the bound views.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            data = getArguments().getParcelable(SearchResultsFragment.SEARCH_RESULT);
            isFromOnePass = getArguments().getBoolean("isFromOnePass", false);
            isFromOnePassLight = getArguments().getBoolean("isFromOnePassLight", false);
        }
        if (data != null) {
            showVendor();
        }
        return view;
    }

    private void showVendor() {
        vendorName.setText(data.getName());
        // A null rating or one of zero or less hides the badge; otherwise it shows one decimal, so
        // 3.67 reads "3.7".
        if (data.getAverageRating() != null && data.getAverageRating() > 0) {
            vendorRating.setText(String.format("%.1f", data.getAverageRating()));
            vendorRating.setVisibility(View.VISIBLE);
        } else {
            vendorRating.setVisibility(View.GONE);
        }
        // With no cover image, no Picasso load starts and the image view keeps whatever the layout
        // gives it.
        if (data.getCoverimage() != null && !data.getCoverimage().isEmpty()) {
            Picasso.get().load(data.getCoverimage()).placeholder(R.drawable.placeholder_loading).into(vendorImage);
        }
        if (data.getLocation() != null) {
            areaTV.setText(Utilities.getNameCase(data.getLocation()));
            tvAreaLayout.setVisibility(View.VISIBLE);
        } else {
            tvAreaLayout.setVisibility(View.GONE);
        }
        if (data.getServiceCategories() != null && !data.getServiceCategories().isEmpty()) {
            // The categories are joined with a comma and a space, so ["Yoga", "Zumba"] reads
            // "Yoga, Zumba".
            servicesTV.setText(TextUtils.join(", ", data.getServiceCategories()));
            featureLayout.setVisibility(View.VISIBLE);
        } else {
            featureLayout.setVisibility(View.GONE);
        }
        showDistance();
        // The whole card area opens the vendor page; the lambda reads data when tapped, and data
        // is non-null here because showVendor only runs then.
        mapViewLayout.setOnClickListener(v -> openVendorPage());
    }

    /**
     * The distance is shown only when both the customer's location and the vendor's first
     * geolocation are known.
     */
    private void showDistance() {
        // Hidden first so that each early return below leaves the distance line hidden.
        distanceLinearLayout.setVisibility(View.GONE);
        if (!Utilities.isUserLocationAvailable(getActivity()) || data.getMGeolocation() == null
                || data.getMGeolocation().isEmpty() || data.getMGeolocation().get(0).getLat() == null
                || data.getMGeolocation().get(0).getLon() == null) {
            return;
        }
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(getActivity());
        float[] distance = new float[1];
        // The customer's coordinates are stored as strings and must parse as doubles.
        // distanceBetween writes the distance in metres into distance[0].
        Location.distanceBetween(Double.parseDouble(preferences.getCustomerCurrentLattitude()),
                Double.parseDouble(preferences.getCustomerCurrentLongitude()),
                data.getMGeolocation().get(0).getLat(), data.getMGeolocation().get(0).getLon(), distance);
        // Metres become kilometres with one decimal, so 2345 m shows "2.3 km"; the format uses the
        // device's default locale.
        tvDistance.setText(String.format("%.1f km", distance[0] / 1000));
        tvDistanceinfo.setText("away");
        distanceLinearLayout.setVisibility(View.VISIBLE);
    }

    private void openVendorPage() {
        Intent intent = new Intent(getActivity(), VendorPage.class);
        intent.putExtra("city", data.getCity());
        intent.putExtra("slug", data.getSlug());
        intent.putExtra("finder_name", data.getName());
        intent.putExtra("Bookingflag", false);
        intent.putExtra("CATEGORY_SEARCH_KEY", data.getCategory());
        intent.putExtra("BACKDROP", data.getCoverimage());
        // The OnePass extras are added only when set, so the vendor page sees them absent rather
        // than false in the other case.
        if (isFromOnePass)
            intent.putExtra("isFromOnePass", true);
        if (isFromOnePassLight)
            intent.putExtra("isFromOnePassLight", true);
        intent.putExtra("EventSource", "VendorSRP");
        startActivity(intent);
    }
}
