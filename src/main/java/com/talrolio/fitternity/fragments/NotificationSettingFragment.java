/*
 * Shows five notification categories, stored locally as 1 or 0 flags, as check boxes, with a
 * master switch kept in step with them. Saving writes the new flags to SharedPreferenceUtils at
 * once, keeps the old flags in mPreviousPrefs and sends the change through ApiManager. The outcome
 * comes back over EventBus. A NotificationOutputModel drops the backup and shows a confirmation,
 * while a String puts the backup back. The fragment is registered only between onResume and
 * onPause, so answers posted while it is paused reach neither handler.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.CustomerDetails.Notification;
import com.talrolio.fitternity.models.CustomerDetails.NotificationObject;
import com.talrolio.fitternity.models.CustomerDetails.NotificationOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Notification settings: one box per category, and a master switch that turns them all on or
 * off. Save stores the choice locally and sends it to the server.
 */
public class NotificationSettingFragment extends BaseFragment {

    @BindView(R.id.switch_notification)
    Switch mSwitchNotification;
    @BindView(R.id.checkBox_allOffer)
    CheckBox mCheckBoxAllOffer;
    @BindView(R.id.checkBox_favorite)
    CheckBox mCheckBoxFavorite;
    @BindView(R.id.checkBox_near)
    CheckBox mCheckBoxNear;
    @BindView(R.id.checkBox_reminder)
    CheckBox mCheckBoxTrialReminder;
    @BindView(R.id.checkBox_membership)
    CheckBox mCheckBoxMembership;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.save_button)
    Button mButtonSave;
    /**
     * The same five boxes as the fields above, gathered in one list for the switch listener and
     * anyChecked.
     */
    @BindViews({R.id.checkBox_allOffer, R.id.checkBox_favorite, R.id.checkBox_near, R.id.checkBox_reminder, R.id.checkBox_membership})
    List<CheckBox> checkBoxes;

    private OnFragmentInteractionListener mListener;
    /**
     * The stored flags from before the last save, kept until the server answers; null while no
     * save is pending.
     */
    private NotificationObject mPreviousPrefs;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notification_setting, container, false);
        ButterKnife.bind(this, rootView);
        loader.setVisibility(View.GONE);

        NotificationObject prefs = SharedPreferenceUtils.getInstance(getActivity()).getNotificationPrefs();
        // Only the value 1 counts as on; 0 or any other number leaves the box clear.
        mCheckBoxAllOffer.setChecked(prefs.getAll_offers() == 1);
        mCheckBoxFavorite.setChecked(prefs.getFavourite_offers() == 1);
        mCheckBoxNear.setChecked(prefs.getNearby_offers() == 1);
        mCheckBoxTrialReminder.setChecked(prefs.getTrials_booked() == 1);
        mCheckBoxMembership.setChecked(prefs.getMembership_expiry() == 1);
        // Set before any listener is attached, so this first state is not pushed onto the boxes.
        mSwitchNotification.setChecked(anyChecked());

        // Turning the switch sets every box to match, so switching off and then on checks all five
        // boxes, not the earlier choice.
        CompoundButton.OnCheckedChangeListener allBoxes = (button, isChecked) -> {
            for (CheckBox checkBox : checkBoxes) {
                checkBox.setChecked(isChecked);
            }
        };
        mSwitchNotification.setOnCheckedChangeListener(allBoxes);
        // The switch follows the boxes: it is off only while every box is off. It is set without
        // its listener, which would set every box.
        for (CheckBox checkBox : checkBoxes) {
            // A click listener, not a checked-change listener, so the switch's loop that sets the
            // boxes does not call back here. Example: with all boxes and the switch off, ticking
            // Favorite turns the switch on and leaves the other four alone.
            checkBox.setOnClickListener(v -> {
                mSwitchNotification.setOnCheckedChangeListener(null);
                mSwitchNotification.setChecked(anyChecked());
                mSwitchNotification.setOnCheckedChangeListener(allBoxes);
            });
        }
        mButtonSave.setOnClickListener(v -> save());
        return rootView;
    }

    private boolean anyChecked() {
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        NotificationObject prefs = new NotificationObject();
        prefs.setAll_offers(mCheckBoxAllOffer.isChecked() ? 1 : 0);
        prefs.setFavourite_offers(mCheckBoxFavorite.isChecked() ? 1 : 0);
        prefs.setNearby_offers(mCheckBoxNear.isChecked() ? 1 : 0);
        prefs.setTrials_booked(mCheckBoxTrialReminder.isChecked() ? 1 : 0);
        prefs.setMembership_expiry(mCheckBoxMembership.isChecked() ? 1 : 0);
        // The old flags are read before they are overwritten, so onEvent(String) can restore them.
        mPreviousPrefs = SharedPreferenceUtils.getInstance(getActivity()).getNotificationPrefs();
        // Stored locally before the request is sent; a failure answer undoes it.
        SharedPreferenceUtils.getInstance(getActivity()).setNotificationPrefs(prefs);
        loader.setVisibility(View.VISIBLE);
        ApiManager.getInstance(getActivity());
        ApiManager.setNotifPreferences(new Notification(prefs), SharedPreferenceUtils.getInstance(getActivity()).getAccessToken());
    }

    public void onEvent(NotificationOutputModel output) {
        // EventBus chooses this handler by its parameter type, NotificationOutputModel.
        loader.setVisibility(View.GONE);
        mPreviousPrefs = null;
        Toast.makeText(getActivity(), "Notification settings saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Any String posted on the bus while the fragment is registered is taken as a failed save.
     * When no save is pending, only the loader is hidden.
     */
    public void onEvent(String error) {
        loader.setVisibility(View.GONE);
        if (mPreviousPrefs != null) {
            SharedPreferenceUtils.getInstance(getActivity()).setNotificationPrefs(mPreviousPrefs);
            mPreviousPrefs = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check stops the fragment from registering with EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mListener != null) {
            mListener.setUpToolbarText("Notification Settings");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }
}
