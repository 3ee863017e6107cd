/*
 * Connects the views of an inflated purchase-summary layout to fields of a PurchaseSummary
 * instance, and later disconnects them. The constructor looks up each resource id under the given
 * root view, checks the found view against the field's declared class, and stores it directly into
 * the target's field. unbind then nulls the same fields and forgets the target. Calls must go in
 * the order construct, then unbind exactly once, because the target reference also serves as the
 * "still bound" flag. The constructor and unbind share one field list, so a view added to one must
 * be added to the other.
 */
package com.talrolio.fitternity.fragments.booking;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.BookingOrderSummarySection;
import com.talrolio.fitternity.ui.OrderSummaryBenefitsIncludeSection;
import com.talrolio.fitternity.ui.VendorPage.MembershipProSection;
import com.talrolio.fitternity.ui.VendorPage.MembershipRegularBenefitsSection;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view through a single
 * unbind call, with one binder per bound target.
 */
public class PurchaseSummary_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is what makes a
   * repeated unbind throw.
   */
  private PurchaseSummary target;

  /**
   * Expects source to be the root of a layout that contains every id below. A missing id, or a
   * view of the wrong class, throws here, so a layout change shows up when the screen binds rather
   * than when the field is first used. The quoted field names only feed those error messages.
   */
  public PurchaseSummary_ViewBinding(PurchaseSummary target, View source) {
    this.target = target;

    // Each lookup goes by id only, so a field name need not match its id; this group, for example,
    // reads ids with a ps infix into fields without it.
    target.ivIconPremiumSessionMessage = Utils.findRequiredViewAsType(source, R.id.iv_icon_ps_premium_session_message, "field 'ivIconPremiumSessionMessage'", ImageView.class);
    target.tvTextPremiumSessionMessage = Utils.findRequiredViewAsType(source, R.id.tv_text_ps_premium_session_message, "field 'tvTextPremiumSessionMessage'", TextView.class);
    target.llPremiumSessionMessage = Utils.findRequiredViewAsType(source, R.id.layout_ps_premium_session_message, "field 'llPremiumSessionMessage'", LinearLayout.class);
    target.serviceSummary = Utils.findRequiredViewAsType(source, R.id.service_summary, "field 'serviceSummary'", RecyclerView.class);
    target.purchaseSummary = Utils.findRequiredViewAsType(source, R.id.purchase_summary, "field 'purchaseSummary'", RecyclerView.class);
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'paymentMethod'", RecyclerView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", NestedScrollView.class);
    // findRequiredView does no class check, so these fields receive whatever View sits at the id,
    // and any narrower cast is left to the fragment.
    target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    // The field name and the id differ here (errorLayout reads layout_no_network), so searching
    // the layout for the field name finds nothing.
    target.errorLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'errorLayout'");
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
    target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.proceedBtn, "field 'proceedBtn'", AppCompatButton.class);
    target.totalAmountPayableLabel = Utils.findRequiredViewAsType(source, R.id.totalAmountPayableLabel, "field 'totalAmountPayableLabel'", TextView.class);
    target.totalAmountPayable = Utils.findRequiredViewAsType(source, R.id.totalAmountPayableValue, "field 'totalAmountPayable'", TextView.class);
    // loader is typed as RelativeLayout, so the view at plan_loader must be that class or a
    // subclass, or binding fails.
    target.loader = Utils.findRequiredViewAsType(source, R.id.plan_loader, "field 'loader'", RelativeLayout.class);
    target.paymentModeLayout = Utils.findRequiredView(source, R.id.paymentModeLayout, "field 'paymentModeLayout'");
    target.paymentDetailsLayout = Utils.findRequiredView(source, R.id.paymentDetailsLayout, "field 'paymentDetailsLayout'");
    target.couponLayout = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout'");
    target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
    target.couponDescription = Utils.findRequiredViewAsType(source, R.id.couponDescription, "field 'couponDescription'", TextView.class);
    target.couponArrow = Utils.findRequiredViewAsType(source, R.id.couponArrow, "field 'couponArrow'", TextView.class);
    target.addOnsLayout = Utils.findRequiredView(source, R.id.addOnsLayout, "field 'addOnsLayout'");
    target.addOn = Utils.findRequiredViewAsType(source, R.id.addOn, "field 'addOn'", CheckBox.class);
    target.addOnDescription = Utils.findRequiredViewAsType(source, R.id.addOnDescription, "field 'addOnDescription'", TextView.class);
    target.quantityLayout = Utils.findRequiredView(source, R.id.quantityLayout, "field 'quantityLayout'");
    target.quantityTitle = Utils.findRequiredViewAsType(source, R.id.quantityTitle, "field 'quantityTitle'", TextView.class);
    target.quantityDescription = Utils.findRequiredViewAsType(source, R.id.quantityDescription, "field 'quantityDescription'", TextView.class);
    // The view at actualQuantity must be a Spinner or a subclass; replacing it in the layout with
    // another kind of widget makes this lookup throw.
    target.actualQuantity = Utils.findRequiredViewAsType(source, R.id.actualQuantity, "field 'actualQuantity'", Spinner.class);
    target.onePassLayout = Utils.findRequiredView(source, R.id.onePassLayout, "field 'onePassLayout'");
    target.onePassIcon = Utils.findRequiredViewAsType(source, R.id.onePassIcon, "field 'onePassIcon'", ImageView.class);
    target.onePassHeader = Utils.findRequiredViewAsType(source, R.id.onePassHeader, "field 'onePassHeader'", TextView.class);
    target.easyCancellation = Utils.findRequiredViewAsType(source, R.id.easy_cancellation, "field 'easyCancellation'", TextView.class);
    // The insurance block and the transfer block further down share one shape: container, top
    // divider, title, description, read-more text, two price texts and a checkbox. The pass
    // up-sale container is bound in the middle of the insurance block.
    target.addOnsLayoutInsurance = Utils.findRequiredViewAsType(source, R.id.addOnsLayoutInsurance, "field 'addOnsLayoutInsurance'", ConstraintLayout.class);
    target.viewInsuranceDividerTop = Utils.findRequiredView(source, R.id.viewInsuranceDividerTop, "field 'viewInsuranceDividerTop'");
    target.addOnsLayoutPassUpSale = Utils.findRequiredViewAsType(source, R.id.addOnsLayoutPassUpSale, "field 'addOnsLayoutPassUpSale'", LinearLayout.class);
    target.tvAddOnInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tvAddOnInsuranceTitle, "field 'tvAddOnInsuranceTitle'", TextView.class);
    target.tvAddOnInsuranceDescription = Utils.findRequiredViewAsType(source, R.id.tvAddOnInsuranceDescription, "field 'tvAddOnInsuranceDescription'", TextView.class);
    target.tvReadMoreDescriptionInsurance = Utils.findRequiredViewAsType(source, R.id.tvReadMoreDescriptionInsurance, "field 'tvReadMoreDescriptionInsurance'", TextView.class);
    target.tvInsurancePriceWithStrike = Utils.findRequiredViewAsType(source, R.id.tvInsurancePriceWithStrike, "field 'tvInsurancePriceWithStrike'", TextView.class);
    target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tvInsurancePrice, "field 'tvInsurancePrice'", TextView.class);
    target.cbAddOnInsurance = Utils.findRequiredViewAsType(source, R.id.cbAddOnInsurance, "field 'cbAddOnInsurance'", CheckBox.class);
    target.rvOffersList = Utils.findRequiredViewAsType(source, R.id.rvOffersList, "field 'rvOffersList'", RecyclerView.class);
    target.whatsAppCheckBox = Utils.findRequiredViewAsType(source, R.id.whatsAppCheckBox, "field 'whatsAppCheckBox'", CheckBox.class);
    target.whatsappCheBoxLl = Utils.findRequiredView(source, R.id.whatsappCheBoxLl, "field 'whatsappCheBoxLl'");
    target.addOnsLayoutTransfer = Utils.findRequiredViewAsType(source, R.id.addOnsLayoutTransfer, "field 'addOnsLayoutTransfer'", ConstraintLayout.class);
    target.viewTransferDataDividerTop = Utils.findRequiredView(source, R.id.viewTransferDataDividerTop, "field 'viewTransferDataDividerTop'");
    target.tvAddOnTransferTitle = Utils.findRequiredViewAsType(source, R.id.tvAddOnTransferTitle, "field 'tvAddOnTransferTitle'", TextView.class);
    target.tvAddOnTransferDescription = Utils.findRequiredViewAsType(source, R.id.tvAddOnTransferDescription, "field 'tvAddOnTransferDescription'", TextView.class);
    target.tvReadMoreDescriptionTransfer = Utils.findRequiredViewAsType(source, R.id.tvReadMoreDescriptionTransfer, "field 'tvReadMoreDescriptionTransfer'", TextView.class);
    target.tvTransferPriceWithStrike = Utils.findRequiredViewAsType(source, R.id.tvTransferPriceWithStrike, "field 'tvTransferPriceWithStrike'", TextView.class);
    target.tvTransferPrice = Utils.findRequiredViewAsType(source, R.id.tvTransferPrice, "field 'tvTransferPrice'", TextView.class);
    target.cbAddOnTransfer = Utils.findRequiredViewAsType(source, R.id.cbAddOnTransfer, "field 'cbAddOnTransfer'", CheckBox.class);
    target.tvReadMorePersonalTraining = Utils.findRequiredViewAsType(source, R.id.tvReadMorePersonalTraining, "field 'tvReadMorePersonalTraining'", TextView.class);
    target.tvPtPrice = Utils.findRequiredViewAsType(source, R.id.tvPtPrice, "field 'tvPtPrice'", TextView.class);
    // These four fields use app-defined view classes, so the class check is against those custom
    // types, and the layout must inflate them rather than plain containers.
    target.membershipRegularBenefitsSection = Utils.findRequiredViewAsType(source, R.id.membershipRegularSection, "field 'membershipRegularBenefitsSection'", MembershipRegularBenefitsSection.class);
    target.membershipProSection = Utils.findRequiredViewAsType(source, R.id.membershipPro, "field 'membershipProSection'", MembershipProSection.class);
    target.membershipRegularBenefits = Utils.findRequiredViewAsType(source, R.id.membershipRegularBenefits, "field 'membershipRegularBenefits'", OrderSummaryBenefitsIncludeSection.class);
    target.orderSummarySection = Utils.findRequiredViewAsType(source, R.id.orderSummarySection, "field 'orderSummarySection'", BookingOrderSummarySection.class);
    target.couponImageView = Utils.findRequiredViewAsType(source, R.id.couponImageView, "field 'couponImageView'", ImageView.class);
    target.fitcashAddedMessageLayout = Utils.findRequiredViewAsType(source, R.id.fitcashAddedMessageLayout, "field 'fitcashAddedMessageLayout'", LinearLayout.class);
    target.fitcashMsgIconIV = Utils.findRequiredViewAsType(source, R.id.fitcashMsgIconIV, "field 'fitcashMsgIconIV'", ImageView.class);
    target.fitcashMsgHeaderTextTV = Utils.findRequiredViewAsType(source, R.id.fitcashMsgHeaderTextTV, "field 'fitcashMsgHeaderTextTV'", TextView.class);
    // This is the last binding. unbind below must clear this same field, because each field
    // assigned in this constructor has a matching null assignment there.
    target.fitcashMsgTextTV = Utils.findRequiredViewAsType(source, R.id.fitcashMsgTextTV, "field 'fitcashMsgTextTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method clear this.target before touching the fields while still
    // reaching the fragment.
    PurchaseSummary target = this.target;
    // A second unbind fails loudly with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's hold on views of a layout being torn down, so
    // the fragment does not keep the old view tree alive. Any of these fields read after this
    // point is null.
    target.ivIconPremiumSessionMessage = null;
    target.tvTextPremiumSessionMessage = null;
    target.llPremiumSessionMessage = null;
    target.serviceSummary = null;
    target.purchaseSummary = null;
    target.paymentMethod = null;
    target.dataLayout = null;
    target.mainLayout = null;
    target.errorLayout = null;
    target.retry = null;
    target.proceedBtn = null;
    target.totalAmountPayableLabel = null;
    target.totalAmountPayable = null;
    target.loader = null;
    target.paymentModeLayout = null;
    target.paymentDetailsLayout = null;
    target.couponLayout = null;
    target.couponText = null;
    target.couponDescription = null;
    target.couponArrow = null;
    target.addOnsLayout = null;
    target.addOn = null;
    target.addOnDescription = null;
    target.quantityLayout = null;
    target.quantityTitle = null;
    target.quantityDescription = null;
    target.actualQuantity = null;
    target.onePassLayout = null;
    target.onePassIcon = null;
    target.onePassHeader = null;
    target.easyCancellation = null;
    target.addOnsLayoutInsurance = null;
    target.viewInsuranceDividerTop = null;
    target.addOnsLayoutPassUpSale = null;
    target.tvAddOnInsuranceTitle = null;
    target.tvAddOnInsuranceDescription = null;
    target.tvReadMoreDescriptionInsurance = null;
    target.tvInsurancePriceWithStrike = null;
    target.tvInsurancePrice = null;
    target.cbAddOnInsurance = null;
    target.rvOffersList = null;
    target.whatsAppCheckBox = null;
    target.whatsappCheBoxLl = null;
    target.addOnsLayoutTransfer = null;
    target.viewTransferDataDividerTop = null;
    target.tvAddOnTransferTitle = null;
    target.tvAddOnTransferDescription = null;
    target.tvReadMoreDescriptionTransfer = null;
    target.tvTransferPriceWithStrike = null;
    target.tvTransferPrice = null;
    target.cbAddOnTransfer = null;
    target.tvReadMorePersonalTraining = null;
    target.tvPtPrice = null;
    target.membershipRegularBenefitsSection = null;
    target.membershipProSection = null;
    target.membershipRegularBenefits = null;
    target.orderSummarySection = null;
    target.couponImageView = null;
    target.fitcashAddedMessageLayout = null;
    target.fitcashMsgIconIV = null;
    target.fitcashMsgHeaderTextTV = null;
    // This is the final clear; its counterpart is the last assignment in the constructor, and both
    // lists keep the same order so they are easy to compare.
    target.fitcashMsgTextTV = null;
  }
}
