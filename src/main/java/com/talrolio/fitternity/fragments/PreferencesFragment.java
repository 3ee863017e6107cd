/*
 * Builds a two-column table of category check boxes from the category list that arrives on
 * EventBus, and records the picks in mIsSelected and in the slug and name lists. The location
 * radio group and the updates switch pass their changes to separate listener classes. The save
 * button shows the loader and then runs whatever saveListener returns, which a subclass can
 * override. Bus registration spans onCreate to onDestroy, which is longer than the view. A
 * PreferenceOutputModel answer moves the host on through onSaveClick; a SetUserPreferenceFail only
 * hides the loader.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.event.SetUserPreferenceFail;
import com.talrolio.fitternity.models.Categories;
import com.talrolio.fitternity.models.peference.PreferenceOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Workout preferences: up to eight categories of the city (flags 0 to 7 of mIsSelected), home or
 * office (flags 8 and 9) and whether to receive updates (flag 10). Save sends them; once the
 * server has answered the host hears onSaveClick, and skip leads on without saving.
 */
public class PreferencesFragment extends BaseFragment {

    public static final String TAG = "PreferencesFragment";
    static final int CATEGORY_COUNT = 8;

    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.checkBoxTable)
    TableLayout tl;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup;
    @BindView(R.id.radioHome)
    RadioButton radioButtonHome;
    @BindView(R.id.radioOffice)
    RadioButton radioButtonOffice;
    @BindView(R.id.switch1)
    Switch aSwitch;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    /**
     * Eleven flags: CATEGORY_COUNT category slots plus three more.
     */
    boolean[] mIsSelected = new boolean[CATEGORY_COUNT + 3];
    String preferredLocation = "";
    Boolean receiveUpdates = false;
    /**
     * Slugs and names of the checked categories, which the box listeners keep in the same order.
     */
    List<String> selectedCategories = new ArrayList<>();
    List<String> selectedCategoriesNames = new ArrayList<>();
    OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onSaveClick();

        void onSkipThisStepClick();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preferences, container, false);
        ButterKnife.bind(this, rootView);
        radioGroup.setOnCheckedChangeListener(new PreferencesFragmentLocationListener(this));
        aSwitch.setOnCheckedChangeListener(new PreferencesFragmentUpdatesListener(this));
        // Fetched once per view, so a subclass's override decides what saving does.
        View.OnClickListener save = saveListener();
        mBtnSave.setOnClickListener(v -> {
            loader.setVisibility(View.VISIBLE);
            save.onClick(v);
        });
        rootView.findViewById(R.id.skip_this_step).setOnClickListener(v -> mListener.onSkipThisStepClick());
        // Stays visible until a category list arrives.
        loader.setVisibility(View.VISIBLE);
        ApiManager.getInstance(getActivity());
        ApiManager.getCategories();
        return rootView;
    }

    View.OnClickListener saveListener() {
        return new PreferencesFragmentSaveListener(this);
    }

    /**
     * Slugs of the categories to show as already chosen; none on first sign-up.
     */
    List<String> chosenInterests() {
        return new ArrayList<>();
    }

    /**
     * The category list arrives as a plain List on the bus; other lists posted there hold no
     * Categories and are passed over.
     */
    public void onEvent(List<?> list) {
        // An empty list, a list of other objects, or a table that is already built returns here
        // and leaves the loader as it was. The child-count check stops a second category answer
        // from adding a second set of rows.
        if (list.isEmpty() || !(list.get(0) instanceof Categories) || tl.getChildCount() > 0) {
            return;
        }
        loader.setVisibility(View.GONE);
        List<String> chosen = chosenInterests();
        TableRow row = null;
        // At most CATEGORY_COUNT boxes. For example, 5 categories give rows at i = 0, 2 and 4,
        // with one box in the last row, and 12 categories show only the first 8.
        for (int i = 0; i < Math.min(CATEGORY_COUNT, list.size()); i++) {
            Categories category = (Categories) list.get(i);
            final int index = i;
            // A row is created at i = 0, so row is never null when a box is added.
            if (i % 2 == 0) {
                row = new TableRow(getActivity());
                tl.addView(row);
            }
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(category.getName());
            checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                mIsSelected[index] = isChecked;
                // Removing before adding keeps each slug and name in the lists at most once,
                // however often the box is set.
                selectedCategories.remove(category.getSlug());
                selectedCategoriesNames.remove(category.getName());
                if (isChecked) {
                    selectedCategories.add(category.getSlug());
                    selectedCategoriesNames.add(category.getName());
                }
            });
            // Set after the listener is attached, so categories chosen before also reach the flags
            // and the lists.
            checkBox.setChecked(chosen.contains(category.getSlug()));
            row.addView(checkBox);
        }
    }

    public void onEvent(PreferenceOutputModel output) {
        loader.setVisibility(View.GONE);
        // An answer that arrives while the fragment is not visible hides the loader but does not
        // move the host on.
        if (mListener != null && isVisible()) {
            mListener.onSaveClick();
        }
    }

    public void onEvent(SetUserPreferenceFail fail) {
        loader.setVisibility(View.GONE);
    }
}
