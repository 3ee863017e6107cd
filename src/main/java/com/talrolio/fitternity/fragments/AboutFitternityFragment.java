/*
 * Shows an informational screen with a fixed version label, a long descriptive text and tappable
 * contact rows. ButterKnife binding in onCreateView must run before initViewClickListeners,
 * because the lambdas are attached to the bound TextViews; the phone row is wired separately
 * through its @OnClick binding. A tap either swaps in a callback-request fragment, opens a tour
 * activity, opens an email chooser or opens the dialer, and the callback and both email taps also
 * report a "Click" event through pushCleverTap. The host activity is held as an
 * OnFragmentInteractionListener from onAttach to onDetach and is asked to set the toolbar title on
 * each resume.
 */
package com.talrolio.fitternity.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;

import de.greenrobot.event.EventBus;

public class AboutFitternityFragment extends BaseFragment {

    @BindView(R.id.tvRequestCallBack) TextView tvRequestCallBack;
    @BindView(R.id.tvTakeATour) TextView tvTakeATour;
    @BindView(R.id.tvContactNumber) TextView tvContactNumber;
    @BindView(R.id.tvEmail) TextView tvEmail;
    @BindView(R.id.versionLabel) TextView versionLabel;
    @BindView(R.id.tvSupportEmail) TextView tvSupportEmail;
    @BindView(R.id.tvAboutText) TextView tvAboutText;

    /**
     * Set in onAttach and cleared in onDetach; onResume dereferences it without a null check, so
     * it relies on resume happening only while attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Passed to requestPermissions in checkCallPermission and matched in
     * onRequestPermissionsResult to tell this request apart from any other permission result.
     */
    private final int CALL_PHONE_REQUEST_CODE = 100;
    private final EventBus bus = EventBus.getDefault();

    public AboutFitternityFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_about_fitternity, container, false);

        // Fills every @BindView field and registers the tvContactNumber click; it must precede
        // initViewClickListeners and the setText call below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this, rootView);
        initViewClickListeners();
        versionLabel.setText("Version 6.00");

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String aboutFitternity = "Fitternity has helped 10 million Indians so far to start their fitness journey with gym, yoga, CrossFit, Zumba and other studios around them. Fitternity is redefining fitness in India with its exciting offerings like Pay-per-session, ONEPASS and lowest price memberships. Fitternities network of Gyms, Cross-fit, Yoga &amp; Zumba studios are now present in more than 17 plus major Indian cities including Mumbai, Pune, Bangalore, Hyderabad, Delhi, Noida, Gurgaon, Ahmedabad, Jaipur, Chandigarh, Faridabad and more.\n" +
                "\n" +
                "Why Fitternity App?\n" +
                "\n" +
                "        \u2022 Discover Gyms, Cross-Fit, Yoga, Zumba and other fitness studios near you.\n" +
                "\n" +
                "        \u2022 Book Unlimited Trial workouts\n" +
                "\n" +
                "        \u2022 Onepass - Fitternity Membership for 12,000+ classes and studios.\n" +
                "\n" +
                "        \u2022 Pay Per Session: Workout anytime, anywhere\n" +
                "\n" +
                "        \u2022 Lowest price memberships\n" +
                "\n" +
                "        \u2022 Exciting Offers and Assured rewards\n" +
                "\n" +
                "        \u2022 Unlimited validity memberships (no expiry date)\n" +
                "\n" +
                "        \u2022 FitSquad: India's biggest fitness rewards program\n" +
                "\n" +
                "        \u2022 Easy Payments and  EMI options\n";

        tvAboutText.setText(aboutFitternity);
    }
    private void initViewClickListeners() {
        tvRequestCallBack.setOnClickListener(view -> {
            RequestCallbackFragment requestCallbackFragment = new RequestCallbackFragment();
            // Replaces whatever occupies container_account_holder in the host activity and adds
            // the transaction to the back stack, so Back returns to this screen; the new fragment
            // is registered under the shared selections-screen tag.
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_account_holder, requestCallbackFragment, Constants.SELECTIONS_SCREEN_FRAGMENT_TAG)
                    .addToBackStack(null)
                    .commit();
            // Analytics payload: source "AboutUs", type "Click", and an init value naming the
            // channel, "mobile" here and "email" for both email rows, then sent through
            // pushCleverTap with the host activity.
            CleverTapObjectModel cleverTapObjectModel=CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("AboutUs");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("mobile");

            pushCleverTap("AboutUs",cleverTapObjectModel,getActivity());

                });

        tvTakeATour.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), LandingScreenActivity.class);
            intent.putExtra(Constants.TOUR, true);
            startActivity(intent);

        });

        tvEmail.setOnClickListener(view -> {

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows ACTION_SEND to apps that handle email messages;
            // EXTRA_EMAIL takes an array of recipients, here a single address.
            emailIntent.setType("message/rfc822");

            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "info@company.example"});

            // createChooser lets the user pick an app; if none can handle the intent,
            // startActivity throws ActivityNotFoundException, which becomes a toast instead of a
            // crash, and the analytics event below is pushed either way.
            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }

            CleverTapObjectModel cleverTapObjectModel=CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("AboutUs");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("email");

            pushCleverTap("AboutUs",cleverTapObjectModel,getActivity());

        });

        tvSupportEmail.setOnClickListener(view -> {

            // Same flow as the tvEmail row, differing only in the recipient address.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");

            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@company.example"});

            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }

            CleverTapObjectModel cleverTapObjectModel=CleverTapObjectModel.Companion.cleverTap();
            cleverTapObjectModel.setEventSource("AboutUs");
            cleverTapObjectModel.setEventType("Click");
            cleverTapObjectModel.setEventInit("email");
            pushCleverTap("AboutUs",cleverTapObjectModel,getActivity());

        });
    }

    @OnClick(R.id.tvContactNumber)
    public void onContactNumberClicked() {
        // ACTION_DIAL only opens the dialer with Constants.CUSTOMER_CARE_NO prefilled behind a
        // "tel:" scheme; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ Constants.CUSTOMER_CARE_NO));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again when this screen returns from the back
        // stack.
        mListener.setUpToolbarText("About Fitternity");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrows the cast failure with a message naming the activity, so a host that lacks
            // the interface fails at attach time rather than later in onResume.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    /**
     * Returns true when CALL_PHONE is already granted; otherwise starts an asynchronous permission
     * request and returns false, with the outcome delivered to onRequestPermissionsResult.
     */
    private boolean checkCallPermission() {
        boolean flag = true;

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted, request it
            flag = false;
            requestPermissions(
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE_REQUEST_CODE);
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the CALL_PHONE request code is handled and any other code is ignored; on grant the
        // dial is retried, while a cancelled request yields empty arrays and is treated as denied.
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onContactNumberClicked();
                } else {
                    Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
