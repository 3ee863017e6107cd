/*
 * Attaches the email field, submit control, header text and loader of ForgetPasswordFragment's
 * layout to its fields, and nulls them on unbind.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  public ForgetPasswordFragment_ViewBinding(ForgetPasswordFragment target, View source) {
    this.target = target;

    target.mEmailEditTextView = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'mEmailEditTextView'", EditText.class);
    // The submit control is typed as TextView, so the layout view only needs to be a TextView or a
    // subclass; a Button still passes the cast.
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitButton'", TextView.class);
    // header is taken from the forget_guideline id.
    target.header = Utils.findRequiredViewAsType(source, R.id.forget_guideline, "field 'header'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditTextView = null;
    target.mSubmitButton = null;
    target.header = null;
    target.loader = null;
  }
}
