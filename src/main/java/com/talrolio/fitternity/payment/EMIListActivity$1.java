package com.talrolio.fitternity.payment;

import android.content.DialogInterface;

class EMIListActivity$1 implements DialogInterface.OnClickListener {
    final EMIListActivity this$0;

    EMIListActivity$1(EMIListActivity emilistactivity) {
        this$0 = emilistactivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
