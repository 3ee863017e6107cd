/*
 * Wraps one place row of a search result list, binding its text and card views in the constructor.
 * Callers can then set the label and reach the card container through getContainerView.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

public class SearchResultHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textView)
    TextView placeTextView;

    @BindView(R.id.predictedRow)
    CardView predictedRow;

    public SearchResultHolder(View view){
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setPlaceText(String place){
        placeTextView.setText(place);
    }

    public CardView getContainerView(){
        return predictedRow;
    }
}
