/*
 * Holds the views of one trial card: vendor name, area, address and rating, date and time, action
 * buttons, up to three friend slots with separators, and the upcoming-session controls. All fields
 * are public and are bound by ButterKnife in the constructor, so callers read and change them
 * directly; no display logic lives here. Each field type must match the view the layout declares
 * under its id, because binding casts to that type.
 */
package com.talrolio.fitternity.holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolio.fitternity.R;
import com.google.android.material.card.MaterialCardView;

public class TrailsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    public TextView fitnessVendorName;

    @BindView(R.id.tvArea)
    public TextView fitnessVendorArea;

    @BindView(R.id.tvAddress)
    public TextView fitnessVendorAddress;

    @BindView(R.id.tvRating)
    public TextView fitnessVendorRating;

    @BindView(R.id.tvTrialType)
    public TextView trialType;


    @BindView(R.id.trail_date)
    public TextView trailDate;

    @BindView(R.id.trail_time)
    public TextView trailTime;

    @BindView(R.id.note_text)
    public TextView noteText;

    @BindView(R.id.buy_membership)
    public Button buyMembership;

    @BindView(R.id.review_button)
    public Button reviewButton;

    @BindView(R.id.view_details)
    public Button viewDetails;

    /**
     * Bound from the llTags id but typed as TextView, so the view under that id must be a TextView
     * despite its name.
     */
    @BindView(R.id.llTags)
    public TextView tag;

    /**
     * Three numbered slots follow, each a container with its own name text and number text.
     */
    @BindView(R.id.tv_friendSelected)
    public TextView tvFriendSelected;

    @BindView(R.id.rl_friendSelected1)
    public RelativeLayout rlFriendSelected1;

    @BindView(R.id.tv_friendName1)
    public TextView tvFriendName1;

    @BindView(R.id.tv_friendNumber1)
    public TextView tvFriendNumber1;

    @BindView(R.id.rl_friendSelected2)
    public RelativeLayout rlFriendSelected2;

    @BindView(R.id.tv_friendName2)
    public TextView tvFriendName2;

    @BindView(R.id.tv_friendNumber2)
    public TextView tvFriendNumber2;

    @BindView(R.id.rl_friendSelected3)
    public RelativeLayout rlFriendSelected3;

    @BindView(R.id.tv_friendName3)
    public TextView tvFriendName3;

    @BindView(R.id.tv_friendNumber3)
    public TextView tvFriendNumber3;

    /**
     * Separators are typed as plain View, so a view of any class under these ids binds.
     */
    @BindView(R.id.seperator1)
    public View seperator1;

    @BindView(R.id.seperator2)
    public View seperator2;

    @BindView(R.id.seperator3)
    public View seperator3;

    @BindView(R.id.seperator4)
    public View seperator4;
    
    @BindView(R.id.time_slot_container)
    public RelativeLayout trialSlotLayout;

    @BindView(R.id.overlay_image)
    public ImageView overlayImage;

    @BindView(R.id.upComingSessionUnlockBtn)
    public TextView upComingSessionUnlockBtn;

    @BindView(R.id.upComingSessionCancelBtn)
    public TextView upComingSessionCancelBtn;

    @BindView(R.id.upComingSessionCancelBtnCard)
    public MaterialCardView upComingSessionCancelBtnCard;

    @BindView(R.id.upComingSessionUnlockBtnCard)
    public MaterialCardView upComingSessionUnlockBtnCard;

    @BindView(R.id.unlockCancelSessionBtnLayout)
    public LinearLayout unlockCancelSessionBtnLayout;

    @BindView(R.id.upComingSessionID)
    public TextView upComingSessionId;


    /**
     * The id is spelled upComingSessiomJoinBtn; the field name differs, and the binding refers to
     * the id exactly as written.
     */
    @BindView(R.id.upComingSessiomJoinBtn)
    public TextView upComingSessionJoinBtn;

    @BindView(R.id.upComingSessionJoinBtnCard)
    public MaterialCardView upComingSessionJoinBtnCard;

    @BindView(R.id.upcomingSessionJoinunlockLayout)
    public RelativeLayout upcomingSessionJoinunlockLayout;

    /**
     * Not bound or set here; it keeps its default of 0 until a caller assigns it.
     */
    public int position;

    public TrailsHolder(View view){
        super(view);
        // Must run before any field is touched; until then every bound field is null.
        ButterKnife.bind(this,view);
    }
}
