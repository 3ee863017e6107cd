package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.widget.CompoundButton;

class PersonalTrainerClaimFragment$4 implements CompoundButton.OnCheckedChangeListener {
  final /* synthetic */ PersonalTrainerClaimFragment this$0;

  PersonalTrainerClaimFragment$4(PersonalTrainerClaimFragment this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    if(isChecked){
      // timings is keyed by each button's visible label and holds no duplicates. Two buttons with
      // the same label share one entry, so unchecking either removes it.
      if(!this$0.timings.contains(compoundButton.getText().toString())){
        this$0.timings.add(compoundButton.getText().toString());
      }
    }else{
      if(this$0.timings.contains(compoundButton.getText().toString())){
        this$0.timings.remove(compoundButton.getText().toString());
      }
    }
  }
}
