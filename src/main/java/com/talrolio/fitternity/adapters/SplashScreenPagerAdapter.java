/*
 * Builds onboarding pages from three parallel resource arrays: an icon array, a title string array
 * and a hint string array, one entry of each per page. Each page inflates the slide layout, fills
 * its image and two labels from the entries at that position, and is added to the container.
 * destroyItem removes the page view again.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talrolio.fitternity.R;

public class SplashScreenPagerAdapter extends PagerAdapter {

    private int LAST_ITEM;
    private int iconResId;
    private int titleArrayResId;
    private int hintArrayResId;
    private Context mContext;

    public SplashScreenPagerAdapter(int iconResId, int titleArrayResId, int hintArrayResId, Context mContext) {
        this.iconResId = iconResId;
        this.titleArrayResId = titleArrayResId;
        this.hintArrayResId = hintArrayResId;
        this.mContext = mContext;
        LAST_ITEM = mContext.getResources().getIntArray(iconResId).length;
    }

    @Override
    public int getCount() {
        // The page count is the icon array's length, read again on each call. The title and hint
        // arrays need at least that many entries or building a page throws.
        return mContext.getResources().getIntArray(iconResId).length;
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {

        final Resources resources = mContext.getResources();
        // The typed array is recycled right after its single drawable is read, so it is obtained
        // again for every page.
        final TypedArray icons = resources.obtainTypedArray(iconResId);
        final Drawable icon = icons.getDrawable(position);
        icons.recycle();
        final String title = resources.getStringArray(titleArrayResId)[position];
        final String hintText = resources.getStringArray(hintArrayResId)[position];


        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.viewpager_item_slash_screen, container, false);
        final ImageView imageView = view.findViewById(R.id.landing_img_slide);
        final TextView txtTitle = view.findViewById(R.id.landing_txt_title);
        final TextView txtHint = view.findViewById(R.id.landing_txt_hint);

        imageView.setImageDrawable(icon);
        txtTitle.setText(title);
        txtHint.setText(hintText);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the slide layout's root view to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view, so identity comparison is enough.
        return view == object;
    }
}
