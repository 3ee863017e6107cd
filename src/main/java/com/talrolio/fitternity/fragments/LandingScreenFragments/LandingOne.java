/*
 * Static tour page whose caption is set in code, over the layout's own text.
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
public class LandingOne extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * page.
     */
    public LandingOne() {
    }

    /**
     * Factory that stores two strings under ARG_PARAM1 and ARG_PARAM2. onCreateView never reads
     * them, so the page looks the same whatever is passed.
     */
    public static LandingOne newInstance(String param1, String param2) {
        LandingOne fragment = new LandingOne();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landing_one, container, false);
        ((TextView) rootView.findViewById(R.id.landing_text)).setText("Discover Gyms, Cross-Fit, Yoga, Zumba and other fitness studios near you");
        return rootView;
    }
}
