/*
 * Binds the title, message, book-online button and the two image controls of InterruptDialog's
 * layout into its fields, and nulls them on unbind.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrolio.fitternity.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InterruptDialog_ViewBinding implements Unbinder {
  private InterruptDialog target;

  public InterruptDialog_ViewBinding(InterruptDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bookOnline = Utils.findRequiredViewAsType(source, R.id.book_online, "field 'bookOnline'", Button.class);
    // proceedToCall and chatWithUs are ImageViews, not buttons, so their layout views must be
    // ImageView or a subclass.
    target.proceedToCall = Utils.findRequiredViewAsType(source, R.id.proceed_call, "field 'proceedToCall'", ImageView.class);
    target.chatWithUs = Utils.findRequiredViewAsType(source, R.id.chat_with_us, "field 'chatWithUs'", ImageView.class);
    // messageText is read from the id message; the field name and the id name differ.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    InterruptDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bookOnline = null;
    target.proceedToCall = null;
    target.chatWithUs = null;
    target.messageText = null;
  }
}
