/*
 * Shows a vendor's photos as thumbnails and reports taps to an ImageClickListener by position.
 * Each thumbnail is loaded through Picasso from a fixed thumbnail base path joined with the
 * photo's url. addData appends more photos while setData replaces the whole list, and both redraw
 * every row.
 */
package com.talrolio.fitternity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.vendor.Photo;
import com.talrolio.fitternity.utils.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VendorPhotoAdapter extends RecyclerView.Adapter<VendorPhotoAdapter.ViewHolder> {

    List<Photo> photos = new ArrayList<>();
    ImageClickListener imageClickListener;

    public interface ImageClickListener {
        void imageClicked(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photos_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The photo's url is appended to a fixed thumbnail base path, and a flat color drawable
        // fills the view until loading ends.
        Picasso.get()
                .load("http://images.example/f/g/thumbs/" + getItem(position).getUrl())
                .placeholder(Utilities.getColorDrawable("#e3e4e8"))
                .into(holder.gallery);
        holder.gallery.setOnClickListener(v -> {
            // The listener receives only the adapter position, not the Photo; with no listener
            // set, a short toast is shown instead.
            if (imageClickListener != null)
                imageClickListener.imageClicked(position);
            else {
                Toast.makeText(holder.itemView.getContext(), "Please implement image listner", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vendor_gallery_image)
        ImageView gallery;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Photo getItem(int position) {
        return this.photos.get(position);
    }

    /**
     * Appends, so two calls with 10 photos each give 20 rows; setData replaces the list instead.
     */
    public void addData(List<Photo> photoList) {
        photos.addAll(photoList);
        notifyDataSetChanged();
    }
    public void setData(List<Photo> photoList) {
        photos.clear();
        photos.addAll(photoList);
        notifyDataSetChanged();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
