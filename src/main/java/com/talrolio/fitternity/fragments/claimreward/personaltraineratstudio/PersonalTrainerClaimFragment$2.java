package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class PersonalTrainerClaimFragment$2 implements CompoundButton.OnCheckedChangeListener {
  final /* synthetic */ PersonalTrainerClaimFragment this$0;

  PersonalTrainerClaimFragment$2(PersonalTrainerClaimFragment this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Only a check acts. Unchecking leaves fitness, yoga and the yoga boxes unchanged.
    if(isChecked){
      this$0.fitness = true;
      this$0.yoga = false;
      if(!this$0.yogaViews.isEmpty()){
        // Clearing the yoga boxes keeps the fitness and yoga choices exclusive. The cast assumes
        // yogaViews holds only CheckBox views.
        for(View v: this$0.yogaViews){
          CheckBox cb = (CheckBox) v;
          if(cb.isChecked()){
            cb.setChecked(false);
          }
        }
      }
    }
  }
}
