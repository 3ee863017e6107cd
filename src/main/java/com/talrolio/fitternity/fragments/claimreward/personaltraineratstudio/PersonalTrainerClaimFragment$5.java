package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.widget.RadioGroup;

import com.talrolio.fitternity.R;

class PersonalTrainerClaimFragment$5 implements RadioGroup.OnCheckedChangeListener {
  final /* synthetic */ PersonalTrainerClaimFragment this$0;

  PersonalTrainerClaimFragment$5(PersonalTrainerClaimFragment this$0) {
    this.this$0 = this$0;
  }

  /**
   * Stores the chosen workout days in trainerAtHomeInput as a readable list of day names.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {

    // checkedId is the RadioButton selected

    if (checkedId == R.id.days_mwf) {

      this$0.trainerAtHomeInput.setWorkoutDays("Monday, Wednesday, Friday");

    } else if (checkedId == R.id.days_tts) {

      this$0.trainerAtHomeInput.setWorkoutDays("Tuesday, Thursday, Saturday");

    } else if (checkedId == R.id.days_weekend){
      this$0.trainerAtHomeInput.setWorkoutDays("Saturday, Sunday");
    }else if (checkedId == R.id.days_no_pref){
      this$0.trainerAtHomeInput.setWorkoutDays("No Preference");
    }else {
      this$0.trainerAtHomeInput.setWorkoutDays("No Preference");
    }
  }
}
