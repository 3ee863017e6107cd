/*
 * Holds a single image view for a list row; the field is public, so callers set the picture on it
 * directly once the constructor has bound it.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;

public class SingleImageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.single_image)
    public ImageView singleImageView;

    public SingleImageHolder(View view){
        super(view);
        ButterKnife.bind(this, view);
    }

}
