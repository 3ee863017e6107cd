/*
 * Renders one review from its arguments and shows the view-all link only on the last card. The
 * listener is a static field shared by every card: newInstance sets it from the parent passed in,
 * and onResume sets it again from the actual parent fragment, so whichever ran last wins. The
 * rating is stored as text and is blank when null.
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
 * One review card in the vendor detail screen's review pager. The last card also offers "view
 * all", which goes to the vendor detail fragment through the shared listener.
 */
public class ReviewsPagerFragment extends Fragment {

    private static final String ARG_DESCRIPTION = "DESCRIPTION";
    private static final String ARG_RATING = "RATING";
    private static final String ARG_NAME = "NAME";
    private static final String ARG_DATE = "DATE";
    private static final String ARG_LAST = "LAST";

    /**
     * Static, so it outlives each card and is the same for all cards.
     */
    static OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void viewAllReviewsCards();
    }

    public static ReviewsPagerFragment newInstance(String description, Number rating, String reviewer, String createdAt,
                                                   boolean isLast, Fragment parent) {
        ReviewsPagerFragment fragment = new ReviewsPagerFragment();
        // A parent that does not implement the interface leaves the previous listener in place.
        if (parent instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) parent;
        }
        Bundle args = new Bundle();
        args.putString(ARG_DESCRIPTION, description);
        // Stored as text, so a rating of 4.5 becomes "4.5" and null becomes "".
        args.putString(ARG_RATING, rating == null ? "" : rating.toString());
        args.putString(ARG_NAME, reviewer);
        args.putString(ARG_DATE, createdAt);
        args.putBoolean(ARG_LAST, isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parent = getParentFragment();
        // Sets it again after recreation, when newInstance has not run and the static field may
        // still point to an earlier parent.
        if (parent instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) parent;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviews_pager, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.review_description)).setText(args.getString(ARG_DESCRIPTION));
        ((TextView) view.findViewById(R.id.review_rating)).setText(args.getString(ARG_RATING));
        ((TextView) view.findViewById(R.id.reviewer_name)).setText(args.getString(ARG_NAME));
        ((TextView) view.findViewById(R.id.review_date)).setText(args.getString(ARG_DATE));
        View viewAll = view.findViewById(R.id.view_all_reviews);
        // Hidden, not removed, on every card except the last; the click listener is set in both
        // cases.
        viewAll.setVisibility(args.getBoolean(ARG_LAST) ? View.VISIBLE : View.GONE);
        // The click listener is given this card.
        viewAll.setOnClickListener(new ViewAllReviewsClickListener(this));
        return view;
    }
}
