/*
 * Holds the per-order action blocks that Gson reads from JSON, with one field per key, such as
 * change_start_date, renew_membership or book_session. OrderDetails carries an instance under its
 * action_new key, and each nested type holds the display data for one action. Gson fills the
 * fields by reflection from the annotated keys. A key missing from the response leaves its field
 * null, so callers need a null check on each getter before use.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.talrolio.fitternity.models.home.SessionPacks;
import com.google.gson.annotations.SerializedName;

public class ActionNew {

    @SerializedName("change_start_date")
    private ChangeStartDate mChangeStartDate;
    @SerializedName("change_start_date_request")
    private ChangeStartDateRequest mChangeStartDateRequest;
    @SerializedName("feedback")
    private Feedback mFeedback;
    @SerializedName("renew_membership")
    private RenewMembership mRenewMembership;
    @SerializedName("upgrade_membership")
    private UpgradeMembership mUpgradeMembership;
    @SerializedName("freeze_membership")
    private FreezeMembership freezeMembership;

    /**
     * The transfer_membership key is read into the same FreezeMembership type as
     * freeze_membership, so both keys must keep one JSON shape, and any change to FreezeMembership
     * affects both.
     */
    @SerializedName("transfer_membership")
    private FreezeMembership transferMembership;

    /**
     * The book_session key maps to SessionPacks from the home models package, so the JSON this
     * field accepts follows that type rather than a type in this package.
     */
    @SerializedName("book_session")
    private SessionPacks sessionPack;

    public FreezeMembership getTransferMembership() {
        return transferMembership;
    }

    public void setTransferMembership(FreezeMembership transferMembership) {
        this.transferMembership = transferMembership;
    }

    public FreezeMembership getFreezeMembership() {
        return freezeMembership;
    }

    public void setFreezeMembership(FreezeMembership freezeMembership) {
        this.freezeMembership = freezeMembership;
    }

    public SessionPacks getSessionPack() {
        return sessionPack;
    }

    public void setSessionPack(SessionPacks sessionPack) {
        this.sessionPack = sessionPack;
    }

    public ChangeStartDate getChangeStartDate() {
        return mChangeStartDate;
    }

    public void setChangeStartDate(ChangeStartDate changeStartDate) {
        mChangeStartDate = changeStartDate;
    }

    public ChangeStartDateRequest getChangeStartDateRequest() {
        return mChangeStartDateRequest;
    }

    public void setChangeStartDateRequest(ChangeStartDateRequest changeStartDateRequest) {
        mChangeStartDateRequest = changeStartDateRequest;
    }

    public Feedback getFeedback() {
        return mFeedback;
    }

    public void setFeedback(Feedback feedback) {
        mFeedback = feedback;
    }

    public RenewMembership getRenewMembership() {
        return mRenewMembership;
    }

    public void setRenewMembership(RenewMembership renewMembership) {
        mRenewMembership = renewMembership;
    }

    public UpgradeMembership getUpgradeMembership() {
        return mUpgradeMembership;
    }

    public void setUpgradeMembership(UpgradeMembership upgradeMembership) {
        mUpgradeMembership = upgradeMembership;
    }

}
