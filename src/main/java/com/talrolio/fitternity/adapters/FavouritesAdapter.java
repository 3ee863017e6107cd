/*
 * Shows bookmarked vendors in a RecyclerView, one favourite_list_item row per Bookmarksfinder.
 * onBindViewHolder fills each row with its rating, title, location, up to four offering tags and a
 * strip of up to four photo thumbnails that Picasso loads. Row taps go to the fragment passed in
 * as the item-click provider. Thumbnail and gallery taps go to the Context, which must implement
 * OnImagesInteractionCallback. The constructor stores the list it is given, and getItemCount reads
 * that list's current size.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.ListFavouritesFragment;
import com.talrolio.fitternity.models.filtersModel.bookmarkModels.Bookmarksfinder;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.view.TagLinearLayoutWhite;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ListHolder> {

    /**
     * Receives row taps; it is the fragment passed to the constructor.
     */
    private OnItemCLickInterfaceFavorateProvider onItemCLickInterfaceFavorateProvider;
    DecimalFormat df = new DecimalFormat("###.#");
    /**
     * Receives thumbnail and gallery taps; it is the constructor's Context, cast to this
     * interface.
     */
    private OnImagesInteractionCallback onImagesInteractionCallback;
    private List<Bookmarksfinder> bookmarksfinderList;
    private Context mContext;

    public FavouritesAdapter(Context context, List<Bookmarksfinder> bookmarksfinderList, ListFavouritesFragment onItemCLickInterfaceFavorateProvider) {
        this.mContext = context;
        this.bookmarksfinderList = bookmarksfinderList;
        this.onItemCLickInterfaceFavorateProvider = onItemCLickInterfaceFavorateProvider;

        // The cast throws ClassCastException during construction if the Context does not implement
        // OnImagesInteractionCallback, so the hosting component must implement it.
        onImagesInteractionCallback = (OnImagesInteractionCallback) context;

    }

    @Override
    public FavouritesAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because attachToRoot is false, RecyclerView adds the row to its parent, while the parent
        // still supplies the layout parameters.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.favourite_list_item, parent, false);
        return new FavouritesAdapter.ListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FavouritesAdapter.ListHolder holder, final int position) {

        // A rating at or below zero hides the badge with INVISIBLE, which keeps its space so the
        // row does not shift. Both branches set visibility because holders are reused between
        // rows.
        if (bookmarksfinderList.get(position).getAverageRating() > 0) {
            holder.rating.setVisibility(View.VISIBLE);
            // %.1f rounds to one decimal using the default locale; for example, 4.36 is shown as
            // "4.4".
            holder.rating.setText(String.format("%.1f", (bookmarksfinderList.get(position).getAverageRating())));
        } else {
            holder.rating.setVisibility(View.INVISIBLE);
        }

        holder.name.setText(Utilities.firstLetterCaps(bookmarksfinderList.get(position).getTitle()));
        // getLocation() is dereferenced directly, so every bookmark is expected to carry a
        // location.
        holder.location.setText(Utilities.firstLetterCaps(bookmarksfinderList.get(position).getLocation().getName()));



        String url = bookmarksfinderList.get(position).getFinderCoverimage();
        if (null != url && !url.isEmpty()) {

            url = "http://images.example/f/c/" + url;
            Log.d("URL", url);

        }
        List<String> tagsList = new ArrayList<>();


        // Only indices 0 to 3 are taken and null names are skipped, so a row shows at most four
        // tags. For example, six offerings where the second has a null name give tags from indices
        // 0, 2 and 3.
        for (int i = 0; i < bookmarksfinderList.get(position).getOfferings().size(); i++) {
            if (i <= 3) {
                if (bookmarksfinderList.get(position).getOfferings().get(i).getName() != null)
                    tagsList.add(bookmarksfinderList.get(position).getOfferings().get(i).getName());
            }
        }
        // With no named offerings the tag layout is hidden, since a recycled holder keeps old tags.
        if (tagsList.size() > 0) {
            holder.mTagLayout.setVisibility(View.VISIBLE);
            holder.mTagLayout.setTagList(tagsList);
        } else {
            holder.mTagLayout.setVisibility(View.GONE);
        }


        // The listener reports the position captured when the row was bound, not the holder's
        // current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemCLickInterfaceFavorateProvider.onItemClickFavorateProvider(v, position);
            }
        });

        // When photos is null or empty, the whole image area is hidden. Otherwise the photo count
        // decides how many tiles are shown and wired to the callback.
        if (bookmarksfinderList.get(position).getPhotos()!=null) {
            if (bookmarksfinderList.get(position).getPhotos().size() > 0) {
                // The image area is only switched on here; the empty-list case further down turns
                // it back off.
                holder.imageLayout.setVisibility(View.VISIBLE);
            }

            // Four or more photos: the fourth tile opens the gallery and shows the remaining count
            if (bookmarksfinderList.get(position).getPhotos().size() >= 4 ) {
                holder.fitnessVendorImages1.setVisibility(View.VISIBLE);
                holder.fitnessVendorImages2.setVisibility(View.VISIBLE);
                holder.fitnessVendorImages3.setVisibility(View.VISIBLE);
                holder.fitnessVendorlayout.setVisibility(View.VISIBLE);

                String url1= "http://images.example/f/g/thumbs/" + String.valueOf(bookmarksfinderList.get(position).getPhotos().get(1));
                Log.d("url", "onBindViewHolder: url " + url1);
                // Each tile loads the thumbs path joined with that photo's getUrl() and shows the
                // placeholder drawable until the image arrives.
                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(0).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages1);
                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(1).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages2);
                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(2).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages3);
                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(3).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages4);
                // With exactly four photos the fourth tile is a plain photo, so the overlay text
                // is hidden and alpha is reset to 1. This undoes any dimming left on a recycled
                // holder by a row with more photos.
                if (bookmarksfinderList.get(position).getPhotos().size() == 4) {
                    holder.fitnessVendorText.setVisibility(View.GONE);
                    holder.fitnessVendorTextCount.setVisibility(View.GONE);
                    holder.fitnessVendorImages4.setAlpha(1);

                } else {

                    holder.fitnessVendorText.setVisibility(View.VISIBLE);
                    holder.fitnessVendorTextCount.setVisibility(View.VISIBLE);
                    // With more than four photos, the fourth tile is dimmed to 0.9 beneath the
                    // overlay text.
                    holder.fitnessVendorImages4.setAlpha((float) 0.9);

                    // The count shows the photos beyond the four tiles; for example, seven photos
                    // give "+3".
                    holder.fitnessVendorTextCount.setText("+" + (bookmarksfinderList.get(position).getPhotos().size() - 4));
                    holder.fitnessVendorText.setText("Photos");

                }

            // Tiles 1 to 3 open the single-image viewer at index 0, 1 or 2 of the full photo list,
            // passing the title as the vendor name.
            holder.fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 0, bookmarksfinderList.get(position).getTitle());
                }
            });

            holder.fitnessVendorImages2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 1, bookmarksfinderList.get(position).getTitle());
                }
            });

            holder.fitnessVendorImages3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 2, bookmarksfinderList.get(position).getTitle());
                }
            });

            // The fourth-tile container opens the whole gallery rather than one image, both when
            // there are exactly four photos and when there are more.
            holder.fitnessVendorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImagesInteractionCallback.onGalleryView(bookmarksfinderList.get(position).getPhotos(), bookmarksfinderList.get(position).getTitle());
                }
            });
        } else if (bookmarksfinderList.get(position).getPhotos().size() == 3){
                holder.fitnessVendorImages1.setVisibility(View.VISIBLE);
                holder.fitnessVendorImages2.setVisibility(View.VISIBLE);
                holder.fitnessVendorImages3.setVisibility(View.VISIBLE);
                holder.fitnessVendorlayout.setVisibility(View.GONE);

                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(0).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages1);
                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(1).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages2);
                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(2).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages3);





                // Listeners are set again on every bind so that a reused holder's tiles refer to
                // this row's photos.
                holder.fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 0, bookmarksfinderList.get(position).getTitle());
                    }
                });

                holder.fitnessVendorImages2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 1, bookmarksfinderList.get(position).getTitle());
                    }
                });

                holder.fitnessVendorImages3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 2, bookmarksfinderList.get(position).getTitle());
                    }
                });

            }  else if (bookmarksfinderList.get(position).getPhotos().size() == 2) {
                holder.fitnessVendorImages1.setVisibility(View.VISIBLE);
                holder.fitnessVendorImages2.setVisibility(View.VISIBLE);
                holder.fitnessVendorImages3.setVisibility(View.GONE);
                holder.fitnessVendorlayout.setVisibility(View.GONE);

                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(0).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages1);
                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(1).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages2);

                holder.fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 0, bookmarksfinderList.get(position).getTitle());
                    }
                });

                holder.fitnessVendorImages2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 1, bookmarksfinderList.get(position).getTitle());
                    }
                });

            } else if (bookmarksfinderList.get(position).getPhotos().size() == 1) {
                holder.fitnessVendorImages1.setVisibility(View.VISIBLE);
                holder.fitnessVendorImages2.setVisibility(View.GONE);
                holder.fitnessVendorImages3.setVisibility(View.GONE);
                holder.fitnessVendorlayout.setVisibility(View.GONE);

                Picasso.get().load("http://images.example/f/g/thumbs/" + bookmarksfinderList.get(position).getPhotos().get(0).getUrl()).placeholder(R.drawable.imageplaceholder).into(holder.fitnessVendorImages1);

                holder.fitnessVendorImages1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImagesInteractionCallback.onSingleImageSelection(bookmarksfinderList.get(position).getPhotos(), 0, bookmarksfinderList.get(position).getTitle());
                    }
                });

            } else if (bookmarksfinderList.get(position).getPhotos().size() == 0) {
                // An empty list hides every tile and the image container, reversing any VISIBLE
                // state left by an earlier row that used this holder.
                holder.fitnessVendorImages1.setVisibility(View.GONE);
                holder.fitnessVendorImages2.setVisibility(View.GONE);
                holder.fitnessVendorImages3.setVisibility(View.GONE);
                holder.fitnessVendorlayout.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.GONE);
            }
        }
        else{
            // A null photo list gets the same hidden state as an empty one.
            holder.fitnessVendorImages1.setVisibility(View.GONE);
            holder.fitnessVendorImages2.setVisibility(View.GONE);
            holder.fitnessVendorImages3.setVisibility(View.GONE);
            holder.fitnessVendorlayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // The list is read on every call, so the count follows the list's current size.
        return bookmarksfinderList.size();
    }

    /**
     * The constructor takes a ListFavouritesFragment in this role. The callback receives the
     * tapped row view and the position captured when the row was bound.
     */
    public interface OnItemCLickInterfaceFavorateProvider {
        void onItemClickFavorateProvider(View view, int position);
    }

    /**
     * onSingleImageSelection receives the full photo list and the tapped index, while
     * onGalleryView receives only the list. Both also receive the vendor title.
     */
    public interface OnImagesInteractionCallback {
        void onSingleImageSelection(List<Bookmarksfinder.Photo> photoArrayList, int position, String vendorName);

        void onGalleryView(List<Bookmarksfinder.Photo> photoArrayList, String vendorName);
    }

    // View holder for a favourite item
    public class ListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llImages)
        public PercentRelativeLayout imageLayout;
        TextView rating, name, location;
        TagLinearLayoutWhite mTagLayout;

        @BindView(R.id.image1)
        public ImageView  fitnessVendorImages1;
        @BindView(R.id.image2)
        public ImageView fitnessVendorImages2;
        @BindView(R.id.image3)
        public ImageView fitnessVendorImages3;
        @BindView(R.id.more_image)
        public ImageView fitnessVendorImages4;

        @BindView(R.id.view_more_text)
        public TextView fitnessVendorText;

        @BindView(R.id.view_more_text_count)
        public TextView fitnessVendorTextCount;

        @BindView(R.id.view_more_image)
        public FrameLayout fitnessVendorlayout;


        public ListHolder(final View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // FavouritesAdapter$ListHolder_ViewBinding. The Unbinder it returns is not kept here.
            ButterKnife.bind(this,itemView);
            name = itemView.findViewById(R.id.tvName);
            location = itemView.findViewById(R.id.tvDistance);

            rating = itemView.findViewById(R.id.tvRating);
            mTagLayout = itemView.findViewById(R.id.selection_services_tags);

        }
    }
}
