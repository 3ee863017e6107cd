/*
 * Shows category images in a RecyclerView, each cell sized by the layout params and width passed
 * to setLlp. A tap on a cell hands its slug, an icon URL built from that slug and the flag false
 * to the registered CategoryClickListener. maxCat, when non-zero, sets the item count in place of
 * the list size.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.rest.Categorytag;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final List<Categorytag> itemList;
    private final Context context;
    CategoryClickListener clickListener;
    private LinearLayout.LayoutParams llp;
    private int width;
    public int maxCat = 0;

    public CategoryAdapter(Context context, List<Categorytag> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Must be called before binding: llp is applied to every item view and width to both sides of
     * its image.
     */
    public void setLlp(LinearLayout.LayoutParams llp, int width) {
        this.llp = llp;
        this.width = width;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_category_item_new_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.itemView.setLayoutParams(llp);
        itemList.get(i).getSlug();
        viewHolder.countryPhoto.requestLayout();

        // Both dimensions get the same width, so each image is drawn square, e.g. width 200 gives
        // 200 by 200.
        viewHolder.countryPhoto.getLayoutParams().height = width;
        viewHolder.countryPhoto.getLayoutParams().width = width;
        viewHolder.countryPhoto.setImageURI(itemList.get(i).getImage());

    }

    @Override
    public int getItemCount() {
        // A non-zero maxCat wins whenever the list exists, e.g. 10 tags with maxCat 4 gives 4
        // items; with maxCat 0 the count is the list size, and it is 0 for a null list.
        return itemList!=null && maxCat!=0 ? maxCat : (itemList!=null ? itemList.size() : 0);
    }

    public Context getContext() {
        return context;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SimpleDraweeView countryPhoto;
        public CardView categoryImageCV;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            countryPhoto = (SimpleDraweeView) itemView.findViewById(R.id.categoryImageView);
            categoryImageCV = (CardView) itemView.findViewById(R.id.categoryImageCV);
        }

        @Override
        public void onClick(View v) {
            // Reads the slug at the holder's current adapter position; nothing happens if no
            // listener is set.
            if(clickListener != null)
                clickListener.onCategorySelected(itemList.get(getAdapterPosition()).getSlug(), "http://icons.example/iconsv1/"+itemList.get(getAdapterPosition()).getSlug()+".png",false);
        }
    }

    public CategoryClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(CategoryClickListener clickListener){
        this.clickListener = clickListener;
    }
    public interface CategoryClickListener{
        void onCategorySelected(String tag, String categoryText, boolean allClick);
    }
}
