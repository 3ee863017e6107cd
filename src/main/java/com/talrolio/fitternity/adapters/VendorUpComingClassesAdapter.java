/*
 * Shows at most two upcoming classes for a vendor, each with its name, slot time, start date and
 * time, a price line and a buy button. Pressing buy logs a purchase event through AppsFlyer with
 * the class price as revenue in INR. It then hands the class to the hosting activity through
 * BuyUpcomingClassInterface.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorDetailActivity;
import com.talrolio.fitternity.models.UpcomingClassModel;
import com.talrolio.fitternity.utils.Utilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorUpComingClassesAdapter extends BaseAdapter {

    private Context mContext;
    private List<UpcomingClassModel> mUpcomingClassesList;
    private BuyUpcomingClassInterface mListener;

    public interface BuyUpcomingClassInterface
    {
        void buyUpcomingClass(UpcomingClassModel currentClassModel);
    }

    public VendorUpComingClassesAdapter(Context context,List<UpcomingClassModel> list)
    {
        this.mContext = context;
        this.mUpcomingClassesList = list;
        // The context must be a VendorDetailActivity, which receives the buy callbacks; any other
        // context fails this cast when the adapter is built.
        mListener = (VendorDetailActivity)context;
    }

    @Override
    public int getCount() {
        // Caps the list at two rows: five classes give 2, one gives 1, none gives 0.
        if(mUpcomingClassesList.size()>1)
            return 2;
        return mUpcomingClassesList.size();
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
        final Context context = viewGroup.getContext();
        View v = view;

        if(v==null)
        {
            v = LayoutInflater.from(mContext).inflate(R.layout.row_layout_upcoming_class,null);
        }

        TextView classTitle = (TextView) v.findViewById(R.id.header_name);
        TextView time = (TextView) v.findViewById(R.id.duration);
        TextView date = (TextView) v.findViewById(R.id.time);
        TextView description = (TextView) v.findViewById(R.id.service_description);
        TextView buyButton = (TextView) v.findViewById(R.id.buy_button);

        classTitle.setText(mUpcomingClassesList.get(i).getName());
        time.setText(mUpcomingClassesList.get(i).getSlotTime());

        // The price is compared through intValue(), so the free label shows whenever that integer
        // value is 0. Otherwise the line reads, for example, "<rupee string> 500 per Session".
        if(mUpcomingClassesList.get(i).getPrice().intValue()==0)
        {
            description.setText("Free via Fitternity");
        }
        else {
            String dis = mContext.getResources().getString(R.string.Rs) + " " + mUpcomingClassesList.get(i).getPrice().toString() + " per Session";
            description.setText(dis);

        }

        // The date and start time are joined with a space into one string before
        // Utilities.getInTime formats it.
        date.setText(Utilities.getInTime(mUpcomingClassesList.get(i).getDate()+" "+mUpcomingClassesList.get(i).getStartTime()));

        // A new listener is set on every bind, so a recycled row's button always acts on the class
        // now at position i.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> eventValues = new HashMap<String, Object>();
                // The revenue is this class's price object as it stands, and the currency is fixed
                // to INR.
                eventValues.put("af_revenue", mUpcomingClassesList.get(i).getPrice());
                eventValues.put("af_currency", "INR");
                AppsFlyerLib.getInstance().logEvent(context,
                        "af_purchase",
                        eventValues);

                mListener.buyUpcomingClass(mUpcomingClassesList.get(i));

            }
        });

        return v;
    }
}
