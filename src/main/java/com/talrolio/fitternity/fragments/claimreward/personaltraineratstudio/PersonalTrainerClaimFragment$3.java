package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class PersonalTrainerClaimFragment$3 implements CompoundButton.OnCheckedChangeListener {
  final /* synthetic */ PersonalTrainerClaimFragment this$0;

  PersonalTrainerClaimFragment$3(PersonalTrainerClaimFragment this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Only a check acts. Unchecking leaves fitness, yoga and the fitness boxes unchanged.
    if(isChecked){
      this$0.fitness=false;
      this$0.yoga = true;
      if(!this$0.fitnessViews.isEmpty()){
        // Clearing the fitness boxes keeps the two choices exclusive. The cast assumes
        // fitnessViews holds only CheckBox views.
        for(View v: this$0.fitnessViews){
          CheckBox cb = (CheckBox) v;
          if(cb.isChecked()){
            cb.setChecked(false);
          }
        }
      }
    }
  }
}
