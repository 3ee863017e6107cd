/*
 * Shows one set of offered services in a RecyclerView, filled from GymOffers events on EventBus.
 * newInstance stores city, slug, type and title as arguments. The view reads them to set the
 * toolbar title and to ask ApiManager for the offer detail. The adapter is built over the offers
 * list itself, so each answer refills that list in place and then notifies the adapter.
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

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.OffersListingAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.offer.GymOffers;
import com.talrolio.fitternity.models.rest.FeatureService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers of one offer tab slot in a city: each service with its offer price, bought from its
 * row.
 */
public class OffersListingFragment extends Fragment {

    @BindView(R.id.offers_listing_view)
    RecyclerView mOffersRecyclerView;

    private OnFragmentInteractionListener mListener;
    /**
     * Final and shared with the adapter, so answers clear and refill this list, and the adapter
     * shows the change after a notify.
     */
    private final List<FeatureService> offers = new ArrayList<>();

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    public static OffersListingFragment newInstance(String city, String slug, String type, String title) {
        OffersListingFragment fragment = new OffersListingFragment();
        Bundle args = new Bundle();
        args.putString("city", city);
        args.putString("slug", slug);
        args.putString("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface is accepted here; the toolbar title is then simply not set.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_listing, container, false);
        ButterKnife.bind(this, view);
        mOffersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOffersRecyclerView.setAdapter(new OffersListingAdapter(getContext(), offers));
        if (mListener != null) {
            mListener.setUpToolbarText(getArguments().getString("title"));
        }
        // The list lives on the fragment, so a rebuilt view whose items are already loaded shows
        // them without a new request.
        if (offers.isEmpty()) {
            ApiManager.getOfferDetail(getArguments().getString("city"), getArguments().getString("slug"), getArguments().getString("type"));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(GymOffers gymOffers) {
        // Cleared first, so a null answer or a null services list leaves the list empty.
        offers.clear();
        // Every GymOffers posted while the fragment is started replaces the list, whichever slug
        // it answered.
        if (gymOffers != null && gymOffers.getServices() != null) {
            offers.addAll(gymOffers.getServices());
        }
        // When there is no view, only the list is updated, and the next onCreateView shows it.
        if (mOffersRecyclerView != null) {
            mOffersRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
