/*
 * Pages through images in a ViewPager, one page per string, loading each from a base URL plus that
 * string and optionally showing a row of tag chips under it. setBaseUrl and setTagList must be
 * called before pages are built for their values to apply. Pages are added to the container when
 * instantiated and removed when destroyed.
 */
package com.talrolio.fitternity.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.Utilities;
import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.ChipView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SingleImageAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> strings;
    private LayoutInflater inflater;
    /**
     * One tag list per page, indexed like strings; an empty outer list means no chips are shown.
     */
    List<List<String>> tagList = new ArrayList<>();
    String baseUrl = null;
    private int mPosition;

    public SingleImageAdapter(Context context, List<String> strings, int position) {
        this.mContext = context;
        this.strings = strings;
        this.mPosition = position;

    }

    public void setTagList(List<List<String>> value){
        tagList = value;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public int getCount() {
        return strings.size();

    }

    @SuppressLint("InflateParams")
    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The inflater is fetched again for every page.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.single_image, container, false);

        final ImageView imgvSingleImage = view.findViewById(R.id.single_image);
        final ChipView chipView = view.findViewById(R.id.text_chip_attrs);
        // Each page URL is the base URL followed by the page's string, and a fixed default prefix
        // is used when no base URL is set.
        String baseUrlToUse = (baseUrl == null) ? "http://images.example/f/g/full/" : baseUrl;
        // A failed load shows a flat grey color drawable instead of the image.
        Picasso.get().load(baseUrlToUse + strings.get(position)).error(Utilities.getColorDrawable("#e3e4e8")).into(imgvSingleImage);

        // When tagList is not empty it needs an entry for every page position, or get(position)
        // throws.
        if (tagList.size() > 0){
            List<Chip> list = new ArrayList<>();
            for(String chip : tagList.get(position)){
                // Each tag becomes a Chip lambda that returns that tag's text.
                list.add(() -> chip);
            }
            chipView.setChipList(list);
        }

        Log.d("SingleImage", "instantiateItem: imageTag:  " + ((tagList.size() > 0) ? tagList.get(position).toString() : "Empty"));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
         // The cast requires the single_image layout's root view to be a RelativeLayout.
         container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
