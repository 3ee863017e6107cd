package com.talrolio.fitternity.payment;

import android.content.DialogInterface;

class EMIListActivity$2 implements DialogInterface.OnClickListener {
    final EMIListActivity this$0;

    EMIListActivity$2(EMIListActivity emilistactivity) {
        this$0 = emilistactivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this$0.setResult(0);
        this$0.finish();
    }
}
