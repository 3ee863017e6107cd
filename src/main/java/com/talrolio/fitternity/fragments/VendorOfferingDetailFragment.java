/*
 * Fills the vendor offerings page from a VendorOfferingDetailModel handed over in newInstance,
 * with one helper per section: tags, about paragraphs, gallery, timing and additional information,
 * plus the logo. Each about, gallery, timing and additional-information helper hides its header,
 * separator and content when its data is empty or null. The host may implement either callback
 * interface: onAttach picks up whichever ones it implements, onResume titles the toolbar with the
 * vendor title, and gallery taps pass the whole photo list to the image callback. The model and
 * title live in fields, not arguments, so a fragment recreated through the empty constructor shows
 * the layout unfilled.
 */
package com.talrolio.fitternity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.VendorOfferingDetailModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The vendor's offerings page: tags, about text, logo, the first photos with a "+N" tile for the
 * rest, timings and additional information. Photo taps go to the host's image callbacks.
 */
public class VendorOfferingDetailFragment extends Fragment {

    @BindView(R.id.offering_detail_page_tags) LinearLayout mOfferingTagsView;
    @BindView(R.id.offering_detail_page_about_first) TextView mOfferingAboutView;
    @BindView(R.id.offering_detail_page_about_second) TextView mOfferingAboutSecond;
    @BindView(R.id.image1) ImageView fitnessVendorImages1;
    @BindView(R.id.image2) ImageView fitnessVendorImages2;
    @BindView(R.id.image3) ImageView fitnessVendorImages3;
    @BindView(R.id.view_more_image) FrameLayout fitnessVendorlayout;
    @BindView(R.id.view_more_text) TextView fitnessVendorText;
    @BindView(R.id.more_image) ImageView fitnessVendorImages4;
    @BindView(R.id.offering_detail_page_gallery_header) TextView mGalleryHead;
    @BindView(R.id.gallery_separator) ImageView mGallerySeparator;
    @BindView(R.id.offering_detail_page_small_icon) ImageView mLogoImageView;
    @BindView(R.id.offering_detail_page_timing) TextView mTimingView;
    @BindView(R.id.offering_detail_page_additional_info) LinearLayout mAddInfoView;
    @BindView(R.id.offering_detail_page_additional_header) TextView mAddInfoHeader;
    @BindView(R.id.add_info_separator) ImageView mAddInfoSeparator;
    @BindView(R.id.offering_detail_page_about_header) TextView mAboutHeaderView;
    @BindView(R.id.about_separator) ImageView mAboutSeparator;
    @BindView(R.id.llImages) PercentRelativeLayout mPhotoLayout;
    @BindView(R.id.offering_detail_page_timing_header) TextView mTimingHeader;

    Unbinder unbinder;
    /**
     * Set only in newInstance; when it is null, onCreateView skips every section.
     */
    private VendorOfferingDetailModel mModel;
    private String mVendorTitle;
    private OnFragmentInteractionListener mListener;
    /**
     * Nulled in onDetach, so the photo click handlers check it before calling.
     */
    private OnImagesInteractionCallback mImagesCallback;

    public interface OnFragmentInteractionListener {
        void setUpToolbarText(String text);
    }

    public interface OnImagesInteractionCallback {
        void onSingleImageView(List<String> mGallery, int position, String vendorAlias);

        void onGalleryView(List<String> mGallery, String vendorAlias);
    }

    /**
     * The vendor detail screen hands over the model, the vendor's title and its category id (not
     * needed here).
     */
    public static VendorOfferingDetailFragment newInstance(VendorOfferingDetailModel model, String vendorTitle, String categoryId) {
        VendorOfferingDetailFragment fragment = new VendorOfferingDetailFragment();
        // The model is kept as the same object the caller passed, not a copy.
        fragment.mModel = model;
        fragment.mVendorTitle = vendorTitle;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
        if (context instanceof OnImagesInteractionCallback) {
            mImagesCallback = (OnImagesInteractionCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendor_offering_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (mModel != null) {
            setTags(mModel.getTagList());
            setAbout(mModel.getAboutList());
            // The logo loads only when its string is non-empty; otherwise the layout's default
            // image stays.
            if (!TextUtils.isEmpty(mModel.getLogo())) {
                Picasso.get().load(mModel.getLogo()).into(mLogoImageView);
            }
            setGallery(mModel.getGalleryList());
            setTiming(mModel.getTiming());
            setAdditionalInfo(mModel.getAdditionalList());
        }
        return view;
    }

    private void setTags(List<String> tags) {
        // The row is cleared before adding, so it holds only this model's tags; a null list leaves
        // it empty.
        mOfferingTagsView.removeAllViews();
        if (tags == null) return;
        for (String tag : tags) {
            TextView tagView = new TextView(getActivity());
            tagView.setText(tag);
            // 24 px of right padding separates each tag from the next one.
            tagView.setPadding(0, 0, 24, 0);
            mOfferingTagsView.addView(tagView);
        }
    }

    private void setAbout(List<String> about) {
        boolean hasAbout = about != null && !about.isEmpty();
        mAboutHeaderView.setVisibility(hasAbout ? View.VISIBLE : View.GONE);
        mAboutSeparator.setVisibility(hasAbout ? View.VISIBLE : View.GONE);
        mOfferingAboutView.setVisibility(hasAbout ? View.VISIBLE : View.GONE);
        // Only the first two entries are shown: for three paragraphs, items 0 and 1 appear and
        // item 2 is dropped.
        mOfferingAboutSecond.setVisibility(hasAbout && about.size() > 1 ? View.VISIBLE : View.GONE);
        if (hasAbout) {
            mOfferingAboutView.setText(Html.fromHtml(about.get(0)));
            if (about.size() > 1) mOfferingAboutSecond.setText(Html.fromHtml(about.get(1)));
        }
    }

    /**
     * Three photos are shown; a fourth tile shows the next one with the count of the rest and
     * opens the whole gallery.
     */
    private void setGallery(List<String> gallery) {
        // A null list is treated as empty, which hides the whole section. Because it is final, the
        // same list reaches every click handler.
        final List<String> photos = gallery == null ? new ArrayList<>() : gallery;
        int visibility = photos.isEmpty() ? View.GONE : View.VISIBLE;
        mPhotoLayout.setVisibility(visibility);
        mGalleryHead.setVisibility(visibility);
        mGallerySeparator.setVisibility(visibility);
        ImageView[] images = {fitnessVendorImages1, fitnessVendorImages2, fitnessVendorImages3};
        for (int i = 0; i < images.length; i++) {
            // A per-iteration copy of i, since the lambda cannot capture the changing loop index.
            final int position = i;
            if (i < photos.size()) {
                images[i].setVisibility(View.VISIBLE);
                Picasso.get().load(photos.get(i)).into(images[i]);
                images[i].setOnClickListener(v -> {
                    if (mImagesCallback != null) mImagesCallback.onSingleImageView(photos, position, mVendorTitle);
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                images[i].setVisibility(View.INVISIBLE);
            }
        }
        // With five photos, the tile shows photo index 3 and the text "+2"; with exactly four, it
        // shows index 3 and "+1". With three or fewer photos the tile is hidden.
        if (photos.size() > 3) {
            fitnessVendorlayout.setVisibility(View.VISIBLE);
            Picasso.get().load(photos.get(3)).into(fitnessVendorImages4);
            fitnessVendorText.setText("+" + (photos.size() - 3));
            fitnessVendorlayout.setOnClickListener(v -> {
                // The tile opens the full gallery rather than a single photo.
                if (mImagesCallback != null) mImagesCallback.onGalleryView(photos, mVendorTitle);
            });
        } else {
            fitnessVendorlayout.setVisibility(View.INVISIBLE);
        }
    }

    private void setTiming(String timing) {
        boolean hasTiming = !TextUtils.isEmpty(timing);
        mTimingHeader.setVisibility(hasTiming ? View.VISIBLE : View.GONE);
        mTimingView.setVisibility(hasTiming ? View.VISIBLE : View.GONE);
        // The timing text is parsed as HTML only when it is present.
        if (hasTiming) mTimingView.setText(Html.fromHtml(timing));
    }

    private void setAdditionalInfo(String[] additional) {
        mAddInfoView.removeAllViews();
        boolean hasInfo = false;
        if (additional != null) {
            for (String info : additional) {
                // Blank entries are skipped, and the rest are trimmed and prefixed with a bullet:
                // {" Parking ", "  "} yields one row, "• Parking".
                if (TextUtils.isEmpty(info.trim())) continue;
                TextView infoView = new TextView(getActivity());
                infoView.setText("\u2022 " + info.trim());
                mAddInfoView.addView(infoView);
                hasInfo = true;
            }
        }
        // The section shows only if at least one entry survived the blank check, not merely when
        // the array is non-empty.
        mAddInfoHeader.setVisibility(hasInfo ? View.VISIBLE : View.GONE);
        mAddInfoSeparator.setVisibility(hasInfo ? View.VISIBLE : View.GONE);
        mAddInfoView.setVisibility(hasInfo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            // mVendorTitle titles the toolbar each time the page comes back into view.
            mListener.setUpToolbarText(mVendorTitle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mImagesCallback = null;
    }
}
