/*
 * Binds the sign-up form's views into a SignUpFragment and routes taps on the show-password view
 * to its passwordVisibilityToggle. The constructor resolves every view by id from the root view
 * and stores it in the fragment. unbind reverses this by nulling those fields, detaching the click
 * listener and forgetting the fragment. A second unbind therefore throws instead of running on
 * cleared state.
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
import com.talrolio.fitternity.models.CustomFont.RalewayMediumEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    private View showPasswordView;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        // The referral field must actually be a RalewayMediumEditText; a plain EditText under
        // referral_editText makes this lookup throw.
        target.referralEditText = Utils.findRequiredViewAsType(source, R.id.referral_editText, "field 'referralEditText'", RalewayMediumEditText.class);
        target.mFirstNameView = Utils.findRequiredViewAsType(source, R.id.firstname_editText, "field 'mFirstNameView'", EditText.class);
        target.mFirstNameViewInputLayout = Utils.findRequiredViewAsType(source, R.id.firstname_editText_input, "field 'mFirstNameViewInputLayout'", TextInputLayout.class);
        target.mEmailIdView = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'mEmailIdView'", EditText.class);
        target.mEmailIdViewInputLayout = Utils.findRequiredViewAsType(source, R.id.email_editText_input, "field 'mEmailIdViewInputLayout'", TextInputLayout.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'mPasswordView'", EditText.class);
        target.mPasswordViewInputLayout = Utils.findRequiredViewAsType(source, R.id.password_editText_input, "field 'mPasswordViewInputLayout'", TextInputLayout.class);
        target.mRegisterButton = Utils.findRequiredViewAsType(source, R.id.btnJoinNow, "field 'mRegisterButton'", TextView.class);
        target.mFBSignUp = Utils.findRequiredViewAsType(source, R.id.fb_container, "field 'mFBSignUp'", RelativeLayout.class);
        target.mGplusSignUp = Utils.findRequiredViewAsType(source, R.id.g_plus_container, "field 'mGplusSignUp'", RelativeLayout.class);
        // Fetched untyped and then cast because the same object must fill tvShowPassword and also
        // carry the click listener; a non-TextView at this id fails inside castView.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'tvShowPassword' and method 'passwordVisibilityToggle'");
        target.tvShowPassword = Utils.castView(view, R.id.show_password, "field 'tvShowPassword'", TextView.class);
        showPasswordView = view;
        // The listener captures target, so the view keeps the fragment reachable until unbind
        // removes it. Debouncing drops a second tap that arrives before the first tap's re-enable
        // step has run, so a double tap toggles only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passwordVisibilityToggle();
            }
        });
        target.loader = Utils.findRequiredViewAsType(source, R.id.rl_loader, "field 'loader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SignUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.referralEditText = null;
        target.mFirstNameView = null;
        target.mFirstNameViewInputLayout = null;
        target.mEmailIdView = null;
        target.mEmailIdViewInputLayout = null;
        target.mPasswordView = null;
        target.mPasswordViewInputLayout = null;
        target.mRegisterButton = null;
        target.mFBSignUp = null;
        target.mGplusSignUp = null;
        target.tvShowPassword = null;
        target.loader = null;

        // showPasswordView is read here, after tvShowPassword was nulled above, which is why the
        // binding keeps its own reference to the view.
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
    }
}
