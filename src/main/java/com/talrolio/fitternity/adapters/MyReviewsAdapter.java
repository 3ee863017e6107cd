/*
 * Lists reviews in one of two modes chosen by reviewType. In customer mode each row is titled with
 * the reviewed vendor's name and the avatar is hidden. In vendor mode the row is titled with the
 * reviewer's name and their picture is loaded with Picasso. Every row also shows the comment, a
 * one-decimal rating with a star icon, a posted time and an optional verified tag. Data arrives
 * through add and is removed by clear, and both redraw the whole list.
 */
package com.talrolio.fitternity.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.MyReviews.Review;
import com.talrolio.fitternity.models.vendor.VerifiedTag;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.view.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyReviewsAdapter extends RecyclerView.Adapter<MyReviewsAdapter.ViewHolder> {
    /**
     * The modes are compared by value in onBindViewHolder; only VENDOR_REVIEW is public, so
     * callers switch modes by passing it to setReviewType.
     */
    private static int CUSTOMER_REVIEW = 0;
    public static int VENDOR_REVIEW = 1;
    List<Review> reviewList;
    /**
     * Defaults to customer mode; a value other than 0 or 1 leaves the name and avatar as they were
     * during a bind.
     */
    int reviewType = CUSTOMER_REVIEW;
    public MyReviewsAdapter() {
        reviewList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_reviews_item, parent, false);
        return new ViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Set on every bind so a recycled row always shows its divider.
        holder.divider.setVisibility(View.VISIBLE);
        if (reviewType == CUSTOMER_REVIEW) {
            if (getItem(position).getFinder() != null && getItem(position).getFinder().getTitle() != null) {
                holder.finderName.setText(getItem(position).getFinder().getTitle());
            } else {
                holder.finderName.setText("");
            }
            holder.reviewerAvatar.setVisibility(View.GONE);
        } else if (reviewType == VENDOR_REVIEW) {
            // Any exception from missing customer data clears the name and shows the default
            // avatar.
            try {
                holder.finderName.setText(getItem(position).getCustomer().getName());
                holder.reviewerAvatar.setVisibility(View.VISIBLE);
                String url = getItem(position).getCustomer().getPicture();
                if (url != null && !url.isEmpty()) {
                    Log.d("URL" ,url);
                    Picasso.get().load(url).placeholder(R.drawable.contact_default_icon).into(holder.reviewerAvatar);
                } else {
                    // Cancelling first stops a pending load started for this recycled holder's
                    // previous item from replacing the default icon later.
                    Picasso.get().cancelRequest(holder.reviewerAvatar);
                    holder.reviewerAvatar.setImageResource(R.drawable.contact_default_icon);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.finderName.setText("");
                holder.reviewerAvatar.setVisibility(View.VISIBLE);
                Picasso.get().cancelRequest(holder.reviewerAvatar);
                holder.reviewerAvatar.setImageResource(R.drawable.contact_default_icon);
            }
        }

        holder.comment.setText(getItem(position).getDescription());

        if (getItem(position).getRating() != null) {
            // A null rating or "0" shows "--". Other values are parsed and formatted to one
            // decimal with HALF_UP, e.g. "4.25" gives "4.3", using the device locale's decimal
            // separator.
            if (getItem(position).getRating() != null && !getItem(position).getRating().equalsIgnoreCase("0")) {

                holder.rating.setText((String.format("%.1f", Double.valueOf(getItem(position).getRating()))));
            } else {
                holder.rating.setText("--");
            }
        } else {
            holder.rating.setText("--");
        }
        // The star icon gets the parsed rating even when it is "0", and 0.0 when the rating is
        // null.
        if (getItem(position).getRating() != null) {
            Utilities.setRatingStar(holder.reviewRatingIcon, Double.valueOf(getItem(position).getRating()));
        } else {
            Utilities.setRatingStar(holder.reviewRatingIcon, 0.0);
        }

        holder.postedOn.setText(Utilities.getTime(getItem(position).getUpdatedAt()));

        // With a tag, its first text goes into the reviewType label and the verified badge shows.
        // Without one, both are cleared so a recycled row keeps no stale tag.
        if (getItem(position).getVerifiedTag() != null ) {
            VerifiedTag verifiedTag = getItem(position).getVerifiedTag();
            holder.reviewType.setText(verifiedTag.getText1());
            holder.reviewFitternityVerifiedTV.setVisibility(View.VISIBLE);
        } else {
            holder.reviewType.setText("");
            holder.reviewFitternityVerifiedTV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    private Review getItem(int position) {
        return reviewList.get(position);
    }

    /**
     * Appends after the current reviews and redraws every row, so repeated calls build up one
     * growing list.
     */
    public void add(List<Review> result) {
        reviewList.addAll(result);
        notifyDataSetChanged();
    }

    public void clear() {
        reviewList.clear();
        notifyDataSetChanged();
    }

    /**
     * Nothing is notified here, so rows already on screen keep their old mode until rebound;
     * switching before add means every row is bound in the new mode.
     */
    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.finderName)
        TextView finderName;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.rating)
        TextView rating;
        @BindView(R.id.postedOn)
        TextView postedOn;
        @BindView(R.id.reviewerAvatar)
        RoundedImageView reviewerAvatar;
        @BindView(R.id.reviewType)
        TextView reviewType;
        @BindView(R.id.reviewFitternityVerifiedTV)
        TextView reviewFitternityVerifiedTV;
        @BindView(R.id.reviewRatingIcon)
        ImageView reviewRatingIcon;
        @BindView(R.id.reviewMainLayout)
        RelativeLayout reviewMainLayout;
        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
