package com.talrolio.fitternity.payment;

import android.content.DialogInterface;

class NetBankingActivity$1 implements DialogInterface.OnClickListener {
    final NetBankingActivity this$0;

    NetBankingActivity$1(NetBankingActivity netbankingactivity) {
        this$0 = netbankingactivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
