package com.talrolio.fitternity.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.common.FacebookDynamicAdsEvent;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.utils.AppIndexUtil;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.net.HttpURLConnection;

import kotlin.Unit;

/**
 * Screen fragment for one vendor. It loads the vendor detail, fills the views, reports header data
 * to the listener and builds the booking model from the same response.
 */
public class VendorPageFragment extends BaseFragment
        implements RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener, AppBarLayout.OnOffsetChangedListener, ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {

    @BindView(R.id.data_layout) NestedScrollView dataLayout;
    @BindView(R.id.fake_view) View fakeView;
    @BindView(R.id.no_internet) RelativeLayout noInternet;
    @BindView(R.id.text_for_dialog) TextView textForDialog;
    @BindView(R.id.message_for_dialog) TextView messageForDialog;
    @BindView(R.id.book_trial_vp) MaterialButton bookTrialVp;
    private VendorPageOutputModel result;
    private ModelToBook toBook;
    private int locationId;
    private String notificationId;
    private String categorySlug;
    private String id;
    private String serviceId;
    private boolean isFromOnePass = false;
    private boolean isFromOnePassLight = false;
    private NetHelper netHelper;
    private OnVendorPageFragmentInteraction mListener;

    /**
     * Hides content and both book buttons until a response with status 200 arrives. Any other
     * outcome leaves them hidden.
     */
    private void loadData(String slug) {
        showLoader();
        dataLayout.setVisibility(View.GONE);
        ((VendorPage) getActivity()).setBookBtnVisibility(View.GONE);
        bookTrialVp.setVisibility(View.GONE);
        fakeView.setVisibility(View.GONE);
        SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();

        String url;
        // One-pass requests send only the slug and one flag. The vendor id, category, location,
        // service and notification id are never added on this path. The lite flag is read only
        // when isFromOnePass is true.
        if (isFromOnePass) {
            if (isFromOnePassLight) {
                // A null slug is concatenated here as the text "null". Only the non-pass path
                // substitutes "default".
                url = Constants.ROOT + "/finderclassesdetials/" + slug + "?onepass_lite=true";
            } else {
                url = Constants.ROOT + "/finderclassesdetials/" + slug + "?pass=true";
            }
        } else {
            url = Constants.ROOT + "/finderdetail/app/" + (slug == null ? "default" : slug) + "?device_type=android&app_version=6.00";
            if (id != null) {
                url += "&vendor_id=" + id;
            }
            if (categorySlug != null && !TextUtils.isEmpty(categorySlug)) {
                // Each single space becomes a hyphen before lower-casing. For example, "Yoga
                // Classes" gives "yoga-classes", and a double space gives two hyphens.
                url += "&category_slug=" + categorySlug.replaceAll(" ", "-").toLowerCase();
            }

            // A location id of 0 means no location and is left out of the query.
            if (locationId != 0) {
                url += "&location_id=" + locationId;
            }

            if (serviceId != null && !TextUtils.isEmpty(serviceId)) {
                url += "&service_id=" + serviceId;
            }

            if (notificationId != null && !TextUtils.isEmpty(notificationId)) {
                url += "&notification_id=" + notificationId;
            }
        }

        netHelper.get(url, JsonObject.class, res -> {
            Gson gson = new Gson();

            VendorPageOutputModel vendorPageOutputModel = gson.fromJson(res, VendorPageOutputModel.class);
            if (vendorPageOutputModel != null) {
                // Success is judged by the status field in the response body, not by the
                // transport, so a body with any other status takes the failure path.
                if (vendorPageOutputModel.getStatus() == HttpURLConnection.HTTP_OK) {
                    FacebookDynamicAdsEvent.logViewContentEvent(vendorPageOutputModel.getFinder().getSlug(),
                            vendorPageOutputModel.getFinder().getTitle(),
                            vendorPageOutputModel.getFinder().getType());
                    // The result is stored first because makeToBookObject, setupViews and
                    // indexVendor all read it.
                    result = vendorPageOutputModel;
                    makeToBookObject();
                    dataLayout.setVisibility(View.VISIBLE);
                    ((VendorPage) getActivity()).setBookBtnVisibility(View.VISIBLE);
                    bookTrialVp.setVisibility(View.VISIBLE);
                    setupViews(result);
                    hideLoader();
                    String playOverVideoUrl = result.getFinder().getPlayOverVideo() != null ? result.getFinder().getPlayOverVideo().getUrl() : null;
                    if (mListener != null) {
                        mListener.onDataReceived(result.getFinder().getId(),
                                result.getFinder().getCoverimage(),
                                "0xFFAAEE",
                                result.getFinder().getTitle(),
                                result.getFinder().getReviewCount(),
                                result.getFinder().getAverageRating() == null ? 0.0 : result.getFinder().getAverageRating().doubleValue(),
                                result.getFinder().isBookmarked(),
                                result.getFinder().getContact().getPhone().replaceAll("[;:/]", ","),
                                result.getFinder().getOfferIcon(),
                                result.getFinder().getVendorTagUrl(),
                                result.getFinder().getCallInterrupt(),
                                playOverVideoUrl
                        );
                    }
                    indexVendor();
                } else {
                    // Only deep-link launches carrying udl_url hand the link to Chrome. The
                    // activity finishes whether or not Chrome is installed.
                    if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                        if (getActivity().getIntent().hasExtra("udl_url")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getActivity().getIntent().getStringExtra("udl_url")));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage("com.android.chrome");
                            try {
                                getActivity().startActivity(intent);
                                getActivity().finish();
                            } catch (ActivityNotFoundException exception1) {
                                getActivity().finish();
                            }
                        }
                    }
                }
            } else {
                if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                    if (getActivity().getIntent().hasExtra("udl_url")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getActivity().getIntent().getStringExtra("udl_url")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            startActivity(intent);
                            getActivity().finish();
                        } catch (ActivityNotFoundException exception1) {
                            getActivity().finish();
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }, error -> {
            // Everything in the error path, including activity access and logging, sits inside
            // this try, so an exception here is printed and the callback still returns normally.
            try {
                if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("is_deep_link_flag", false)) {
                    if (getActivity().getIntent().hasExtra("udl_url")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getActivity().getIntent().getStringExtra("udl_url")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            startActivity(intent);
                            getActivity().finish();
                        } catch (ActivityNotFoundException exception1) {
                            getActivity().finish();
                        }
                    }
                }
                // The error panel is filled even after the deep-link branch has started Chrome and
                // finished the activity.
                hideLoader();
                textForDialog.setText("OOPS!");
                messageForDialog.setText("Some Error Occurred. \n Please try again.");
                noInternet.setVisibility(View.VISIBLE);
                error.printStackTrace();
                Log.e("VEN_PAG", error.getMessage());

                System.out.println(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        });
    }

    private void indexVendor() {
        AppIndexUtil.indexVendor(result.getFinder().getTitle(), result.getFinder().getSlug());
    }

    /**
     * Needs a successful result with a non-null category and contact. The initial source is always
     * "vendor".
     */
    private void makeToBookObject() {
        toBook = new ModelToBook(getActivity());
        toBook.setFinderId(result.getFinder().getId());
        toBook.setFinderName(result.getFinder().getTitle());
        toBook.setCategoryId(result.getFinder().getCategory().getId());
        toBook.setFinderAddress(result.getFinder().getContact().getAddress());
        toBook.setFinderId(result.getFinder().getId());
        toBook.setFinderType(result.getFinder().getType());
        toBook.setInitSource("vendor");
    }
}
