package com.talrolio.fitternity.fragments;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.HealthyTiffinsTrialActivity;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.activities.OfflineActivity;
import com.talrolio.fitternity.adapters.GalleryAdapter;
import com.talrolio.fitternity.adapters.MultiAddressVPAdapter;
import com.talrolio.fitternity.adapters.TimingsVPAdapter;
import com.talrolio.fitternity.gcm.NotificationHelper;
import com.talrolio.fitternity.interfaces.ConnectivityChangeListener;
import com.talrolio.fitternity.models.BatchList;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.vendor.AttachedPassSummary;
import com.talrolio.fitternity.models.vendor.Finder;
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits;
import com.talrolio.fitternity.models.vendor.NonValidity;
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus;
import com.talrolio.fitternity.models.vendor.Ratecard;
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade;
import com.talrolio.fitternity.models.vendor.VendorPageOutputModel;
import com.talrolio.fitternity.ui.BaseFragment;
import com.talrolio.fitternity.ui.passes.PassListActivity;
import com.talrolio.fitternity.ui.paypersession.ServicePageFragment;
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity;
import com.talrolio.fitternity.ui.review.UserReview;
import com.talrolio.fitternity.ui.slotselection.SlotSelectionActivity;
import com.talrolio.fitternity.utils.CleverTapObjectModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NonValidityKnowMoreHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utils;
import com.talrolio.fitternity.view.CustomStaggeredLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorPageFragment extends BaseFragment implements
        RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        AppBarLayout.OnOffsetChangedListener, ConnectivityChangeListener, VendorDetailFragment.OnImagesInteractionCallback, GalleryAdapter.OnImageClick {


    private boolean direct;

    private boolean bookingFlag;
    private CleverTapObjectModel cleverTapObjectModel;
    /**
     * An empty string means no coupon code was entered.
     */
    private String couponCodeText = "";
    private VendorPageOutputModel result;
    private String categorySlug;
    private RateCardMembershipPlus ratecardMembershipPlus;
    /**
     * toBook is one shared object that every booking flow changes in place. Fields a flow does not
     * set, such as a coupon or rate card, carry over from any earlier flow.
     */
    private ModelToBook toBook;
    @BindView(R.id.multiaddress_recycler)
    RecyclerView multiaddressRecycler;
    private CustomStaggeredLayoutManager multiaddressRecyclerLayout;
    @BindView(R.id.onePaasBannerTextView)
    TextView onePaasBannerTextView;
    @BindView(R.id.onePassBannerLayout)
    RelativeLayout onePassBannerLayout;
    @BindView(R.id.onePassDescTextView)
    TextView onePassDescTextView;
    @BindView(R.id.onePassGetButton)
    Button onePassGetButton;
    @BindView(R.id.onePassImageView)
    ImageView onePassImageView;
    @BindView(2131365466)
    ShimmerLayout shimmerLoader;
    CustomStaggeredLayoutManager timingLayout;
    @BindView(R.id.timings_recycler)
    RecyclerView timingsRecycler;
    TimingsVPAdapter timingAdapter = new TimingsVPAdapter();
    MultiAddressVPAdapter multiAddressAdapter = new MultiAddressVPAdapter();


    /**
     * Both branches reduce to one rule: true when the manual-trial flag is "1", the commercial
     * type is 0, or categorySlug is an empty string. A null categorySlug never counts as manual.
     */
    private boolean validateManualOrder(Finder finder) {
        if (finder.getManualTrialEnabled() != null && !finder.getManualTrialEnabled().isEmpty()) {
            if (finder.getManualTrialEnabled().equalsIgnoreCase("1") || (finder.getCommercialType() != null && finder.getCommercialType() == 0))
                return true;
            if (categorySlug != null && categorySlug.isEmpty())
                return true;
        } else {
            if ((finder.getCommercialType() != null && finder.getCommercialType() == 0) || (categorySlug != null && categorySlug.isEmpty())) {
                return true;
            }
        }
        return false;
    }


    private void checkAndStartBooking() {
        // Auto booking starts only when both direct and bookingFlag are set. Already-booked trials
        // lead to a session booking instead.
        if (direct && bookingFlag) {
            showLoader();
            if (result.isTrialsBookedStatus()) {
                showBookService();
            } else {
                bookTrial();
            }
        }
    }


    public void onReviewClicked() {
        int userId = SharedPreferenceUtils.getInstance(getActivity()).getUserId();

        // A user id above zero is taken as logged in. Otherwise the user is asked to log in first.
        if (userId > 0) {

            Intent intent = new Intent(getActivity(), UserReview.class);
            intent.putExtra("REVIEW_DETAILS_URL", result.getFinder().getReviewUrl());
            intent.putExtra("EventSource", "HomePage");
            // The request code lets the review result be told apart from other launches.
            startActivityForResult(intent, 23145);


        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Login Required");
            builder.setMessage("Please Login to publish a Review.");
            builder.setPositiveButton("Login", (dialogInterface, i) -> {
                Intent nextActivity = new Intent(getActivity(), LandingScreenActivity.class);
                // CLEAR_TOP finishes any activities above an existing landing screen so the login
                // page opens on top.
                nextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                nextActivity.putExtra("OPEN_LOGIN_PAGE", true);
                nextActivity.putExtra(Constants.MID_OPERATION_LOGIN, true);
                SharedPreferenceUtils.getInstance(getActivity()).setFromAccount(false);
                getActivity().startActivity(nextActivity);
                dialogInterface.dismiss();
            });
            builder.setNegativeButton("Later", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            final AlertDialog dialog = builder.create();
            // Showing can throw if the window is no longer usable. The error is printed, not
            // rethrown.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Trial with no service chosen and the auto flows allowed.
     */
    private void bookTrial() {
        bookTrial(0);
    }


    private void bookTrial(int serviceId) {
        bookTrial(serviceId, false);
    }

    // skipAuto sends the booking to the offline page instead of the auto or healthy tiffin flows
    private void bookTrial(int serviceId, final boolean skipAuto) {

        // A pending payment shows its dialog and stops the booking before toBook is touched.
        if (isPendingPayment())
            return;
        // Trials always go through the payment gateway. This overwrites any withpg value left by a
        // membership flow.
        toBook.setWithpg(true);
        Map<String, String> eventData = new HashMap<>();
        // The auto trial flow needs a category other than 42 or 45, a gym or fitnessstudios type
        // and no skipAuto. By operator precedence, a null manual-trial flag passes without the
        // service-count check, while a flag other than "1" also needs at least one service.
        if (result.getFinder().getCategory().getId() != 42 && result.getFinder().getCategory().getId() != 45
                && (result.getFinder().getManualTrialEnabled() == null || !result.getFinder().getManualTrialEnabled().equals("1") && result.getFinder().getServices().size() != 0)
                && (result.getFinder().getType().equalsIgnoreCase("gyms") || result.getFinder().getType().equalsIgnoreCase("fitnessstudios")) && !skipAuto) {
            toBook.setType("booktrials");
            toBook.setSuccessType("booktrial");
            eventData.put("type", "auto");
            if (serviceId != 0) {
                toBook.setServiceId(serviceId);
            } else toBook.setServiceId(null);
            if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && !NotificationHelper.PROMO_NOTIFICATION_LABEL.isEmpty()) {
                toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL);
            }
            if (NotificationHelper.PROMO_NOTIFICATION_ID != null && !NotificationHelper.PROMO_NOTIFICATION_ID.isEmpty()) {
                toBook.setNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID);
            }
            showSlots();

        } else if (result.getFinder().getCategory().getId() != null && result.getFinder().getCategory().getId() == 42 && !result.getFinder().getManualTrialEnabled().equals("1") && result.getFinder().getServices().size() != 0 && result.getFinder().getType().equalsIgnoreCase("healthytiffins") && !skipAuto) {
            toBook.setType("healthytiffintrail");
            toBook.setSuccessType("healthytiffintrial");
            Bundle bundle = new Bundle();
            bundle.putParcelable("TO_BOOK", toBook);
            bundle.putParcelable("vendor", result.getFinder());
            Intent trialActivty = new Intent(getActivity(), HealthyTiffinsTrialActivity.class);

            trialActivty.putExtras(bundle);
            startActivity(trialActivty);

        } else {
            // "manualautotrial" needs both the manual-trial and the manual-auto flags to be "1".
            // Any other combination is a plain manual trial.
            if ((result.getFinder().getManualTrialEnabled() != null && result.getFinder().getManualTrialEnabled().equals("1")) && (result.getFinder().getManualTrialAuto() != null && result.getFinder().getManualTrialAuto().equals("1"))) {
                eventData.put("type", "manualauto");
                toBook.setSuccessType("manualautotrial");
            } else {
                toBook.setSuccessType("manualtrial");
                eventData.put("type", "manual");
            }
            Intent offlineActivity = new Intent(getActivity(), OfflineActivity.class);
            offlineActivity.putExtra("finderId", result.getFinder().getId());
            offlineActivity.putExtra("finderName", result.getFinder().getTitle());
            offlineActivity.putExtra("VendorTitle", result.getFinder().getTitle());
            offlineActivity.putExtra("TO_BOOK", toBook);
            offlineActivity.putExtra("cityId", String.valueOf(result.getFinder().getCity()));
            startActivity(offlineActivity);
        }

        // The loader is hidden only if it is still showing, after the next screen has been
        // started.
        if (shimmerLoader != null && shimmerLoader.getVisibility() == View.VISIBLE)
            hideLoader();
    }


    private void showSlots() {
        Intent slotSelectionActivity = new Intent(getActivity(), SlotSelectionActivity.class);
        toBook.setFinderSlug(result.getFinder().getSlug());
        slotSelectionActivity.putExtra("TO_BOOK", toBook);
        // The coupon extra is added only when a non-empty code was entered on this page.
        if (couponCodeText != null && !couponCodeText.isEmpty()) {
            slotSelectionActivity.putExtra("vpOfferCodeKey", couponCodeText);
        }
        slotSelectionActivity.putExtra("FinderSlug", ServicePageFragment.getFINDERSLUG());
        slotSelectionActivity.putExtra("ServiceSlug", ServicePageFragment.getSERVICESLUG());
        if (result.getFitsquad() != null) {
            slotSelectionActivity.putExtra("CHECKOUT_SUMMARY", result.getFitsquad().getCheckoutSummary());
            slotSelectionActivity.putExtra("KNOW_MORE", result.getFitsquad().getKnowMoreButton());
        }

        cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Click");

        // Event source comes from the launching intent's "EventSource" extra and falls back to
        // "VendorPage".
        if (getActivity().getIntent().hasExtra("EventSource")) {
            cleverTapObjectModel.setEventSource(getActivity().getIntent().getStringExtra("EventSource"));
        } else {
            cleverTapObjectModel.setEventSource("VendorPage");
        }

        if (toBook.getFinderId() != null) {
            cleverTapObjectModel.setId(toBook.getFinderId() + "");
        }
        cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
        cleverTapObjectModel.setName(toBook.getFinderName());
        cleverTapObjectModel.setService_name(toBook.getServiceName());

        if (toBook.getRateCardId() != null)
            cleverTapObjectModel.setRate_card_id(toBook.getRateCardId().toString());

        if (toBook.getCouponCode() != null) {
            cleverTapObjectModel.setCoupon_code(toBook.getCouponCode());
        }
        slotSelectionActivity.putExtra("cleverTapObjectModel", cleverTapObjectModel);
        // The request code lets the slot selection result be told apart from other launches.
        startActivityForResult(slotSelectionActivity, 4637);

    }

    private void knowMoreAboutNonValidity(NonValidity nonValidity) {
        if (getActivity() != null)
            NonValidityKnowMoreHelper.showInfo(getActivity(), nonValidity);
    }

    private void openCustomLink(String url) {
        String tempUrl = url;
        // Only http(s) links are rewritten. Any other scheme is opened as given.
        if (tempUrl.startsWith("http") || tempUrl.startsWith("https")) {
            if (tempUrl.contains("isExternal")) {
                if (Utils.getRequestParams(tempUrl).getQueryParameter("isExternal").equalsIgnoreCase("true")) {
                    Uri.Builder builder = new Uri.Builder();
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    // The opened URI is built by Utils.getRefinedUrl from the original url and the
                    // "isExternal" name, not from tempUrl.
                    i.setData(Utils.getRefinedUrl(url, "isExternal"));
                    startActivity(i);
                    return;
                } else tempUrl = "ftrnty://ftrnty.com/campaign?url=".concat(url);
            } else tempUrl = "ftrnty://ftrnty.com/campaign?url=".concat(url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(tempUrl));
        startActivity(intent);
    }

    private void buyMembership(int serviceId, String serviceName, int rateCardId, int amount, List<BatchList> batchList, String withpg, String serviceDuration, String validityType, MembershipRegularBenefits membershipRegularBenefits, VPMembershipProUpgrade vpMembershipProUpgrade, Ratecard ratecard) {
        // "extended validity" plans, in any letter case, are booked with no batch list, whatever
        // the caller passed.
        if (validityType != null && validityType.equalsIgnoreCase("extended validity")) {
            buyMembership(serviceId, serviceName, rateCardId, amount, null, withpg, serviceDuration, membershipRegularBenefits, vpMembershipProUpgrade, ratecard);
        } else {
            buyMembership(serviceId, serviceName, rateCardId, amount, batchList, withpg, serviceDuration, membershipRegularBenefits, vpMembershipProUpgrade, ratecard);
        }
    }

    private void buyMembership(int serviceId, String serviceName, int rateCardId, int amount, List<BatchList> batchList, String withpg, String serviceDuration, MembershipRegularBenefits membershipRegularBenefits, VPMembershipProUpgrade vpMembershipProUpgrade, Ratecard ratecard) {
        if (isPendingPayment())
            return;
        Intent bookingActivity = new Intent(getActivity(), BookingActivity.class);
        // getStringExtra gives null when the launching intent has no "notif_id", so the
        // notification id is cleared.
        toBook.setNotificationId(getActivity().getIntent().getStringExtra("notif_id"));
        toBook.setAmount(amount);
        toBook.setFinderId(result.getFinder().getId());
        toBook.setMembershipFlag(true);
        toBook.setFinderSlug(result.getFinder().getSlug());
        toBook.setFinderName(result.getFinder().getTitle());
        toBook.setRateCardId(rateCardId);
        toBook.setServiceId(serviceId);
        toBook.setServiceName(serviceName);
        toBook.setFinderType(result.getFinder().getType());
        toBook.setFinderAddress(result.getFinder().getContact().getAddress());
        toBook.setType((result.getFinder().getType().equalsIgnoreCase("healthytiffins")) ? "healthytiffinmembership" : "memberships");
        toBook.setBatchList(batchList);
        toBook.setServiceDuration(serviceDuration);
        // Payment-gateway booking is on only when withpg is exactly "1", in any case. Null or
        // empty turns it off.
        toBook.setWithpg((withpg != null && !TextUtils.isEmpty(withpg)) && (withpg.equalsIgnoreCase("1")));
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && !NotificationHelper.PROMO_NOTIFICATION_ID.isEmpty()) {
            toBook.setPromotionalNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID);
        }
        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && !NotificationHelper.PROMO_NOTIFICATION_LABEL.isEmpty()) {
            toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL);
        }
        // Success type: tiffin memberships keep their own type. Memberships with the gateway get
        // "membershipwithpg". Every other membership ends up as "manualmembership".
        if (toBook.getType().equalsIgnoreCase("healthytiffinmembership"))
            toBook.setSuccessType("healthytiffinmembership");
        else if (toBook.getType().equalsIgnoreCase("memberships")) {
            if (toBook.isWithpg()) {
                toBook.setSuccessType("membershipwithpg");
            } else if (result.getFinder().getManualTrialEnabled() != null && result.getFinder().getManualTrialEnabled().equals("1"))
                toBook.setSuccessType("manualmembership");
            else if (!toBook.isWithpg())
                toBook.setSuccessType("manualmembership");
        }
        // An empty coupon leaves any coupon already on toBook unchanged rather than clearing it.
        if (couponCodeText != null && !couponCodeText.isEmpty()) {
            toBook.setCouponCode(couponCodeText);
        }
        bookingActivity.putExtra("TO_BOOK", toBook);
        if (result.getFitsquad() != null) {
            bookingActivity.putExtra("CHECKOUT_SUMMARY", result.getFitsquad().getCheckoutSummary());
            bookingActivity.putExtra("KNOW_MORE", result.getFitsquad().getKnowMoreButton());
        }

        // The membership-plus extra is sent only when a rate card plus is set.
        if (ratecardMembershipPlus != null)
            bookingActivity.putExtra("rateCardMembershipPlus", ratecardMembershipPlus);
        else ratecardMembershipPlus = null;

        cleverTapObjectModel = CleverTapObjectModel.Companion.cleverTap();
        cleverTapObjectModel.setEventType("Click");
        if (getActivity().getIntent().hasExtra("EventSource")) {
            cleverTapObjectModel.setEventSource(getActivity().getIntent().getStringExtra("EventSource"));
        } else {
            cleverTapObjectModel.setEventSource("VendorPage");
        }
        if (toBook.getFinderId() != null) {
            cleverTapObjectModel.setId(toBook.getFinderId() + "");
        }
        cleverTapObjectModel.setVendor_slug(result.getFinder().getSlug());
        cleverTapObjectModel.setName(toBook.getFinderName());
        cleverTapObjectModel.setService_name(toBook.getServiceName());
        cleverTapObjectModel.setRate_card_id(toBook.getRateCardId().toString());

        if (toBook.getCouponCode() != null) {
            cleverTapObjectModel.setCoupon_code(toBook.getCouponCode());
        }
        if (membershipRegularBenefits != null)
            bookingActivity.putExtra("membershipBenefits", membershipRegularBenefits);
        if (vpMembershipProUpgrade != null)
            bookingActivity.putExtra("membershipPro", vpMembershipProUpgrade);
        bookingActivity.putExtra("cleverTapObjectModel", cleverTapObjectModel);
        if (result.getBookingSummaryCampaign() != null) {
            bookingActivity.putExtra("bookingSummaryCampaign", result.getBookingSummaryCampaign());
        }

        // Summary info is attached only when both the rate card and its summary info exist.
        if (ratecard != null && ratecard.getMembershipSummaryInfo() != null) {
            bookingActivity.putExtra("bookingSummaryInfo", ratecard.getMembershipSummaryInfo());
        }
        startActivity(bookingActivity);

    }


    private void showBookService() {
        // Vendors treated as manual-order go through the trial flow even after trials are booked.
        // The rest book a workout session with no service chosen.
        if (validateManualOrder(result.getFinder())) {
            bookTrial();

        } else {
            showBookService(0);
        }
    }

    private void showBookService(int serviceId) {
        if (isPendingPayment())
            return;
        toBook.setType("workout-session");
        toBook.setSuccessType("workoutsession");
        toBook.setServiceId(serviceId);
        if (NotificationHelper.PROMO_NOTIFICATION_LABEL != null && !NotificationHelper.PROMO_NOTIFICATION_LABEL.isEmpty()) {
            toBook.setPromotionalNotificationLabel(NotificationHelper.PROMO_NOTIFICATION_LABEL);
        }
        if (NotificationHelper.PROMO_NOTIFICATION_ID != null && !NotificationHelper.PROMO_NOTIFICATION_ID.isEmpty()) {
            toBook.setPromotionalNotificationId(NotificationHelper.PROMO_NOTIFICATION_ID);
        }
        showSlots();
    }

    private boolean isPendingPayment() {
        // Returns true whenever the vendor has a pending payment, and callers then abort. The
        // dialog only offers "Pay Now", so leaving it any other way books nothing.
        if (result.getPendingPayment() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ThemeOverlay_AppCompat_Dialog);
            builder.setMessage(result.getPendingPayment().getMessage());
            builder.setTitle(result.getPendingPayment().getHeader());
            builder.setPositiveButton("Pay Now", (dialogInterface, i) -> {

                Intent intent = new Intent(getContext(), PendingPaymentActivity.class);
                intent.putExtra("TRIAL_ID", result.getPendingPayment().getTrialId());
                // The request code lets the pending payment result be told apart from other
                // launches.
                startActivityForResult(intent, 4534);

            });

            builder.create().show();
            return true;
        } else return false;
    }

    private void setupTimingRecycler() {
        // Single column. Scrolling is off, so the timings list does not scroll on its own.
        timingLayout = new CustomStaggeredLayoutManager(getContext(), 1);
        timingLayout.setScrollEnabled(false);
        timingsRecycler.setLayoutManager(timingLayout);
        timingsRecycler.setAdapter(timingAdapter);

    }


    private void setupMultiAddressRecycler() {
        // Single column with its own scrolling, unlike the timings list.
        multiaddressRecyclerLayout = new CustomStaggeredLayoutManager(getContext(), 1);
        multiaddressRecyclerLayout.setScrollEnabled(true);
        multiaddressRecycler.setLayoutManager(multiaddressRecyclerLayout);
        multiaddressRecycler.setAdapter(multiAddressAdapter);

    }

    private void setOnePassBannerLayout(Finder finder) {
        // The banner shows only when the vendor has an attached pass summary. Otherwise it is
        // removed from layout.
        if (finder.getAttachedPassSummary() != null) {
            onePassBannerLayout.setVisibility(View.VISIBLE);
            AttachedPassSummary summary = finder.getAttachedPassSummary();
            Glide.with(getActivity()).load(summary.getImage()).into(onePassImageView);
            onePassDescTextView.setText(summary.getDescription());
            onePaasBannerTextView.setText(summary.getText());
            onePassGetButton.setText(summary.getButton_text());
            onePassGetButton.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), PassListActivity.class);
                intent.putExtra("INDEX", 0);
                // The viaVendor extra and the request code share the value 5678.
                intent.putExtra("viaVendor", 5678);
                startActivityForResult(intent, 5678);
            });
        } else {
            onePassBannerLayout.setVisibility(View.GONE);
        }
    }

}
