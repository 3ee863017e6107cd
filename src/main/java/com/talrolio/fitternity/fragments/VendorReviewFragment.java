/*
 * Lists a vendor's reviews in a vertical RecyclerView through VendorReviewAdapterAll. On each
 * resume it titles the host's toolbar with "Reviews of" followed by the vendor name. The list and
 * name are handed over in newInstance as fields rather than arguments, so a fragment recreated
 * through the empty constructor shows an empty list.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.VendorReviewAdapterAll;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;

import java.util.ArrayList;
import java.util.List;

/**
 * All reviews of a vendor, opened from the vendor detail screen's "view all".
 */
public class VendorReviewFragment extends Fragment {

    @BindView(R.id.review_listing)
    RecyclerView mReviewListing;

    Unbinder unbinder;
    /**
     * Starts empty and is replaced only by a non-null list, so the adapter never receives null.
     */
    private List<VendorDetailOutputModelNew.Review> mReviewList = new ArrayList<>();
    private String mVendorName;
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    public static VendorReviewFragment newInstance(List<VendorDetailOutputModelNew.Review> reviewList, String vendorName) {
        VendorReviewFragment fragment = new VendorReviewFragment();
        // The caller's list is used as it is, not copied.
        if (reviewList != null) fragment.mReviewList = reviewList;
        fragment.mVendorName = vendorName;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Optional: without the interface, the toolbar is left alone.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendor_review, container, false);
        unbinder = ButterKnife.bind(this, view);
        // LinearLayoutManager lays out a vertical list by default.
        mReviewListing.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReviewListing.setAdapter(new VendorReviewAdapterAll(getActivity(), mReviewList));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setUpToolbarText("Reviews of " + mVendorName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; mReviewListing must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
