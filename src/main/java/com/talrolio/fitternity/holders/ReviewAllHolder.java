/*
 * Holds the views of one review row in a RecyclerView: rating text and stars, author name,
 * description, time and a rounded image. ButterKnife assigns the six public fields when the holder
 * is built.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.view.RoundedImageView;

public class ReviewAllHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_rating)
    public TextView tvRating;

    @BindView(R.id.reviews_author)
    public TextView name;

    @BindView(R.id.description)
    public TextView description;

    @BindView(R.id.time)
    public TextView time;

    @BindView(R.id.reviewer_rating)
    public RatingBar rating;

    /**
     * RoundedImageView is the app's own view class, so the imageView id in the layout must use
     * that class or a subclass of it.
     */
    @BindView(R.id.imageView)
    public RoundedImageView imageView;

    public ReviewAllHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
