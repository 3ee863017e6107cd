package com.talrolio.fitternity.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.CampaignActivity;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.common.ExtensionsKt;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.passes.OnePassSessionMessage;
import com.talrolio.fitternity.models.search.brandsearch.StripeData;
import com.talrolio.fitternity.models.vendor.Finder;
import com.talrolio.fitternity.models.vendor.Fitsquad;
import com.talrolio.fitternity.models.vendor.Ratecard;
import com.talrolio.fitternity.models.vendor.RecommendedVendor;
import com.talrolio.fitternity.models.vendor.Renewal;
import com.talrolio.fitternity.models.vendor.Service;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.VendorPage.FitSquadKnowMoreBottomSheet;
import com.talrolio.fitternity.ui.VendorPage.FrequentlyBoughtListSection;
import com.talrolio.fitternity.ui.VendorPage.VPCultRatecardSection;
import com.talrolio.fitternity.ui.VendorPage.VPFooterCampaignBottomDialog;
import com.talrolio.fitternity.ui.VendorPage.VendorPageBenefitsSection;
import com.talrolio.fitternity.ui.VendorPage.VendorPageCovidGuidelinesDialog;
import com.talrolio.fitternity.ui.common.ShowBiggerImageActivity;
import com.talrolio.fitternity.ui.dashboard.DashboardCategorySelectionActivity;
import com.talrolio.fitternity.ui.dashboard.DashboardDiscoverSection;
import com.talrolio.fitternity.ui.dashboard.VPFitnessCentresNearYouSection;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.utils.Utils;
import com.talrolio.fitternity.view.ExpandablePanel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.koushikdutta.ion.Ion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class VendorPageFragment extends BaseFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener,
        ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    @BindView(R.id.tagLaynout)
    RelativeLayout assuredTagLayout;

    @BindView(R.id.assuredTagIV)
    ImageView assuredTagIV;

    @BindView(R.id.onePassVendorPageLayoutSection)
    View onePassVendorPageLayoutSection;

    @BindView(R.id.read_all_reviews)
    MaterialButton readAllReviews;


    @BindView(R.id.onePassSessionDescTextView)
    TextView onePassSessionDescTextView;

    @BindView(R.id.onePassSessionMsgTextView)
    TextView onePassSessionMsgTextView;

    @BindView(R.id.onePassSessionMessageLayout)
    LinearLayout onePassSessionMessageLayout;

    @BindView(R.id.onePassVPComingSoonLayout)
    LinearLayout onePassVPComingSoonLayoutl;

    @BindView(R.id.onePassVpComingSoonHeaderTV)
    TextView onePassVPComingSoonHeaderTV;

    @BindView(R.id.onePassVpComingSoonDescTV)
    TextView onePassVPComingSoonDescTV;

    @BindView(R.id.more_offerings)
    TextView moreOfferings;

    @BindView(R.id.sameCategoryLayout)
    View sameCategoryLayout;

    @BindView(R.id.sameCategoryDescription)
    TextView sameCategoryDescription;

    @BindView(R.id.reviews_layout)
    LinearLayout reviewsLayout;

    @BindView(R.id.campaignStripLayout)
    LinearLayout campaignStripLayout;

    @BindView(R.id.campaignImageView)
    ImageView campaignImageView;

    @BindView(R.id.campaignMsgTV)
    TextView campaignMsgTV;

    @BindView(R.id.renewLayout)
    View renewLayout;

    @BindView(R.id.renewTitle)
    TextView renewTitle;

    @BindView(R.id.renewHeader)
    TextView renewHeader;

    @BindView(R.id.renewButton)
    TextView renewButton;

    @BindView(R.id.expandL)
    LinearLayout expandL;

    @BindView(2131364433)
    TextView offerings;

    @BindView(R.id.fakeView)
    View fakeView;

    @BindView(2131364822)
    LinearLayout playOverVideoLayout;

    @BindView(R.id.membership_layout)
    LinearLayout membershipLayout;

    @BindView(R.id.membership_bargain)
    View membershipBargain;

    @BindView(R.id.fitsquad_vendor_layout)
    View fitsquadlayout;

    @BindView(R.id.fitsquadOneLiner)
    TextView fitsquadOneLiner;

    @BindView(R.id.fitsquad_description)
    TextView fitsquadDescription;

    @BindView(R.id.fitsquad_title)
    TextView fitsquadTitle;

    @BindView(R.id.fitsquad_image)
    ImageView fitsquadImage;

    @BindView(R.id.fitsquad_header)
    TextView fitsquadHeader;

    @BindView(R.id.fitsquad_checkout_button)
    TextView fitsquadCheckout;

    @BindView(R.id.fitsquad_subtitle)
    TextView fitsquadSubtitle;

    @BindView(R.id.fitsquad_reward_title)
    TextView fitsquadRewardTitle;

    @BindView(R.id.fitsquad_know_more_button)
    Button fitsquadKnowMore;

    @BindView(R.id.offerings_title)
    TextView offeringsTitle;

    String slug;
    @BindView(R.id.membershipBenefitsSection)
    VendorPageBenefitsSection membershipBenefitsSection;

    @BindView(R.id.fitnessCentresNearYoyLayout)
    VPFitnessCentresNearYouSection fitnessCentresNearYoyLayout;

    @BindView(R.id.fitExclusiveLayout)
    View fitExclusiveLayout;

    @BindView(R.id.fitExclusiveTitle)
    TextView fitExclusiveTitle;

    @BindView(R.id.fitExclusiveSubTitle)
    TextView fitExclusiveSubTitle;

    @BindView(R.id.firstSession)
    TextView firstSession;

    @BindView(R.id.fitExImage)
    ImageView fitExImage;

    @BindView(R.id.exclusiveTagIV)
    SimpleDraweeView exclusiveTagIV;

    @BindView(R.id.buttonsOrTextTV)
    TextView buttonsOrTextTV;

    @BindView(R.id.buyMemebershipBtn)
    MaterialButton buyMemebershipBtn;

    @BindView(R.id.categoriesLayout)
    DashboardDiscoverSection categoriesLayout;

    @BindView(R.id.brandTitle)
    TextView brandTitle;

    @BindView(R.id.brandHeader)
    TextView brandHeader;

    @BindView(R.id.brandSubTitle)
    TextView brandSubTitle;

    @BindView(R.id.offerings_layout)
    ExpandablePanel offeringsLayout;

    @BindView(R.id.frequentlyBoughtRatexard)
    FrequentlyBoughtListSection frequentlyBoughtRatexard;

    @BindView(R.id.vpCultRatecardSection)
    VPCultRatecardSection cultRatecardSection;
    /**
     * Assigned only in setupViews, when the one-pass classes have no all-classes list but a
     * non-empty category list. Otherwise it keeps its earlier value.
     */
    private boolean isOnlyGyms = false;

    /**
     * Fills every section of the vendor page from one model. Most sections are set to GONE when
     * their data is missing, so a second call with another model hides what no longer applies.
     * Preconditions: the model and its finder must be non-null, the finder's review list must be
     * non-null, and the host activity must be a VendorPage, because several calls cast
     * getActivity() to it.
     */
    private void setupViews(VendorPageOutputModel model) {
        Finder finder = model.getFinder();
        setupAddressInfo(finder);
        // The footer is set up only for a non-empty morebuttons list. The cast throws
        // ClassCastException under any other host activity.
        if (model.getMorebuttons() != null && model.getMorebuttons().size() > 0) {
            ((VendorPage) getActivity()).setupFooterButton(model);
        }
        if (model.getWomenCampaign() != null) {
            campaignStripLayout.setVisibility(View.VISIBLE);
            if (model.getWomenCampaign().getImage() != null) {
                Ion.with(campaignImageView)
                        .load(model.getWomenCampaign().getImage());
            }
            if (model.getWomenCampaign().getText() != null) {
                campaignMsgTV.setText(model.getWomenCampaign().getText());
            }
            if (model.getWomenCampaign().getBgColor() != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // Since it is not caught here, a bad colour from the model ends setupViews at this
                // point.
                campaignStripLayout.setBackgroundColor(Color.parseColor(model.getWomenCampaign().getBgColor()));
            }
            if (model.getWomenCampaign().getTextColor() != null) {
                campaignMsgTV.setTextColor(Color.WHITE);
            }
        } else {
            campaignStripLayout.setVisibility(View.GONE);
        }

        setupOtherOffers(finder);

        // A missing walkthrough video also hides fakeView along with the play layout.
        if (finder.getPlayOverVideo() == null) {
            playOverVideoLayout.setVisibility(View.GONE);
            fakeView.setVisibility(View.GONE);
        } else {
            // Any failure while setting up the walkthrough is caught and printed, so the sections
            // below still get filled.
            try {
                setupWalkthrough(finder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The panel starts hidden and is shown only when the joined offerings text is non-blank.
        offeringsLayout.setVisibility(View.GONE);

        if (!Utilities.getSymbolSeparatedString(finder.getOfferings(), "|", false).trim().isEmpty()) {
            offerings.setText(Utilities.getSymbolSeparatedString(finder.getOfferings(), "|", false));
            // reInflate runs after the new text is set, so the panel works from the current
            // content.
            offeringsLayout.reInflate();
            expandL.setVisibility(View.GONE);
            moreOfferings.setVisibility(View.GONE);
            // TextView.getLineCount() returns 0 until the view has a layout. In that case neither
            // branch runs and the expand controls stay hidden. Expand controls appear only for
            // more than two lines.
            if (offerings.getLineCount() > 2) {
                expandL.setVisibility(View.VISIBLE);
                moreOfferings.setVisibility(View.VISIBLE);

            } else if (offerings.getLineCount() == 1) {
                // A single line gets a collapsed height of 14; exactly two lines keep the panel's
                // own collapsed height.
                offeringsLayout.setCollapsedHeight(14);
            }
            offeringsLayout.setVisibility(View.VISIBLE);


        }

        offeringsTitle.setVisibility(View.GONE);
        if (finder.getOfferingsTitle() != null && !finder.getOfferings().isEmpty()) {
            offeringsTitle.setText(Html.fromHtml(finder.getOfferingsTitle()));
            offeringsTitle.setVisibility(View.VISIBLE);

        }

        if (finder.getAssured() != null && finder.getAssured().getAssuredData() != null) {
            finder.getAssured().getAssuredData().isEmpty();
        }

        // A fresh tag list on every call, so tags from an earlier model are not carried over.
        tagList = new ArrayList<>();


        membershipLayout.setVisibility(View.GONE);

        //=======  VENDOR SHUT STRIP   =============//

        if (model != null) {
            if (model.getCovidPrecautions() != null) {
                ((VendorPage) getActivity()).setSafetyImage(model.getCovidPrecautions());
            }

            // Stripe data takes priority; the vendor-shut strip is set up only when there is none.
            if (model.getVendorStripeData() != null) {
                setVendorStripData(model.getVendorStripeData());
            } else {
                setUpVendorShutStripSection(model.getVendorShut());
            }
        }


        //=======  REVIEW DATA   =============//

        setupBooTrialButton();
        setupListeners();
        // The summary uses the size of the loaded review list, not getReviewCount().
        setupReviewsSummary(finder.getReviews().size(), finder.getAverageRating());
        if (finder.getReviews().size() > 0) {
            setupReviews(finder.getReviews());
            // The label shows getReviewCount(), the total, rather than the number of reviews
            // loaded into the layout.
            readAllReviews.setText("Read All Reviews (" + finder.getReviewCount() + ")");
        } else {
            reviewsLayout.setVisibility(View.GONE);
            // With no loaded reviews the button stays visible but disabled.
            readAllReviews.setText("Be the first one to review");
            readAllReviews.setEnabled(false);
        }

        //=======  FITTERNITY BARAGAIN DATA   =============//
        if (finder.getMembership() != null) {
            // The bargain strip needs a membership value other than "disable", compared
            // case-insensitively, plus the model flag. A null membership leaves its visibility as
            // it was.
            if (!finder.getMembership().equalsIgnoreCase("disable") && model.isShowMembershipBargain()) {
                membershipBargain.setVisibility(View.VISIBLE);
            } else {
                membershipBargain.setVisibility(View.GONE);
            }
        }

        //=======  FITTERNITY VIDEO   =============//
        if (finder.getVideos() != null && finder.getVideos().size() != 0) {
            videoLayout.setVisibility(View.VISIBLE);
            videoAdapter.setVideos(finder.getVideos());
            // The listener receives a video id. The player dialog opens under the child fragment
            // manager with tag "YTPD". The logged event calls toString() on the finder id, so that
            // id must be non-null when a video is tapped.
            videoAdapter.setListener(s -> {
                YouTubePlayerDialog ytPlayer = new YouTubePlayerDialog();
                ytPlayer.setVideoId(s);
                ytPlayer.show(getChildFragmentManager(), "YTPD");
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("play_video");
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(model.getFinder().getId().toString());
                cleverTapObjectModel.setName(model.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
            });
        } else
            videoLayout.setVisibility(View.GONE);


        fitnessCentresNearYoyLayout.setVisibility(View.GONE);
        if (model.getRecommendedVendor() != null && model.getRecommendedVendor().getNearByVendor() != null && !model.getRecommendedVendor().getNearByVendor().isEmpty()) {
            // Cards are two thirds of the screen width. For example, 1080 px gives 720.
            float width = Utils.getScreenWidth(getActivity()) / 1.5f;
            fitnessCentresNearYoyLayout.setWidth(Math.round(width));
            fitnessCentresNearYoyLayout.setData(model.getRecommendedVendor());
            // These listeners are Kotlin function types, so Java lambdas must return
            // Unit.INSTANCE.
            fitnessCentresNearYoyLayout.setListener(vendor -> {
                showVendorPage(vendor);
                return Unit.INSTANCE;
            });
            // "View all" opens the general search for "all" with no token or category.
            fitnessCentresNearYoyLayout.setViewAllListener(() -> {
                showSearch("all", null, false, null);
                return Unit.INSTANCE;
            });
            fitnessCentresNearYoyLayout.setVisibility(View.VISIBLE);
        }

        if (model.getNearbySameCategoryVendors() != null &&
                model.getNearbySameCategoryVendors().getNearByVendor() != null &&
                !model.getNearbySameCategoryVendors().getNearByVendor().isEmpty()) {

            RecommendedVendor vendor = model.getNearbySameCategoryVendors();
            sameCategoryTitle.setText(vendor.getTitle());
            if (vendor.getDescription() != null) {
                sameCategoryDescription.setText(vendor.getDescription());
                sameCategoryDescription.setVisibility(View.VISIBLE);
            } else
                sameCategoryDescription.setVisibility(View.GONE);

            sameCategoryVendorsAdapter.setNearByVendors(vendor.getNearByVendor());
            sameCategoryVendorsAdapter.setEventName(333);
            sameCategoryRecycler.setAdapter(sameCategoryVendorsAdapter);

            sameCategoryLayout.setVisibility(View.VISIBLE);
        } else
            sameCategoryLayout.setVisibility(View.GONE);

        //=======  FIT EXCLUSIVE DATA   =============//
        if (model.getFitEx() != null) {
            // Ion loads the image into the view asynchronously; the title and data below are set
            // without waiting for it.
            Ion.with(fitExImage)
                    .load(model.getFitEx().getImage());
            fitExclusiveTitle.setText(model.getFitEx().getTitle());
            fitExclusiveSubTitle.setText(model.getFitEx().getSubTitle());
            fitExAdapter.setData(model.getFitEx().getData());
            if (model.getFitEx().getButtonTitle() != null) {
                firstSession.setText(model.getFitEx().getButtonTitle());
                // The first-session button is wired only when a button title exists; otherwise it
                // is hidden.
                firstSession.setOnClickListener(view -> showBookService());
                firstSession.setVisibility(View.VISIBLE);
            } else {
                firstSession.setVisibility(View.GONE);
            }
            fitExclusiveLayout.setVisibility(View.VISIBLE);
        } else
            fitExclusiveLayout.setVisibility(View.GONE);


        //=======  STRIP DATA   =============//
        if (model.getStripeData() != null) {
            StripeData stripeData = model.getStripeData();
            // Header, title and subtitle are rendered as HTML through toHtml.
            brandHeader.setText(ExtensionsKt.toHtml(stripeData.getHeader()));
            brandTitle.setText(ExtensionsKt.toHtml(stripeData.getTitle()));
            brandSubTitle.setText(ExtensionsKt.toHtml(stripeData.getSubTitle()));
            stripeLayout.setVisibility(View.VISIBLE);
        } else {
            stripeLayout.setVisibility(View.GONE);
        }

        //=======  FIT SQUAD DATA   =============//
        if (model.getFitsquad() != null) {
            Fitsquad fitsquad = model.getFitsquad();
            if (fitsquad.getImage() != null) {
                fitsquadImage.setVisibility(View.VISIBLE);
                Ion.with(fitsquadImage)
                        .load(fitsquad.getImage());
            } else {
                fitsquadImage.setVisibility(View.GONE);
            }
            if (fitsquad.getHeader() != null) {
                fitsquadHeader.setText(fitsquad.getHeader());
                fitsquadHeader.setVisibility(View.VISIBLE);
            } else
                fitsquadHeader.setVisibility(View.GONE);
            fitsquadTitle.setText(ExtensionsKt.toHtml(fitsquad.getTitle()));
            fitsquadSubtitle.setText(ExtensionsKt.toHtml(fitsquad.getSubtitle()));
            fitsquadDescription.setText(ExtensionsKt.toHtml(fitsquad.getDescription()));
            fitsquadRewardTitle.setText(ExtensionsKt.toHtml(fitsquad.getRewardTitle()));
            if (fitsquad.getRewardImages() != null) {
                // The raw cast requires getRewardImages() to return an actual ArrayList instance.
                // Any other List implementation throws ClassCastException.
                partnersAdapter.setData((ArrayList) fitsquad.getRewardImages());
            }
            if (fitsquad.getKnowMoreButton() != null) {
                fitsquadKnowMore.setText(ExtensionsKt.toHtml(fitsquad.getKnowMoreButton().getText()));
                // The click handler is attached only when a popup exists. The bottom sheet reads
                // the popup from its arguments under "POP_UP".
                if (fitsquad.getKnowMoreButton().getPopup() != null)
                    fitsquadKnowMore.setOnClickListener(v -> {
                        FitSquadKnowMoreBottomSheet bottomSheet = new FitSquadKnowMoreBottomSheet();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("POP_UP", fitsquad.getKnowMoreButton().getPopup());
                        bottomSheet.setArguments(bundle);
                        bottomSheet.show(getActivity().getSupportFragmentManager(), "KNOW_MORE");
                    });
            } else
                fitsquadKnowMore.setVisibility(View.GONE);
            if (fitsquad.getCheckout() != null) {
                fitsquadCheckout.setText(ExtensionsKt.toHtml(fitsquad.getCheckout().getText()));
                fitsquadCheckout.setOnClickListener(v -> {
                    // The checkout tap shows the checkout image link full size, passed under
                    // "URL".
                    Intent intent = new Intent(getContext(), ShowBiggerImageActivity.class);
                    intent.putExtra("URL", fitsquad.getCheckout().getImageLink());
                    startActivity(intent);
                });
                fitsquadCheckout.setVisibility(View.VISIBLE);
            } else
                fitsquadCheckout.setVisibility(View.GONE);
            fitsquadlayout.setVisibility(View.VISIBLE);
        } else
            fitsquadlayout.setVisibility(View.GONE);

        //=======  RENEW DATA   =============//
        if (model.getRenewal() != null) {
            Renewal renewal = model.getRenewal();
            renewHeader.setText(ExtensionsKt.toHtml(renewal.getHeader()));
            renewTitle.setText(ExtensionsKt.toHtml(renewal.getTitle()));
            renewButton.setText(renewal.getButtonTitle());
            renewButton.setOnClickListener(v -> {
                // Opens the renewal callback screen with the callback header, the finder id and
                // the "renewalCallback" capture type. The click is then logged as "renew_now".
                Intent intent = new Intent(getContext(), AccountHolderActivity.class);
                intent.putExtra("MESSAGE", renewal.getCallbackHeader());
                intent.putExtra("FINDER_ID", finder.getId());
                intent.putExtra("CAPTURE_TYPE", "renewalCallback");
                intent.putExtra("FRAGMENT_NAME", 96);
                startActivity(intent);
                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("renew_now");
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(model.getFinder().getId().toString());
                cleverTapObjectModel.setName(model.getFinder().getTitle());
                pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

            });
            renewLayout.setVisibility(View.VISIBLE);
        } else
            renewLayout.setVisibility(View.GONE);

        //=======  FIT SQUAD ONE LINER   =============//
        if (model.getFinder().getFitsquadOneLiner() != null) {
            fitsquadOneLiner.setText(ExtensionsKt.toHtml(model.getFinder().getFitsquadOneLiner()));
            fitsquadOneLiner.setVisibility(View.VISIBLE);
        } else
            fitsquadOneLiner.setVisibility(View.GONE);

        setOnePassBannerLayout(finder);


        //-------REVIEW FOR SHORT VENDOR PAGE------------------------
        if (model.getFinder().getReviewCount() != null) {
            // The review count is a boxed Integer. A null count leaves the label untouched. A
            // positive count shows, for example, "12 Reviews" underlined, keeping the existing
            // paint flags. A zero count shows "Write a Review".
            if (model.getFinder().getReviewCount() > 0) {
                // For example, a count of 12 shows as "12 Reviews".
                vendorPageReviewCountTV.setText(model.getFinder().getReviewCount() + " Reviews");
                vendorPageReviewCountTV.setPaintFlags(vendorPageReviewCountTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                vendorPageReviewCountTV.setText("Write a Review");
            }
        }

        // Both rating helpers are still called without a rating, with null as the value.
        if (model.getFinder().getAverageRating() != null) {
            Utilities.setRatingCard(vpRatingCard, model.getFinder().getAverageRating());
            Utilities.setRating(vendorPageRatingIcon, model.getFinder().getAverageRating());
        } else {
            Utilities.setRatingCard(vpRatingCard, null);
            Utilities.setRating(vendorPageRatingIcon, null);

        }

        //--photos count-----
        ((VendorPage) getActivity()).setPhotoCount(model.getFinder().getPhotoCount());

        if (finder.getVendorPageCouponModel() != null) {
            vpCouponCodeMainLayout.setVisibility(View.VISIBLE);

        } else {
            vpCouponCodeMainLayout.setVisibility(View.GONE);
        }


        //-------REVIEW FOR SHORT VENDOR PAGE-------------------------
        vendorPageReviewCountTV.setOnClickListener(view -> {
            // getReviewCount() is unboxed when the view is tapped. A count of zero opens review
            // writing; any other count opens the full review list.
            if(model.getFinder().getReviewCount()==0){
                onReviewClicked();
            }
            else {
                onAllReviewsClicked();
            }
        });


        //-------ONE PASS SECTION-------------------------
        if (model.getFinder().getOnePassVendorClasses() != null) {
            // The all-classes list takes precedence. The category-list branch calls size()
            // directly, so when all-classes is null the category list must be non-null.
            if (model.getFinder().getOnePassVendorClasses().getAllClasses() != null) {
                onePassVendorPageLayoutSection.setVisibility(View.VISIBLE);
                setUpRangeSeekBar();
                setAllCategories(model.getFinder().getOnePassVendorClasses());
            } else if (model.getFinder().getOnePassVendorClasses().getCategoryList().size() > 0) {
                onePassVendorPageLayoutSection.setVisibility(View.VISIBLE);

                // The only place isOnlyGyms is assigned. It must be set before setUpRangeSeekBar
                // and the class setup that follow.
                isOnlyGyms = model.getFinder().getOnePassVendorClasses().getOnePassVPOnlyGyms();
                setUpRangeSeekBar();
                setUpOnePassVendorPageClasses(model.getFinder().getOnePassVendorClasses());
            }

        }

        // Both branches below parse getBackgroundColor() for the text colour. A session message
        // therefore needs a parseable colour string there. Color.parseColor throws on null or an
        // unknown format.
        if (model.getFinder().getOnePassSessionMessage() != null) {
            onePassSessionMessageLayout.setVisibility(View.VISIBLE);
            OnePassSessionMessage onePassSessionMessage = model.getFinder().getOnePassSessionMessage();
            if (onePassSessionMessage.getBackgroundColor() != null) {
                onePassSessionMessageLayout.setBackgroundColor(getResources().getColor(R.color.navigationBarColor));
            }
            if (onePassSessionMessage.getMaxCount() != null) {
                onePassSessionMsgTextView.setVisibility(View.VISIBLE);
                onePassSessionMsgTextView.setText(onePassSessionMessage.getMaxCount());
                onePassSessionMsgTextView.setTextColor(Color.parseColor(onePassSessionMessage.getBackgroundColor()));
            } else {
                // With no max count the infinity string is shown instead, so the count view is
                // visible in both branches.
                onePassSessionMsgTextView.setVisibility(View.VISIBLE);
                onePassSessionMsgTextView.setText(getString(R.string.infinity_icon_string));
                onePassSessionMsgTextView.setTextColor(Color.parseColor(onePassSessionMessage.getBackgroundColor()));
            }
            if (onePassSessionMessage.getMessage() != null) {
                onePassSessionDescTextView.setText(onePassSessionMessage.getMessage());
            }
        }

        //--------ONEPASS COMING SOON----------------------------------------
        if (model.getFinder().getOnePassVPComingSoon() != null) {
            onePassVPComingSoonLayoutl.setVisibility(View.VISIBLE);
            if (model.getFinder().getOnePassVPComingSoon().getTitle() != null) {
                // finder is the same object as model.getFinder(), so the null checks above cover
                // these reads.
                onePassVPComingSoonHeaderTV.setText(finder.getOnePassVPComingSoon().getTitle());
            }
            if (model.getFinder().getOnePassVPComingSoon().getText() != null) {
                onePassVPComingSoonDescTV.setVisibility(View.VISIBLE);
                onePassVPComingSoonDescTV.setText(finder.getOnePassVPComingSoon().getText());
            } else
                onePassVPComingSoonDescTV.setVisibility(View.GONE);
        } else
            onePassVPComingSoonLayoutl.setVisibility(View.GONE);

        //---------FLIVE SECTION--------------------------------------------
        setUpFLiveSection(model.getFitternityLive());

        //--------cashback and offer--------------------
        if (finder.getMembershipBranding() != null) {
            if (finder.getMembershipBranding().getText() != null) {
                vpCashbackAndOfferTV.setText(Html.fromHtml(finder.getMembershipBranding().getText()));
                if (finder.getMembershipBranding().getTextColor() != null) {
                    // Without a text colour the offer text falls back to "#212121".
                    vpCashbackAndOfferTV.setTextColor(Color.parseColor(finder.getMembershipBranding().getTextColor()));
                } else {
                    vpCashbackAndOfferTV.setTextColor(Color.parseColor("#212121"));
                }
                vpCashbackAndOfferTV.setVisibility(View.VISIBLE);
            } else {
                vpCashbackAndOfferTV.setVisibility(View.GONE);
            }

            if (finder.getMembershipBranding().getBgColor() != null) {
                vpCashbackAndOfferCV.setCardBackgroundColor(Color.parseColor(finder.getMembershipBranding().getBgColor()));
            }
            if (finder.getMembershipBranding().getInfoBtnText() != null) {
                vpCashbackAndOfferKnowMoreTV.setText(finder.getMembershipBranding().getInfoBtnText());
                // Unlike the review count label, this replaces all paint flags with the underline
                // flag alone.
                vpCashbackAndOfferKnowMoreTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                vpCashbackAndOfferKnowMoreTV.setOnClickListener(view -> {
                    // The info URL is checked at tap time, so with no URL the tap does nothing and
                    // nothing is logged.
                    if (finder.getMembershipBranding().getInfoUrl() != null) {
                        Intent intent = new Intent(getActivity(), CampaignActivity.class);
                        intent.putExtra("CAMPAIGN_URL", finder.getMembershipBranding().getInfoUrl());
                        startActivity(intent);
                        CleverTapObjectModel cleverTapObjectModel;
                        cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                        cleverTapObjectModel.setEventInit("membership_branding");
                        cleverTapObjectModel.setEventSource("VendorPage");
                        cleverTapObjectModel.setEventType("Click");
                        if (finder.getSlug() != null) {
                            cleverTapObjectModel.setVendor_slug(finder.getSlug());
                        }
                        if (finder.getId() != null) {
                            cleverTapObjectModel.setId(finder.getId() + "");
                        }
                        if (finder.getTitle() != null) {
                            cleverTapObjectModel.setName(finder.getTitle());
                        }
                        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    }
                });
                vpCashbackAndOfferKnowMoreTV.setVisibility(View.VISIBLE);
            } else {
                vpCashbackAndOfferKnowMoreTV.setVisibility(View.GONE);
            }
            vpCashbackAndOfferCV.setVisibility(View.VISIBLE);
        } else {
            vpCashbackAndOfferCV.setVisibility(View.GONE);
        }


        //------WHY BUY THROUGH FITTER---------------------------
        if (model.getExtraServices() != null) {
            float cardWidth;

            int screenWidth = Utils.getScreenWidth(getActivity());

            // Converting through a string gives the same value as a float cast. With null data the
            // card keeps the full screen width and the orientation is not changed.
            cardWidth = Float.valueOf(screenWidth + "");
            if (model.getExtraServices().getData() != null) {
                if (model.getExtraServices().getData().size() == 1) {
                    cardWidth = screenWidth / 1.07f;
                    whyBuyThroughFitterSection.setVertical(false);
                } else if (model.getExtraServices().getData().size() == 2) {
                    cardWidth = screenWidth / 2.2f;
                    whyBuyThroughFitterSection.setVertical(false);
                } else if (model.getExtraServices().getData().size() == 3) {
                    cardWidth = screenWidth / 3.4f;
                    whyBuyThroughFitterSection.setVertical(true);
                } else {
                    cardWidth = screenWidth / 3.6f;
                    whyBuyThroughFitterSection.setVertical(true);
                }
            }
            whyBuyThroughFitterSection.setVisibility(View.VISIBLE);
            whyBuyThroughFitterSection.setCardWidth(cardWidth);
            whyBuyThroughFitterSection.setWhyBuyThroughFitter(model.getExtraServices());
            whyBuyThroughFitterSection.setListener(url -> {
                //code to show webview
                Utils.openWebView(getActivity(), url);
                return Unit.INSTANCE;
            });
        } else {
            whyBuyThroughFitterSection.setVisibility(View.GONE);
        }


        //------BRAND SECTION---------------------------
        if (model.getBrand() != null) {
            float vendorWidth, vendorHeight;

            int screenWidth = Utils.getScreenWidth(getActivity());
            if (model.getBrand().getBrandFinder() != null) {
                if (model.getBrand().getBrandFinder().size() == 1) {
                    vendorWidth = screenWidth / 1.07f;
                    vendorHeight = vendorWidth / 2.0f;
                } else if (model.getBrand().getBrandFinder().size() == 2) {
                    vendorWidth = screenWidth / 2.2f;
                    vendorHeight = vendorWidth + 32.0f;
                } else {
                    vendorWidth = screenWidth / 2.4f;
                    vendorHeight = vendorWidth + 32.0f;
                }
                if (model.getFinder() != null && model.getFinder().getSlug() != null)
                    vendorPageBrandSection.setOpenedVendorSlug(model.getFinder().getSlug());

                if (model.getFinder() != null && model.getFinder().getTitle() != null)
                    vendorPageBrandSection.setOpenedVendorName(model.getFinder().getTitle());

                vendorPageBrandSection.setWidth(Math.round(vendorWidth));
                vendorPageBrandSection.setHeight(Math.round(vendorHeight));
                vendorPageBrandSection.setBrand(model.getBrand());
                if (model.getFinder() != null && model.getFinder().getSlug() != null)
                    vendorPageBrandSection.setOpenedVendorSlug(model.getFinder().getSlug());

                if (model.getFinder() != null && model.getFinder().getTitle() != null)
                    vendorPageBrandSection.setOpenedVendorName(model.getFinder().getTitle());
                // This lambda's slug is the tapped brand vendor's and hides the field of the same
                // name. Each tap starts a new VendorPage for that slug.
                vendorPageBrandSection.setItemClickListener(slug -> {
                    Intent intent = new Intent(getActivity(), VendorPage.class);
                    intent.putExtra("slug", slug);
                    startActivity(intent);
                    return Unit.INSTANCE;
                });
                vendorPageBrandSection.setVisibility(View.VISIBLE);
            } else {
                vendorPageBrandSection.setVisibility(View.GONE);
            }
        } else {
            vendorPageBrandSection.setVisibility(View.GONE);
        }

        //------BUY MEMBERSHIP BUTTON----------------------
        if (model.getVendorCallForAction() != null) {
            // The "or" text and the buy button are always shown or hidden together. A tap scrolls
            // to the memberships instead of opening a new screen.
            if (model.getVendorCallForAction().getCallForActionButton1() != null) {
                buttonsOrTextTV.setVisibility(View.VISIBLE);
                buyMemebershipBtn.setVisibility(View.VISIBLE);
                buyMemebershipBtn.setText(model.getVendorCallForAction().getCallForActionButton1());
                buyMemebershipBtn.setOnClickListener(view -> {
                    scrollToMemeberships();
                });

            } else {
                buttonsOrTextTV.setVisibility(View.GONE);
                buyMemebershipBtn.setVisibility(View.GONE);
            }
        } else {
            buttonsOrTextTV.setVisibility(View.GONE);
            buyMemebershipBtn.setVisibility(View.GONE);
        }


        if (model.getFinder() != null) {

            // Both tags start hidden. The shared tag layout is shown if either the exclusive image
            // or the assured image is present, and stays hidden only when neither is.
            assuredTagLayout.setVisibility(View.GONE);
            exclusiveTagIV.setVisibility(View.GONE);

            if (model.getFinder().getFlags() != null && model.getFinder().getFlags().getExclusive_partner() != null) {
                // The boxed exclusive-partner flag counts only when it is non-null and true, and
                // only with an image to show.
                if (model.getFinder().getFlags().getExclusive_partner()) {
                    if (model.getFinder().getExclusivePartner() != null && model.getFinder().getExclusivePartner().getImage() != null) {
                        Glide.with(getActivity()).load(model.getFinder().getExclusivePartner().getImage()).into(exclusiveTagIV);
                        assuredTagLayout.setVisibility(View.VISIBLE);
                        exclusiveTagIV.setVisibility(View.VISIBLE);
                    }
                }
            }

            assuredTagIV.setVisibility(View.GONE);

            if (model.getFinder().getAssuredTag() != null) {
                if (model.getFinder().getAssuredTag().getImage() != null) {
                    Glide.with(getActivity()).load(model.getFinder().getAssuredTag().getImage()).into(assuredTagIV);
                    assuredTagLayout.setVisibility(View.VISIBLE);
                    assuredTagIV.setVisibility(View.VISIBLE);
                }
                // The assured info tap needs an info URL. The title is passed only when present,
                // and the finder fields are null-checked one by one before logging.
                if (model.getFinder().getAssuredTag().getInfoUrl() != null) {
                    assuredTagIV.setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), CampaignActivity.class);
                        if (model.getFinder().getAssuredTag().getTitle() != null)
                            intent.putExtra("CAMPAIGN_TITLE", model.getFinder().getAssuredTag().getTitle());
                        intent.putExtra("CAMPAIGN_URL", model.getFinder().getAssuredTag().getInfoUrl());
                        startActivity(intent);

                        CleverTapObjectModel cleverTapObjectModel = new CleverTapObjectModel();
                        cleverTapObjectModel.setEventInit("assured_info");
                        cleverTapObjectModel.setEventSource("VendorPage");
                        cleverTapObjectModel.setEventType("Click");
                        if (model.getFinder() != null) {
                            if (model.getFinder().getSlug() != null) {
                                cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                            }
                            if (model.getFinder().getTitle() != null) {
                                cleverTapObjectModel.setName(model.getFinder().getTitle());
                            }
                            if (model.getFinder().getId() != null) {
                                cleverTapObjectModel.setId(model.getFinder().getId() + "");
                            }
                            pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                        }
                    });
                }
            }

            if (model.getMembershipsHeader() != null) {
                membershipBenefitsSection.setData(model.getMembershipsHeader());
                // The listener receives the benefits URL and opens it in CampaignActivity under
                // "CAMPAIGN_URL".
                membershipBenefitsSection.setCheckoutBenefitsListener(s -> {
                    Intent intent = new Intent(getActivity(), CampaignActivity.class);
                    intent.putExtra("CAMPAIGN_URL", s);
                    getActivity().startActivity(intent);
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    cleverTapObjectModel.setName(model.getFinder().getTitle());
                    cleverTapObjectModel.setEventInit("checkout_benefits");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventSource("VendorPage");
                    pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

                    return Unit.INSTANCE;
                });
                membershipBenefitsSection.setVisibility(View.VISIBLE);
            } else
                membershipBenefitsSection.setVisibility(View.GONE);

            if (model.getTimerCampaign() != null) {
                vpCampaignYimerSection.setCampaign(model.getTimerCampaign());
                // Without a popup the timer section is still shown, just with no click handler.
                // The dialog reads its popup under "popupData".
                if (model.getTimerCampaign().getPopup() != null) {
                    vpCampaignYimerSection.setOnClickListener(view -> {
                        VPFooterCampaignBottomDialog dialog = new VPFooterCampaignBottomDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("popupData", model.getTimerCampaign().getPopup());
                        dialog.setArguments(bundle);
                        dialog.show(getChildFragmentManager(), "");
                    });
                }
                vpCampaignYimerSection.setVisibility(View.VISIBLE);
            } else {
                vpCampaignYimerSection.setVisibility(View.GONE);

            }

            if (model.getFooterCampaign() != null) {
                ((VendorPage) getActivity()).setFooterCampaign(model.getFooterCampaign());
            }

            if (model.getFinder().getWhyChooseCultBlackModel() != null) {
                whyChooseCultSection.setWhyCult(model.getFinder().getWhyChooseCultBlackModel());
                whyChooseCultSection.setVisibility(View.VISIBLE);
            } else {
                whyChooseCultSection.setVisibility(View.GONE);
            }

            if (model.getFinder().getCultSubscription() != null) {
                cultRatecardSection.setRatecard(model.getFinder().getCultSubscription());
                // Buy taps from the subscription ratecards go through the same onBuytListener
                // handler.
                cultRatecardSection.setBuyListener(ratecard -> {
                    onBuytListener(ratecard);
                    return Unit.INSTANCE;
                });
                cultRatecardSection.setVisibility(View.VISIBLE);
            } else {
                cultRatecardSection.setVisibility(View.GONE);
            }
            // The guideline section starts hidden and appears only with data. A tap opens the
            // dialog and logs the event only when popup data exists at that moment.
            vpCovidGuidelineSection.setVisibility(View.GONE);


            if (model.getCovid_guidline() != null) {
                vpCovidGuidelineSection.setData(model.getCovid_guidline());
                vpCovidGuidelineSection.setOnClickListener(view -> {
                    if (model.getCovid_guidline().getPopupData() != null) {
                        VendorPageCovidGuidelinesDialog campaignBottomFragment = new VendorPageCovidGuidelinesDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("covidGuidelineData", model.getCovid_guidline().getPopupData());
                        campaignBottomFragment.setArguments(bundle);
                        campaignBottomFragment.show(getChildFragmentManager(), "");

                        CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                        cleverTapObjectModel.setEventInit("covid_guidlines");
                        cleverTapObjectModel.setEventSource("VendorPage");
                        cleverTapObjectModel.setEventType("Click");
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    }
                });
                vpCovidGuidelineSection.setVisibility(View.VISIBLE);
            }

            whatIsCultPassSection.setVisibility(View.GONE);

            if (model.getFinder().getWhatisCultPassModel() != null) {
                whatIsCultPassSection.setData(model.getFinder().getWhatisCultPassModel());
                whatIsCultPassSection.setVisibility(View.VISIBLE);
            }

            vendorPageTimingSection.setVisibility(View.GONE);
            // Only the first entry of the timing popup list is shown. The section is given the
            // child fragment manager before its data.
            if (model.getFinder().getVendorPageTimingPopupData() != null && model.getFinder().getVendorPageTimingPopupData().size() > 0) {
                vendorPageTimingSection.fragmentManager = getChildFragmentManager();
                vendorPageTimingSection.setData(model.getFinder().getVendorPageTimingPopupData().get(0));
                vendorPageTimingSection.setVisibility(View.VISIBLE);
            }
            vendorPageAmenitiesSection.setVisibility(View.GONE);

            if (model.getFinder().getAmenities() != null) {
                vendorPageAmenitiesSection.setData(model.getFinder().getAmenities());
                vendorPageAmenitiesSection.setFragmentManager(getChildFragmentManager());
                vendorPageAmenitiesSection.setAllAmenitiesListener(() -> {
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    if (model.getFinder().getTitle() != null) {
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                    }
                    if (model.getFinder().getSlug() != null) {
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    }
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("all_amenities");
                    // Vendor type comes from is_integrated_vendor only when it is non-null;
                    // otherwise no type is set. For the sub type, any non-null assured flag, true
                    // or false, gives "assured". Failing that, a cult subscription gives
                    // "cult-gx-gym", which a true black-gym flag then overrides and a true
                    // gold-gym flag overrides last. With both flags true, "cult-pro-gym" is the
                    // value kept. Everything else is "marketplace". None of this runs when flags
                    // are null.
                    if (model.getFinder().getFlags() != null) {
                        if (model.getFinder().getFlags().is_integrated_vendor() != null) {
                            if (model.getFinder().getFlags().is_integrated_vendor()) {
                                cleverTapObjectModel.setVendor_type("integrated");
                            } else {
                                cleverTapObjectModel.setVendor_type("non-integrated");
                            }
                        }

                        if (model.getFinder().getFlags().getFitternity_assured() != null) {
                            cleverTapObjectModel.setVendor_sub_type("assured");
                        } else if (model.getFinder().getCultSubscription() != null) {
                            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                            if (model.getFinder().getFlags().getCultpass_black_gym() != null && model.getFinder().getFlags().getCultpass_black_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                            }
                            if (model.getFinder().getFlags().getCultpass_gold_gym() != null && model.getFinder().getFlags().getCultpass_gold_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                            }
                        } else {
                            cleverTapObjectModel.setVendor_sub_type("marketplace");
                        }
                    }
                    pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());

                    return Unit.INSTANCE;
                });
                vendorPageAmenitiesSection.setVisibility(View.VISIBLE);
            }

            vpWalkinSection.setVisibility(View.GONE);
            if (model.getWalkin_data() != null) {
                vpWalkinSection.setData(model.getWalkin_data());
                vpWalkinSection.setVisibility(View.VISIBLE);
            }

            vpExploreSection.setVisibility(View.GONE);
            if (model.getExploreData() != null) {
                vpExploreSection.setExploreListener((header, token) -> {
                    showSearch(header, token);

                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    if (model.getFinder().getTitle() != null) {
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                    }
                    if (model.getFinder().getSlug() != null) {
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    }
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("explore");
                    // Same type and sub-type derivation as in the amenities listener. In both
                    // listeners the event is pushed even when flags are null, just without type
                    // fields.
                    if (model.getFinder().getFlags() != null) {
                        if (model.getFinder().getFlags().is_integrated_vendor() != null) {
                            if (model.getFinder().getFlags().is_integrated_vendor()) {
                                cleverTapObjectModel.setVendor_type("integrated");
                            } else {
                                cleverTapObjectModel.setVendor_type("non-integrated");
                            }
                        }
                        if (model.getFinder().getFlags().getFitternity_assured() != null) {
                            cleverTapObjectModel.setVendor_sub_type("assured");
                        } else if (model.getFinder().getCultSubscription() != null) {
                            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                            if (model.getFinder().getFlags().getCultpass_black_gym() != null && model.getFinder().getFlags().getCultpass_black_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                            }
                            if (model.getFinder().getFlags().getCultpass_gold_gym() != null && model.getFinder().getFlags().getCultpass_gold_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                            }
                        } else {
                            cleverTapObjectModel.setVendor_sub_type("marketplace");
                        }
                    }
                    pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    return Unit.INSTANCE;
                });
                vpExploreSection.setData(model.getExploreData());
                vpExploreSection.setVisibility(View.VISIBLE);
            }

            categoriesLayout.setVisibility(View.GONE);
            if (model.getCategories() != null) {
                categoriesLayout.setVendorPage(true);
                categoriesLayout.setCategoryList(model.getCategories());
                categoriesLayout.setCategoryClickListener((header, token, aBoolean, category) -> {
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    if (model.getFinder().getTitle() != null) {
                        cleverTapObjectModel.setName(model.getFinder().getTitle());
                    }
                    if (model.getFinder().getSlug() != null) {
                        cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    }
                    List<String> category1 = new ArrayList<>();
                    category1.add(header);
                    cleverTapObjectModel.setCategory(category1);
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventInit("category");
                    // Same derivation as the amenities and explore listeners. Here, though, the
                    // push sits inside the flags check, so nothing is logged when flags are null.
                    // The search below runs either way.
                    if (model.getFinder().getFlags() != null) {
                        if (model.getFinder().getFlags().is_integrated_vendor() != null) {
                            if (model.getFinder().getFlags().is_integrated_vendor()) {
                                cleverTapObjectModel.setVendor_type("integrated");
                            } else {
                                cleverTapObjectModel.setVendor_type("non-integrated");
                            }
                        }

                        if (model.getFinder().getFlags().getFitternity_assured() != null) {
                            cleverTapObjectModel.setVendor_sub_type("assured");
                        } else if (model.getFinder().getCultSubscription() != null) {
                            cleverTapObjectModel.setVendor_sub_type("cult-gx-gym");
                            if (model.getFinder().getFlags().getCultpass_black_gym() != null && model.getFinder().getFlags().getCultpass_black_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-elite-gym");
                            }
                            if (model.getFinder().getFlags().getCultpass_gold_gym() != null && model.getFinder().getFlags().getCultpass_gold_gym()) {
                                cleverTapObjectModel.setVendor_sub_type("cult-pro-gym");
                            }
                        } else {
                            cleverTapObjectModel.setVendor_sub_type("marketplace");
                        }
                        // This push only happens when flags are non-null.
                        pushCleverTap("VendorPage", cleverTapObjectModel, getActivity());
                    }
                    showSearch(header, token, aBoolean, category);
                    return Unit.INSTANCE;
                });
                categoriesLayout.setViewAllCategoriesListener((category, header) -> {
                    // The category selection screen opens only for a non-empty tag list. The cast
                    // requires an ArrayList of Parcelable elements. The result comes back to
                    // onActivityResult with request code 11.
                    if (model.getCategories() != null && model.getCategories().getCategorytags() != null && model.getCategories().getCategorytags().size() > 0) {
                        Intent intent = new Intent(getActivity(), DashboardCategorySelectionActivity.class);
                        intent.putParcelableArrayListExtra("categoryList", (ArrayList<? extends Parcelable>) model.getCategories().getCategorytags());
                        intent.putExtra("categoryListTitle", header);
                        startActivityForResult(intent, 11);
                    }
                    return Unit.INSTANCE;
                });
                categoriesLayout.setVisibility(View.VISIBLE);
            }

            vpAssistanceSection.setVisibility(View.GONE);
            if (model.getAssistanceData() != null) {
                vpAssistanceSection.setAssistantData(model.getAssistanceData());
                vpAssistanceSection.setVisibility(View.VISIBLE);
            }

            vpOffersBenefitsSection.setVisibility(View.GONE);
            if (model.getOffersBenefitsCampaignsList() != null) {
                vpOffersBenefitsSection.setData(model.getOffersBenefitsCampaignsList());
                // Campaign taps are logged under "VendorSRP", with the URL acted on and the vendor
                // id set through setVendor_id.
                vpOffersBenefitsSection.setCampaignListener(action -> {
                    CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                    cleverTapObjectModel.setEventType("Click");
                    cleverTapObjectModel.setEventSource("VendorPage");
                    cleverTapObjectModel.setEventInit("campaign");
                    cleverTapObjectModel.setVendor_slug(model.getFinder().getSlug());
                    cleverTapObjectModel.setVendor_id(model.getFinder().getId() + "");
                    cleverTapObjectModel.setName(model.getFinder().getTitle());
                    cleverTapObjectModel.setUrl(action);
                    pushCleverTap("VendorSRP", cleverTapObjectModel, getActivity());
                    return Unit.INSTANCE;
                });
                // The dialog reads its popup under "popupData", the same key used for the timer
                // campaign.
                vpOffersBenefitsSection.setListener(popupData -> {
                    VPFooterCampaignBottomDialog campaignBottomFragment = new VPFooterCampaignBottomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("popupData", popupData);
                    campaignBottomFragment.setArguments(bundle);
                    campaignBottomFragment.show(getChildFragmentManager(), "");
                    return Unit.INSTANCE;
                });
                vpOffersBenefitsSection.setVisibility(View.VISIBLE);
            }

            vpBenefitsNewSection.setVisibility(View.GONE);
            if (model.getKnowMoreData() != null) {
                vpBenefitsNewSection.setData(model.getKnowMoreData());
                vpBenefitsNewSection.setVisibility(View.VISIBLE);
            }

            //---------RATECARD SECTION--------------------------------
            vpRatecardPagerSection.setVisibility(View.GONE);
            // The ratecard pager appears only when the finder has at least one service. It gets
            // the child fragment manager and its listeners before the services are set.
            if (model.getFinder().getServices() != null && model.getFinder().getServices().size() > 0) {
                vpRatecardPagerSection.fm = getChildFragmentManager();
                setListenersForRatecard();
                if(model.getFinder().getFrequently_brought_img()!=null){
                    vpRatecardPagerSection.setFrequentlyBoughtImg(model.getFinder().getFrequently_brought_img());
                }
                vpRatecardPagerSection.setServices(model.getFinder().getServices());
                // The frequently bought section starts hidden and is shown only if at least one
                // flagged ratecard is found below.
                frequentlyBoughtRatexard.setVisibility(View.GONE);

                // deep copy of the services so that setting the service on a ratecard leaves the originals untouched
                Gson gson = new Gson();
                String servicestr = gson.toJson(model.getFinder().getServices());
                List<Service> services = new ArrayList<>();
                Type type = new TypeToken<ArrayList<Service>>() {
                }.getType();
                services = gson.fromJson(servicestr, type);

                List<Service> tempServices = new ArrayList<>();
                List<Ratecard> frequentlyBoughtRatecard = new ArrayList<>();
                for (int i = 0; i < services.size(); i++) {
                    Service service = new Service();
                    service = services.get(i);
                    // Each copied service must have a non-null ratecard list. A ratecard counts as
                    // frequently bought only when its flags and the boxed frequently-bought value
                    // are both non-null and true. The result keeps service order first, then
                    // ratecard order within each service.
                    for (int j = 0; j < services.get(i).getRatecard().size(); j++) {
                        if (services.get(i).getRatecard().get(j).getFlags() != null && services.get(i).getRatecard().get(j).getFlags().getFrequently_bought() != null &&
                                services.get(i).getRatecard().get(j).getFlags().getFrequently_bought()) {
                            Ratecard ratecard = services.get(i).getRatecard().get(j);
                            // Each picked ratecard gets a back-reference to its own copied
                            // service. This lets the frequently bought list show ratecards from
                            // different services side by side.
                            ratecard.setService(services.get(i));
                            frequentlyBoughtRatecard.add(ratecard);
                        }
                    }
                }
                if (frequentlyBoughtRatecard.size() > 0) {
                    // The width is narrowed only when more than one card is shown. For example,
                    // 1080 px becomes round(981.8) = 982. A single card keeps the section's own
                    // width.
                    if(frequentlyBoughtRatecard.size()>1){
                        frequentlyBoughtRatexard.setWidth(Math.round(Utils.getScreenWidth(getActivity()) / 1.1f));
                    }
                    if (model.getFinder().getFrequently_brought_title() != null) {
                        frequentlyBoughtRatexard.setTitle(model.getFinder().getFrequently_brought_title());
                    }

                    frequentlyBoughtRatexard.setRateecards(frequentlyBoughtRatecard);
                    frequentlyBoughtRatexard.setVisibility(View.VISIBLE);
                }


                vpRatecardPagerSection.setVisibility(View.VISIBLE);
            }


        }
    }

}
