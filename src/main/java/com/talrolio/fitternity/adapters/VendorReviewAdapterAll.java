/*
 * Shows every review of a vendor: the reviewer's name and picture, the description, a formatted
 * update time, and a star rating next to its number. Pictures load through Picasso. When there is
 * no customer or the picture url is null or empty, any pending load for that view is cancelled and
 * the default contact icon is set. That way a recycled row cannot later receive an earlier
 * reviewer's picture.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.holders.ReviewAllHolder;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VendorReviewAdapterAll extends RecyclerView.Adapter<ReviewAllHolder> {

	private List<VendorDetailOutputModelNew.Review> mReviewAllList;
	private Context mContext;

	public VendorReviewAdapterAll(Context context, List<VendorDetailOutputModelNew.Review> reviewAllList) {

		mContext = context;
		mReviewAllList = reviewAllList;
	}

	@Override
	public ReviewAllHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(mContext).inflate(R.layout.row_layout_review_all, parent, false);
		return new ReviewAllHolder(v);
	}

	@Override
	public void onBindViewHolder(ReviewAllHolder holder, int position) {

		// Without a customer, the name is cleared and the default picture is shown.
		if (mReviewAllList.get(position).getCustomer() != null) {
			holder.name.setText(mReviewAllList.get(position).getCustomer().getName());
			String url = mReviewAllList.get(position).getCustomer().getPicture();
			// A null or empty picture url skips loading and shows the default image.
			if (url != null && !url.isEmpty()) {
				Log.d("URL", url);
				Picasso.get().load(url)
						.placeholder(R.drawable.contact_default_icon)
						.into(holder.imageView);
			} else {
				Picasso.get().cancelRequest(holder.imageView);
				holder.imageView.setImageResource(R.drawable.contact_default_icon);
			}
		} else {
			holder.name.setText("");
			Picasso.get().cancelRequest(holder.imageView);
			holder.imageView.setImageResource(R.drawable.contact_default_icon);
		}
		holder.description.setText(mReviewAllList.get(position).getDescription());
		holder.time.setText(Utilities.getTime(mReviewAllList.get(position).getUpdatedAt()));
		// The cast requires the rating bar's progress drawable to be a LayerDrawable with at least
		// three layers, and layer 2 is tinted with the selected-button color.
		LayerDrawable stars = (LayerDrawable)holder.rating.getProgressDrawable();
		stars.getDrawable(2).setColorFilter(mContext.getResources().getColor(R.color.selected_button_color), PorterDuff.Mode.SRC_ATOP);
		// A fractional rating loses its fraction in the bar but keeps it in the text, so 4.5 shows
		// 4 stars next to "4.5".
		holder.rating.setRating(mReviewAllList.get(position).getRating().intValue());
		holder.tvRating.setText(mReviewAllList.get(position).getRating().toString());
	}

	@Override
	public int getItemCount() {

		return mReviewAllList.size();
	}
}
