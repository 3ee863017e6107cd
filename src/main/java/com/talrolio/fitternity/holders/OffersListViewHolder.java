/*
 * Holds the views of one offer row in a RecyclerView: name, location, description, validity,
 * price, discount, cover image, buy control and rating. ButterKnife assigns all nine public fields
 * in the constructor.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

public class OffersListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fitness_type)
    public TextView name;
    @BindView(R.id.offer_location)
    public TextView location;
    @BindView(R.id.offer_description_text)
    public TextView duration;
    @BindView(R.id.offer_validity_text)
    public TextView validity;
    @BindView(R.id.offer_price)
    public TextView offer_price;
    @BindView(R.id.discount_text)
    public TextView discount;
    @BindView(R.id.offer_image)
    public ImageView coverImage;

    /**
     * The buy control is bound as a TextView, not a Button, so the layout may use any TextView
     * subclass at this id.
     */
    @BindView(R.id.buy_button)
    public TextView buy;

    @BindView(R.id.rating)
    public TextView rating;

    public OffersListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
