/*
 * Binds and releases the checkbox of a TimingsFilterAdapter row holder. The constructor finds the
 * required checkbox in the row view and stores it on the holder, and unbind nulls it again.
 */
package com.talrolio.fitternity.adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class TimingsFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimingsFilterAdapter.ViewHolder target;

  @UiThread
  public TimingsFilterAdapter$ViewHolder_ViewBinding(TimingsFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingsFilterAdapter.ViewHolder target = this.target;
    // Unbind clears the target before the field, so a second call finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
