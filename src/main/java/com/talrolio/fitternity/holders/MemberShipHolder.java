package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.R;

public class MemberShipHolder extends  RecyclerView.ViewHolder{

    /**
     * icon resolves through the imported butterknife.R. The other two ids name the app's R
     * explicitly.
     */
    @BindView(R.id.icon) public  ImageView imageTag;
    @BindView(com.talrolio.fitternity.R.id.date) public TextView mTextView;
    @BindView(com.talrolio.fitternity.R.id.linearLayout) public LinearLayout mLinearLayout;


    public MemberShipHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
