/*
 * Maps a temporary-order JSON response through Gson. The parts are a numeric status, a nested
 * TempOrderData payload, a message, a message about an automatically removed coupon, a title and
 * an optional PaymentOffers block. Unlike the models beside it, this class is not Parcelable.
 * Passing it between components therefore means passing its parts, such as PaymentOffers, which is
 * Parcelable.
 */
package com.talrolio.fitternity.models.bookingOutput;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TempOrderOutputModel {

    /**
     * A boxed Integer, so a response without a status key leaves null rather than 0. Callers
     * comparing it must handle null.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private TempOrderData data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The JSON key reads auto_coupon_removed_msg while the field and accessors say Remove.
     * Searching by key and by name gives different spellings.
     */
    @SerializedName("auto_coupon_removed_msg")
    @Expose
    private String autoCouponRemoveMsg;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("payment_offers")
    private PaymentOffers paymentOffers;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PaymentOffers getPaymentOffers() {
        return paymentOffers;
    }

    public void setPaymentOffers(PaymentOffers paymentOffers) {
        this.paymentOffers = paymentOffers;
    }

    /**
     * @return The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @return The data
     */
    public TempOrderData getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(TempOrderData data) {
        this.data = data;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The autoCouponRemoveMsg
     */
    public String getAutoCouponRemoveMsg() {
        return autoCouponRemoveMsg;
    }

    /**
     * @param autoCouponRemoveMsg The auto_coupon_removed_msg
     */
    public void setAutoCouponRemoveMsg(String autoCouponRemoveMsg) {
        this.autoCouponRemoveMsg = autoCouponRemoveMsg;
    }
}
