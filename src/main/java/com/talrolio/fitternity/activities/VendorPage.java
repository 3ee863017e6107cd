package com.talrolio.fitternity.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.vendorpage.VPBottomStickyBtnAdapter;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.event.BookMarkAdded;
import com.talrolio.fitternity.event.BookMarkRemoved;
import com.talrolio.fitternity.fragments.GalleryViewFragment;
import com.talrolio.fitternity.fragments.InterruptDialog;
import com.talrolio.fitternity.fragments.SingleImageFragment;
import com.talrolio.fitternity.fragments.VendorPageFragment;
import com.talrolio.fitternity.models.vendor.CallInterrupt;
import com.talrolio.fitternity.models.vendor.CovidPrecautions;
import com.talrolio.fitternity.models.vendor.VendorPageCampaignModel;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.VendorPage.VPCampaignTimerSection;
import com.talrolio.fitternity.ui.VendorPage.VPFooterCampaignBottomDialog;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Vendor page host: a collapsing header (cover image, title, rating, review count, bookmark, call,
 * share and photos buttons) over VendorPageFragment, which loads the vendor from the intent extras
 * the callers put (vendor id, slug, location, distance...). The fragment drives the header and the
 * book button through the public setters below.
 */
public class VendorPage extends BaseActivity implements VendorPageFragment.OnVendorPageFragmentInteraction,
        GalleryViewFragment.OnFragmentInteractionListener, SingleImageFragment.OnFragmentInteractionListener {

    private static final String VENDOR_PAGE_FRAGMENT_TAG = "VendorPageFragment";
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    @BindView(R.id.toolbar_shadow) ImageView toolbarShadow;
    @BindView(R.id.bookmark) ImageView bookmark;
    @BindView(R.id.call_vendor) ImageView callVendor;
    @BindView(R.id.review_count) TextView reviewCount;
    @BindView(R.id.container) FrameLayout container;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.iv_sweat_sale_offer) ImageView ivSweatSaleOffer;
    @BindView(R.id.main_framelayout_title) View tileFrame;
    @BindView(R.id.backdrop) ImageView backdrop;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar) AppBarLayout appBar;
    @BindView(R.id.root_layout) CoordinatorLayout rootLayout;
    @BindView(R.id.finder_rating) TextView finderRating;
    @BindView(R.id.book_trial_vp) Button bookTrialButton;
    @BindView(R.id.vendor_offer_img) SimpleDraweeView offerImage;
    @BindView(R.id.vendor_tag_image) SimpleDraweeView vendorTagImage;
    @BindView(R.id.vpFooterCampaignSection) VPCampaignTimerSection vpFooterCampaignSection;
    @BindView(R.id.bookASessionBtn) MaterialButton bookASessionBtn;
    @BindView(R.id.vendorPagePhotosButton) ImageView vendorPagePhotosButton;
    @BindView(R.id.shareVendor) ImageView shareVendor;
    @BindView(R.id.best_in_safety_tag_icon) ImageView bestInSafetyTagIcon;
    @BindView(R.id.vpTopTagCV) MaterialCardView vpTopTagCV;
    @BindView(R.id.bottomStickyBtnsRV) RecyclerView bottomStickyBtnsRV;
    @BindDrawable(R.drawable.favorited_icon_vp) Drawable bookMarked;
    @BindDrawable(R.drawable.favorite_icon_vp) Drawable notBookmarked;

    private VendorPageFragment vendorPageFragment;
    private final VPBottomStickyBtnAdapter stickyBtnAdapter = new VPBottomStickyBtnAdapter();
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;
    private String vendorId;
    private String phoneNumber;

    /**
     * Fades view in (VISIBLE) or out (any other visibility) over duration milliseconds; the end
     * state is kept.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_page);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        startAlphaAnimation(mTitle, 0, View.INVISIBLE);

        vendorPageFragment = (VendorPageFragment) getSupportFragmentManager().findFragmentByTag(VENDOR_PAGE_FRAGMENT_TAG);
        if (vendorPageFragment == null) {
            vendorPageFragment = new VendorPageFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, vendorPageFragment, VENDOR_PAGE_FRAGMENT_TAG).commit();
        }
        // The fragment forwards the offsets back through onScrollInteraction.
        appBar.addOnOffsetChangedListener(vendorPageFragment);

        bottomStickyBtnsRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bottomStickyBtnsRV.setAdapter(stickyBtnAdapter);
        stickyBtnAdapter.setBtnListener(button -> {
            if (!TextUtils.isEmpty(button.getUrl())) {
                Utils.openWebView(this, button.getUrl());
            } else {
                vendorPageFragment.callInterruptBookHandler();
            }
            return kotlin.Unit.INSTANCE;
        });

        bookTrialButton.setOnClickListener(v -> vendorPageFragment.callInterruptBookHandler());
        bookASessionBtn.setOnClickListener(v -> vendorPageFragment.scrollToMemeberships());
        shareVendor.setOnClickListener(v -> vendorPageFragment.shareVendor());
        vendorPagePhotosButton.setOnClickListener(v -> vendorPageFragment.showAllPhotos());
        bookmark.setOnClickListener(v -> toggleBookmark());
        callVendor.setOnClickListener(v -> showCallInterrupt());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Gallery and single-image views are stacked over the vendor page.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return collapsingToolbarLayout;
    }

    public void expandToolbar(boolean expand) {
        appBar.setExpanded(expand, true);
    }

    @Override
    public void onScrollInteraction(int verticalOffset) {
        int maxScroll = appBar.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(tileFrame, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }
        } else if (!mIsTheTitleContainerVisible) {
            startAlphaAnimation(tileFrame, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
            mIsTheTitleContainerVisible = true;
        }
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                toolbarShadow.setVisibility(View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        } else if (mIsTheTitleVisible) {
            startAlphaAnimation(mTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
            toolbarShadow.setVisibility(View.GONE);
            mIsTheTitleVisible = false;
        }
    }

    @Override
    public void onWalkThroughVideoClicked() {
        expandToolbar(false);
    }

    /**
     * Called by the fragment once the vendor is loaded, in the order of its call: vendor id,
     * cover image, colour, title, review count, rating, bookmarked, phone numbers, offer icon,
     * vendor tag image, call interrupt and play-over video url.
     */
    @Override
    public void onDataReceived(int vendorId, String coverImage, String color, String title, int reviews, double rating,
                               boolean bookmarked, String phone, String offerIcon, String vendorTagUrl,
                               CallInterrupt callInterrupt, String playOverVideoUrl) {
        this.vendorId = String.valueOf(vendorId);
        this.phoneNumber = phone;
        mTitle.setText(title);
        collapsingToolbarLayout.setTitle("");
        reviewCount.setText(reviews + (reviews == 1 ? " Review" : " Reviews"));
        finderRating.setText(rating > 0 ? String.valueOf(rating) : "-");
        if (!TextUtils.isEmpty(coverImage)) {
            Glide.with(this).load(coverImage).into(backdrop);
        }
        if (!TextUtils.isEmpty(offerIcon)) {
            offerImage.setImageURI(Uri.parse(offerIcon));
            offerImage.setVisibility(View.VISIBLE);
        } else {
            offerImage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vendorTagUrl)) {
            vendorTagImage.setImageURI(Uri.parse(vendorTagUrl));
            vendorTagImage.setVisibility(View.VISIBLE);
        } else {
            vendorTagImage.setVisibility(View.GONE);
        }
        callVendor.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        String ids = SharedPreferenceUtils.getInstance(this).getBookmarkIds();
        setBookmarkIcon(bookmarked || containsId(ids, this.vendorId));
    }

    private static boolean containsId(String ids, String id) {
        if (ids == null || id == null) return false;
        for (String s : ids.split("\\D+")) {
            if (s.equals(id)) return true;
        }
        return false;
    }

    private void setBookmarkIcon(boolean bookmarked) {
        bookmark.setImageDrawable(bookmarked ? bookMarked : notBookmarked);
    }

    /**
     * Adds or removes the vendor from the favourites, as the vendor detail screen does; the icon
     * follows the BookMarkAdded / BookMarkRemoved events. Signed-out users get the login dialog.
     */
    private void toggleBookmark() {
        if (vendorId == null) return;
        int userId = SharedPreferenceUtils.getInstance(this).getUserId();
        if (userId == -1) {
            Utilities.callLoginDialog(this);
            return;
        }
        String ids = SharedPreferenceUtils.getInstance(this).getBookmarkIds();
        if (containsId(ids, vendorId)) {
            ApiManager.getInstance(this).removeBookmarks(String.valueOf(userId), vendorId);
        } else {
            if (ids == null) SharedPreferenceUtils.getInstance(this).setBookmarkIds("");
            ApiManager.getInstance(this).addBookmarks(String.valueOf(userId), vendorId);
        }
    }

    public void onEvent(BookMarkAdded bookMarkAdded) {
        setBookmarkIcon(true);
    }

    public void onEvent(BookMarkRemoved bookMarkRemoved) {
        setBookmarkIcon(false);
    }

    private void showCallInterrupt() {
        InterruptDialog dialog = InterruptDialog.newInstance(phoneNumber);
        dialog.setListener(new InterruptDialog.InterruptListener() {
            @Override
            public void onBookOnline() {
                vendorPageFragment.callInterruptBookHandler();
            }

            @Override
            public void onProceedToCall(String number) {
                callPhoneNumber(number);
            }
        });
        dialog.show(getSupportFragmentManager(), "InterruptDialog");
    }

    /**
     * Opens the dialer with the first of the vendor's numbers (they come comma separated).
     */
    public void callPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.split(",")[0].trim()));
        startActivity(intent);
    }

    public void setBookBtnVisibility(int visibility) {
        bookTrialButton.setVisibility(visibility);
    }

    public void setBookBtnText(String text) {
        bookTrialButton.setText(text);
    }

    public void setBookBtnTextColor(String color) {
        bookTrialButton.setTextColor(Color.parseColor(color));
    }

    public void setBookBtnBgColor(String color) {
        bookTrialButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * The server's "more buttons" replace nothing: they sit in the sticky footer beside the book
     * button.
     */
    public void setupFooterButton(VendorPageOutputModel model) {
        List<?> buttons = model.getMorebuttons();
        stickyBtnAdapter.submitList(model.getMorebuttons());
        bottomStickyBtnsRV.setVisibility(buttons == null || buttons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setSafetyImage(CovidPrecautions covidPrecautions) {
        vpTopTagCV.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(covidPrecautions.getImage())) {
            Glide.with(this).load(covidPrecautions.getImage()).into(bestInSafetyTagIcon);
        }
        vpTopTagCV.setOnClickListener(v -> {
            if (covidPrecautions.getKnowMore() != null) {
                vendorPageFragment.showCovidPrecautionsDialog(covidPrecautions.getKnowMore());
            }
        });
    }

    public void setPhotoCount(int photoCount) {
        vendorPagePhotosButton.setVisibility(photoCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void setFooterCampaign(VendorPageCampaignModel campaign) {
        vpFooterCampaignSection.setFooter(true);
        vpFooterCampaignSection.setCampaign(campaign);
        vpFooterCampaignSection.setVisibility(View.VISIBLE);
        vpFooterCampaignSection.setCloseListener(() -> {
            vpFooterCampaignSection.setVisibility(View.GONE);
            return kotlin.Unit.INSTANCE;
        });
        if (campaign.getPopup() != null) {
            vpFooterCampaignSection.setOnClickListener(v -> {
                VPFooterCampaignBottomDialog dialog = new VPFooterCampaignBottomDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("popupData", campaign.getPopup());
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
                vendorPageFragment.footerCampaignClickEvent();
            });
        }
    }

    @Override
    public void setUpToolbarText(String text) {
        mTitle.setText(text);
    }
}
