/*
 * Looks up ten widgets in the inflated layout of a NutritionStoreClaim, stores them in its fields,
 * and clears those fields again on unbind. Every lookup is optional, so a layout without one of
 * these ids leaves that field null rather than failing, and the owner has to null-check before
 * use. The constructor needs the view hierarchy to exist already, and unbind works only once.
 */
package com.talrolio.fitternity.fragments.claimreward.personaltraineratstudio;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class NutritionStoreClaim_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null is what marks the binding as
   * spent.
   */
  private NutritionStoreClaim target;

  @UiThread
  public NutritionStoreClaim_ViewBinding(NutritionStoreClaim target, View source) {
    this.target = target;

    // An absent id yields null here, but a view that carries the id and is not a RecyclerView
    // still makes the cast throw.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.healthyTiffinClaimSearchRV, "field 'recyclerView'", RecyclerView.class);
    target.loader = Utils.findOptionalViewAsType(source, R.id.loader_healthy, "field 'loader'", RelativeLayout.class);
    target.label = Utils.findOptionalViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.etName = Utils.findOptionalViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etContact = Utils.findOptionalViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etAge = Utils.findOptionalViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    target.bodySpinner = Utils.findOptionalViewAsType(source, R.id.bodySpinner, "field 'bodySpinner'", Spinner.class);
    target.goalSpinner = Utils.findOptionalViewAsType(source, R.id.goalSpinner, "field 'goalSpinner'", Spinner.class);
    target.workoutSpinner = Utils.findOptionalViewAsType(source, R.id.workoutSpinner, "field 'workoutSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionStoreClaim target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields stops the fragment from holding on to a view hierarchy it no
    // longer shows.
    target.recyclerView = null;
    target.loader = null;
    target.label = null;
    target.etName = null;
    target.etContact = null;
    target.etEmail = null;
    target.etAge = null;
    target.bodySpinner = null;
    target.goalSpinner = null;
    target.workoutSpinner = null;
  }
}
