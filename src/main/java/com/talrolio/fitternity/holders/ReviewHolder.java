/*
 * Holds the views of one review row and fills them from plain values; the constructor binds the
 * annotated fields through ButterKnife, and setData can then be called again each time the holder
 * is reused for another review.
 */
package com.talrolio.fitternity.holders;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.squareup.picasso.Picasso;

public class ReviewHolder extends RecyclerView.ViewHolder{

    private Context mContext;

    @BindView(R.id.reviewer_image)
    ImageView mReviewerImage;

    @BindView(R.id.reviewer_name)
    TextView mReviewerName;

    @BindView(R.id.txt_review_time)
    TextView mReviewTime;

    @BindView(R.id.comments)
    TextView mReviewerComment;

    @BindView(R.id.reviewer_rating)
    RatingBar mReviewerRating;

    public ReviewHolder(Context context,View view){
        super(view);
        // Must run before setData, because every annotated field stays null until binding fills
        // it.
        ButterKnife.bind(this,view);
        this.mContext = context;
    }

    /**
     * Text and rating are always overwritten. The image is only requested when mImage is non-null
     * and non-empty; otherwise any pending load is cancelled and the placeholder is shown.
     */
    public void setData(String mName, String mComment, String mImage,float mRating,String mReviewTimeM ){
        if (mImage!=null && !mImage.isEmpty())
        {
            // The image value is appended to a fixed base path, so it must be a relative name
            // rather than a full URL.
            String url = "http://images.example/f/c/"+mImage;
            Log.d("URL", url);
            Picasso.get().load(url).placeholder(R.drawable.placeholder).into(mReviewerImage);
        }
        else
        {
            // Cancelling matters when the holder is reused: a load started for an earlier review
            // could finish later and put that photo over the placeholder.
            Picasso.get().cancelRequest(mReviewerImage);
            mReviewerImage.setImageResource(R.drawable.placeholder);
        }
        mReviewerName.setText(mName);
        mReviewTime.setText(mReviewTimeM);
        mReviewerComment.setText(mComment);
        mReviewerRating.setRating(mRating);
    }
}
