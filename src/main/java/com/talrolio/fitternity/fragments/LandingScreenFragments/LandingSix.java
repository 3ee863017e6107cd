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

    OnFragmentInteractionListener mListener;

    public LandingSix() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_landing_six, container, false);
        rootView.findViewById(R.id.landing_login).setOnClickListener(new LandingSix$1(this));
        rootView.findViewById(R.id.landing_register).setOnClickListener(new LandingSix$2(this));
        rootView.findViewById(R.id.landing_skip).setOnClickListener(new LandingSix$3(this));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onLoginClicked();

        void onRegisterClicked();

        void onSkipClicked();
    }
}
