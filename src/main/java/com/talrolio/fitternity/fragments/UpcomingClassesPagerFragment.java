/*
 * Renders one upcoming-class card from its arguments and shows the "View all" link only on the
 * page flagged as last. The vendor id is copied from the host fragment's arguments when the page
 * is created. The shared static mListener is pointed at that host in newInstance, and again at the
 * parent fragment on each resume, so it follows whichever page was set up most recently.
 */
package com.talrolio.fitternity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;

/**
 * One page of a vendor's upcoming classes: the class name, its slot time and its price. The last
 * page also shows "View all", which hands over to ViewAllClickListener.
 */
public class UpcomingClassesPagerFragment extends Fragment {

    private static final String NAME = "name";
    private static final String SLOT_TIME = "slot_time";
    private static final String PRICE = "price";
    private static final String IS_LAST = "is_last";
    private static final String VENDOR_ID = "vendor_id";

    /**
     * Static, so every page shares the listener of the latest newInstance or resumed page.
     */
    static OnFragmentInteractionListener mListener;

    /**
     * Read from the arguments in onCreateView; it is null when the host had no arguments or no
     * vendor id.
     */
    String vendorId;

    /**
     * listener is the vendor page that hosts the pager; its arguments carry the vendor id.
     */
    public static UpcomingClassesPagerFragment newInstance(String name, String slotTime, String price,
                                                           boolean isLast, Fragment listener) {
        UpcomingClassesPagerFragment fragment = new UpcomingClassesPagerFragment();
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putString(SLOT_TIME, slotTime);
        args.putString(PRICE, price);
        args.putBoolean(IS_LAST, isLast);
        // Only the host's vendor id is copied, so the page keeps that id without holding the host
        // in its arguments.
        if (listener != null && listener.getArguments() != null) {
            args.putString(VENDOR_ID, listener.getArguments().getString(VENDOR_ID));
        }
        fragment.setArguments(args);
        // A null host, or one without the interface, leaves mListener as it was, which may be the
        // listener of an earlier pager.
        if (listener instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) listener;
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After recreation no newInstance runs, so the parent fragment supplies the listener again
        // here.
        Fragment parent = getParentFragment();
        if (parent instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) parent;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_classes_pager, container, false);
        Bundle args = getArguments();
        if (args != null) {
            vendorId = args.getString(VENDOR_ID);
            ((TextView) view.findViewById(R.id.upcoming_class_name)).setText(args.getString(NAME));
            ((TextView) view.findViewById(R.id.upcoming_class_slot_time)).setText(args.getString(SLOT_TIME));
            ((TextView) view.findViewById(R.id.upcoming_class_price)).setText(args.getString(PRICE));
            View viewAll = view.findViewById(R.id.upcoming_class_view_all);
            // For three cards created with isLast false, false and true, only the third card shows
            // the link.
            viewAll.setVisibility(args.getBoolean(IS_LAST) ? View.VISIBLE : View.GONE);
            // The click listener is attached even while the link is hidden, and it is given this
            // page.
            viewAll.setOnClickListener(new ViewAllClickListener(this));
        }
        return view;
    }

    public interface OnFragmentInteractionListener {
        void viewAllUpcomingClassesCards();
    }
}
