/*
 * Fills the nine view fields of a recommendation card holder from its inflated row: an icon, a
 * name, three label/value text pairs and a nested RecyclerView. The holder's constructor calls
 * this lookup before it configures featuresRv, so every field is set by then. unbind sets each
 * field back to null so the holder no longer references the row's views.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class FitCashRecommendationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FitCashRecommendationAdapter.ViewHolder target;

  public FitCashRecommendationAdapter$ViewHolder_ViewBinding(
      FitCashRecommendationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the stated type, and names
    // the field in the error it raises otherwise.
    target.recommendationIcon = Utils.findRequiredViewAsType(source, R.id.recommendation_icon, "field 'recommendationIcon'", ImageView.class);
    target.recommendationName = Utils.findRequiredViewAsType(source, R.id.recommendation_name, "field 'recommendationName'", TextView.class);
    target.featureLabelOne = Utils.findRequiredViewAsType(source, R.id.feature_label_one, "field 'featureLabelOne'", TextView.class);
    target.featureValueOne = Utils.findRequiredViewAsType(source, R.id.feature_value_one, "field 'featureValueOne'", TextView.class);
    target.featureLabelTwo = Utils.findRequiredViewAsType(source, R.id.feature_label_two, "field 'featureLabelTwo'", TextView.class);
    target.featureValueTwo = Utils.findRequiredViewAsType(source, R.id.feature_value_two, "field 'featureValueTwo'", TextView.class);
    target.featureLabelThree = Utils.findRequiredViewAsType(source, R.id.feature_label_three, "field 'featureLabelThree'", TextView.class);
    target.featureValueThree = Utils.findRequiredViewAsType(source, R.id.feature_value_three, "field 'featureValueThree'", TextView.class);
    // featuresRv must be bound here because the holder's constructor attaches a layout manager and
    // adapter to it right after binding.
    target.featuresRv = Utils.findRequiredViewAsType(source, R.id.featuresRv, "field 'featuresRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FitCashRecommendationAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields of a holder that
    // may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendationIcon = null;
    target.recommendationName = null;
    target.featureLabelOne = null;
    target.featureValueOne = null;
    target.featureLabelTwo = null;
    target.featureValueTwo = null;
    target.featureLabelThree = null;
    target.featureValueThree = null;
    target.featuresRv = null;
  }
}
