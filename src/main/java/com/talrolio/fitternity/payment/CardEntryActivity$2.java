package com.talrolio.fitternity.payment;

import android.content.DialogInterface;

class CardEntryActivity$2 implements DialogInterface.OnClickListener {
    final CardEntryActivity this$0;

    CardEntryActivity$2(CardEntryActivity demoactivity) {
        this$0 = demoactivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this$0.setResult(0);
        this$0.finish();
    }
}
