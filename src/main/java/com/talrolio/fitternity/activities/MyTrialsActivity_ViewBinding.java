/*
 * Binds the two tab labels, two underline views and chat button of MyTrialsActivity from the decor
 * view or a given source view, and sets them back to null on unbind. The underline views use
 * findRequiredView because they are plain Views; the others are cast to their declared types. A
 * second unbind throws IllegalStateException because the target is cleared first.
 */
package com.talrolio.fitternity.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyTrialsActivity_ViewBinding implements Unbinder {
  private MyTrialsActivity target;

  public MyTrialsActivity_ViewBinding(MyTrialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All five lookups must succeed, otherwise binding fails before the activity uses any of these
   * views.
   */
  public MyTrialsActivity_ViewBinding(MyTrialsActivity target, View source) {
    this.target = target;

    target.btnPassed = Utils.findRequiredViewAsType(source, R.id.btn_passed, "field 'btnPassed'", TextView.class);
    target.btnUpcoming = Utils.findRequiredViewAsType(source, R.id.btn_upcoming, "field 'btnUpcoming'", TextView.class);
    target.viewUpcoming = Utils.findRequiredView(source, R.id.view_upcoming, "field 'viewUpcoming'");
    target.viewPassed = Utils.findRequiredView(source, R.id.view_passed, "field 'viewPassed'");
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chatButton, "field 'chatButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MyTrialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPassed = null;
    target.btnUpcoming = null;
    target.viewUpcoming = null;
    target.viewPassed = null;
    target.chatButton = null;
  }
}
