/*
 * Connects each view field of the search-result row holder to its view in the row layout, and
 * clears those fields on unbind. The constructor looks up every id with Butter Knife's
 * required-view helper, which throws if the view is missing or has a different type and names the
 * field in the message. unbind can succeed only once, because it clears the stored holder before
 * nulling its fields.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class NutritionStoreRewardClaimSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is non-null from construction until the first unbind, which
   * is how a repeated unbind is detected.
   */
  private NutritionStoreRewardClaimSearchAdapter.ViewHolder target;

  public NutritionStoreRewardClaimSearchAdapter$ViewHolder_ViewBinding(NutritionStoreRewardClaimSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view against the given class. The quoted
    // field name appears in the error if the check fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDistanceinfo = Utils.findRequiredViewAsType(source, R.id.tvDistanceinfo, "field 'tvDistanceinfo'", TextView.class);
    target.searchitemLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.searchitemLinearLayout1, "field 'searchitemLinearLayout1'", LinearLayout.class);
    target.featureLayout = Utils.findRequiredViewAsType(source, R.id.featureLayout, "field 'featureLayout'", LinearLayout.class);
    target.bookTrialProvider = Utils.findRequiredViewAsType(source, R.id.book_trial_provider, "field 'bookTrialProvider'", Button.class);
    target.resultCard = Utils.findRequiredViewAsType(source, R.id.result_card, "field 'resultCard'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NutritionStoreRewardClaimSearchAdapter.ViewHolder target = this.target;
    // A second call finds the holder already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they can be
    // released even if the holder object stays alive.
    target.tvName = null;
    target.tvRating = null;
    target.headLayout = null;
    target.hsv = null;
    target.tvArea = null;
    target.tvDistance = null;
    target.tvDistanceinfo = null;
    target.searchitemLinearLayout1 = null;
    target.featureLayout = null;
    target.bookTrialProvider = null;
    target.resultCard = null;
    target.container = null;
  }
}
