/*
 * Binds RequestCallbackFragment's form fields, loader and contact views by id and wires two click
 * handlers. The phone number calls onContactNumberClicked, and the chat view calls startChat with
 * the clicked view. Both use DebouncingOnClickListener, which drops rapid repeat clicks. The views
 * that carry listeners are kept in view and view2, so unbind can remove the listeners as well as
 * null the fields; unbind works only once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.textfield.TextInputLayout;

public class RequestCallbackFragment_ViewBinding implements Unbinder {
  private RequestCallbackFragment target;

  /**
   * Phone number view, kept so that unbind can detach its click listener.
   */
  private View view;

  /**
   * Chat view, bound only for its click handler; the fragment has no field for it.
   */
  private View view2;

  public RequestCallbackFragment_ViewBinding(final RequestCallbackFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.firstname_editText, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'email'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.contact_editText, "field 'phone'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submit'", Button.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.bookingProgress, "field 'loader'", RelativeLayout.class);
    target.preferredTime = Utils.findRequiredViewAsType(source, R.id.preferred_time_spinner, "field 'preferredTime'", Spinner.class);
    target.callbackMessage = Utils.findRequiredViewAsType(source, R.id.request_callback_messasge, "field 'callbackMessage'", TextView.class);
    // Looked up as a plain View, so there is no type check for chatLayout.
    target.chatLayout = Utils.findRequiredView(source, R.id.chatLayout, "field 'chatLayout'");
    target.callbackHeader = Utils.findRequiredViewAsType(source, R.id.callbackHeader, "field 'callbackHeader'", TextView.class);
    target.prefTimeLabel = Utils.findRequiredViewAsType(source, R.id.prefTimeLabel, "field 'prefTimeLabel'", TextView.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_editText_input_Layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    // One lookup serves both the fitPhone field and the click handler; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.fit_phone, "field 'fitPhone' and method 'onContactNumberClicked'");
    target.fitPhone = Utils.castView(view, R.id.fit_phone, "field 'fitPhone'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactNumberClicked();
      }
    });
    target.fitEmailText = Utils.findRequiredViewAsType(source, R.id.fitEmailText, "field 'fitEmailText'", TextView.class);
    target.fitEmail = Utils.findRequiredViewAsType(source, R.id.fitEmail, "field 'fitEmail'", TextView.class);
    // Not stored in any fragment field; the view is needed only to attach the startChat handler.
    view2 = Utils.findRequiredView(source, R.id.chat, "method 'startChat'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChat(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequestCallbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above.
    this.target = null;

    target.name = null;
    target.email = null;
    target.phone = null;
    target.submit = null;
    target.loader = null;
    target.preferredTime = null;
    target.callbackMessage = null;
    target.chatLayout = null;
    target.callbackHeader = null;
    target.prefTimeLabel = null;
    target.emailTextInputLayout = null;
    target.fitPhone = null;
    target.fitEmailText = null;
    target.fitEmail = null;

    // Removing the listeners drops the references their anonymous classes keep to the fragment.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
