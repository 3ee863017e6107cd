/*
 * Fills a list of membership rows in one of two modes, chosen by type. When type equals
 * Constants.MORE, each row comes from a Ratecard. Otherwise rows come from a
 * MembershipAndOffersModel list capped at two. getView inflates a layout per mode and writes the
 * header, the validity and duration text, the price and any discount, and wires the buy button. A
 * buy tap stores a duration in shared preferences, then hands the item and categoryId to the
 * hosting Context, which must implement buyMembershipInterface; in Ratecard mode it first logs an
 * AppsFlyer purchase event.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.rest.Ratecard;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberShipAndOffersAdapter extends BaseAdapter {

    private List<MembershipAndOffersModel> mMemberShipList;
    private List<Ratecard> mRateCardList;
    private Context mContext;
    private String categoryId;

    /**
     * Callback the hosting Context implements, with one overload per row source so the tapped item
     * arrives in its own type.
     */
    public interface buyMembershipInterface {
        void buyMembership(MembershipAndOffersModel membershipAndOffersModel, String categoryId);

        void buyMembership(Ratecard ratecard, String categoryId);
    }

    private buyMembershipInterface mListener;
    String type;
    /**
     * Zero makes each row's buy button invisible in getView; any other value leaves it shown.
     */
    private int mCommerceType;

    /**
     * Builds the capped membership mode; mRateCardList stays null, so type must not equal
     * Constants.MORE here. The cast throws ClassCastException unless mContext implements
     * buyMembershipInterface.
     */
    public MemberShipAndOffersAdapter(List<MembershipAndOffersModel> mMemberShipList, Context mContext, String type, String categoryId, int mCommerceType) {
        this.mMemberShipList = mMemberShipList;
        this.mContext = mContext;
        this.type = type;
        this.mListener = (buyMembershipInterface) mContext;
        this.categoryId = categoryId;
        this.mCommerceType = mCommerceType;
    }

    /**
     * Builds the Ratecard mode; categoryId is never set here, so buy taps pass null to
     * buyMembership. mMemberShipList stays null, so type must equal Constants.MORE.
     */
    public MemberShipAndOffersAdapter(Context mContext, List<Ratecard> mRateCardList, String type, int mCommerceType) {
        this.mContext = mContext;
        this.mRateCardList = mRateCardList;
        this.type = type;
        this.mListener = (buyMembershipInterface) mContext;
        this.mCommerceType = mCommerceType;
    }

    /**
     * Ratecard mode shows every card, while membership mode shows at most two; e.g. five
     * memberships give 2 rows and one gives 1.
     */
    @Override
    public int getCount() {

        if (type.equals(Constants.MORE)) {
            return mRateCardList.size();
        } else {
            if (mMemberShipList.size() > 2) {
                return 2;
            } else {
                return mMemberShipList.size();
            }
        }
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
    public View getView(final int position, View view, final ViewGroup parent) {
        // A fresh row is inflated on every call and the passed-in view is not reused, so settings
        // made below, such as the OR-ed strike-through flag, never carry over from one position to
        // another.
        View rowView;
        if (!type.equals(Constants.MORE)) {
            rowView = LayoutInflater.from(mContext).inflate(R.layout.row_layout_membership, null);

        } else {
            rowView = LayoutInflater.from(mContext).inflate(R.layout.row_layout_membership_all, null);
        }
        TextView buyButton = (TextView) rowView.findViewById(R.id.buy_button);
        if (mCommerceType == 0) {
            buyButton.setVisibility(View.INVISIBLE);
        }


        TextView headerName = (TextView) rowView.findViewById(R.id.header_name);
        TextView durationView = (TextView) rowView.findViewById(R.id.duration);
        TextView priceView = (TextView) rowView.findViewById(R.id.price);
        TextView specialPriceView = (TextView) rowView.findViewById(R.id.special_price);
        RelativeLayout membershipLayout = (RelativeLayout) rowView.findViewById(R.id.rlMembership);
        TextView offerView = (TextView) rowView.findViewById(R.id.membership_offer);
        TextView remarksView = (TextView) rowView.findViewById(R.id.remarks_text);

        if (type.equals(Constants.MORE)) {

            // The header shows the card's remarks and is removed from layout when they are null or
            // empty.
            if (mRateCardList.get(position).getRemarks() != null && !mRateCardList.get(position).getRemarks().isEmpty()) {
                headerName.setText(mRateCardList.get(position).getRemarks());
                headerName.setVisibility(View.VISIBLE);

            } else {
                headerName.setVisibility(View.GONE);
            }

            // Text is built only for positive validity. Validity 3 "months" with duration "12"
            // "sessions" reads "3 months  •  12 sessions". A duration of "0" or empty drops the
            // bullet part, and zero or negative validity leaves the line empty.
            StringBuilder builder = new StringBuilder();

             /*information*/

            if (mRateCardList.get(position).getValidity() > 0) {

                if (mRateCardList.get(position).getValidity() != 0) {

                    builder.append(mRateCardList.get(position).getValidity() + " " + mRateCardList.get(position).getValidity_type());

                }

                if (!mRateCardList.get(position).getDuration().equals("0") && !mRateCardList.get(position).getDuration().isEmpty()) {

                    builder.append("  " + "\u2022" + "  ");

                    builder.append(mRateCardList.get(position).getDuration() + " " + mRateCardList.get(position).getDuration_type());

                }

            }

            Log.e("VALIDITY : ", "" + builder.toString());

            remarksView.setText(builder.toString());



        /*button*/

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Context context = parent.getContext();
                    // Revenue is the card's price string with currency fixed to INR, logged before
                    // the listener runs.
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put(AFInAppEventParameterName.REVENUE, mRateCardList.get(position).getPrice());
                    eventValue.put(AFInAppEventParameterName.CURRENCY, "INR");
                    AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValue);

                    // Duration takes precedence: a non-zero, non-empty duration is stored with its
                    // type, otherwise validity and its type are stored under the same keys.
                    // commit() writes synchronously, so the values are saved before buyMembership
                    // is called.
                    SharedPreferences.Editor editor = SharedPreferenceUtils.getInstance(mContext).edit();
                    if (!mRateCardList.get(position).getDuration().equals("0") && !mRateCardList.get(position).getDuration().isEmpty()) {
                        editor.putString("DURATION_TYPE", mRateCardList.get(position).getDuration_type());
                        editor.putString("DURATION", mRateCardList.get(position).getDuration());
                        editor.commit();
                    } else {
                        editor.putString("DURATION_TYPE", mRateCardList.get(position).getValidity_type());
                        editor.putString("DURATION", "" + mRateCardList.get(position).getValidity());
                        editor.commit();
                    }
                    mListener.buyMembership(mRateCardList.get(position), categoryId);


                }
            });

        /*price*/

            if (mRateCardList.get(position).getPrice().equals("0")) {

                // A price of exactly "0" shows the free label instead of a currency amount.
                priceView.setText("Free via Fitternity");

            } else {

                priceView.setText(mContext.getResources().getString(R.string.Rs) + " " + mRateCardList.get(position).getPrice());

            }

        /*offer*/

            offerView.setVisibility(View.GONE);

            // A discount applies only when the special price is non-empty, non-zero and differs
            // from price; both must be integer strings, since Integer.parseInt throws
            // NumberFormatException otherwise.
            String price = mRateCardList.get(position).getPrice();
            String specPrice = mRateCardList.get(position).getSpecialPrice();


            if (!specPrice.isEmpty() && Integer.parseInt(specPrice) != 0 && !specPrice.equals(price)) {

                specialPriceView.setText(mContext.getResources().getString(R.string.Rs) + " " + mRateCardList.get(position).getSpecialPrice());
                // Striking through the regular price shows it crossed out beside the special
                // price.
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Percent off is computed in float and truncated: price 1000 with special 750
                // gives 25, and price 300 with special 200 gives 33. A special price above price
                // gives a negative value, which the next check keeps hidden.
                int percentage = (int) (((float) (Integer.parseInt(price) - Integer.parseInt(specPrice)) * 100) / Integer.parseInt(price));

                if (percentage > 0) {
                    offerView.setText(percentage + "% OFF");
                    offerView.setVisibility(View.VISIBLE);
                }

            }
        } else {


            // Uses the same duration-over-validity rule as the Ratecard tap but logs no AppsFlyer
            // event; categoryId is the one given to the first constructor.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = parent.getContext();
                    SharedPreferences.Editor editor = SharedPreferenceUtils.getInstance(mContext).edit();
                    if (!mMemberShipList.get(position).getDuration().equals("0") && !mMemberShipList.get(position).getDuration().isEmpty()) {
                        editor.putString("DURATION_TYPE", mMemberShipList.get(position).getDurationType());
                        editor.putString("DURATION", mMemberShipList.get(position).getDuration());
                        editor.commit();
                    } else {
                        editor.putString("DURATION_TYPE", mMemberShipList.get(position).getValidityType());
                        editor.putString("DURATION", "" + mMemberShipList.get(position).getValidity());
                        editor.commit();
                    }
                    mListener.buyMembership(mMemberShipList.get(position),categoryId);
                }
            });

            headerName.setText(mMemberShipList.get(position).getName());

                 /*information*/

            if (!mMemberShipList.get(position).getDuration().equals("0") && !mMemberShipList.get(position).getDuration().isEmpty()) {

                // Duration shows only when it is neither "0" nor empty; otherwise the view is
                // removed from layout.
                durationView.setText(mMemberShipList.get(position).getDuration() + " " + mMemberShipList.get(position).getDurationType());
                durationView.setVisibility(View.VISIBLE);
            } else {

                durationView.setVisibility(View.GONE);
            }


            StringBuilder builder = new StringBuilder();

            // Validity gets a leading bullet whenever a header name is shown. Name "Gold",
            // validity 3 "months" and remarks "Includes trainer" give "  •  3 months  •  Includes
            // trainer" under the header.
            if (mMemberShipList.get(position).getValidity() > 0) {

                if (headerName.getText().length() > 0) {

                    builder.append("  " + "\u2022" + "  ");

                }

                builder.append(mMemberShipList.get(position).getValidity() + " " + mMemberShipList.get(position).getValidityType());

            }

            if (null != mMemberShipList.get(position).getRemarks() && !mMemberShipList.get(position).getRemarks().isEmpty()) {

                String remarks = mMemberShipList.get(position).getRemarks();

                // The separator is added if anything precedes the remarks, either the header or
                // validity text already in builder.
                if (headerName.getText().length() > 0 || builder.toString().length() > 0) {

                    builder.append("  " + "\u2022" + "  ");

                }


                builder.append(remarks);

            }
            remarksView.setText(builder.toString());

        /*price*/

            if (mMemberShipList.get(position).getPrice().equals("0")) {
                priceView.setText("Free via Fitternity");
            } else {
                priceView.setText(mContext.getResources().getString(R.string.Rs) + " " + mMemberShipList.get(position).getPrice());
            }

        /*offer*/

            offerView.setVisibility(View.GONE);

            // Any non-zero special price triggers the strike-through here, and the percentage
            // comes from the model's offer rather than being computed; parseInt requires an
            // integer string.
            if (Integer.parseInt(mMemberShipList.get(position).getSpecialPrice()) != 0) {

                specialPriceView.setText(mContext.getResources().getString(R.string.Rs) + " " + mMemberShipList.get(position).getSpecialPrice());
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The badge appears only for a non-zero offer, shown as its value followed by "%
                // OFF".
                if (mMemberShipList.get(position).getOffer() != 0) {

                    offerView.setText(mMemberShipList.get(position).getOffer().toString() + "% OFF");
                    offerView.setVisibility(View.VISIBLE);
                }

            }

        }




        return rowView;
    }

}
