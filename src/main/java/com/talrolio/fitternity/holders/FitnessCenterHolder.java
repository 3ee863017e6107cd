/*
 * Holds the views of one fitness-centre result row in a RecyclerView, so an adapter can fill them
 * without repeated lookups. The constructor hands the inflated row to ButterKnife. ButterKnife
 * runs the binding class in this package, which assigns every annotated field from its view id.
 * Most fields are public, so an adapter writes to them directly. The one package-private container
 * field is reached through getContainer.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FitnessCenterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.hsv)
    public HorizontalScrollView horizontalScrollView;

    @BindView(R.id.tvRating)
    public TextView fitnessVendorRating;

    @BindView(R.id.tvDistance)
    public TextView fitnessVendorDistance;

    @BindView(R.id.tvDistanceinfo)
    public TextView fitnessVendorDistanceinfo;

    @BindView(R.id.tvArea)
    public TextView fitnessVendorArea;

    @BindView(R.id.name)
    public TextView fitnessVendorName;

    @BindView(R.id.image1)
    public ImageView fitnessVendorImages1;

    @BindView(R.id.image2)
    public ImageView fitnessVendorImages2;

    @BindView(R.id.image3)
    public ImageView fitnessVendorImages3;

    @BindView(R.id.more_image)
    public ImageView fitnessVendorImages4;

    @BindView(R.id.view_more_image)
    public FrameLayout fitnessVendorlayout;

    @BindView(R.id.view_more_text)
    public TextView fitnessVendorText;

    @BindView(R.id.view_more_text_count)
    public TextView fitnessVendorTextCount;

    @BindView(R.id.result_card)
    public RelativeLayout cardLayoutView;


    @BindView(R.id.book_trial_provider)
    public TextView bookTrail;

    /**
     * Package-private rather than private because the binding class assigns it directly from the
     * same package. From outside the package, getContainer is the way in.
     */
    @BindView(R.id.container)
    RelativeLayout fitnessResultContainer;

    @BindView(R.id.llImages)
    public PercentRelativeLayout imageLayout;


    @BindView(R.id.finder_cover)
    public ImageView finderCover;
    @BindView(R.id.services_tv)
    public TextView servicesTV;

    @BindView(R.id.comments_btn)
    public Button commentBtn;

    @BindView(R.id.share_btn)
    public Button shareBtn;

    @BindView(R.id.infraType)
    public TextView infraTypeBtn;

    @BindView(R.id.offer_image_vendor)
    public SimpleDraweeView offerImage;


    public FitnessCenterHolder(View itemView) {
        super(itemView);
        // If any annotated id is missing from the inflated row, or belongs to a view of another
        // class, this call throws, so a holder is never built half-bound.
        ButterKnife.bind(this, itemView);
    }
    public RelativeLayout getContainer() {
        return fitnessResultContainer;
    }

}
