/*
 * Fills PreferencesFragment's view fields from the source view with the save button, check box
 * table, radio group and its home and office buttons, the updates switch, the loader layout and
 * the scroll view. Each lookup uses Utils.findRequiredViewAsType, which throws when an id is
 * missing or the view is of another class rather than storing null.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class PreferencesFragment_ViewBinding implements Unbinder {
  private PreferencesFragment target;

  public PreferencesFragment_ViewBinding(PreferencesFragment target, View source) {
    this.target = target;

    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", Button.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.checkBoxTable, "field 'tl'", TableLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonHome = Utils.findRequiredViewAsType(source, R.id.radioHome, "field 'radioButtonHome'", RadioButton.class);
    target.radioButtonOffice = Utils.findRequiredViewAsType(source, R.id.radioOffice, "field 'radioButtonOffice'", RadioButton.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'aSwitch'", Switch.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Reading the target once and nulling the instance field first makes the guard work, so a
    // repeated unbind throws. Clearing the fields keeps the fragment from holding on to the old
    // views.
    PreferencesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSave = null;
    target.tl = null;
    target.radioGroup = null;
    target.radioButtonHome = null;
    target.radioButtonOffice = null;
    target.aSwitch = null;
    target.loader = null;
    target.scrollView = null;
  }
}
