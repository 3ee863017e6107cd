/*
 * Shows purchasable offer services as cards with a name, rating, location, cover image and a price
 * summary drawn from the service's rate cards. Tapping buy reads the card's position back from the
 * button's tag and passes that service to OfferUtils to build the purchase. The list is held by
 * reference from the constructor, so the caller is responsible for changing it and notifying the
 * adapter.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.holders.OffersListViewHolder;
import com.talrolio.fitternity.models.offer.OfferUtils;
import com.talrolio.fitternity.models.rest.FeatureService;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OffersListingAdapter extends RecyclerView.Adapter<OffersListViewHolder> {
    private Context mContext;

    private List<FeatureService> mOffersList;


    public OffersListingAdapter(Context context, List<FeatureService> offersList) {
        mContext = context;
        mOffersList = offersList;

    }

    @Override
    public OffersListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offers_item, parent, false);
        return new OffersListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OffersListViewHolder holder, final int position) {


        holder.name.setText(mOffersList.get(position).getName());

        // The rating is converted to text and then parsed back into a number. For example, 3.456
        // is shown as "3.46". If parsing fails, the raw text is shown and rate stays NaN.
        String rating = mOffersList.get(position).getFinder().getAverageRating().toString();
        double rate = Double.NaN;
        try {
            rate = Double.parseDouble(rating);
            holder.rating.setText(String.format("%.2f", rate));
        } catch (Exception e) {
            holder.rating.setText(rating);
        }

        // Ratings below 0.5 are hidden. NaN makes this comparison false, so an unparseable rating
        // stays visible.
        if (rate < .5) {
            holder.rating.setVisibility(View.INVISIBLE);
        } else {
            holder.rating.setVisibility(View.VISIBLE);

        }


        // The position is stored on the button so the click handler reads the row from the tapped
        // view.
        holder.buy.setTag(position);
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();

                FeatureService proceedToPurchase = mOffersList.get(pos);

                OfferUtils.getInstance().objectConstruction(mContext, proceedToPurchase);
            }
        });
        holder.location.setText(mOffersList.get(position).getLocation().getName());

        // A null or empty cover name cancels any pending load on this recycled image view and
        // clears it, so the previous row's picture does not remain.
        if (mOffersList.get(position).getServiceCoverimage() != null && !mOffersList.get(position).getServiceCoverimage().equals("")) {
            Picasso.get().load("http://images.example/" + mOffersList.get(position).getServiceCoverimage()).into(holder.coverImage);
        } else {
            Picasso.get().cancelRequest(holder.coverImage);
            holder.coverImage.setImageDrawable(null);
        }
        // With one ratecard, its special price is shown only if non-empty, and its duration
        // always. The discount view is hidden.
        if (mOffersList.get(position).getServiceRatecards().size() == 1) {
            if (!mOffersList.get(position).getServiceRatecards().get(0).getSpecialPrice().equals("")) {
                holder.offer_price.setVisibility(View.VISIBLE);
                holder.offer_price.setText("Rs. " + mOffersList.get(position).getServiceRatecards().get(0).getSpecialPrice());
            } else
                holder.offer_price.setVisibility(View.INVISIBLE);
            holder.discount.setVisibility(View.INVISIBLE);
            holder.duration.setText(mOffersList.get(position).getServiceRatecards().get(0).getDuration());


        } else {
            // Pick the ratecard with the lowest special price and show its discount
            int currentSmallestRate = 9999999, originalPrice = 0;
            int discountPercent = 0;
            String duration = "";
            // Card 0 seeds the lowest price when it has a special price. Its discount uses integer
            // division: price 1000 and special 750 give (250 * 100) / 1000 = 25. A price of 0
            // leaves the discount at 0. Prices must be whole-number text for Integer.parseInt.
            if (mOffersList.get(position).getServiceRatecards().size() > 0 && !mOffersList.get(position).getServiceRatecards().get(0).getSpecialPrice().equals("")) {


                currentSmallestRate = Integer.parseInt(mOffersList.get(position).getServiceRatecards().get(0).getSpecialPrice());
                originalPrice = Integer.parseInt(mOffersList.get(position).getServiceRatecards().get(0).getPrice());
                if (originalPrice != 0)
                    discountPercent = (originalPrice - currentSmallestRate) * 100 / originalPrice;


            }
            // Card 0's duration is the default even when its special price is empty.
            if (mOffersList.get(position).getServiceRatecards().size() > 0) {
                duration = mOffersList.get(position).getServiceRatecards().get(0).getDuration();


                // A later card replaces the current best only if its special price is strictly
                // lower, so the earliest card wins a tie. Cards with an empty special price are
                // skipped. For example, specials 900, "" and 700 select 700 along with that card's
                // price and duration.
                for (int i = 1; i < mOffersList.get(position).getServiceRatecards().size(); i++) {
                    if (!mOffersList.get(position).getServiceRatecards().get(i).getSpecialPrice().equals("")) {

                        if (Integer.parseInt(mOffersList.get(position).getServiceRatecards().get(i).getSpecialPrice()) < currentSmallestRate) {
                            currentSmallestRate = Integer.parseInt(mOffersList.get(position).getServiceRatecards().get(i).getSpecialPrice());
                            originalPrice = Integer.parseInt(mOffersList.get(position).getServiceRatecards().get(i).getPrice());
                            duration = mOffersList.get(position).getServiceRatecards().get(i).getDuration();
                            discountPercent = originalPrice != 0 ? (originalPrice - currentSmallestRate) * 100 / originalPrice : 0;

                        }

                    }
                }
                // If the value is still 9999999, no card supplied a special price, so both price
                // views are hidden. A computed discount of 0 removes the discount view with GONE
                // instead of showing "0 % OFF".
                if (currentSmallestRate != 9999999) {
                    holder.offer_price.setVisibility(View.VISIBLE);
                    holder.discount.setVisibility(View.VISIBLE);
                    holder.offer_price.setText("Rs. " + currentSmallestRate);
                    if (discountPercent != 0)
                        holder.discount.setText(discountPercent + " % OFF");
                    else
                        holder.discount.setVisibility(View.GONE);
                } else {
                    holder.offer_price.setVisibility(View.INVISIBLE);
                    holder.discount.setVisibility(View.INVISIBLE);


                }

                holder.duration.setText(duration);
            } else {
                // With no rate cards at all, both price views are hidden and the duration is
                // blank.
                holder.offer_price.setVisibility(View.INVISIBLE);
                holder.discount.setVisibility(View.INVISIBLE);
                holder.duration.setVisibility(View.VISIBLE);
                holder.duration.setText("");
            }
        }


    }


    @Override
    public int getItemCount() {
        return mOffersList.size();
    }


}
