/*
 * Shows the signed-in user's profile. Name, email and phone are filled at once from
 * SharedPreferenceUtils, then two separate NetHelper requests replace them with the server's
 * customer record and fill in the wallet balance. The host must implement
 * OnFragmentInteractionListener, which receives the edit, preference and name-update calls. The
 * trials, membership, wallet and journey rows are handled by listener classes that are given this
 * fragment.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails;
import com.talrolio.fitternity.models.WalletSummary;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import kotlin.Unit;

/**
 * The profile: name, email and phone (first from this device, then from the server), the wallet
 * balance, and the ways on to editing, preferences, trials, memberships, wallet and the journey.
 */
public class ViewProfileFragment extends BaseFragment {

    TextView tvWalletAmount;
    private TextView tvName, tvEmail, tvPhone;
    /**
     * Null until the customer details arrive. Until then, tapping edit profile does nothing.
     */
    private Customer customer;
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);

        void callEditProfile(Customer customer);

        void callEditPreference();

        void updateUserName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes onAttach throw, so mListener is set
        // whenever the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_profile, container, false);
        tvName = rootView.findViewById(R.id.profile_name);
        tvEmail = rootView.findViewById(R.id.profile_email);
        tvPhone = rootView.findViewById(R.id.profile_phone);
        tvWalletAmount = rootView.findViewById(R.id.tv_wallet_amount);

        // Values saved on the device fill the fields at once, so they are not blank while the
        // request runs.
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(getActivity());
        tvName.setText(prefs.getUserName());
        tvEmail.setText(prefs.getUserEmail());
        tvPhone.setText(prefs.getUserMob());

        // Editing needs the full customer, so it waits until the details have come.
        rootView.findViewById(R.id.edit_profile).setOnClickListener(v -> {
            if (customer != null) {
                mListener.callEditProfile(customer);
            }
        });
        rootView.findViewById(R.id.edit_preferences).setOnClickListener(v -> mListener.callEditPreference());
        rootView.findViewById(R.id.my_trials).setOnClickListener(new MyTrialsClickListener(this));
        rootView.findViewById(R.id.my_membership).setOnClickListener(new MyMembershipClickListener(this));
        rootView.findViewById(R.id.wallet_layout).setOnClickListener(new WalletClickListener(this));
        rootView.findViewById(R.id.track_journey).setOnClickListener(new TrackYourJourneyClickListener(this));
        loadDetails();
        return rootView;
    }

    /**
     * Asked through NetHelper rather than ApiManager, whose CustomerDetails event makes the host
     * open the editor.
     */
    private void loadDetails() {
        // One NetHelper sends both requests, one after the other, without waiting, so either
        // answer may arrive first.
        NetHelper netHelper = new NetHelper(getActivity());
        netHelper.get(Constants.ROOT + "/getcustomerdetail?device_type=android&app_version=6.00", CustomerDetails.class, (details, throwable) -> {
            // Fields are updated only when the request succeeded, the answer contains a customer
            // and the fragment is still attached; otherwise the values from the device stay.
            if (throwable == null && details != null && details.getCustomer() != null && isAdded()) {
                customer = details.getCustomer();
                tvName.setText(customer.getName());
                tvEmail.setText(customer.getEmail());
                tvPhone.setText(customer.getContactNo());
                // Lets the host refresh the user name it shows after the server's name has
                // arrived.
                mListener.updateUserName();
            }
            return Unit.INSTANCE;
        });
        netHelper.get(Constants.ROOT + "/listwalletsummary?device_type=android&app_version=6.00", WalletSummary.class, (summary, throwable) -> {
            if (throwable == null && summary != null && isAdded()) {
                // The balance is shown as it comes, turned into text by String.valueOf.
                tvWalletAmount.setText(String.valueOf(summary.getBalance()));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            // The title is set again on every resume, so it comes back when the user returns from
            // another screen.
            mListener.setUpToolbarText("My Profile");
        }
    }
}
