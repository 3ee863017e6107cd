/*
 * Holds a LoginOutputModel and an email ID string. Both are set only in the constructor and read
 * back through getters.
 */
package com.talrolio.fitternity.event;

import com.talrolio.fitternity.models.rest.LoginOutputModel;

public class OtpSuccessEvent {

    private LoginOutputModel model;
    private String emailID;

    public OtpSuccessEvent(LoginOutputModel model, String emailID) {
        this.model = model;
        this.emailID = emailID;
    }

    public LoginOutputModel getModel() {
        return model;
    }

    public String getEmailID() {
        return emailID;
    }

}
