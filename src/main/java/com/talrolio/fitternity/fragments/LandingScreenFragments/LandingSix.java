/*
 * Shows the landing tour's last panel and turns its login, register and skip taps into calls on
 * the host activity. onAttach takes the host as the listener, and onDetach clears it. Each button
 * gets a small static listener that holds this fragment and reads mListener only when tapped, so
 * taps reach whichever host is attached at that moment.
 */
package com.talrolio.fitternity.fragments.LandingScreenFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;

/**
 * The tour's action panel: login, register or skip. The taps go to the host activity, which must
 * implement OnFragmentInteractionListener.
 */
public class LandingSix extends Fragment {

    /**
     * Set only in onAttach and reset to null in onDetach; the three click listeners read it at tap
     * time instead of keeping their own copy.
     */
    OnFragmentInteractionListener mListener;

    public LandingSix() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landing_six, container, false);
        // Each listener keeps the fragment rather than the host, so a tap always goes to the
        // listener the fragment holds when it happens.
        rootView.findViewById(R.id.landing_login).setOnClickListener(new LoginClickListener(this));
        rootView.findViewById(R.id.landing_register).setOnClickListener(new RegisterClickListener(this));
        rootView.findViewById(R.id.landing_skip).setOnClickListener(new SkipClickListener(this));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here means a host without the interface fails as soon as the fragment attaches,
        // not at the first tap.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from holding on to an activity it has left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onLoginClicked();

        void onRegisterClicked();

        void onSkipClicked();
    }

    static class LoginClickListener implements View.OnClickListener {
        final LandingSix landingSix;

        LoginClickListener(LandingSix landingSix) {
            this.landingSix = landingSix;
        }

        @Override
        public void onClick(View view) {
            this.landingSix.mListener.onLoginClicked();
        }
    }

    static class RegisterClickListener implements View.OnClickListener {
        final LandingSix landingSix;

        RegisterClickListener(LandingSix landingSix) {
            this.landingSix = landingSix;
        }

        @Override
        public void onClick(View view) {
            this.landingSix.mListener.onRegisterClicked();
        }
    }

    static class SkipClickListener implements View.OnClickListener {
        final LandingSix landingSix;

        SkipClickListener(LandingSix landingSix) {
            this.landingSix = landingSix;
        }

        @Override
        public void onClick(View view) {
            this.landingSix.mListener.onSkipClicked();
        }
    }
}
