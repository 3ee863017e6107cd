/*
 * Displays one service of a vendor: its name, an HTML description, the trainer, HTML timings and a
 * grid of rate cards shown by MemberShipAndOffersAdapter in its MORE mode. newInstance packs the
 * values into the arguments bundle, and onCreate unpacks them into fields. onCreateView then fills
 * the views, hiding each section whose data is empty.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.MemberShipAndOffersAdapter;
import com.talrolio.fitternity.models.rest.Ratecard;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.view.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One membership of a vendor: what the service is, its trainer and timings, and its rate cards,
 * each bought through the host's MemberShipAndOffersAdapter.buyMembershipInterface.
 */
public class VendorMembershipOfferFragment extends Fragment {

    @BindView(R.id.scrollview) NestedScrollView scrollView;
    @BindView(R.id.membership_grid_more) ExpandableHeightGridView mMembershipOfferView;
    @BindView(R.id.service_name) TextView mServiceNameView;
    @BindView(R.id.service_description) TextView mServiceDescriptionView;
    @BindView(R.id.instructor_name) TextView mInstructorNameView;
    @BindView(R.id.instructor_head) TextView mInstructorHead;
    @BindView(R.id.timings_value) TextView mTimingsView;
    @BindView(R.id.timings_head) TextView mTimingHead;
    @BindView(R.id.content_service) LinearLayout mServiceInfoView;
    @BindView(R.id.membership_head) TextView mMembershipHead;
    @BindView(R.id.serviceCard) CardView serviceCard;
    @BindView(R.id.timingCard) CardView timingCard;

    Unbinder unbinder;
    /**
     * Stays empty unless the arguments carry rate cards, so the heading check and the adapter
     * never see null.
     */
    private List<Ratecard> mRatecards = new ArrayList<>();
    private String mServiceName;
    private String mTrainer;
    private String mTiming;
    private String mDescription;
    /**
     * Passed straight to the adapter; this class does not interpret it.
     */
    private int mCommType;

    /**
     * Implemented by the host, which titles the page itself.
     */
    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    public static VendorMembershipOfferFragment newInstance(List<Ratecard> ratecards, String serviceId, String serviceName, String trainer,
                                                            String timing, String description, int commType, String categoryId) {
        VendorMembershipOfferFragment fragment = new VendorMembershipOfferFragment();
        // Kept as arguments, so a fragment restored through the empty constructor has them too.
        Bundle args = new Bundle();
        // The list is copied into an ArrayList so it goes into the bundle as one Serializable
        // value. A null list adds no key at all.
        if (ratecards != null) args.putSerializable("ratecards", new ArrayList<>(ratecards));
        args.putString("serviceName", serviceName);
        args.putString("trainer", trainer);
        args.putString("timing", timing);
        args.putString("description", description);
        args.putInt("commType", commType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() is assumed non-null, which holds when the fragment comes from
        // newInstance. A missing "ratecards" key leaves the empty list in place.
        if (args.getSerializable("ratecards") != null) mRatecards = (List<Ratecard>) args.getSerializable("ratecards");
        mServiceName = args.getString("serviceName");
        mTrainer = args.getString("trainer");
        mTiming = args.getString("timing");
        mDescription = args.getString("description");
        mCommType = args.getInt("commType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendor_membership_offer, container, false);
        unbinder = ButterKnife.bind(this, view);
        mServiceNameView.setText(mServiceName);
        // An empty or null description hides its view and skips the HTML parse.
        boolean hasDescription = !TextUtils.isEmpty(mDescription);
        mServiceDescriptionView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
        if (hasDescription) mServiceDescriptionView.setText(Html.fromHtml(mDescription));
        boolean hasTrainer = !TextUtils.isEmpty(mTrainer);
        // The heading and the name are hidden together, so an empty trainer leaves no label
        // without a value.
        mInstructorHead.setVisibility(hasTrainer ? View.VISIBLE : View.GONE);
        mInstructorNameView.setVisibility(hasTrainer ? View.VISIBLE : View.GONE);
        mInstructorNameView.setText(mTrainer);
        // The card hides only when name, description and trainer are all empty. A name "Yoga" with
        // no description and no trainer still shows the card, holding just the name.
        serviceCard.setVisibility(TextUtils.isEmpty(mServiceName) && !hasDescription && !hasTrainer ? View.GONE : View.VISIBLE);
        boolean hasTiming = !TextUtils.isEmpty(mTiming);
        timingCard.setVisibility(hasTiming ? View.VISIBLE : View.GONE);
        if (hasTiming) mTimingsView.setText(Html.fromHtml(mTiming));
        // The heading hides when there are no rate cards, but the grid still gets an adapter over
        // the empty list.
        mMembershipHead.setVisibility(mRatecards.isEmpty() ? View.GONE : View.VISIBLE);
        mMembershipOfferView.setExpanded(true);
        // Constants.MORE and mCommType are passed to the adapter unchanged.
        mMembershipOfferView.setAdapter(new MemberShipAndOffersAdapter(getActivity(), mRatecards, Constants.MORE, mCommType));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound views must not be touched after
        // this.
        unbinder.unbind();
    }
}
