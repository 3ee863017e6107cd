package com.talrolio.fitternity.payment;

import android.content.DialogInterface;

class CardEntryActivity$1 implements DialogInterface.OnClickListener {
    final CardEntryActivity this$0;

    CardEntryActivity$1(CardEntryActivity demoactivity) {
        this$0 = demoactivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
