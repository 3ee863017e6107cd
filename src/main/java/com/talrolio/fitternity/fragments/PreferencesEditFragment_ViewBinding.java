/*
 * Binds the edit-preferences screen into PreferencesEditFragment. The views are the save button,
 * the check box table, the home/office radio group with its two buttons, a loader layout, the
 * updates switch and the scroll view. ButterKnife's Utils finds each view by id and casts it to
 * its declared type, throwing if the id is missing or the type differs, so no field is ever set to
 * null. unbind nulls the same fields and the target, so a second call throws.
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

public class PreferencesEditFragment_ViewBinding implements Unbinder {
  private PreferencesEditFragment target;

  public PreferencesEditFragment_ViewBinding(PreferencesEditFragment target, View source) {
    this.target = target;

    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", Button.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.checkBoxTable, "field 'tl'", TableLayout.class);
    // The radioHome and radioOffice ids bound below are the same ids the location listeners
    // compare against in onCheckedChanged.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonHome = Utils.findRequiredViewAsType(source, R.id.radioHome, "field 'radioButtonHome'", RadioButton.class);
    target.radioButtonOffice = Utils.findRequiredViewAsType(source, R.id.radioOffice, "field 'radioButtonOffice'", RadioButton.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'aSwitch'", Switch.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PreferencesEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSave = null;
    target.tl = null;
    target.radioGroup = null;
    target.radioButtonHome = null;
    target.radioButtonOffice = null;
    target.loader = null;
    target.aSwitch = null;
    target.scrollView = null;
  }
}
