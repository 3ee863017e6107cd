/*
 * Binds up to five vendor reviews into list rows, each showing the reviewer's name, avatar, text,
 * numeric and star rating, and a formatted creation time. getView reuses the recycled row when one
 * is given. It first resets the name and avatar so nothing from the row's earlier review survives,
 * then fills the fields from the review at that position. The avatar is fetched with Picasso only
 * when the review has a customer whose picture value is not empty.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VendorReviewsAdapter extends BaseAdapter{

    private List<VendorDetailOutputModelNew.Review> mReviewsList;
    private Context mContext;
    public VendorReviewsAdapter(Context context, List<VendorDetailOutputModelNew.Review> reviewList)
    {
        mContext = context;
        mReviewsList = reviewList;
    }

    @Override
    public int getCount() {
        // Caps the list at five rows: eight reviews give 5, three give 3.
        if(mReviewsList.size()>5)
            return 5;
        return mReviewsList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;

        if(view == null)
        {
            v = LayoutInflater.from(mContext).inflate(R.layout.row_layout_review,null);
        }

        TextView reviewerName = (TextView) v.findViewById(R.id.reviewer_name);
        TextView reviewerTxt = (TextView) v.findViewById(R.id.reviewer_txt);
        TextView reviewerTime = (TextView) v.findViewById(R.id.reviewer_time);
        RatingBar ratingBar = (RatingBar) v.findViewById(R.id.reviewer_rating);
        TextView ratingValue = (TextView) v.findViewById(R.id.reviewer_rating_value);
        ImageView reviewerImage = (ImageView) v.findViewById(R.id.reviewer_image);

        // Reset before filling, because a recycled row could otherwise keep the earlier reviewer's
        // name, or have a still-pending image load land on it after the new data is set.
        reviewerName.setText("");
        Picasso.get().cancelRequest(reviewerImage);
        reviewerImage.setImageResource(R.drawable.contact_default_icon);
        // The customer is optional: without one, the name stays empty and the picture stays the
        // default icon.
        if(mReviewsList.get(i).getCustomer()!=null) {
            String proPicUrl = mReviewsList.get(i).getCustomer().getPicture();
            // A null or empty picture value loads nothing, so the image view keeps the default
            // icon.
            if(proPicUrl!=null && !proPicUrl.isEmpty()) {
                // The picture value is a relative name, joined onto a fixed image base path before
                // loading.
                proPicUrl = "http://images.example/f/c/" + proPicUrl;
                Log.d("URL",proPicUrl);
                Picasso.get().load(proPicUrl).placeholder(R.drawable.contact_default_icon).into(reviewerImage);
            }
            reviewerName.setText(mReviewsList.get(i).getCustomer().getName());
        }
        reviewerTxt.setText(mReviewsList.get(i).getDescription());
        // The rating must be non-null. Its text form feeds both the label and the bar, so a rating
        // whose text is 4.5 shows "4.5" and sets the bar to 4.5 stars.
        ratingValue.setText(mReviewsList.get(i).getRating().toString());
        ratingBar.setRating(Float.parseFloat(mReviewsList.get(i).getRating().toString()));
        // The raw creation time is formatted by Utilities.getTime before display.
        String date = Utilities.getTime(mReviewsList.get(i).getCreatedAt());
        reviewerTime.setText(date);
        return v;
    }
}
