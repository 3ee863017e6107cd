/*
 * Static tour page about paying per session; its caption is written in code rather than taken from
 * the layout.
 */
package com.talrolio.fitternity.fragments.LandingScreenFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;

/**
 * One page of the tour shown by LandingScreenActivity's pager (see LandingPagerAdapter).
 */
public class LandingThree extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Public no-argument constructor, needed by the fragment framework to rebuild the page after
     * recreation.
     */
    public LandingThree() {
    }

    /**
     * Stores the two given strings in the arguments under the param keys. The view built below
     * does not depend on them.
     */
    public static LandingThree newInstance(String param1, String param2) {
        LandingThree fragment = new LandingThree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landing_three, container, false);
        ((TextView) rootView.findViewById(R.id.landing_text)).setText("Pay Per Session: Workout anytime, anywhere");
        return rootView;
    }
}
