/*
 * Supplies gallery thumbnails to an AdapterView from a list of image file names. Each name is
 * appended to a base URL and loaded with Picasso. A tap on an image reports its position through
 * OnImageClick. A null or empty name leaves the cell blank and unclickable. getItem always returns
 * null and getItemId always 0, so callers identify entries by position only.
 */
package com.talrolio.fitternity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talrolio.fitternity.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mArrayList;
    /**
     * When still null at the first non-empty bind, getView sets it to the default thumbnail
     * prefix, and getBaseUrl returns that value from then on.
     */
    private String baseUrl=null;

    public OnImageClick getOnImageClick() {
        return onImageClick;
    }

    public void setOnImageClick(OnImageClick onImageClick) {
        this.onImageClick = onImageClick;
    }

    private OnImageClick onImageClick;

    /**
     * Receives the list position of a tapped image, not the URL.
     */
    public interface OnImageClick{
        void onClick(int position);
    }

    /**
     * The list is held as given, not copied, so the caller's later changes to it show up in
     * getCount and getView.
     */
    public GalleryAdapter(Context context, List<String> imageList,OnImageClick onImageClick) {

        this.mContext=context;
        this.mArrayList=imageList;
        this.onImageClick=onImageClick;

    }
public String getBaseUrl(){return baseUrl;}
public void setBaseUrl(String url){this.baseUrl=url;}

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is. Only a fresh row is inflated, with no parent passed, so
        // it is not attached during inflation.
        if (convertView==null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.row_layout_gallery, null);
        }

        ImageView mImage=(ImageView)convertView.findViewById(R.id.image_gallery);

        if(mArrayList.get(position)!=null && !mArrayList.get(position).isEmpty()) {
            // fall back to the default thumbnail location when no base URL was set
            if(baseUrl==null){ baseUrl = "http://b.fitn.in/f/g/thumbs/";}
            // For example, with the default prefix and the name "a.jpg", the loaded URL is the
            // prefix followed by "a.jpg".
            Picasso.get().load(baseUrl + mArrayList.get(position)).into(mImage);

            mImage.setOnClickListener(v -> {

                onImageClick.onClick(position);

            });
        } else {
            // A recycled view may still have a load in flight for an earlier position. Cancelling
            // it and clearing the drawable and listener stops an old image or click target from
            // appearing on an empty cell.
            Picasso.get().cancelRequest(mImage);
            mImage.setImageDrawable(null);
            mImage.setOnClickListener(null);
        }
        return convertView;
    }
}
