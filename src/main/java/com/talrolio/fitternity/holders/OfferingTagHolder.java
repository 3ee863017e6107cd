/*
 * Holds the single offering-name text view of one tag row in a RecyclerView, which ButterKnife
 * assigns when the holder is constructed.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

public class OfferingTagHolder extends  RecyclerView.ViewHolder{

    @BindView(R.id.offering_name)
    public TextView mOfferingTag;

    public OfferingTagHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


}
