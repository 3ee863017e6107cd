/*
 * Connects a VendorPageFragment to the views of its inflated layout. The constructor looks up each
 * resource id inside one root view and stores the view in a same-package field of the fragment,
 * casting it to a declared class where one is given. Lookups run in order and the first id that is
 * missing, or that holds a view of the wrong class, throws IllegalStateException. Fields assigned
 * before that failure keep their views, and no instance is returned. unbind then clears the
 * fragment reference and sets the same fields back to null, and the instance can do this only
 * once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.vendorpage.VendorPageAssistantSection;
import com.talrolio.fitternity.ui.VendorPage.CultVPAmmenitiesSecton;
import com.talrolio.fitternity.ui.VendorPage.FrequentlyBoughtListSection;
import com.talrolio.fitternity.ui.VendorPage.VPBenefitsNeewSection;
import com.talrolio.fitternity.ui.VendorPage.VPCampaignTimerSection;
import com.talrolio.fitternity.ui.VendorPage.VPCovidGuidelinesSection;
import com.talrolio.fitternity.ui.VendorPage.VPCultRatecardSection;
import com.talrolio.fitternity.ui.VendorPage.VPExploreSection;
import com.talrolio.fitternity.ui.VendorPage.VPOffersBenefitsCampaignSection;
import com.talrolio.fitternity.ui.VendorPage.VPRatecardPagerSection;
import com.talrolio.fitternity.ui.VendorPage.VPWalkinSection;
import com.talrolio.fitternity.ui.VendorPage.VendorPageBenefitsSection;
import com.talrolio.fitternity.ui.VendorPage.VendorPageBrandSection;
import com.talrolio.fitternity.ui.VendorPage.VendorPageTimingSection;
import com.talrolio.fitternity.ui.VendorPage.WhatIsCultPassSection;
import com.talrolio.fitternity.ui.VendorPage.WhyBuyThroughFitterSection;
import com.talrolio.fitternity.ui.VendorPage.WhyChooseCultSection;
import com.talrolio.fitternity.ui.dashboard.DashboardDiscoverSection;
import com.talrolio.fitternity.ui.dashboard.VPFitnessCentresNearYouSection;
import com.talrolio.fitternity.view.ExpandablePanel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jaygoo.widget.RangeSeekBar;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Implements Unbinder, so a holder can release the views through that one-method interface without
 * knowing the fragment type.
 */
public class VendorPageFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; unbind uses that null as the sign that
   * the bindings were already released.
   */
  private VendorPageFragment target;

  /**
   * Preconditions: source must already contain every id listed below under the stated class or a
   * subclass of it, and target must be non-null, or the first field write throws
   * NullPointerException. VendorPageFragment is used without an import, so it sits in this
   * package, and its bound fields must not be private for these direct writes to compile.
   */
  public VendorPageFragment_ViewBinding(VendorPageFragment target, View source) {
    // Stored before any lookup runs; if a lookup then throws, the exception leaves the constructor
    // and the caller never gets this instance or an Unbinder for it.
    this.target = target;

    // Each lookup calls View.findViewById on source, which searches source and its descendants and
    // returns the first match when an id occurs more than once. It casts the hit to the given
    // class and writes it into the fragment. The quoted text only feeds the exception message: a
    // missing vendor_name id produces an error that names field 'vendorName'.
    target.vendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'vendorName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.distanceInfo = Utils.findRequiredViewAsType(source, R.id.distanceInfo, "field 'distanceInfo'", TextView.class);
    // Bound as LinearLayout, so if the layout changes this element to another container type, the
    // cast fails here at bind time instead of later inside the fragment.
    target.tvAreaLayout = Utils.findRequiredViewAsType(source, R.id.tvAreaLayout, "field 'tvAreaLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.viewMap = Utils.findRequiredViewAsType(source, R.id.view_map, "field 'viewMap'", TextView.class);
    target.offeringsTitle = Utils.findRequiredViewAsType(source, R.id.offerings_title, "field 'offeringsTitle'", TextView.class);
    target.offerings = Utils.findRequiredViewAsType(source, R.id.offerings, "field 'offerings'", TextView.class);
    target.moreOfferings = Utils.findRequiredViewAsType(source, R.id.more_offerings, "field 'moreOfferings'", TextView.class);
    // The layout must declare the project's ExpandablePanel at offerings_layout, or the cast
    // throws. timings_layout and multiaddress_layout below carry the same requirement.
    target.offeringsLayout = Utils.findRequiredViewAsType(source, R.id.offerings_layout, "field 'offeringsLayout'", ExpandablePanel.class);
    // findRequiredView still throws if the id is absent but does no cast. videoLayout is therefore
    // a plain View, and the element at videos_layout can change type without touching this line.
    target.videoLayout = Utils.findRequiredView(source, R.id.videos_layout, "field 'videoLayout'");
    target.videosRecycler = Utils.findRequiredViewAsType(source, R.id.videos_recycler, "field 'videosRecycler'", RecyclerView.class);
    target.membershipLayout = Utils.findRequiredViewAsType(source, R.id.membership_layout, "field 'membershipLayout'", LinearLayout.class);
    // Kept as a plain View, so the fragment can use View methods such as visibility changes on it
    // without a cast. Any element type at divider_one passes.
    target.dividerOne = Utils.findRequiredView(source, R.id.divider_one, "field 'dividerOne'");
    target.availableTV = Utils.findRequiredViewAsType(source, R.id.availableTV, "field 'availableTV'", TextView.class);
    target.ppsHeader = Utils.findRequiredViewAsType(source, R.id.ppsHeader, "field 'ppsHeader'", TextView.class);
    target.ppsSubHeader = Utils.findRequiredViewAsType(source, R.id.ppsSubHeader, "field 'ppsSubHeader'", TextView.class);
    target.dividerTwo = Utils.findRequiredView(source, R.id.divider_two, "field 'dividerTwo'");
    // Bound as TextView despite its name. A Button at this id also passes, since
    // android.widget.Button extends TextView.
    target.bannerBookButton = Utils.findRequiredViewAsType(source, R.id.banner_book_button, "field 'bannerBookButton'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    // The scroll container is bound by its concrete androidx class. A framework ScrollView at this
    // id would fail the cast, because it is not a NestedScrollView subclass.
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", NestedScrollView.class);
    // These dialog views are looked up in source like all the others. They must sit inside the
    // same inflated hierarchy, not in a separately inflated dialog layout, or the lookup throws.
    target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
    target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
    target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
    // The timing block spans several fields of different classes (titles, today's value, status, a
    // RecyclerView and an ExpandablePanel). Changing the element type of any one id means updating
    // its class here and in the fragment field.
    target.timingsTitle = Utils.findRequiredViewAsType(source, R.id.timings_title, "field 'timingsTitle'", TextView.class);
    target.openingHours = Utils.findRequiredViewAsType(source, R.id.opening_hours, "field 'openingHours'", TextView.class);
    target.todayOpeningValue = Utils.findRequiredViewAsType(source, R.id.today_opening_value, "field 'todayOpeningValue'", TextView.class);
    target.openStatus = Utils.findRequiredViewAsType(source, R.id.open_status, "field 'openStatus'", TextView.class);
    target.openTodayLayout = Utils.findRequiredViewAsType(source, R.id.open_today_layout, "field 'openTodayLayout'", LinearLayout.class);
    target.timingsRecycler = Utils.findRequiredViewAsType(source, R.id.timings_recycler, "field 'timingsRecycler'", RecyclerView.class);
    target.timingText = Utils.findRequiredViewAsType(source, R.id.timing_text, "field 'timingText'", TextView.class);
    target.timingsContent = Utils.findRequiredViewAsType(source, R.id.timings_content, "field 'timingsContent'", LinearLayout.class);
    target.timingsLayout = Utils.findRequiredViewAsType(source, R.id.timings_layout, "field 'timingsLayout'", ExpandablePanel.class);
    target.reviewsTitle = Utils.findRequiredViewAsType(source, R.id.reviews_title, "field 'reviewsTitle'", TextView.class);
    target.reviewsLayout = Utils.findRequiredViewAsType(source, R.id.reviews_layout, "field 'reviewsLayout'", LinearLayout.class);
    // Requires a view that inflates to MaterialButton at bookTrialVp. readAllReviews and
    // buyMemebershipBtn below are also bound as MaterialButton and carry the same requirement.
    target.bookTrialVp = Utils.findRequiredViewAsType(source, R.id.bookTrialVp, "field 'bookTrialVp'", MaterialButton.class);
    target.multiaddressLayout = Utils.findRequiredViewAsType(source, R.id.multiaddress_layout, "field 'multiaddressLayout'", ExpandablePanel.class);
    target.multiaddressRecycler = Utils.findRequiredViewAsType(source, R.id.multiaddress_recycler, "field 'multiaddressRecycler'", RecyclerView.class);
    target.expandML = Utils.findRequiredViewAsType(source, R.id.expandML, "field 'expandML'", LinearLayout.class);
    target.expandL = Utils.findRequiredViewAsType(source, R.id.expandL, "field 'expandL'", LinearLayout.class);
    target.readAllReviews = Utils.findRequiredViewAsType(source, R.id.read_all_reviews, "field 'readAllReviews'", MaterialButton.class);
    target.writeReviewVp = Utils.findRequiredViewAsType(source, R.id.write_review_vp, "field 'writeReviewVp'", TextView.class);
    // Needs the YouTube player library's YouTubeThumbnailView at youtube_thumbnail. The play
    // button and the overlay layouts around it are separate fields with their own ids and classes.
    target.youtubeThumbnail = Utils.findRequiredViewAsType(source, R.id.youtube_thumbnail, "field 'youtubeThumbnail'", YouTubeThumbnailView.class);
    target.btnYoutubePlayer = Utils.findRequiredViewAsType(source, R.id.btnYoutube_player, "field 'btnYoutubePlayer'", ImageView.class);
    target.relativeLayoutOverYoutubeThumbnail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_over_youtube_thumbnail, "field 'relativeLayoutOverYoutubeThumbnail'", RelativeLayout.class);
    target.playOverVideoLayout = Utils.findRequiredViewAsType(source, R.id.playOverVideoLayout, "field 'playOverVideoLayout'", LinearLayout.class);
    target.moreTimings = Utils.findRequiredViewAsType(source, R.id.more_timings, "field 'moreTimings'", TextView.class);
    // fakeView and bookLayout are fetched untyped; only their presence in the layout is checked.
    target.fakeView = Utils.findRequiredView(source, R.id.fakeView, "field 'fakeView'");
    target.bookLayout = Utils.findRequiredView(source, R.id.bookLayout, "field 'bookLayout'");
    target.otherOptionsHeader = Utils.findRequiredViewAsType(source, R.id.otherOptionsHeader, "field 'otherOptionsHeader'", TextView.class);
    // Fresco's SimpleDraweeView is required at otherOffersIcon. A plain ImageView there would fail
    // the cast, because the drawee view is a subclass and not a parent of ImageView.
    target.otherOffersIcon = Utils.findRequiredViewAsType(source, R.id.otherOffersIcon, "field 'otherOffersIcon'", SimpleDraweeView.class);
    target.otherOffersTitle = Utils.findRequiredViewAsType(source, R.id.otherOffersTitle, "field 'otherOffersTitle'", TextView.class);
    target.otherOffersDescription = Utils.findRequiredViewAsType(source, R.id.otherOffersDescription, "field 'otherOffersDescription'", TextView.class);
    target.otherOffersLayout = Utils.findRequiredViewAsType(source, R.id.other_offers_layout, "field 'otherOffersLayout'", LinearLayout.class);
    target.buyOtherOffers = Utils.findRequiredViewAsType(source, R.id.buyOtherOffers, "field 'buyOtherOffers'", TextView.class);
    target.flashFeaturesDivider = Utils.findRequiredView(source, R.id.flashFeaturesDivider, "field 'flashFeaturesDivider'");
    target.flashOffersFeatures = Utils.findRequiredViewAsType(source, R.id.flashOffersFeatures, "field 'flashOffersFeatures'", TextView.class);
    // Both rating cards, here and at vpReviewRatingCard, are bound as MaterialCardView, so those
    // ids must inflate to that Material class or a subclass.
    target.vpRatingCard = Utils.findRequiredViewAsType(source, R.id.vpRatingCard, "field 'vpRatingCard'", MaterialCardView.class);
    target.vendorPageRatingIcon = Utils.findRequiredViewAsType(source, R.id.vendorPageRatingIcon, "field 'vendorPageRatingIcon'", TextView.class);
    target.vendorPageReviewCountTV = Utils.findRequiredViewAsType(source, R.id.vendorPageReviewCountTV, "field 'vendorPageReviewCountTV'", TextView.class);
    target.vendorPageOfferViewMoreButton = Utils.findRequiredViewAsType(source, R.id.vendorPageOfferViewMoreButton, "field 'vendorPageOfferViewMoreButton'", TextView.class);
    target.vendorPageOfferPercentTV = Utils.findRequiredViewAsType(source, R.id.vendorPageOfferPercentTV, "field 'vendorPageOfferPercentTV'", TextView.class);
    target.vendorPageOfferTextTV = Utils.findRequiredViewAsType(source, R.id.vendorPageOfferTextTV, "field 'vendorPageOfferTextTV'", TextView.class);
    // The coupon and offer views are separate lookups, so each of these ids must exist even when
    // the fragment later hides the block that holds them.
    target.vpCouponCodeMainLayout = Utils.findRequiredViewAsType(source, R.id.vpCouponCodeMainLayout, "field 'vpCouponCodeMainLayout'", LinearLayout.class);
    target.vpCouponSelectedLay = Utils.findRequiredViewAsType(source, R.id.vpCouponSelectedLay, "field 'vpCouponSelectedLay'", LinearLayout.class);
    target.vendorPageOfferApplied = Utils.findRequiredViewAsType(source, R.id.vendorPageOfferApplied, "field 'vendorPageOfferApplied'", ImageView.class);
    target.vendorPageOfferAppliedLayout = Utils.findRequiredViewAsType(source, R.id.vendorPageOfferAppliedLayout, "field 'vendorPageOfferAppliedLayout'", LinearLayout.class);
    target.vpCashbackAndOfferCV = Utils.findRequiredViewAsType(source, R.id.vpCashbackAndOfferCV, "field 'vpCashbackAndOfferCV'", MaterialCardView.class);
    target.vpCashbackAndOfferIV = Utils.findRequiredViewAsType(source, R.id.vpCashbackAndOfferIV, "field 'vpCashbackAndOfferIV'", ImageView.class);
    target.vpCashbackAndOfferTV = Utils.findRequiredViewAsType(source, R.id.vpCashbackAndOfferTV, "field 'vpCashbackAndOfferTV'", TextView.class);
    target.vpCashbackAndOfferKnowMoreTV = Utils.findRequiredViewAsType(source, R.id.vpCashbackAndOfferKnowMoreTV, "field 'vpCashbackAndOfferKnowMoreTV'", TextView.class);
    // From here on many fields are the project's own section views. The lookup constructs nothing:
    // each section is created when the layout is inflated and is only referenced here, so its
    // class at the id must match or extend the one given.
    target.whyBuyThroughFitterSection = Utils.findRequiredViewAsType(source, R.id.whyBuyThroughFitterSection, "field 'whyBuyThroughFitterSection'", WhyBuyThroughFitterSection.class);
    target.vendorPageBrandSection = Utils.findRequiredViewAsType(source, R.id.vendorPageBrandSection, "field 'vendorPageBrandSection'", VendorPageBrandSection.class);
    target.buyMemebershipBtn = Utils.findRequiredViewAsType(source, R.id.buyMemebershipBtn, "field 'buyMemebershipBtn'", MaterialButton.class);
    target.buttonsOrTextTV = Utils.findRequiredViewAsType(source, R.id.buttonsOrTextTV, "field 'buttonsOrTextTV'", TextView.class);
    target.assuredTagIV = Utils.findRequiredViewAsType(source, R.id.assuredTagIV, "field 'assuredTagIV'", ImageView.class);
    target.exclusiveTagIV = Utils.findRequiredViewAsType(source, R.id.exclusiveTagIV, "field 'exclusiveTagIV'", SimpleDraweeView.class);
    // The resource id is tagLaynout while the field is assuredTagLayout. Renaming either side
    // requires editing this line, because nothing else links the two names.
    target.assuredTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLaynout, "field 'assuredTagLayout'", RelativeLayout.class);
    target.membershipBenefitsSection = Utils.findRequiredViewAsType(source, R.id.membershipBenefitsSection, "field 'membershipBenefitsSection'", VendorPageBenefitsSection.class);
    // The field and the id share the same spelling, vpCampaignYimerSection, so renaming one
    // without the other makes the lookup or the assignment fail.
    target.vpCampaignYimerSection = Utils.findRequiredViewAsType(source, R.id.vpCampaignYimerSection, "field 'vpCampaignYimerSection'", VPCampaignTimerSection.class);
    target.vpCovidGuidelineSection = Utils.findRequiredViewAsType(source, R.id.vpCovidGuidelineSection, "field 'vpCovidGuidelineSection'", VPCovidGuidelinesSection.class);
    target.whatIsCultPassSection = Utils.findRequiredViewAsType(source, R.id.whatIsCultPassSection, "field 'whatIsCultPassSection'", WhatIsCultPassSection.class);
    // The field is named for amenities but must hold a CultVPAmmenitiesSecton. Swapping in another
    // section class in the layout needs both the class here and the field type changed.
    target.vendorPageAmenitiesSection = Utils.findRequiredViewAsType(source, R.id.vendorPageAmenitiesSection, "field 'vendorPageAmenitiesSection'", CultVPAmmenitiesSecton.class);
    target.vendorPageTimingSection = Utils.findRequiredViewAsType(source, R.id.vendorPageTimingSection, "field 'vendorPageTimingSection'", VendorPageTimingSection.class);
    target.vpReviewsRV = Utils.findRequiredViewAsType(source, R.id.vpReviewsRV, "field 'vpReviewsRV'", RecyclerView.class);
    target.vpReviewRatingCard = Utils.findRequiredViewAsType(source, R.id.vpReviewRatingCard, "field 'vpReviewRatingCard'", MaterialCardView.class);
    target.vendorReviewPageRatingIcon = Utils.findRequiredViewAsType(source, R.id.vendorReviewPageRatingIcon, "field 'vendorReviewPageRatingIcon'", TextView.class);
    target.vpWalkinSection = Utils.findRequiredViewAsType(source, R.id.vpWalkinSection, "field 'vpWalkinSection'", VPWalkinSection.class);
    target.vpExploreSection = Utils.findRequiredViewAsType(source, R.id.vpExploreSection, "field 'vpExploreSection'", VPExploreSection.class);
    // noInternet and shimmerLoader are found like every other view. The shimmer container must be
    // the io.supercharge ShimmerLayout class for the cast to succeed.
    target.noInternet = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternet'", RelativeLayout.class);
    target.shimmerLoader = Utils.findRequiredViewAsType(source, R.id.shimmerLoader, "field 'shimmerLoader'", ShimmerLayout.class);
    // The field knowMore reads the id bargain_know_more and is cast to Button. A TextView at that
    // id would fail, since TextView is a parent of Button and not a subclass.
    target.knowMore = Utils.findRequiredViewAsType(source, R.id.bargain_know_more, "field 'knowMore'", Button.class);
    target.membershipBargain = Utils.findRequiredView(source, R.id.membership_bargain, "field 'membershipBargain'");
    target.bookingMessage = Utils.findRequiredViewAsType(source, R.id.bookingMessage, "field 'bookingMessage'", TextView.class);
    // Section containers such as sameCategoryLayout, fitExclusiveLayout, fitsquadlayout and
    // renewLayout are fetched as plain View while their children are typed. The container element
    // may change freely, but the children's classes may not.
    target.sameCategoryLayout = Utils.findRequiredView(source, R.id.sameCategoryLayout, "field 'sameCategoryLayout'");
    target.sameCategoryTitle = Utils.findRequiredViewAsType(source, R.id.sameCategoryTitle, "field 'sameCategoryTitle'", TextView.class);
    target.sameCategoryDescription = Utils.findRequiredViewAsType(source, R.id.sameCategoryDescription, "field 'sameCategoryDescription'", TextView.class);
    target.sameCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.sameCategoryRecycler, "field 'sameCategoryRecycler'", RecyclerView.class);
    target.fitExclusiveLayout = Utils.findRequiredView(source, R.id.fitExclusiveLayout, "field 'fitExclusiveLayout'");
    target.fitExclusiveTitle = Utils.findRequiredViewAsType(source, R.id.fitExclusiveTitle, "field 'fitExclusiveTitle'", TextView.class);
    target.fitExclusiveSubTitle = Utils.findRequiredViewAsType(source, R.id.fitExclusiveSubTitle, "field 'fitExclusiveSubTitle'", TextView.class);
    target.firstSession = Utils.findRequiredViewAsType(source, R.id.firstSession, "field 'firstSession'", TextView.class);
    target.flashOfferKnowMore = Utils.findRequiredViewAsType(source, R.id.flashOfferKnowMore, "field 'flashOfferKnowMore'", TextView.class);
    target.fitExImage = Utils.findRequiredViewAsType(source, R.id.fitExImage, "field 'fitExImage'", ImageView.class);
    // fitExRecycler is only located here. Like every RecyclerView in this class, it gets no
    // adapter or layout manager from this code.
    target.fitExRecycler = Utils.findRequiredViewAsType(source, R.id.fitExRecycler, "field 'fitExRecycler'", RecyclerView.class);
    target.stripeLayout = Utils.findRequiredViewAsType(source, R.id.stripeLayout, "field 'stripeLayout'", RelativeLayout.class);
    target.brandHeader = Utils.findRequiredViewAsType(source, R.id.brandHeader, "field 'brandHeader'", TextView.class);
    target.brandTitle = Utils.findRequiredViewAsType(source, R.id.brandTitle, "field 'brandTitle'", TextView.class);
    target.brandSubTitle = Utils.findRequiredViewAsType(source, R.id.brandSubTitle, "field 'brandSubTitle'", TextView.class);
    // The field fitsquadlayout reads the id fitsquad_vendor_layout. The remaining fitsquad fields
    // follow the fitsquad_ id pattern with camel-case field names.
    target.fitsquadlayout = Utils.findRequiredView(source, R.id.fitsquad_vendor_layout, "field 'fitsquadlayout'");
    target.fitsquadHeader = Utils.findRequiredViewAsType(source, R.id.fitsquad_header, "field 'fitsquadHeader'", TextView.class);
    target.fitsquadImage = Utils.findRequiredViewAsType(source, R.id.fitsquad_image, "field 'fitsquadImage'", ImageView.class);
    target.fitsquadTitle = Utils.findRequiredViewAsType(source, R.id.fitsquad_title, "field 'fitsquadTitle'", TextView.class);
    target.fitsquadSubtitle = Utils.findRequiredViewAsType(source, R.id.fitsquad_subtitle, "field 'fitsquadSubtitle'", TextView.class);
    target.fitsquadDescription = Utils.findRequiredViewAsType(source, R.id.fitsquad_description, "field 'fitsquadDescription'", TextView.class);
    target.fitsquadRewardTitle = Utils.findRequiredViewAsType(source, R.id.fitsquad_reward_title, "field 'fitsquadRewardTitle'", TextView.class);
    target.fitsquadRewardRecycler = Utils.findRequiredViewAsType(source, R.id.fitsquad_reward_recycler, "field 'fitsquadRewardRecycler'", RecyclerView.class);
    // The know-more control must be a Button, while the checkout control at
    // fitsquad_checkout_button only needs to be a TextView.
    target.fitsquadKnowMore = Utils.findRequiredViewAsType(source, R.id.fitsquad_know_more_button, "field 'fitsquadKnowMore'", Button.class);
    target.fitsquadCheckout = Utils.findRequiredViewAsType(source, R.id.fitsquad_checkout_button, "field 'fitsquadCheckout'", TextView.class);
    target.renewLayout = Utils.findRequiredView(source, R.id.renewLayout, "field 'renewLayout'");
    target.renewHeader = Utils.findRequiredViewAsType(source, R.id.renewHeader, "field 'renewHeader'", TextView.class);
    target.renewTitle = Utils.findRequiredViewAsType(source, R.id.renewTitle, "field 'renewTitle'", TextView.class);
    target.renewButton = Utils.findRequiredViewAsType(source, R.id.renewButton, "field 'renewButton'", TextView.class);
    target.fitsquadOneLiner = Utils.findRequiredViewAsType(source, R.id.fitsquadOneLiner, "field 'fitsquadOneLiner'", TextView.class);
    target.onePassImageView = Utils.findRequiredViewAsType(source, R.id.onePassImageView, "field 'onePassImageView'", ImageView.class);
    target.onePassDescTextView = Utils.findRequiredViewAsType(source, R.id.onePassDescTextView, "field 'onePassDescTextView'", TextView.class);
    // The field and id are both spelled onePaasBannerTextView; the neighbouring onePass fields use
    // a different spelling, so search for both when renaming.
    target.onePaasBannerTextView = Utils.findRequiredViewAsType(source, R.id.onePaasBannerTextView, "field 'onePaasBannerTextView'", TextView.class);
    target.onePassGetButton = Utils.findRequiredViewAsType(source, R.id.onePassGetButton, "field 'onePassGetButton'", Button.class);
    target.onePassBannerLayout = Utils.findRequiredViewAsType(source, R.id.onePassBannerLayout, "field 'onePassBannerLayout'", RelativeLayout.class);
    target.vendorPageOfferNotesTV = Utils.findRequiredViewAsType(source, R.id.vendorPageOfferNotesTV, "field 'vendorPageOfferNotesTV'", TextView.class);
    target.onePassVPWorkoutCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.onePassVPWorkoutCategoriesRecyclerView, "field 'onePassVPWorkoutCategoriesRecyclerView'", RecyclerView.class);
    target.onePassVPDaysRecyclerView = Utils.findRequiredViewAsType(source, R.id.onePassVPDaysRecyclerView, "field 'onePassVPDaysRecyclerView'", RecyclerView.class);
    target.onePassVPTimeSlotsRecyclerView = Utils.findRequiredViewAsType(source, R.id.onePassVPTimeSlotsRecyclerView, "field 'onePassVPTimeSlotsRecyclerView'", RecyclerView.class);
    target.onePassVPClassesTitleTV = Utils.findRequiredViewAsType(source, R.id.onePassVPClassesTitleTV, "field 'onePassVPClassesTitleTV'", TextView.class);
    target.onePassVPTimeRangeTV = Utils.findRequiredViewAsType(source, R.id.onePassVPTimeRangeTV, "field 'onePassVPTimeRangeTV'", TextView.class);
    // The id is ronePassVPTimeRangeBar while the field is onePassVPTimeRangeBar. The view must be
    // the jaygoo RangeSeekBar class.
    target.onePassVPTimeRangeBar = Utils.findRequiredViewAsType(source, R.id.ronePassVPTimeRangeBar, "field 'onePassVPTimeRangeBar'", RangeSeekBar.class);
    // onePassVendorPageLayoutSection is fetched untyped, whereas every other onePass container
    // here gets a concrete LinearLayout or RelativeLayout class.
    target.onePassVendorPageLayoutSection = Utils.findRequiredView(source, R.id.onePassVendorPageLayoutSection, "field 'onePassVendorPageLayoutSection'");
    target.onePassSessionMessageLayout = Utils.findRequiredViewAsType(source, R.id.onePassSessionMessageLayout, "field 'onePassSessionMessageLayout'", LinearLayout.class);
    target.onePassSessionMsgIconLayout = Utils.findRequiredViewAsType(source, R.id.onePassSessionMsgIconLayout, "field 'onePassSessionMsgIconLayout'", RelativeLayout.class);
    target.onePassSessionMsgTextView = Utils.findRequiredViewAsType(source, R.id.onePassSessionMsgTextView, "field 'onePassSessionMsgTextView'", TextView.class);
    target.onePassSessionDescTextView = Utils.findRequiredViewAsType(source, R.id.onePassSessionDescTextView, "field 'onePassSessionDescTextView'", TextView.class);
    // The field carries a trailing l (onePassVPComingSoonLayoutl) that the id
    // onePassVPComingSoonLayout lacks. The two names are linked only by this line.
    target.onePassVPComingSoonLayoutl = Utils.findRequiredViewAsType(source, R.id.onePassVPComingSoonLayout, "field 'onePassVPComingSoonLayoutl'", LinearLayout.class);
    // These two ids use "Vp" in lower case while the fields use "VP". Resource ids are
    // case-sensitive, so the id spelling must stay exactly as written.
    target.onePassVPComingSoonHeaderTV = Utils.findRequiredViewAsType(source, R.id.onePassVpComingSoonHeaderTV, "field 'onePassVPComingSoonHeaderTV'", TextView.class);
    target.onePassVPComingSoonDescTV = Utils.findRequiredViewAsType(source, R.id.onePassVpComingSoonDescTV, "field 'onePassVPComingSoonDescTV'", TextView.class);
    target.onePassOnlyGymAvailableText = Utils.findRequiredViewAsType(source, R.id.onePassOnlyGymAvailableText, "field 'onePassOnlyGymAvailableText'", TextView.class);
    target.onePassVPCategoryListLayout = Utils.findRequiredViewAsType(source, R.id.onePassVPCategoryListLayout, "field 'onePassVPCategoryListLayout'", RelativeLayout.class);
    target.campaignStripLayout = Utils.findRequiredViewAsType(source, R.id.campaignStripLayout, "field 'campaignStripLayout'", LinearLayout.class);
    target.campaignImageView = Utils.findRequiredViewAsType(source, R.id.campaignImageView, "field 'campaignImageView'", ImageView.class);
    target.campaignMsgTV = Utils.findRequiredViewAsType(source, R.id.campaignMsgTV, "field 'campaignMsgTV'", TextView.class);
    // The ob header group binds five plain text and image views. Each id is required even if the
    // fragment never shows the group.
    target.obHomeViewAllTV = Utils.findRequiredViewAsType(source, R.id.obHomeViewAllTV, "field 'obHomeViewAllTV'", TextView.class);
    target.obHeaderIconIV = Utils.findRequiredViewAsType(source, R.id.obHeaderIconIV, "field 'obHeaderIconIV'", ImageView.class);
    target.obHeaderTV = Utils.findRequiredViewAsType(source, R.id.obHeaderTV, "field 'obHeaderTV'", TextView.class);
    target.obHeader2TV = Utils.findRequiredViewAsType(source, R.id.obHeader2TV, "field 'obHeader2TV'", TextView.class);
    target.obHomeHeaderSkuTV = Utils.findRequiredViewAsType(source, R.id.obHomeHeaderSkuTV, "field 'obHomeHeaderSkuTV'", TextView.class);
    // The three flive RecyclerViews are only located here; this class sets no adapter, layout
    // manager or listener on any of them.
    target.fliveOfferingsRv = Utils.findRequiredViewAsType(source, R.id.fliveOfferingsRv, "field 'fliveOfferingsRv'", RecyclerView.class);
    target.flivePersonalTrainersRv = Utils.findRequiredViewAsType(source, R.id.flivePersonalTrainersRv, "field 'flivePersonalTrainersRv'", RecyclerView.class);
    target.fliveCoachesRv = Utils.findRequiredViewAsType(source, R.id.fliveCoachesRv, "field 'fliveCoachesRv'", RecyclerView.class);
    target.fliveViewMoreTv = Utils.findRequiredViewAsType(source, R.id.fliveViewMoreTv, "field 'fliveViewMoreTv'", TextView.class);
    // fliveLayout and fLiveHeader differ in letter case and are distinct ids. Both are kept as
    // plain View.
    target.fliveLayout = Utils.findRequiredView(source, R.id.fliveLayout, "field 'fliveLayout'");
    target.fLiveHeader = Utils.findRequiredView(source, R.id.fLiveHeader, "field 'fLiveHeader'");
    target.vendorShutMessageTv = Utils.findRequiredViewAsType(source, R.id.vendorShutMessageTv, "field 'vendorShutMessageTv'", TextView.class);
    target.vendorShutStripLayout = Utils.findRequiredViewAsType(source, R.id.vendorShutStripLayout, "field 'vendorShutStripLayout'", LinearLayout.class);
    // The id whyChoosCultSection differs from the field whyChooseCultSection by one letter. The
    // id, not the field name, must match the layout.
    target.whyChooseCultSection = Utils.findRequiredViewAsType(source, R.id.whyChoosCultSection, "field 'whyChooseCultSection'", WhyChooseCultSection.class);
    // The field cultRatecardSection reads the id vpCultRatecardSection, whose name matches the
    // VPCultRatecardSection class rather than the field.
    target.cultRatecardSection = Utils.findRequiredViewAsType(source, R.id.vpCultRatecardSection, "field 'cultRatecardSection'", VPCultRatecardSection.class);
    // The near-you section class comes from the dashboard package. The fitnessCentresNearYoyLayout
    // id and field share that spelling, and the layout must inflate that class there.
    target.fitnessCentresNearYoyLayout = Utils.findRequiredViewAsType(source, R.id.fitnessCentresNearYoyLayout, "field 'fitnessCentresNearYoyLayout'", VPFitnessCentresNearYouSection.class);
    // categoriesLayout reuses the dashboard's DashboardDiscoverSection class inside this page.
    // Changing that class affects both places.
    target.categoriesLayout = Utils.findRequiredViewAsType(source, R.id.categoriesLayout, "field 'categoriesLayout'", DashboardDiscoverSection.class);
    // vpAssistanceSection must be a VendorPageAssistantSection, a class from the
    // adapters.vendorpage package rather than the ui.VendorPage package used by the other
    // sections.
    target.vpAssistanceSection = Utils.findRequiredViewAsType(source, R.id.vpAssistanceSection, "field 'vpAssistanceSection'", VendorPageAssistantSection.class);
    target.vpOffersBenefitsSection = Utils.findRequiredViewAsType(source, R.id.vpOffersBenefitsSection, "field 'vpOffersBenefitsSection'", VPOffersBenefitsCampaignSection.class);
    target.vpBenefitsNewSection = Utils.findRequiredViewAsType(source, R.id.vpBenefitsNewSection, "field 'vpBenefitsNewSection'", VPBenefitsNeewSection.class);
    target.vpRatecardPagerSection = Utils.findRequiredViewAsType(source, R.id.vpRatecardPagerSection, "field 'vpRatecardPagerSection'", VPRatecardPagerSection.class);
    // This is the final lookup. A failure here leaves every earlier field already assigned while
    // no binder is returned, so nothing can unbind those fields through this instance.
    target.frequentlyBoughtRatexard = Utils.findRequiredViewAsType(source, R.id.frequentlyBoughtRatexard, "field 'frequentlyBoughtRatexard'", FrequentlyBoughtListSection.class);
  }

  /**
   * Releases every view reference set by the constructor. It keeps the fragment itself alive and
   * leaves the views untouched apart from dropping the references.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the instance field is set to
    // null.
    VendorPageFragment target = this.target;
    // A second call finds target null and throws. The null check is the only guard, so calling
    // unbind twice on one instance is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes; from here on this binder counts as released, whatever
    // happens to the fragment.
    this.target = null;

    // This list mirrors the constructor field for field. A field added there but not here keeps
    // its view referenced after unbind, and after this method the fragment must treat every listed
    // field as null.
    target.vendorName = null;
    target.tvArea = null;
    target.distanceInfo = null;
    target.tvAreaLayout = null;
    target.address = null;
    target.viewMap = null;
    target.offeringsTitle = null;
    target.offerings = null;
    target.moreOfferings = null;
    target.offeringsLayout = null;
    target.videoLayout = null;
    target.videosRecycler = null;
    target.membershipLayout = null;
    target.dividerOne = null;
    target.availableTV = null;
    target.ppsHeader = null;
    target.ppsSubHeader = null;
    target.dividerTwo = null;
    target.bannerBookButton = null;
    target.bannerLayout = null;
    target.dataLayout = null;
    target.imageForDialog = null;
    target.textForDialog = null;
    target.messageForDialog = null;
    target.timingsTitle = null;
    target.openingHours = null;
    target.todayOpeningValue = null;
    target.openStatus = null;
    target.openTodayLayout = null;
    target.timingsRecycler = null;
    target.timingText = null;
    target.timingsContent = null;
    // Nulling the ExpandablePanel field drops only this reference. The panel's own state stays in
    // the view, which is not touched.
    target.timingsLayout = null;
    target.reviewsTitle = null;
    target.reviewsLayout = null;
    target.bookTrialVp = null;
    target.multiaddressLayout = null;
    target.multiaddressRecycler = null;
    target.expandML = null;
    target.expandL = null;
    target.readAllReviews = null;
    target.writeReviewVp = null;
    target.youtubeThumbnail = null;
    target.btnYoutubePlayer = null;
    target.relativeLayoutOverYoutubeThumbnail = null;
    target.playOverVideoLayout = null;
    target.moreTimings = null;
    target.fakeView = null;
    target.bookLayout = null;
    target.otherOptionsHeader = null;
    target.otherOffersIcon = null;
    target.otherOffersTitle = null;
    target.otherOffersDescription = null;
    target.otherOffersLayout = null;
    target.buyOtherOffers = null;
    target.flashFeaturesDivider = null;
    target.flashOffersFeatures = null;
    target.vpRatingCard = null;
    target.vendorPageRatingIcon = null;
    target.vendorPageReviewCountTV = null;
    target.vendorPageOfferViewMoreButton = null;
    target.vendorPageOfferPercentTV = null;
    target.vendorPageOfferTextTV = null;
    target.vpCouponCodeMainLayout = null;
    target.vpCouponSelectedLay = null;
    target.vendorPageOfferApplied = null;
    target.vendorPageOfferAppliedLayout = null;
    target.vpCashbackAndOfferCV = null;
    target.vpCashbackAndOfferIV = null;
    target.vpCashbackAndOfferTV = null;
    target.vpCashbackAndOfferKnowMoreTV = null;
    // Section views are released as references only; unbind neither detaches them from their
    // parents nor calls any method on them.
    target.whyBuyThroughFitterSection = null;
    target.vendorPageBrandSection = null;
    target.buyMemebershipBtn = null;
    target.buttonsOrTextTV = null;
    target.assuredTagIV = null;
    target.exclusiveTagIV = null;
    target.assuredTagLayout = null;
    target.membershipBenefitsSection = null;
    target.vpCampaignYimerSection = null;
    target.vpCovidGuidelineSection = null;
    target.whatIsCultPassSection = null;
    target.vendorPageAmenitiesSection = null;
    target.vendorPageTimingSection = null;
    target.vpReviewsRV = null;
    target.vpReviewRatingCard = null;
    target.vendorReviewPageRatingIcon = null;
    target.vpWalkinSection = null;
    target.vpExploreSection = null;
    target.noInternet = null;
    target.shimmerLoader = null;
    target.knowMore = null;
    target.membershipBargain = null;
    target.bookingMessage = null;
    target.sameCategoryLayout = null;
    target.sameCategoryTitle = null;
    target.sameCategoryDescription = null;
    target.sameCategoryRecycler = null;
    target.fitExclusiveLayout = null;
    target.fitExclusiveTitle = null;
    target.fitExclusiveSubTitle = null;
    target.firstSession = null;
    target.flashOfferKnowMore = null;
    target.fitExImage = null;
    target.fitExRecycler = null;
    target.stripeLayout = null;
    target.brandHeader = null;
    target.brandTitle = null;
    target.brandSubTitle = null;
    // The fitsquad fields are cleared in the same order they were bound. Order has no effect here,
    // but keeping it parallel makes a missing entry easy to spot.
    target.fitsquadlayout = null;
    target.fitsquadHeader = null;
    target.fitsquadImage = null;
    target.fitsquadTitle = null;
    target.fitsquadSubtitle = null;
    target.fitsquadDescription = null;
    target.fitsquadRewardTitle = null;
    target.fitsquadRewardRecycler = null;
    target.fitsquadKnowMore = null;
    target.fitsquadCheckout = null;
    target.renewLayout = null;
    target.renewHeader = null;
    target.renewTitle = null;
    target.renewButton = null;
    target.fitsquadOneLiner = null;
    target.onePassImageView = null;
    target.onePassDescTextView = null;
    target.onePaasBannerTextView = null;
    target.onePassGetButton = null;
    target.onePassBannerLayout = null;
    target.vendorPageOfferNotesTV = null;
    target.onePassVPWorkoutCategoriesRecyclerView = null;
    target.onePassVPDaysRecyclerView = null;
    target.onePassVPTimeSlotsRecyclerView = null;
    target.onePassVPClassesTitleTV = null;
    target.onePassVPTimeRangeTV = null;
    // Only the field is reset. Whatever listener or range the fragment set on the bar stays on the
    // view object itself.
    target.onePassVPTimeRangeBar = null;
    target.onePassVendorPageLayoutSection = null;
    target.onePassSessionMessageLayout = null;
    target.onePassSessionMsgIconLayout = null;
    target.onePassSessionMsgTextView = null;
    target.onePassSessionDescTextView = null;
    // Cleared under the field name with the trailing l. A rename must update both this line and
    // the constructor.
    target.onePassVPComingSoonLayoutl = null;
    target.onePassVPComingSoonHeaderTV = null;
    target.onePassVPComingSoonDescTV = null;
    target.onePassOnlyGymAvailableText = null;
    target.onePassVPCategoryListLayout = null;
    target.campaignStripLayout = null;
    target.campaignImageView = null;
    target.campaignMsgTV = null;
    target.obHomeViewAllTV = null;
    target.obHeaderIconIV = null;
    target.obHeaderTV = null;
    target.obHeader2TV = null;
    target.obHomeHeaderSkuTV = null;
    target.fliveOfferingsRv = null;
    target.flivePersonalTrainersRv = null;
    target.fliveCoachesRv = null;
    target.fliveViewMoreTv = null;
    target.fliveLayout = null;
    target.fLiveHeader = null;
    target.vendorShutMessageTv = null;
    target.vendorShutStripLayout = null;
    // whyChooseCultSection is cleared under its field name. The differently spelled id plays no
    // part in unbind.
    target.whyChooseCultSection = null;
    target.cultRatecardSection = null;
    target.fitnessCentresNearYoyLayout = null;
    target.categoriesLayout = null;
    target.vpAssistanceSection = null;
    target.vpOffersBenefitsSection = null;
    target.vpBenefitsNewSection = null;
    target.vpRatecardPagerSection = null;
    // This is the last clear. After it the fragment holds none of the views bound in the
    // constructor, and this instance cannot bind again because lookups happen only in the
    // constructor.
    target.frequentlyBoughtRatexard = null;
  }
}
