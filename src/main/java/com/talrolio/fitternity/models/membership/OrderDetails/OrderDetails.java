/*
 * Represents one membership order as Gson reads it from JSON: order id, amount, dates, service and
 * vendor data, reviews and the actions the order allows. Actions come from three keys: action_
 * into Action, action_new into ActionNew with its nested per-action blocks, and membership_action
 * into a list of MembershipAction. Every field is a reference type, lists included, so any key
 * missing from the response leaves null.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.talrolio.fitternity.models.membership.Action;
import com.talrolio.fitternity.models.vendor.MembershipAction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetails {

    /**
     * The JSON key is action_ with a trailing underscore. Renaming the Java field is harmless, but
     * editing this string changes which key is read.
     */
    @SerializedName("action_")
    private Action mAction;
    @SerializedName("action_new")
    private ActionNew mActionNew;
    /**
     * Amount and both dates are Long rather than long, so absent values arrive as null, and
     * auto-unboxing them throws a NullPointerException.
     */
    @SerializedName("amount")
    private Long mAmount;
    @SerializedName("duration")
    private String mDuration;
    @SerializedName("end_date")
    private Long mEndDate;
    @SerializedName("extra_info")
    private ExtraInfo mExtraInfo;
    /**
     * This top-level feedback is a separate instance from the one under action_new, though both
     * use the Feedback type.
     */
    @SerializedName("feedback")
    private Feedback mFeedback;
    @SerializedName("finder")
    private Finder mFinder;
    @SerializedName("order_id")
    private Long mOrderId;
    /**
     * The review key holds a JSON array read as a list of Review objects, and the getter hands
     * back that same list.
     */
    @SerializedName("review")
    private List<Review> mReview;
    @SerializedName("service_name")
    private String mServiceName;
    @SerializedName("start_date")
    private Long mStartDate;
    @SerializedName("subscription_code")
    private String mSubscriptionCode;

    @SerializedName("session_type")
    private String sessionType;

    @SerializedName("membership_action")
    private List<MembershipAction> membershipActionList;

    /**
     * The field name slug differs from its key finder_slug, and only the annotation decides which
     * key Gson reads.
     */
    @SerializedName("finder_slug")
    private String slug;

    public List<MembershipAction> getMembershipActionList() {
        return membershipActionList;
    }

    public void setMembershipActionList(List<MembershipAction> membershipActionList) {
        this.membershipActionList = membershipActionList;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Action getAction() {
        return mAction;
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public ActionNew getActionNew() {
        return mActionNew;
    }

    public void setActionNew(ActionNew actionNew) {
        mActionNew = actionNew;
    }

    public Long getAmount() {
        return mAmount;
    }

    public void setAmount(Long amount) {
        mAmount = amount;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public Long getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Long endDate) {
        mEndDate = endDate;
    }

    public ExtraInfo getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Feedback getFeedback() {
        return mFeedback;
    }

    public void setFeedback(Feedback feedback) {
        mFeedback = feedback;
    }

    public Finder getFinder() {
        return mFinder;
    }

    public void setFinder(Finder finder) {
        mFinder = finder;
    }

    public Long getOrderId() {
        return mOrderId;
    }

    public void setOrderId(Long orderId) {
        mOrderId = orderId;
    }

    public List<Review> getReview() {
        return mReview;
    }

    public void setReview(List<Review> review) {
        mReview = review;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

    public Long getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Long startDate) {
        mStartDate = startDate;
    }

    public String getSubscriptionCode() {
        return mSubscriptionCode;
    }

    public void setSubscriptionCode(String subscriptionCode) {
        mSubscriptionCode = subscriptionCode;
    }

}
