/*
 * Binds the sign-in form's views into a SignInFragment and routes taps on the show-password view
 * to its passwordVisibilityToggle. The constructor finds each view by id in the root view and
 * writes it into the fragment's fields. unbind reverses this: it nulls those fields, detaches the
 * click listener and drops its own references. It must follow a successful construction, and it
 * may run only once.
 */
package com.talrolio.fitternity.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.fitternity.R;
import com.google.android.material.textfield.TextInputLayout;

public class SignInFragment_ViewBinding implements Unbinder {
    private SignInFragment target;

    /**
     * Kept so unbind can remove the click listener, because the fragment's tvShowPassword field
     * has already been nulled by the time the listener is detached.
     */
    private View showPasswordView;

    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        View view;
        target.userNameEditText = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userNameEditText'", EditText.class);
        target.userNameEditTextInputLayout = Utils.findRequiredViewAsType(source, R.id.user_email_input, "field 'userNameEditTextInputLayout'", TextInputLayout.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'passwordEditText'", EditText.class);
        target.passwordEditTextInputLayout = Utils.findRequiredViewAsType(source, R.id.user_password_input, "field 'passwordEditTextInputLayout'", TextInputLayout.class);
        target.signinButton = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'signinButton'", TextView.class);
        // The show_password view is fetched untyped because the same object serves both a field
        // and a click method; castView then checks that it is a TextView, and that same object
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'tvShowPassword' and method 'passwordVisibilityToggle'");
        target.tvShowPassword = Utils.castView(view, R.id.show_password, "field 'tvShowPassword'", TextView.class);
        showPasswordView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // step has run on the main thread, so a fast double tap toggles visibility once instead of
        // flipping it back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passwordVisibilityToggle();
            }
        });
        target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'mForgotPassword'", TextView.class);
        target.fbLogin = Utils.findRequiredViewAsType(source, R.id.fb_container, "field 'fbLogin'", RelativeLayout.class);
        target.gPlusLogin = Utils.findRequiredViewAsType(source, R.id.g_plus_container, "field 'gPlusLogin'", RelativeLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.rl_loader, "field 'loader'", RelativeLayout.class);
        target.mSignupView = Utils.findRequiredViewAsType(source, R.id.sign_up_here, "field 'mSignupView'", TextView.class);
    }

    @Override
    public void unbind() {
        SignInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameEditText = null;
        target.userNameEditTextInputLayout = null;
        target.passwordEditText = null;
        target.passwordEditTextInputLayout = null;
        target.signinButton = null;
        target.tvShowPassword = null;
        target.mForgotPassword = null;
        target.fbLogin = null;
        target.gPlusLogin = null;
        target.loader = null;
        target.mSignupView = null;

        // The anonymous listener captured target, so removing it breaks the path from the view
        // back to the fragment.
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
    }
}
