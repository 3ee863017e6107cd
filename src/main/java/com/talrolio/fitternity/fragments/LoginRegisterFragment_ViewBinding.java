/*
 * Looks up four required RelativeLayout containers for sign-up, login and the two social logins in
 * the inflated view, and assigns them to LoginRegisterFragment's fields. unbind clears those
 * fields again. The constructor needs a view that already holds the layout. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;

public class LoginRegisterFragment_ViewBinding implements Unbinder {
  private LoginRegisterFragment target;

  public LoginRegisterFragment_ViewBinding(LoginRegisterFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not a
    // RelativeLayout, so the layout must keep all four ids.
    target.mSignUp = Utils.findRequiredViewAsType(source, R.id.register_container, "field 'mSignUp'", RelativeLayout.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'mLogin'", RelativeLayout.class);
    target.fbLogin = Utils.findRequiredViewAsType(source, R.id.fb_container, "field 'fbLogin'", RelativeLayout.class);
    target.gPlusLogin = Utils.findRequiredViewAsType(source, R.id.g_plus_container, "field 'gPlusLogin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignUp = null;
    target.mLogin = null;
    target.fbLogin = null;
    target.gPlusLogin = null;
  }
}
