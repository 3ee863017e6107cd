package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.widget.RadioGroup;

import com.talrolio.fitternity.R;

class PersonalTrainerClaimFragment$1 implements RadioGroup.OnCheckedChangeListener {
  final /* synthetic */ PersonalTrainerClaimFragment this$0;

  PersonalTrainerClaimFragment$1(PersonalTrainerClaimFragment this$0) {
    this.this$0 = this$0;
  }

  /**
   * Writes the chosen instructor preference into trainerAtHomeInput as a display string.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {

    // checkedId is the RadioButton selected

    if (checkedId == R.id.instructor_pref_male) {

      this$0.trainerAtHomeInput.setInstructorType("Male Instructor");

    } else if (checkedId == R.id.instructor_pref_female) {

      this$0.trainerAtHomeInput.setInstructorType("Female Instructor");

    } else if (checkedId == R.id.instructor_pref_none){
      this$0.trainerAtHomeInput.setInstructorType("No Preference");
    }else {
      this$0.trainerAtHomeInput.setInstructorType("Male Instructor");
    }
  }
}
