/*
 * Binds the checkbox in a WorkoutTypeAdapter row holder by looking it up by id in the source view,
 * and nulls that field again on unbind.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class WorkoutTypeAdapter$ViewHolder_ViewBinding implements Unbinder {

  private WorkoutTypeAdapter.ViewHolder target;

  public WorkoutTypeAdapter$ViewHolder_ViewBinding(WorkoutTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WorkoutTypeAdapter.ViewHolder target = this.target;
    // unbind works once per binding; a second call throws, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
