/*
 * Binds the view fields of BookingSummaryDetailsFragment to views found by id in an inflated
 * layout, then clears them again. The constructor does every lookup at once against the given root
 * view and writes the results straight into the fragment's fields. Those fields must therefore be
 * reachable from this package and typed to match the class each lookup asks for. unbind() nulls
 * the same fields and works only once per binding, and any view added to or removed from the
 * layout needs a matching edit in both methods.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.BookingOrderSummarySection;
import com.talrolio.fitternity.ui.VendorPage.VPCampaignTimerSection;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing Butter Knife's Unbinder lets whatever holds this object release the views through
 * unbind() without knowing the fragment type.
 */
public class BookingSummaryDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() sets it to null and uses that
     * null to reject any later call.
     */
    private BookingSummaryDetailsFragment target;

    /**
     * source must be the layout root or an ancestor holding every id below, since each lookup
     * searches source and its descendants. The first id that is absent, or whose view is not of
     * the requested class, makes Butter Knife throw IllegalStateException with the quoted field
     * description, and fields assigned before that lookup keep their values.
     */
    public BookingSummaryDetailsFragment_ViewBinding(BookingSummaryDetailsFragment target,
                                                     View source) {
        // Kept only for unbind(), which needs the fragment back to clear its fields.
        this.target = target;

        // Each AsType lookup finds the view by id, casts it to the given class and stores it; the
        // quoted text is used only in the exception message, so it should be updated if the field
        // is renamed.
        target.orderDetailsTV = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetailsTV'", TextView.class);
        target.summaryTitle = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'summaryTitle'", TextView.class);
        // The gender group and both of its buttons are looked up by their own ids, so the layout
        // must contain all three even when the buttons sit inside the group.
        target.radioSex = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'radioSex'", RadioGroup.class);
        target.radioMale = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'radioMale'", RadioButton.class);
        target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'radioFemale'", RadioButton.class);
        // The name, email, phone and address inputs are bound as EditText, so replacing any of
        // them in the layout with a plain TextView would fail the cast check at bind time.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", EditText.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailText'", EditText.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", EditText.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.customer_address, "field 'addressText'", EditText.class);
        target.cityText = Utils.findRequiredViewAsType(source, R.id.customer_city, "field 'cityText'", EditText.class);
        target.landmarkText = Utils.findRequiredViewAsType(source, R.id.customer_landmark, "field 'landmarkText'", EditText.class);
        target.pinText = Utils.findRequiredViewAsType(source, R.id.customer_pin, "field 'pinText'", EditText.class);
        target.addressNoteText = Utils.findRequiredViewAsType(source, R.id.addressNoteText, "field 'addressNoteText'", TextView.class);
        // findRequiredView performs no cast and returns a plain View, so batchLayout and every
        // field bound this way must be declared as View in the fragment, or as a supertype of
        // View; giving such a field a narrower type would need the AsType form instead.
        target.batchLayout = Utils.findRequiredView(source, R.id.batch_layout, "field 'batchLayout'");
        target.dateLayout = Utils.findRequiredView(source, R.id.select_date_layout, "field 'dateLayout'");
        target.batchText = Utils.findRequiredViewAsType(source, R.id.batch_text, "field 'batchText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.dateNoteTExt = Utils.findRequiredViewAsType(source, R.id.dateNoteText, "field 'dateNoteTExt'", TextView.class);
        // loader is checked as a RelativeLayout, so the view at this id must be that class or a
        // subclass.
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        target.rlGender = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender'");
        target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.proceedBtn, "field 'proceedBtn'", Button.class);
        target.locationSelectedText = Utils.findRequiredViewAsType(source, R.id.location_selected_text, "field 'locationSelectedText'", TextView.class);
        target.locationSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.location_spinner_layout, "field 'locationSpinnerLayout'", LinearLayout.class);
        // Although named for a dialog, these three views are found under the same source view, so
        // they live in this fragment's layout.
        target.imageForDialog = Utils.findRequiredViewAsType(source, R.id.imageForDialog, "field 'imageForDialog'", ImageView.class);
        target.textForDialog = Utils.findRequiredViewAsType(source, R.id.textForDialog, "field 'textForDialog'", TextView.class);
        target.messageForDialog = Utils.findRequiredViewAsType(source, R.id.messageForDialog, "field 'messageForDialog'", TextView.class);
        target.dateBatchLayout = Utils.findRequiredView(source, R.id.date_batch, "field 'dateBatchLayout'");
        target.fitCashNotice = Utils.findRequiredView(source, R.id.fit_cash_notice, "field 'fitCashNotice'");
        target.errorView = Utils.findRequiredView(source, R.id.errorView, "field 'errorView'");
        target.promoCodeText = Utils.findRequiredViewAsType(source, R.id.promo_edittext, "field 'promoCodeText'", EditText.class);
        target.applyPromo = Utils.findRequiredViewAsType(source, R.id.apply_button_promo, "field 'applyPromo'", Button.class);
        target.promoLayout = Utils.findRequiredView(source, R.id.applyPromoLayout, "field 'promoLayout'");
        // couponMessage takes the view with the plain id message; if the layout ever holds several
        // views with that id, findViewById returns the first one it reaches under source.
        target.couponMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'couponMessage'", TextView.class);
        // Only the RecyclerView is bound here; this class sets no adapter or layout manager on it
        // or on the other two recyclers.
        target.serviceSummaryRecycler = Utils.findRequiredViewAsType(source, R.id.service_summary, "field 'serviceSummaryRecycler'", RecyclerView.class);
        // The booking-for group and its two buttons follow the same rule as the gender group: each
        // id is looked up and required on its own.
        target.radioBooking = Utils.findRequiredViewAsType(source, R.id.radioBooking, "field 'radioBooking'", RadioGroup.class);
        target.radioOthers = Utils.findRequiredViewAsType(source, R.id.radioOthers, "field 'radioOthers'", RadioButton.class);
        target.radioSelf = Utils.findRequiredViewAsType(source, R.id.radioSelf, "field 'radioSelf'", RadioButton.class);
        target.bookingForLabel = Utils.findRequiredViewAsType(source, R.id.bookingForLabel, "field 'bookingForLabel'", TextView.class);
        target.commMessage = Utils.findRequiredViewAsType(source, R.id.commMessage, "field 'commMessage'", TextView.class);
        target.preferredTimeLayout = Utils.findRequiredView(source, R.id.preferred_time_layout, "field 'preferredTimeLayout'");
        target.preferredTime = Utils.findRequiredViewAsType(source, R.id.preferred_time_text, "field 'preferredTime'", TextView.class);
        target.selectPreferredTimeLayout = Utils.findRequiredView(source, R.id.select_preferred_time_layout, "field 'selectPreferredTimeLayout'");
        target.timeSelectionHint = Utils.findRequiredViewAsType(source, R.id.timeSelectionHint, "field 'timeSelectionHint'", TextView.class);
        target.gymDateLayout = Utils.findRequiredView(source, R.id.select_gym_date_layout, "field 'gymDateLayout'");
        // gymDateSpinner is the only Spinner, and the binding hands it over with no adapter or
        // selection set.
        target.gymDateSpinner = Utils.findRequiredViewAsType(source, R.id.gym_date_spinner, "field 'gymDateSpinner'", Spinner.class);
        target.cancellationPolicy = Utils.findRequiredViewAsType(source, R.id.cancellationPolicy, "field 'cancellationPolicy'", TextView.class);
        target.termsConditions = Utils.findRequiredViewAsType(source, R.id.terms_conditions, "field 'termsConditions'", TextView.class);
        target.termsConditionsLabel = Utils.findRequiredViewAsType(source, R.id.termsConditionsLabel, "field 'termsConditionsLabel'", TextView.class);
        target.checkoutSummaryLayout = Utils.findRequiredView(source, R.id.checkoutSummaryLayout, "field 'checkoutSummaryLayout'");
        target.checkoutBgImage = Utils.findRequiredViewAsType(source, R.id.checkoutBgImage, "field 'checkoutBgImage'", ImageView.class);
        target.checkoutFgImage = Utils.findRequiredViewAsType(source, R.id.checkoutFgImage, "field 'checkoutFgImage'", ImageView.class);
        target.checkoutHeader = Utils.findRequiredViewAsType(source, R.id.checkoutHeader, "field 'checkoutHeader'", TextView.class);
        target.checkoutDescription = Utils.findRequiredViewAsType(source, R.id.checkoutDescription, "field 'checkoutDescription'", TextView.class);
        target.checkoutRewards = Utils.findRequiredViewAsType(source, R.id.checkoutRewards, "field 'checkoutRewards'", TextView.class);
        target.checkoutKnowMore = Utils.findRequiredViewAsType(source, R.id.checkoutKnowMore, "field 'checkoutKnowMore'", ImageView.class);
        target.summaryLayout = Utils.findRequiredView(source, R.id.summaryLayout, "field 'summaryLayout'");
        target.summaryHeader = Utils.findRequiredViewAsType(source, R.id.summaryHeader, "field 'summaryHeader'", TextView.class);
        target.summarySubHeader = Utils.findRequiredViewAsType(source, R.id.summarySubHeader, "field 'summarySubHeader'", TextView.class);
        target.summaryRemarks = Utils.findRequiredViewAsType(source, R.id.summaryRemarks, "field 'summaryRemarks'", TextView.class);
        target.summaryHeaderDivider = Utils.findRequiredView(source, R.id.summaryHeaderDivider, "field 'summaryHeaderDivider'");
        target.sizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizesRecyclerView, "field 'sizesRecyclerView'", RecyclerView.class);
        target.membershipPlusMainLayout = Utils.findRequiredViewAsType(source, R.id.membershipPlusMainLayout, "field 'membershipPlusMainLayout'", RelativeLayout.class);
        // The id memberShipPlusTitle feeds membershipPlusTitleTV, while the id
        // membershipPlusTitleTV further down feeds membershipPlusHeaderTV; match fields by id, not
        // by name, when editing these lines.
        target.membershipPlusTitleTV = Utils.findRequiredViewAsType(source, R.id.memberShipPlusTitle, "field 'membershipPlusTitleTV'", TextView.class);
        target.membershipPlusDescTV = Utils.findRequiredViewAsType(source, R.id.membershipPlusDescTV, "field 'membershipPlusDescTV'", TextView.class);
        target.membershipPlusPriceTV = Utils.findRequiredViewAsType(source, R.id.membershipPlusPriceTV, "field 'membershipPlusPriceTV'", TextView.class);
        target.membershipPlusFreeTV = Utils.findRequiredViewAsType(source, R.id.membershipPlusFreeTV, "field 'membershipPlusFreeTV'", TextView.class);
        target.membershipPlusKnowMoreTV = Utils.findRequiredViewAsType(source, R.id.membershipPlusKnowMoreTV, "field 'membershipPlusKnowMoreTV'", TextView.class);
        // The id here spells memberShipPlusImageView with a capital S, unlike the field, and must
        // match the layout exactly.
        target.membershipPlusImageView = Utils.findRequiredViewAsType(source, R.id.memberShipPlusImageView, "field 'membershipPlusImageView'", ImageView.class);
        target.sizesHeader = Utils.findRequiredViewAsType(source, R.id.sizeLayoutHeader, "field 'sizesHeader'", TextView.class);
        target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.sizeLayout, "field 'sizeLayout'", LinearLayout.class);
        target.membershipPlusHeaderTV = Utils.findRequiredViewAsType(source, R.id.membershipPlusTitleTV, "field 'membershipPlusHeaderTV'", TextView.class);
        // The id ends in Tv while the field ends in TV; ids are case-sensitive generated
        // constants, so the layout id must keep this spelling.
        target.membershipAddressHeaderTV = Utils.findRequiredViewAsType(source, R.id.membershipAddressHeaderTv, "field 'membershipAddressHeaderTV'", TextView.class);
        target.membershipSeeRewardsTv = Utils.findRequiredViewAsType(source, R.id.membershipSeeRewardsTv, "field 'membershipSeeRewardsTv'", TextView.class);
        target.membershipAddressHeaderLl = Utils.findRequiredViewAsType(source, R.id.membershipAddressHeaderLl, "field 'membershipAddressHeaderLl'", LinearLayout.class);
        target.addedMemberRecyclerView = Utils.findRequiredViewAsType(source, R.id.addedMemberRecyclerView, "field 'addedMemberRecyclerView'", RecyclerView.class);
        target.bookingForLayout = Utils.findRequiredViewAsType(source, R.id.booking_for_layout, "field 'bookingForLayout'", LinearLayout.class);
        // The view at addMemberButton must be a MaterialButton or a subclass of it; any other
        // button class fails the cast check.
        target.addMemberButton = Utils.findRequiredViewAsType(source, R.id.addMemberButton, "field 'addMemberButton'", MaterialButton.class);
        // Both of these are the app's own view classes, so the layout must declare those classes,
        // or subclasses of them, at these ids for the casts to pass.
        target.bookingSummaryTimerCampaign = Utils.findRequiredViewAsType(source, R.id.bookingSummaryTimerCampaign, "field 'bookingSummaryTimerCampaign'", VPCampaignTimerSection.class);
        target.orderSummarySection = Utils.findRequiredViewAsType(source, R.id.orderSummarySection, "field 'orderSummarySection'", BookingOrderSummarySection.class);
    }

    /**
     * Must be called at most once per binding; it does not touch the views themselves, only the
     * fragment's references to them.
     */
    @Override
    public void unbind() {
        // Copied to a local so the instance field can be cleared first while the fragment's fields
        // are still reachable.
        BookingSummaryDetailsFragment target = this.target;
        // A repeat call finds target already null and throws, so a double unbind surfaces as a
        // crash rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop so the binding drops its own hold on the fragment as well.
        this.target = null;

        // Every field assigned in the constructor is reset to null here so the fragment no longer
        // refers to views from the discarded layout; a field bound above but missing from this
        // list would keep its view reachable.
        target.orderDetailsTV = null;
        target.summaryTitle = null;
        target.radioSex = null;
        target.radioMale = null;
        target.radioFemale = null;
        target.nameText = null;
        target.emailText = null;
        target.phoneText = null;
        target.addressText = null;
        target.cityText = null;
        target.landmarkText = null;
        target.pinText = null;
        target.addressNoteText = null;
        target.batchLayout = null;
        target.dateLayout = null;
        target.batchText = null;
        target.dateText = null;
        target.dateNoteTExt = null;
        target.loader = null;
        target.rlGender = null;
        target.proceedBtn = null;
        target.locationSelectedText = null;
        target.locationSpinnerLayout = null;
        target.imageForDialog = null;
        target.textForDialog = null;
        target.messageForDialog = null;
        target.dateBatchLayout = null;
        target.fitCashNotice = null;
        target.errorView = null;
        target.promoCodeText = null;
        target.applyPromo = null;
        target.promoLayout = null;
        target.couponMessage = null;
        target.serviceSummaryRecycler = null;
        target.radioBooking = null;
        target.radioOthers = null;
        target.radioSelf = null;
        target.bookingForLabel = null;
        target.commMessage = null;
        target.preferredTimeLayout = null;
        target.preferredTime = null;
        target.selectPreferredTimeLayout = null;
        target.timeSelectionHint = null;
        target.gymDateLayout = null;
        target.gymDateSpinner = null;
        target.cancellationPolicy = null;
        target.termsConditions = null;
        target.termsConditionsLabel = null;
        target.checkoutSummaryLayout = null;
        target.checkoutBgImage = null;
        target.checkoutFgImage = null;
        target.checkoutHeader = null;
        target.checkoutDescription = null;
        target.checkoutRewards = null;
        target.checkoutKnowMore = null;
        target.summaryLayout = null;
        target.summaryHeader = null;
        target.summarySubHeader = null;
        target.summaryRemarks = null;
        target.summaryHeaderDivider = null;
        target.sizesRecyclerView = null;
        target.membershipPlusMainLayout = null;
        target.membershipPlusTitleTV = null;
        target.membershipPlusDescTV = null;
        target.membershipPlusPriceTV = null;
        target.membershipPlusFreeTV = null;
        target.membershipPlusKnowMoreTV = null;
        target.membershipPlusImageView = null;
        target.sizesHeader = null;
        target.sizeLayout = null;
        target.membershipPlusHeaderTV = null;
        target.membershipAddressHeaderTV = null;
        target.membershipSeeRewardsTv = null;
        target.membershipAddressHeaderLl = null;
        target.addedMemberRecyclerView = null;
        target.bookingForLayout = null;
        target.addMemberButton = null;
        target.bookingSummaryTimerCampaign = null;
        target.orderSummarySection = null;
    }
}
