package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;

/**
 * One upcoming class card in the vendor detail screen's class pager: name, slot and price. The
 * last card also offers "view all", which goes to the vendor detail fragment through the shared
 * listener.
 */
public class UpcomingClassesPagerFragment extends Fragment {

    private static final String ARG_NAME = "NAME";
    private static final String ARG_SLOT = "SLOT";
    private static final String ARG_PRICE = "PRICE";
    private static final String ARG_LAST = "LAST";

    static OnFragmentInteractionListener mListener;
    /**
     * The vendor whose services "view all" lists (read by ViewAllClickListener).
     */
    String vendorId;

    public interface OnFragmentInteractionListener {
        void viewAllUpcomingClassesCards();
    }

    public static UpcomingClassesPagerFragment newInstance(String name, String slotTime, String price, boolean isLast, Fragment parent) {
        UpcomingClassesPagerFragment fragment = new UpcomingClassesPagerFragment();
        if (parent instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) parent;
        }
        if (parent instanceof VendorDetailFragment) {
            fragment.vendorId = ((VendorDetailFragment) parent).getVendorId();
        }
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_SLOT, slotTime);
        args.putString(ARG_PRICE, price);
        args.putBoolean(ARG_LAST, isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_classes_pager, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.class_name)).setText(args.getString(ARG_NAME));
        ((TextView) view.findViewById(R.id.class_slot)).setText(args.getString(ARG_SLOT));
        ((TextView) view.findViewById(R.id.class_price)).setText(args.getString(ARG_PRICE));
        View viewAll = view.findViewById(R.id.view_all_classes);
        viewAll.setVisibility(args.getBoolean(ARG_LAST) ? View.VISIBLE : View.GONE);
        viewAll.setOnClickListener(new ViewAllClickListener(this));
        return view;
    }
}
