/*
 * Connects a FitternityFeedback screen to its layout: the constructor finds fourteen views by id
 * in the source view and writes each into a matching field on the fragment, and unbind nulls every
 * one of them. The fields cover two lists, a reason entry card with its submit button and loader,
 * a scroller, and a separate success panel with its image and texts. The fields hold nothing from
 * this class until the constructor has run, and unbind succeeds only once.
 */
package com.talrolio.fitternity.fragments.success;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitternityFeedback_ViewBinding implements Unbinder {
  private FitternityFeedback target;

  public FitternityFeedback_ViewBinding(FitternityFeedback target, View source) {
    this.target = target;

    // Each lookup stops with an exception naming the field if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.ratingRecycler = Utils.findRequiredViewAsType(source, R.id.rating_recycler, "field 'ratingRecycler'", RecyclerView.class);
    target.reasonsHeader = Utils.findRequiredViewAsType(source, R.id.reasons_header, "field 'reasonsHeader'", TextView.class);
    target.optionsRecycler = Utils.findRequiredViewAsType(source, R.id.options_recycler, "field 'optionsRecycler'", RecyclerView.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", EditText.class);
    target.reasonsCard = Utils.findRequiredViewAsType(source, R.id.reasons_card, "field 'reasonsCard'", CardView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", NestedScrollView.class);
    target.feedbackSuccessLayout = Utils.findRequiredViewAsType(source, R.id.feedback_success_layout, "field 'feedbackSuccessLayout'", LinearLayout.class);
    target.successThumbsImage = Utils.findRequiredViewAsType(source, R.id.success_thumbs_image, "field 'successThumbsImage'", ImageView.class);
    target.successHeader = Utils.findRequiredViewAsType(source, R.id.success_header, "field 'successHeader'", TextView.class);
    target.successSalutation = Utils.findRequiredViewAsType(source, R.id.success_salutation, "field 'successSalutation'", TextView.class);
    // Unlike the other lookups, this one returns a plain View with no type check, so any widget
    // with this id is accepted.
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
    target.successMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'successMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FitternityFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so that a repeated unbind fails at the check
    // above instead of nulling the fragment's fields twice.
    this.target = null;

    target.ratingRecycler = null;
    target.reasonsHeader = null;
    target.optionsRecycler = null;
    target.reasonText = null;
    target.reasonsCard = null;
    target.submit = null;
    target.loader = null;
    target.scroller = null;
    target.feedbackSuccessLayout = null;
    target.successThumbsImage = null;
    target.successHeader = null;
    target.successSalutation = null;
    target.seperator = null;
    target.successMessage = null;
  }
}
