/*
 * Holds the icon, date text and linear layout of one membership row in a RecyclerView, and lets
 * ButterKnife fill the three public fields from the row view when the holder is built.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.talrolio.fitternity.R;

public class MemberShipHolder extends  RecyclerView.ViewHolder{

    @BindView(R.id.icon) public  ImageView imageTag;
    @BindView(R.id.date) public TextView mTextView;
    @BindView(R.id.linearLayout) public LinearLayout mLinearLayout;


    public MemberShipHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
