/*
 * Binds ResetPasswordFragment's email, password, submit and loader views by id, and routes
 * debounced clicks on the show-password view to passwordVisibilityToggle. The show-password view
 * has no field in the fragment. It is kept in view so unbind can detach its listener. unbind nulls
 * the fields and can run only once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Show-password view, kept only so that its listener can be removed in unbind.
   */
  private View view;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    target.mEmailEditTextView = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'mEmailEditTextView'", EditText.class);
    target.mPasswordEditTextView = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'mPasswordEditTextView'", EditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitButton'", Button.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.bookingProgress, "field 'loader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.show_password, "method 'passwordVisibilityToggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordVisibilityToggle();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditTextView = null;
    target.mPasswordEditTextView = null;
    target.mSubmitButton = null;
    target.loader = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
