/*
 * Holds the referral answer that Gson reads from JSON: a message, the referral code, the text and
 * email subject used to share it, and a status. Plain getters and setters sit on top of the
 * fields.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Referral {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    @SerializedName("share_message")
    @Expose
    private String shareMessage;
    @SerializedName("email_subject")
    @Expose
    private String emailSubject;
    /**
     * As a primitive int, status reads as 0 when the JSON omits the key. A missing status
     * therefore looks the same as a status that was sent as 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
