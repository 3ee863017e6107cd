/*
 * Builds one page of a five-page claim form for a personal trainer at home. The "PAGE" argument
 * picks the page, and the form fills the PersonalTrainerAtHomeInput parcelled in "INPUT".
 * onCreateView shows only that page's section and wires its inputs: page 1 is prefilled from
 * SharedPreferenceUtils, pages 3 and 4 get generated check boxes, and page 5 prints the summary.
 * The nested listeners write into the fragment's state as the user taps. Instructor and days go
 * into the input at once, while goal flags and timings stay on the fragment until getData checks
 * the page and sets them on the input.
 */
package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rewards.myRewards.claim.PersonalTrainerAtHomeInput;
import com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.Address;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of claiming a personal trainer at home: 1 contact, 2 address, 3 workout (fitness or
 * yoga goals, never both), 4 instructor, days and times, 5 the summary. Each step writes into
 * the one PersonalTrainerAtHomeInput handed from step to step; getData gives it back only when
 * the step is filled in.
 */
public class PersonalTrainerClaimFragment extends BaseFragment {

    /**
     * Each label is also the stored value: checked() returns a box's text, and getData joins those
     * texts into the workout goals.
     */
    private static final String[] FITNESS_GOALS = {"Weight loss", "Muscle gain", "Strength", "Functional training"};
    private static final String[] YOGA_GOALS = {"Hatha yoga", "Power yoga", "Flexibility"};
    /**
     * Unlike the goal boxes, the timing choices are tracked by TimingListener in the timings field
     * rather than read back from the boxes.
     */
    private static final String[] TIMINGS = {"Early morning", "Morning", "Afternoon", "Evening"};

    /**
     * Replaced in onCreate by the input from the arguments, so this default only stands until
     * then.
     */
    PersonalTrainerAtHomeInput trainerAtHomeInput = new PersonalTrainerAtHomeInput();
    /**
     * Once a goal box is checked, only one of fitness and yoga is true. Both stay false until
     * then, and getData then reads the yoga boxes.
     */
    boolean fitness = false;
    boolean yoga = false;
    /**
     * Filled by addBoxes on page 3 only; on every other page both lists stay empty.
     */
    List<View> fitnessViews = new ArrayList<>();
    List<View> yogaViews = new ArrayList<>();
    /**
     * Labels of the checked timing boxes, in the order they were checked, with no duplicates.
     */
    List<String> timings = new ArrayList<>();

    private int page;
    private View rootView;

    /**
     * Callers pass a page from 1 to 5 and the input built by the earlier pages; onCreate and
     * onCreateView read both back from these arguments.
     */
    public static PersonalTrainerClaimFragment newInstance(int page, PersonalTrainerAtHomeInput input) {
        PersonalTrainerClaimFragment fragment = new PersonalTrainerClaimFragment();
        Bundle args = new Bundle();
        args.putInt("PAGE", page);
        args.putParcelable("INPUT", input);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance.
        trainerAtHomeInput = getArguments().getParcelable("INPUT");
    }

    public int getPage() {
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing "PAGE" falls back to page 1.
        page = getArguments().getInt("PAGE", 1);
        rootView = inflater.inflate(R.layout.fragment_personal_trainer_claim, container, false);
        int[] sections = {R.id.page_contact, R.id.page_address, R.id.page_workout, R.id.page_preferences, R.id.page_summary};
        // Only index page - 1 stays visible; for example, page 3 shows page_workout and hides the
        // other four. A page outside 1 to 5 hides all five sections and matches no case below.
        for (int i = 0; i < sections.length; i++) {
            rootView.findViewById(sections[i]).setVisibility(i == page - 1 ? View.VISIBLE : View.GONE);
        }
        switch (page) {
            case 1:
                // The contact fields start from the stored profile, and the user can still edit
                // them before getData reads them.
                SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(getActivity());
                text(R.id.etName).setText(prefs.getUserName());
                text(R.id.etContact).setText(prefs.getUserMob());
                text(R.id.etEmail).setText(prefs.getUserEmail());
                break;
            case 3:
                addBoxes(R.id.fitness_options, FITNESS_GOALS, fitnessViews, new FitnessGoalListener(this));
                addBoxes(R.id.yoga_options, YOGA_GOALS, yogaViews, new YogaGoalListener(this));
                break;
            case 4:
                ((RadioGroup) rootView.findViewById(R.id.instructor_pref)).setOnCheckedChangeListener(new InstructorPreferenceListener(this));
                ((RadioGroup) rootView.findViewById(R.id.workout_days)).setOnCheckedChangeListener(new WorkoutDaysListener(this));
                // The box views are not kept because TimingListener records the choices as they
                // happen.
                addBoxes(R.id.timing_options, TIMINGS, new ArrayList<>(), new TimingListener(this));
                break;
            case 5:
                ((TextView) rootView.findViewById(R.id.summary)).setText(summary());
                break;
        }
        return rootView;
    }

    private EditText text(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Adds one CheckBox per label, in array order, to the container. All the boxes share the given
     * listener, and each is appended to views so checked() can read them back.
     */
    private void addBoxes(int containerId, String[] labels, List<View> views, CheckBox.OnCheckedChangeListener listener) {
        LinearLayout options = rootView.findViewById(containerId);
        for (String label : labels) {
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(label);
            checkBox.setOnCheckedChangeListener(listener);
            options.addView(checkBox);
            views.add(checkBox);
        }
    }

    /**
     * Keeps box order; with Weight loss and Strength checked it returns [Weight loss, Strength].
     * The cast needs every view to be a CheckBox.
     */
    private static List<String> checked(List<View> views) {
        List<String> labels = new ArrayList<>();
        for (View view : views) {
            if (((CheckBox) view).isChecked()) {
                labels.add(((CheckBox) view).getText().toString());
            }
        }
        return labels;
    }

    private String summary() {
        // The address line is filled only when page 2 has saved an address; otherwise that part is
        // blank between the separators.
        Address address = trainerAtHomeInput.getCustomerAddress();
        return trainerAtHomeInput.getCustomerName() + "\n" + trainerAtHomeInput.getCustomerPhone() + "\n" + trainerAtHomeInput.getCustomerEmail()
                + "\n\n" + (address != null ? address.getAddress() + ", " + address.getLandmark() + " - " + address.getPincode() : "")
                + "\n\n" + trainerAtHomeInput.getWorkoutType() + ": " + trainerAtHomeInput.getWorkoutGoals()
                + "\n" + trainerAtHomeInput.getInstructorType() + "\n" + trainerAtHomeInput.getWorkoutDays() + "\n" + trainerAtHomeInput.getWorkoutTimings();
    }

    /**
     * The input with this step written into it, or null (with the reason shown) while the step is
     * not filled in.
     */
    public PersonalTrainerAtHomeInput getData() {
        // Page 5 and any other page match no case and return the input unchanged.
        switch (page) {
            case 1:
                // Every value is trimmed first. A name of only spaces counts as empty, ten digits
                // with spaces around them pass, and "12345 67890" fails because of the inner
                // space.
                if (empty(R.id.etName) || !text(R.id.etContact).getText().toString().trim().matches("\\d{10}")
                        || !android.util.Patterns.EMAIL_ADDRESS.matcher(text(R.id.etEmail).getText().toString().trim()).matches()) {
                    return error("Please enter your name, a 10 digit phone number and your email");
                }
                trainerAtHomeInput.setCustomerName(value(R.id.etName));
                trainerAtHomeInput.setCustomerPhone(value(R.id.etContact));
                trainerAtHomeInput.setCustomerEmail(value(R.id.etEmail));
                break;
            case 2:
                // Only the address and the pin code are required, and the landmark may be blank; a
                // five-digit pin fails \d{6}.
                if (empty(R.id.etAddress) || !value(R.id.etPinCode).matches("\\d{6}")) {
                    return error("Please enter your address and a 6 digit pin code");
                }
                trainerAtHomeInput.setCustomerAddress(new Address(value(R.id.etAddress), value(R.id.etLandMark), value(R.id.etPinCode)));
                break;
            case 3:
                // Reads whichever group last had a box checked. With neither flag set it reads the
                // yoga boxes, finds none checked and reports the error.
                List<String> goals = checked(fitness ? fitnessViews : yogaViews);
                if (goals.isEmpty()) {
                    return error("Please choose what you want to work on");
                }
                trainerAtHomeInput.setWorkoutType(fitness ? "Fitness" : "Yoga");
                // For example, "Weight loss, Strength".
                trainerAtHomeInput.setWorkoutGoals(TextUtils.join(", ", goals));
                break;
            case 4:
                // The instructor and days are already written by their listeners, so this only
                // checks that each group has a selection, where NO_ID means none.
                if (((RadioGroup) rootView.findViewById(R.id.instructor_pref)).getCheckedRadioButtonId() == View.NO_ID
                        || ((RadioGroup) rootView.findViewById(R.id.workout_days)).getCheckedRadioButtonId() == View.NO_ID || timings.isEmpty()) {
                    return error("Please choose an instructor, the days and at least one time");
                }
                // Joined in check order, so checking Evening and then Morning gives "Evening,
                // Morning".
                trainerAtHomeInput.setWorkoutTimings(TextUtils.join(", ", timings));
                break;
        }
        return trainerAtHomeInput;
    }

    private boolean empty(int id) {
        return value(id).isEmpty();
    }

    /**
     * All text is read through trim, so surrounding spaces are never stored.
     */
    private String value(int id) {
        return text(id).getText().toString().trim();
    }

    /**
     * A null result tells the caller the page is incomplete, and the toast says why.
     */
    private PersonalTrainerAtHomeInput error(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        return null;
    }

    static class InstructorPreferenceListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * Each listener holds the fragment and writes into its fields directly.
         */
        final PersonalTrainerClaimFragment fragment;

        InstructorPreferenceListener(PersonalTrainerClaimFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Writes the chosen instructor preference into trainerAtHomeInput as a display string.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // checkedId is the RadioButton selected

            if (checkedId == R.id.instructor_pref_male) {

                fragment.trainerAtHomeInput.setInstructorType("Male Instructor");

            } else if (checkedId == R.id.instructor_pref_female) {

                fragment.trainerAtHomeInput.setInstructorType("Female Instructor");

            } else if (checkedId == R.id.instructor_pref_none){
                fragment.trainerAtHomeInput.setInstructorType("No Preference");
            }else {
                // Any other id falls back to "Male Instructor".
                fragment.trainerAtHomeInput.setInstructorType("Male Instructor");
            }
        }
    }

    static class FitnessGoalListener implements CompoundButton.OnCheckedChangeListener {
        final PersonalTrainerClaimFragment fragment;

        FitnessGoalListener(PersonalTrainerClaimFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Only a check acts. Unchecking leaves fitness, yoga and the yoga boxes unchanged.
            if(isChecked){
                // The setChecked(false) calls below fire YogaGoalListener with isChecked false,
                // which does nothing, so clearing the yoga boxes does not undo these flags.
                fragment.fitness = true;
                fragment.yoga = false;
                if(!fragment.yogaViews.isEmpty()){
                    // Clearing the yoga boxes keeps the fitness and yoga choices exclusive. The cast assumes
                    // yogaViews holds only CheckBox views.
                    for(View v: fragment.yogaViews){
                        CheckBox cb = (CheckBox) v;
                        if(cb.isChecked()){
                            cb.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    static class YogaGoalListener implements CompoundButton.OnCheckedChangeListener {
        final PersonalTrainerClaimFragment fragment;

        YogaGoalListener(PersonalTrainerClaimFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Only a check acts. Unchecking leaves fitness, yoga and the fitness boxes unchanged.
            if(isChecked){
                // As in FitnessGoalListener, clearing the fitness boxes fires that listener with
                // false, and it ignores that.
                fragment.fitness=false;
                fragment.yoga = true;
                if(!fragment.fitnessViews.isEmpty()){
                    // Clearing the fitness boxes keeps the two choices exclusive. The cast assumes
                    // fitnessViews holds only CheckBox views.
                    for(View v: fragment.fitnessViews){
                        CheckBox cb = (CheckBox) v;
                        if(cb.isChecked()){
                            cb.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    static class TimingListener implements CompoundButton.OnCheckedChangeListener {
        final PersonalTrainerClaimFragment fragment;

        TimingListener(PersonalTrainerClaimFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if(isChecked){
                // timings is keyed by each button's visible label and holds no duplicates. Two buttons with
                // the same label share one entry, so unchecking either removes it.
                if(!fragment.timings.contains(compoundButton.getText().toString())){
                    // The stored text is the box label, so the joined timings use the same words
                    // the user saw.
                    fragment.timings.add(compoundButton.getText().toString());
                }
            }else{
                if(fragment.timings.contains(compoundButton.getText().toString())){
                    fragment.timings.remove(compoundButton.getText().toString());
                }
            }
        }
    }

    static class WorkoutDaysListener implements RadioGroup.OnCheckedChangeListener {
        final PersonalTrainerClaimFragment fragment;

        WorkoutDaysListener(PersonalTrainerClaimFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Stores the chosen workout days in trainerAtHomeInput as a readable list of day names.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // checkedId is the RadioButton selected

            if (checkedId == R.id.days_mwf) {

                // Stored as a display string, which summary prints as it is.
                fragment.trainerAtHomeInput.setWorkoutDays("Monday, Wednesday, Friday");

            } else if (checkedId == R.id.days_tts) {

                fragment.trainerAtHomeInput.setWorkoutDays("Tuesday, Thursday, Saturday");

            } else if (checkedId == R.id.days_weekend){
                fragment.trainerAtHomeInput.setWorkoutDays("Saturday, Sunday");
            }else if (checkedId == R.id.days_no_pref){
                fragment.trainerAtHomeInput.setWorkoutDays("No Preference");
            }else {
                // An unknown id gets the same value as days_no_pref.
                fragment.trainerAtHomeInput.setWorkoutDays("No Preference");
            }
        }
    }
}
