package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.holders.FitnessCenterHolder;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Object__;
import com.talrolio.fitternity.models.rest.FilterSearchApiModel.Resultlist;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Result cards of the filter and keyword search. A photo tap opens the single image or gallery
 * view, a card tap opens the vendor page and "book trial" opens it for booking; SearchActivity
 * implements both callbacks.
 */
public class FilterSearchAdapter extends RecyclerView.Adapter<FitnessCenterHolder> {

    public interface OnImagesInteractionCallback {
        void onGalleryView(List<String> photos, String title);

        void onSingleImageView(List<String> photos, int position, String title);
    }

    public interface onTouchVendorListner {
        void openVendorDetail(String city, Integer vendor_id, String vendor_slug, Boolean bookingflag);
    }

    private final List<Resultlist> resultArrayList = new ArrayList<>();
    private final OnImagesInteractionCallback imagesCallback;
    private final onTouchVendorListner vendorListener;

    public FilterSearchAdapter(OnImagesInteractionCallback imagesCallback, onTouchVendorListner vendorListener) {
        this.imagesCallback = imagesCallback;
        this.vendorListener = vendorListener;
    }

    public List<Resultlist> getResultArrayList() {
        return resultArrayList;
    }

    public void addResults(List<Resultlist> results) {
        resultArrayList.addAll(results);
        notifyDataSetChanged();
    }

    public void clear() {
        resultArrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public FitnessCenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FitnessCenterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fitness_center_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FitnessCenterHolder holder, int position) {
        Object__ vendor = resultArrayList.get(position).getObject();
        holder.fitnessVendorName.setText(vendor.getTitle());
        holder.fitnessVendorArea.setText(Utilities.getNameCase(vendor.getLocation()));
        holder.fitnessVendorRating.setText(vendor.getAverageRating() != null ? String.format("%.1f", vendor.getAverageRating()) : "");
        holder.fitnessVendorDistance.setText(vendor.getDistance() != null ? vendor.getDistance() : "");
        holder.fitnessVendorDistanceinfo.setVisibility(vendor.getDistance() != null ? View.VISIBLE : View.GONE);
        holder.servicesTV.setText(vendor.getServicelist() != null ? android.text.TextUtils.join(", ", vendor.getServicelist()) : "");
        holder.infraTypeBtn.setText(vendor.getVendorInfraType());
        if (vendor.getCoverimage() != null && !vendor.getCoverimage().isEmpty()) {
            Picasso.get().load(vendor.getCoverimage()).placeholder(R.drawable.placeholder_loading).into(holder.finderCover);
        } else {
            Picasso.get().cancelRequest(holder.finderCover);
            holder.finderCover.setImageDrawable(null);
        }
        List<String> photos = vendor.getPhotos() != null ? vendor.getPhotos() : new ArrayList<>();
        ImageView[] images = {holder.fitnessVendorImages1, holder.fitnessVendorImages2, holder.fitnessVendorImages3, holder.fitnessVendorImages4};
        for (int i = 0; i < images.length; i++) {
            if (i < photos.size()) {
                images[i].setVisibility(View.VISIBLE);
                Picasso.get().load(photos.get(i)).placeholder(R.drawable.placeholder_loading).into(images[i]);
                final int index = i;
                images[i].setOnClickListener(v -> imagesCallback.onSingleImageView(photos, index, vendor.getTitle()));
            } else {
                images[i].setVisibility(View.GONE);
            }
        }
        holder.imageLayout.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        holder.fitnessVendorlayout.setVisibility(photos.size() >= images.length ? View.VISIBLE : View.GONE);
        holder.fitnessVendorTextCount.setText(photos.size() > images.length ? "+" + (photos.size() - images.length) : "");
        holder.fitnessVendorlayout.setOnClickListener(v -> imagesCallback.onGalleryView(photos, vendor.getTitle()));
        holder.cardLayoutView.setOnClickListener(v -> vendorListener.openVendorDetail(vendor.getCity(), vendor.getId(), vendor.getSlug(), false));
        holder.bookTrail.setOnClickListener(v -> vendorListener.openVendorDetail(vendor.getCity(), vendor.getId(), vendor.getSlug(), true));
    }

    @Override
    public int getItemCount() {
        return resultArrayList.size();
    }
}
