/*
 * Lists upcoming classes with their name, slot time, price and start time, and hands a class to
 * the hosting activity when its buy button is tapped. The list is used as given, not copied. Each
 * tap first logs a purchase event with the class price as revenue in INR, then calls
 * buyUpcomingClass with that class.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorUpcomingAndMembershipClassActivity;
import com.talrolio.fitternity.holders.UpcomingClassHolder;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.utils.Utilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpcomingClassAllAdapter extends RecyclerView.Adapter<UpcomingClassHolder> {

	private onBuyUpcomingClassInterface mListener;
	private Context mContext;
	private List<UpcomingClassModel> mUpcomingClassesList;

	public UpcomingClassAllAdapter(Context context, List<UpcomingClassModel> upcomingClassesList) {
		mContext = context;
		mUpcomingClassesList = upcomingClassesList;
		// The context must be a VendorUpcomingAndMembershipClassActivity; any other context makes
		// this cast throw ClassCastException.
		mListener = (VendorUpcomingAndMembershipClassActivity)context;
	}

	public interface onBuyUpcomingClassInterface {

		void buyUpcomingClass(UpcomingClassModel upcommingClass);
	}

	@Override
	public UpcomingClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(mContext).inflate(R.layout.row_layout_upcoming_class, parent, false);
		return new UpcomingClassHolder(view);
	}

	@Override
	public void onBindViewHolder(UpcomingClassHolder holder, final int position) {

		Context context = holder.itemView.getContext();

		holder.name.setText(mUpcomingClassesList.get(position).getName());
		holder.duration.setText(mUpcomingClassesList.get(position).getSlotTime());
		// A price whose int value is 0 shows the free label. Any other price shows the Rs string,
		// a space, the price and " per Session", so 250 becomes that string followed by "250 per
		// Session".
		if(mUpcomingClassesList.get(position).getPrice().intValue() == 0){
			holder.price.setText("Free via ActiveHub");
		} else {
			holder.price.setText(mContext.getResources().getString(R.string.Rs)
					+ " " + mUpcomingClassesList.get(position).getPrice().toString() + " per Session");
		}
		// Date and start time are joined with a single space into one string before
		// Utilities.getInTime formats it.
		holder.time.setText(Utilities.getInTime(mUpcomingClassesList.get(position).getDate() + " " + mUpcomingClassesList.get(position).getStartTime()));
		holder.buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, Object> eventValues = new HashMap<>();
				eventValues.put("af_revenue", mUpcomingClassesList.get(position).getPrice());
				eventValues.put("af_currency", "INR");
				AppsFlyerLib.getInstance().logEvent(context, "af_purchase", eventValues);
				mListener.buyUpcomingClass(mUpcomingClassesList.get(position));
			}
		});
	}

	@Override
	public int getItemCount() {

		return mUpcomingClassesList.size();
	}
}
