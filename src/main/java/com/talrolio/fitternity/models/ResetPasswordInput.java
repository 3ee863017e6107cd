/*
 * Bundles an email, a new password and its confirmation under the JSON keys that Gson writes for a
 * password reset request.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordInput {

    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("password_confirmation")
    @Expose
    private String passwordConfirmation;

    public ResetPasswordInput() {
    }

    /**
     * Stores the three values as given. Nothing here compares password with passwordConfirmation,
     * so a pair such as "abc" and "abd" passes through unchanged.
     */
    public ResetPasswordInput(String email, String password, String passwordConfirmation) {
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }
}
