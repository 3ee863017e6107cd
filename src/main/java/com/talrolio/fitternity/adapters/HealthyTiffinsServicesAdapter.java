/*
 * Lists the services of a healthy-tiffin vendor, each row showing its name, its first description,
 * an image, and the price, remarks and cashback of one trial rate card. onBindViewHolder picks
 * that card and stores its id, price and the service id and name in holder fields. The book tap
 * copies those fields into one shared ModelToBook and opens BookingActivity with it. setToBook
 * must be called before any tap. Because every row writes into the same ModelToBook, each tap
 * overwrites what the previous tap set.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.trails.healthytiffins.HealthyTiffinsTrialModel;
import com.talrolio.fitternity.models.vendor.Finder;
import com.talrolio.fitternity.models.vendor.Ratecard;
import com.talrolio.fitternity.models.vendor.Service;
import com.talrolio.fitternity.utils.HtmlTagHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HealthyTiffinsServicesAdapter extends RecyclerView.Adapter<HealthyTiffinsServicesAdapter.ViewHolder> {

    /**
     * Filled only by addData and add and never cleared, so rows accumulate.
     */
    List<Service> serviceList = new ArrayList<>();
    Context mContext;
    /**
     * A single object shared by all rows; book changes it in place just before putting it in the
     * bundle.
     */
    ModelToBook toBook;
    public void setToBook(ModelToBook toBook){
        this.toBook = toBook;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_title)
        TextView title;

        @BindView(R.id.service_short_description)
        TextView description;

        @BindView(R.id.service_cost)
        TextView cost;

        @BindView(R.id.service_duration)
        TextView duration;

        @BindView(R.id.service_book)
        TextView book;

        @BindView(R.id.vendorImage)
        ImageView mealImage;
        String duration1;

        /**
         * Reads the service fields that the last bind gave this holder. A row whose rate cards
         * contain no usable trial leaves price and rate card id as they were, 0 for a fresh holder
         * or the values from an earlier row for a reused one.
         */
        @OnClick(R.id.service_book)
        public void book(View view) {

            Bundle bundle = new Bundle();
            // getAdapterPosition returns NO_POSITION (-1) if the row's position is not known at
            // the moment of the tap.
            bundle.putInt("SELECTED_TIFFIN_TRIAL_POSITION", getAdapterPosition());
            toBook.setServiceName(serviceName);
            toBook.setServiceId(serviceId);
            toBook.setAmount(costOfService);
            toBook.setRateCardId(rateCardId);
            bundle.putParcelable("TO_BOOK", toBook);
            Intent intent = new Intent(view.getContext(), BookingActivity.class);
            intent.putExtras(bundle);

            view.getContext().startActivity(intent);
        }

        /**
         * Written by onBindViewHolder and read by book; they are the holder's only link to its
         * Service.
         */
        int serviceId;
        String serviceName;
        int costOfService;
        int rateCardId;

        int validity;
        String validityType;

        String durationType;

        HealthyTiffinsTrialModel model = new HealthyTiffinsTrialModel();

        @BindView(R.id.cashback_value)
        TextView cashbackValue;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the annotated fields and wires the book
            // click.
            ButterKnife.bind(this, itemView);


        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.healthy_tiffins_trial_item, parent, false);
        mContext = view.getContext();
        return new ViewHolder(view);
    }

    private OnImagesInteractionCallback onImagesInteractionCallback;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The service name is parsed as HTML with the custom tag handler, and a null name becomes
        // empty text.
        holder.title.setText(Html.fromHtml((getItem(position).getServiceName() != null) ? getItem(position).getServiceName() : "", null, new HtmlTagHandler()));
        // The plain text of the rendered title is stored, so the booking receives the name without
        // tags.
        holder.serviceName = holder.title.getText().toString();
        holder.serviceId = getItem(position).getId();

        // Only the first extra info entry is used; when there is none, the description view keeps
        // whatever text a previous bind left.
        if(getItem(position).getExtraInfo() != null && getItem(position).getExtraInfo().size() > 0){
            // Converted to a plain string and trimmed to drop the blank lines that HTML paragraphs
            // leave at the ends.
            String descriptionData = Html.fromHtml((getItem(position).getExtraInfo().get(0).getDescription() != null) ? getItem(position).getExtraInfo().get(0).getDescription() : "", null, new HtmlTagHandler()).toString();
            holder.description.setText(descriptionData.trim());
        }



        holder.model.setServiceId(getItem(position).getId().toString());
        holder.model.setServiceName(getItem(position).getServiceName());

        if (getItem(position).getImage() == null && TextUtils.isEmpty(getItem(position).getImage())) {
            holder.mealImage.setImageResource(R.drawable.meal);
        } else {
            // The image value is a file name appended to the thumbnails path; the meal drawable
            // shows while loading.
            Picasso.get().load("http://images.example/s/g/thumbs/" + getItem(position).getImage())
                    .placeholder(R.drawable.meal)
                    .into(holder.mealImage);
        }

        // Use the first trial rate card: by duration if set, otherwise by validity
        for (Ratecard ratecard : getItem(position).getRatecard()) {
            // Compares types case-insensitively, so "Trial" and "TRIAL" also qualify.
            if (ratecard.getType().toLowerCase().equals("trial".toLowerCase())) {
                if(ratecard.getDuration()!=0){
                    holder.model.setMealContents(ratecard.getRemarks().replaceAll("<P>*<P>",""));
                    holder.duration.setText(ratecard.getRemarks());
                    // Shows the currency string, a space and the price; for example, a price of
                    // 199 becomes that prefix followed by " 199".
                    holder.cost.setText(holder.cost.getContext().getResources().getString(R.string.Rs) + " " + ratecard.getPrice());
                    holder.costOfService = ratecard.getPrice();
                    holder.validity = ratecard.getDuration();
                    holder.validityType = ratecard.getDurationType();
                    holder.rateCardId = ratecard.getId();
                    if (ratecard.getCashbackOnTrial() == null && TextUtils.isEmpty(ratecard.getCashbackOnTrial())) {
                        holder.cashbackValue.setVisibility(View.GONE);
                    } else {
                        // VISIBLE is set again because a reused holder may have been hidden by an
                        // earlier row.
                        holder.cashbackValue.setText(ratecard.getCashbackOnTrial());
                        holder.cashbackValue.setVisibility(View.VISIBLE);
                    }
                    // Stops at the first qualifying card, so later trial cards are never shown.
                    break;
                }
            }
            // Reached only when the card's duration is 0. For example, with cards [trial duration
            // 0 validity 7, trial duration 3], the first card is taken here with validity 7 and
            // its validity type, and the loop ends.
            if (ratecard.getType().toLowerCase().equals("trial".toLowerCase())){
                if(ratecard.getValidity()!=0){
                    holder.model.setMealContents(ratecard.getRemarks().replaceAll("<P>*<P>",""));
                    holder.duration.setText(ratecard.getRemarks());
                    holder.cost.setText(holder.cost.getContext().getResources().getString(R.string.Rs) + " " + ratecard.getPrice());
                    holder.costOfService = ratecard.getPrice();
                    holder.validity = ratecard.getValidity();
                    holder.validityType = ratecard.getValidityType();
                    holder.rateCardId = ratecard.getId();
                    if (ratecard.getCashbackOnTrial() == null && TextUtils.isEmpty(ratecard.getCashbackOnTrial())) {
                        holder.cashbackValue.setVisibility(View.GONE);
                    } else {
                        holder.cashbackValue.setText(ratecard.getCashbackOnTrial());
                        holder.cashbackValue.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // Returns 0 rather than throwing if the list reference is null.
        return (serviceList != null) ? serviceList.size() : 0;
    }

    public Service getItem(int position) {
        return serviceList.get(position);
    }

    /**
     * Adds to the current rows instead of replacing them.
     */
    public void addData(List<Service> serviceList) {
        this.serviceList.addAll(serviceList);
        notifyDataSetChanged();
    }

    public void add(Service service) {
        this.serviceList.add(service);
        notifyDataSetChanged();
    }

    public void setOnImagesInteractionCallback(OnImagesInteractionCallback onImagesInteractionCallback) {
        this.onImagesInteractionCallback = onImagesInteractionCallback;
    }

    /**
     * Callback for opening photos, either as a gallery or at one selected index, with a title.
     */
    public interface OnImagesInteractionCallback {
        void onGalleryView(List<VendorDetailOutputModelNew.Photo> photos, String title);

        void onSingleImageView(List<VendorDetailOutputModelNew.Photo> photos, int imageSelectedPosition, String title);
    }

    public Finder vendor;

    public void setVendor(Finder vendor) {
        this.vendor = vendor;
    }

    public Finder getVendor() {
        return vendor;
    }

}
