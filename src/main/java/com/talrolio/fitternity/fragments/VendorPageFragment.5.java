package com.talrolio.fitternity.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.home.NearByVendor;
import com.talrolio.fitternity.models.vendor.BatchList;
import com.talrolio.fitternity.models.vendor.Finder;
import com.talrolio.fitternity.models.vendor.Ratecard;
import com.talrolio.fitternity.models.vendor.Service;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.koushikdutta.ion.Ion;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VendorPageFragment extends BaseFragment
        implements RecyclerViewExpandableItemManager.OnGroupCollapseListener
        , RecyclerViewExpandableItemManager.OnGroupExpandListener
        , AppBarLayout.OnOffsetChangedListener
        , VendorDetailFragment.OnImagesInteractionCallback, ConnectivityChangeListener
        , GalleryAdapter.OnImageClick {

    String slug;
    @BindView(R.id.youtube_thumbnail)
    YouTubeThumbnailView youtubeThumbnail;
    @BindView(R.id.relativeLayout_over_youtube_thumbnail)
    RelativeLayout relativeLayoutOverYoutubeThumbnail;
    @BindView(R.id.fakeView)
    View fakeView;
    @BindView(R.id.playOverVideo)
    LinearLayout playOverVideoLayout;
    @BindView(R.id.otherOffersIcon)
    SimpleDraweeView otherOffersIcon;

    @BindView(R.id.buyOtherOffers)
    TextView buyOtherOffers;

    @BindView(R.id.otherOffersTitle)
    TextView otherOffersTitle;

    @BindView(R.id.otherOffersDescription)
    TextView otherOffersDescription;

    @BindView(R.id.otherOptionsHeader)
    TextView otherOptionsHeader;

    @BindView(R.id.flashFeaturesDivider)
    View flashFeaturesDivider;
    @BindView(R.id.flashOfferKnowMore)
    TextView flashOfferKnowMore;
    @BindView(R.id.flashOffersFeatures)
    TextView flashOffersFeatures;
    private ControllerListener controllerListener;

    private OnVendorPageFragmentInteraction mListener;

    @BindView(R.id.other_offers_layout)
    LinearLayout otherOffersLayout;

    @BindView(R.id.bookingMessage)
    TextView bookingMessage;
    @BindView(R.id.bookTrialVp)
    MaterialButton bookTrialVp;
    /**
     * showSearch, showVendorPage and the video click read result.getFinder() without a null check,
     * so result must be loaded first.
     */
    private VendorPageOutputModel result;
    @BindView(R.id.bookLayout)
    View bookLayout;




    /**
     * Leaves this page for category search, either by handing a result back to the caller or by
     * opening Search directly, and then logs a category click.
     */
    public void showSearch(String cat, String region, Boolean isFinal , String eventInit) {
        // One-pass users get the vendor's city and locality saved to preferences before leaving.
        // Other users get them passed back through the result intent instead.
        if (SharedPreferenceUtils.getInstance(getActivity()).isOnePassUser()) {
            if ((result.getFinder().getCity() != null) && (result.getFinder().getCity().getSlug() != null)) {
                SharedPreferenceUtils.getInstance(getActivity()).setCustomerCurrentCity(result.getFinder().getCity().getSlug());
            }

            if ((result.getFinder().getLocation() != null) && (result.getFinder().getLocation().getSlug() != null)) {
                SharedPreferenceUtils.getInstance(getActivity()).setCustomerLocality(result.getFinder().getLocation().getSlug());
            }

            // Coming from the dashboard, Search is opened directly and the activity finishes. The
            // return also skips the analytics event at the end of this method.
            if (getActivity().getIntent().getBooleanExtra("isFromDashboard", false)) {
                Intent in = new Intent(getActivity(), Search.class);
                in.putExtra("cat", cat);
                startActivity(in);
                getActivity().finish();
                return;
            } else {

                Intent resultIntent = new Intent();
                resultIntent.putExtra("is_deep_link_flag", true);
                Uri path = Uri.parse("ftrnty://ftrnty.com/search/" + (!cat.isEmpty() ? cat : "all"));
                resultIntent.setData(path);
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            }
        } else {
            Intent resultIntent = new Intent();
            if (!cat.isEmpty()) {
                resultIntent.putExtra("cat", cat);
            }  else {
                resultIntent.putExtra("cat", "all");
            }

            if ((result.getFinder().getCity() != null) && (result.getFinder().getCity().getSlug() != null)) {
                resultIntent.putExtra("city", result.getFinder().getCity().getSlug());
            }

            if ((result.getFinder().getLocation() != null) && (result.getFinder().getLocation().getSlug() != null)) {
                resultIntent.putExtra("region", result.getFinder().getLocation().getSlug());
            }

            // Searches opened from here are always limited to the "physical" session type.
            ArrayList<String> sessionType = new ArrayList<String>();
            sessionType.add("physical");
            resultIntent.putStringArrayListExtra("session_type_list", sessionType);

            getActivity().setResult(Activity.RESULT_OK, resultIntent);
            getActivity().finish();
        }

        // finish() only schedules the activity to close, so the analytics event below is still
        // sent for both non-dashboard paths.
        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        model.setEventInit("category");
        model.setEventSource("VendorPage");
        if (result.getFinder().getSlug() != null) {
            model.setVendor_slug(result.getFinder().getSlug());
        }

        if (result.getFinder().getTitle() != null) {
            model.setName(result.getFinder().getTitle());
        }

        if (cat != null) {
            List<String> categoryList = new LinkedList<>();
            categoryList.add(cat);
            model.setCategory(categoryList);
        }

        pushCleverTap("VendorPage", model, getActivity());
    }

    /**
     * Fills the other-offers block from the finder, or hides it completely when there are no other
     * offers.
     */
    private void setupOtherOffers(Finder finder) {
        if(finder.getOtherOffers()==null)
            otherOffersLayout.setVisibility(View.GONE);
        else {

            // The header falls back to "Flash Offer" when the server sends none.
            otherOptionsHeader.setText(finder.getOtherOffers().getHeader()!=null?finder.getOtherOffers().getHeader():"Flash Offer");
            if(finder.getOtherOffers().getTitle()!=null && !finder.getOtherOffers().getTitle().isEmpty()) {
                otherOffersTitle.setText(finder.getOtherOffers().getTitle());
                otherOffersTitle.setVisibility(View.VISIBLE);
            } else otherOffersTitle.setVisibility(View.GONE);

            otherOffersDescription.setText(finder.getOtherOffers().getDescription()!=null?Html.fromHtml(finder.getOtherOffers().getDescription()):"");
            if(finder.getOtherOffers().getIcon() != null) {
                otherOffersIcon.setImageURI(finder.getOtherOffers().getIcon());
                otherOffersIcon.setVisibility(View.VISIBLE);
            }
            else otherOffersIcon.setVisibility(View.GONE);

            if(finder.getOtherOffers().getFeatures()!=null && !finder.getOtherOffers().getFeatures().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for(String s : finder.getOtherOffers().getFeatures()) {
                    stringBuilder.append("<font color='#389d4f'>\u2713</> ").append(s).append("<br/>");
                }
                // Each feature appends a trailing "<br/>", which is exactly 5 characters, so this
                // strips the last one. For features ["Gym", "Pool"] the text ends "...Pool" rather
                // than "...Pool<br/>". The list is known non-empty here, so there is always a tag
                // to remove.
                stringBuilder.delete(stringBuilder.length()-5, stringBuilder.length());
                // FROM_HTML_MODE_COMPACT needs API 24 or higher. Older devices use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    flashOffersFeatures.setText(Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_COMPACT));
                else
                    flashOffersFeatures.setText(Html.fromHtml(stringBuilder.toString()));
                flashOffersFeatures.setVisibility(View.VISIBLE);
                flashFeaturesDivider.setVisibility(View.VISIBLE);
            } else {
                flashFeaturesDivider.setVisibility(View.GONE);
                flashOffersFeatures.setVisibility(View.GONE);
            }

            if(finder.getOtherOffers().getNonValidityRateCard()!=null) {
                flashOfferKnowMore.setVisibility(View.VISIBLE);
                flashOfferKnowMore.setOnClickListener(v -> knowMoreAboutNonValidity(finder.getOtherOffers().getNonValidityRateCard()));
            } else flashOfferKnowMore.setVisibility(View.GONE);

            // The buy button is shown only when the button text, type, service id and ratecard id
            // are all present.
            if(finder.getOtherOffers().getButtonText()!=null && finder.getOtherOffers().getType()!=null
                    && finder.getOtherOffers().getServiceId()!=null && finder.getOtherOffers().getRatecardId()!=null) {
                buyOtherOffers.setText(finder.getOtherOffers().getButtonText());
                buyOtherOffers.setVisibility(View.VISIBLE);
                // Any type other than "membership", in any letter case, goes through trial booking
                // using only the service id.
                if(!finder.getOtherOffers().getType().equalsIgnoreCase("membership")) {
                    buyOtherOffers.setOnClickListener(v -> bookTrial(finder.getOtherOffers().getServiceId()));
                } else {
                    buyOtherOffers.setOnClickListener(v -> {
                        String paymentEnable = "1";
                        ArrayList<BatchList> batchList = null;
                        for (Service service : finder.getServices()) {
                            // Only the first service with the matching id and non-null batches is
                            // used. If none matches, batchList stays null and paymentEnable keeps
                            // its default "1". The same default applies when no ratecard id
                            // matches.
                            if (service.getId().equals(finder.getOtherOffers().getServiceId()) && service.getBatches() != null) {
                                batchList = new ArrayList<>(service.getBatches());
                                for (Ratecard ratecard : service.getRatecard()) {
                                    if (ratecard.getId().equals(finder.getOtherOffers().getRatecardId())) {
                                        paymentEnable = ratecard.getDirectPaymentEnable();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        buyMembership(finder.getOtherOffers().getServiceId(), "", finder.getOtherOffers().getRatecardId(), finder.getOtherOffers().getAmount(), batchList, paymentEnable, null, null, null, null);
                    });
                }
            } else buyOtherOffers.setVisibility(View.GONE);

            // The whole block is revealed only after every child has been filled in or hidden.
            otherOffersLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showVendorPage(NearByVendor nearby) {
        Intent intent = new Intent(getActivity(), VendorPage.class);
        // The city comes from the stored customer city, not from this vendor.
        intent.putExtra("city", SharedPreferenceUtils.getInstance(getActivity()).getCustomerCurrentCity());
        if (nearby.getSlug() != null) {
            intent.putExtra("slug", nearby.getSlug());
        }

        CleverTapObjectModel model = CleverTapObjectModel.Companion.cleverTap();
        model.setEventType("Click");
        model.setEventInit("recommende_vendor");
        model.setEventSource("VendorPage");
        if (result.getFinder().getSlug() != null) {
            model.setVendor_slug(result.getFinder().getSlug());
        }

        if (result.getFinder().getTitle() != null) {
            model.setName(result.getFinder().getTitle());
        }

        if (result.getFinder().getFlags() != null) {
            if (result.getFinder().getFlags().is_integrated_vendor() != null) {
                if (result.getFinder().getFlags().is_integrated_vendor()) {
                    model.setVendor_type("integrated");
                }
                else {
                    model.setVendor_type("non-integrated");
                }
            }

            // Assured takes priority over cult subscription, and marketplace is the fallback.
            // Within cult, gold is checked after black, so when both flags are true the sub type
            // ends as "cult-pro-gym".
            if (result.getFinder().getFlags().getFitternity_assured() != null) {
                model.setVendor_sub_type("assured");
            } else if (result.getFinder().getCultSubscription() != null) {
                model.setVendor_sub_type("cult-gx-gym");
                if(result.getFinder().getFlags().getCultpass_black_gym() != null && result.getFinder().getFlags().getCultpass_black_gym()) {
                    model.setVendor_sub_type("cult-elite-gym");
                }
                if(result.getFinder().getFlags().getCultpass_gold_gym() != null && result.getFinder().getFlags().getCultpass_gold_gym()) {
                    model.setVendor_sub_type("cult-pro-gym");
                }
            } else {
                model.setVendor_sub_type("marketplace");
            }
            pushCleverTap("VendorPage", model, getActivity());
        }

        pushCleverTap("VendorPage", model, getActivity());

        startActivity(intent);
    }

    /**
     * Shows the walkthrough video thumbnail and wires a click that plays the video through the
     * best available player.
     */
    private void setupWalkthrough(Finder finder) {
        YouTubeThumbnailLoader.OnThumbnailLoadedListener listener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                youTubeThumbnailView.setVisibility(View.VISIBLE);
                relativeLayoutOverYoutubeThumbnail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

            }
        };

        String googleApiKey = getContext().getResources().getString(R.string.google_api_key);
        Uri uri = Uri.parse(finder.getPlayOverVideo().getUrl());
        try {
            String videoId;
            if (uri.getQueryParameter("v") != null) {
                videoId = uri.getQueryParameter("v");
            } else {
                videoId = uri.getPathSegments().get(0);
            }
            youtubeThumbnail.initialize(googleApiKey, new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    youTubeThumbnailLoader.setVideo(videoId);
                    // The previous bitmap is cleared so an old thumbnail is not shown while the
                    // loader fetches the new one.
                    youTubeThumbnailView.setImageBitmap(null);
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(listener);
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                    // If the thumbnail view cannot initialise, the static hqdefault image for the
                    // same id is loaded with Ion instead.
                    Ion.with(youTubeThumbnailView.getContext())
                            .load("https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg")
                            .intoImageView(youTubeThumbnailView);
                }
            });

            youtubeThumbnail.setOnClickListener(v -> {
                mListener.onWalkThroughVideoClicked();
                // fakeView is hidden once the video is opened.
                fakeView.setVisibility(View.GONE);
                // Fallback order: first the standalone YouTube player, then the generic play-video
                // intent, and finally the in-app YouTubePlayerDialog.
                if (YouTubeIntents.isYouTubeInstalled(v.getContext())) {

                    // YouTube app is installed; use the standalone player if its API service is available

                    if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(v.getContext()) == YouTubeInitializationResult.SUCCESS) {
                        // Start at 0 ms with autoplay and lightbox mode on. The view's context
                        // must be an Activity for this cast.
                        Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) v.getContext(), googleApiKey, videoId, 0, true, true);
                        v.getContext().startActivity(intent);
                    } else {

                        // No suitable version of the API. Fall back to the generic intent.

                        if (YouTubeIntents.canResolvePlayVideoIntent(v.getContext())) {
                            v.getContext().startActivity(YouTubeIntents.createPlayVideoIntent(v.getContext(), videoId));
                        } else {

                            YouTubePlayerDialog dialog = new YouTubePlayerDialog();
                            dialog.setVideoId(videoId);
                            dialog.show(getChildFragmentManager(), "YTPD");

                        }
                    }
                } else {

                    // YouTube is not installed, so the player is shown inside the app.

                    YouTubePlayerDialog dialog = new YouTubePlayerDialog();
                    dialog.setVideoId(videoId);
                    dialog.show(getChildFragmentManager(), "YTPD");
                }



                CleverTapObjectModel cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
                cleverTapObjectModel.setEventSource("VendorPage");
                cleverTapObjectModel.setEventType("Click");
                cleverTapObjectModel.setEventInit("virtual_tour");
                // slug must already be set on this fragment for the event to carry the vendor
                // slug.
                cleverTapObjectModel.setVendor_slug(slug);
                cleverTapObjectModel.setId(result.getFinder().getId().toString());
                cleverTapObjectModel.setName(result.getFinder().getTitle());

                pushCleverTap("VendorPage",cleverTapObjectModel,getActivity());
            });
            playOverVideoLayout.setVisibility(View.VISIBLE);
            fakeView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void setupBooTrialButton(){

        // This can be called before the vendor data arrives, so a null result leaves all views
        // untouched.
        if(result == null){
            return;
        }
        if(result.getVendorCallForAction() != null){
            if(result.getVendorCallForAction().getCallForActionButton() != null){
                if(!TextUtils.isEmpty(result.getVendorCallForAction().getCallForActionButton()))
                {
                    if(result.getVendorCallForAction().isButtonEnabled()){
                        ((VendorPage)getActivity()).setBookBtnVisibility(View.VISIBLE);
                        bookTrialVp.setVisibility(View.VISIBLE);
                        bookLayout.setVisibility(View.VISIBLE);
                        ((VendorPage)getActivity()).setBookBtnText(result.getVendorCallForAction().getCallForActionButton());
                        bookTrialVp.setText(result.getVendorCallForAction().getCallForActionButton());
                        if(result.getVendorCallForAction().getButtonTextColor() != null){
                            ((VendorPage)getActivity()).setBookBtnTextColor(result.getVendorCallForAction().getButtonTextColor());
                            // Color.parseColor throws IllegalArgumentException for strings it
                            // cannot parse, such as "#RRGGBB" without the '#'. Every server colour
                            // used in this method must be in that form.
                            bookTrialVp.setTextColor(Color.parseColor(result.getVendorCallForAction().getButtonTextColor()));
                        }
                        if(result.getVendorCallForAction().getButtonColor() != null){
                            bookTrialVp.setBackgroundColor(Color.parseColor(result.getVendorCallForAction().getButtonColor()));
                            ((VendorPage)getActivity()).setBookBtnBgColor(result.getVendorCallForAction().getButtonColor());
                            bookTrialVp.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(result.getVendorCallForAction().getButtonColor())));
                        }else{
                            bookTrialVp.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.vp_book_btn_bg_color));
                            ((VendorPage)getActivity()).setBookBtnBgColor("#0A9BA5");
                            bookTrialVp.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(),R.color.vp_book_btn_bg_color));
                        }
                    }else{
                        bookLayout.setVisibility(View.GONE);
                        ((VendorPage)getActivity()).setBookBtnVisibility(View.GONE);
                        bookTrialVp.setVisibility(View.GONE);
                    }
                }else{
                    bookLayout.setVisibility(View.GONE);
                    ((VendorPage)getActivity()).setBookBtnVisibility(View.GONE);
                    bookTrialVp.setVisibility(View.GONE);
                }
            }else{
                bookTrialVp.setVisibility(View.GONE);
                ((VendorPage)getActivity()).setBookBtnVisibility(View.GONE);
                bookLayout.setVisibility(View.GONE);
            }
            // This runs after the colours above, so a non-null ButtonBGColor overrides both
            // ButtonColor and the default colour.
            if(result.getVendorCallForAction().getButtonBGColor() != null){
                bookTrialVp.setBackgroundColor(Color.parseColor(result.getVendorCallForAction().getButtonBGColor()));
                ((VendorPage)getActivity()).setBookBtnBgColor(result.getVendorCallForAction().getButtonBGColor());
                bookTrialVp.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(result.getVendorCallForAction().getButtonBGColor())));
            }
            // The booking message needs both a non-null CTA text and a non-empty action
            // description. When shown, it forces bookLayout visible even if the button branch
            // above hid it.
            if(result.getVendorCallForAction().getCallForActionText() != null){
                if(!TextUtils.isEmpty(result.getActionDescription())){
                    bookingMessage.setVisibility(View.VISIBLE);
                    bookingMessage.setText(result.getActionDescription());
                    bookLayout.setVisibility(View.VISIBLE);
                }else{
                    bookingMessage.setVisibility(View.GONE);
                }
            }
            if(result.getVendorCallForAction().getTextColor() != null){
                bookingMessage.setTextColor(Color.parseColor(result.getVendorCallForAction().getTextColor()));
            }
            if(result.getVendorCallForAction().getBgColor() != null){
                bookLayout.setBackgroundColor(Color.parseColor(result.getVendorCallForAction().getBgColor()));
            }
        } else {
            // Without call-for-action data, only the local layout is hidden and the activity's
            // book button is left as it was.
            bookLayout.setVisibility(View.GONE);
        }

    }

    private void setFitAssuredIcon(String fitAssuredIcon1, SimpleDraweeView fitAssuredIcon) {
        // A null or empty icon URL hides the icon.
        if(fitAssuredIcon1 != null && !TextUtils.isEmpty(fitAssuredIcon1)){
            controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable anim) {
                    // With no image info there is nothing to size from, so the view keeps its
                    // current height.
                    if (imageInfo == null) {
                        return;
                    }
                    // keep the view's width and scale its height to the image's aspect ratio
                    fitAssuredIcon.getLayoutParams().height = fitAssuredIcon.getLayoutParams().width * imageInfo.getHeight() / imageInfo.getWidth();
                    fitAssuredIcon.requestLayout();
                    fitAssuredIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    FLog.e(getClass(), throwable, "Error loading %s", id);
                }
            };
            Uri fitic = Uri.parse(fitAssuredIcon1);
            Log.d("Uri", fitic.toString());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(fitAssuredIcon.getController())
                    .setControllerListener(controllerListener)
                    .setUri(fitic)
                    .build();
            fitAssuredIcon.setImageURI(fitic);
            fitAssuredIcon.setVisibility(View.VISIBLE);
            // Setting the controller last makes sure the one carrying the sizing listener replaces
            // the one created by setImageURI. Passing the old controller lets Fresco reuse it.
            fitAssuredIcon.setController(controller);
        }else{
            fitAssuredIcon.setVisibility(View.GONE);
        }
    }
}
