package com.talrolio.fitternity.payment;

import android.app.Activity;
import android.content.DialogInterface;

class NetBankingActivity$2 implements DialogInterface.OnClickListener {
    final NetBankingActivity this$0;

    NetBankingActivity$2(NetBankingActivity netbankingactivity) {
        this$0 = netbankingactivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this$0.setResult(Activity.RESULT_CANCELED);
        this$0.finish();
    }
}
