/*
 * Holds the nested details of a notification: ids, times, title, promo data, links and display
 * text, each bound to a JSON key through Gson's SerializedName so that parsing fills the private
 * fields directly. The same fields can be passed between Android components as a Parcelable.
 * writeToParcel writes them in one fixed sequence, and the Parcel constructor reads them back in
 * that exact sequence. CREATOR is the hook the platform calls to rebuild instances.
 */
package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NotifObject implements Parcelable {

    /**
     * Boxed Long rather than long, so an absent or null JSON value stays null instead of becoming
     * 0. The Long fields are parcelled with writeValue so that the null survives.
     */
    @SerializedName("customer_id")
    private Long mCustomerId;
    @SerializedName("max_time")
    private Long mMaxTime;
    @SerializedName("time")
    private String mTime;
    @SerializedName("trial_id")
    private Long mTrialId;
    @SerializedName("unique_id")
    private String mUniqueId;
    @SerializedName("title")
    private String title;
    @SerializedName("promo_id")
    private String promoId;
    @SerializedName("promo_code")
    private String promoCode;

    @SerializedName("popup_url")
    private String popupUrl;

    @SerializedName("url")
    private String url;

    @SerializedName("label")
    private String label;

    @SerializedName("text")
    private String text;

    @SerializedName("deep_link_url")
    private String deepLinkUrl;
    @SerializedName("extra_message")
    private String extraMessage;

    public String getPopupUrl() {
        return popupUrl;
    }

    public void setPopupUrl(String popupUrl) {
        this.popupUrl = popupUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String s) {
        this.title = s;
    }


    public Long getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(Long customerId) {
        mCustomerId = customerId;
    }

    public Long getMaxTime() {
        return mMaxTime;
    }

    public void setMaxTime(Long maxTime) {
        mMaxTime = maxTime;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public Long getTrialId() {
        return mTrialId;
    }

    public void setTrialId(Long trialId) {
        mTrialId = trialId;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String s) {
        promoId = s;
    }


    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String s) {
        promoCode = s;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }


    public String getExtraMessage() {
        return extraMessage;
    }

    /**
     * Sets some extra message.
     */
    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    /**
     * No-argument constructor that Gson can use to create an instance before it fills the fields
     * from JSON.
     */
    public NotifObject() {
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the parcel format. The Parcel constructor must read the same
        // values in the same order, so a field added here needs a matching read at the same
        // position; otherwise every later field is read from the wrong slot. writeValue tags each
        // Long with its type, so null comes back as null.
        dest.writeValue(this.mCustomerId);
        dest.writeValue(this.mMaxTime);
        dest.writeString(this.mTime);
        dest.writeValue(this.mTrialId);
        dest.writeString(this.mUniqueId);
        dest.writeString(this.title);
        dest.writeString(this.promoId);
        dest.writeString(this.promoCode);
        dest.writeString(this.deepLinkUrl);
        dest.writeString(this.extraMessage);

        // The last four fields follow extraMessage rather than their declaration order. The
        // constructor reads text, label, url and popupUrl in this same order.
        dest.writeString(this.text);
        dest.writeString(this.label);
        dest.writeString(this.url);
        dest.writeString(this.popupUrl);
    }

    protected NotifObject(Parcel in) {
        // readValue returns the tagged object, or null if null was written. The cast holds because
        // writeValue wrote a Long in this position.
        this.mCustomerId = (Long) in.readValue(Long.class.getClassLoader());
        this.mMaxTime = (Long) in.readValue(Long.class.getClassLoader());
        this.mTime = in.readString();
        this.mTrialId = (Long) in.readValue(Long.class.getClassLoader());
        this.mUniqueId = in.readString();
        this.title = in.readString();
        this.promoId = in.readString();
        this.promoCode = in.readString();
        this.deepLinkUrl = in.readString();
        this.extraMessage = in.readString();

        this.text = in.readString();
        this.label = in.readString();
        this.url = in.readString();
        this.popupUrl = in.readString();
    }

    /**
     * Platform entry point for rebuilding instances: createFromParcel delegates to the Parcel
     * constructor, and newArray sizes arrays for bulk reads.
     */
    public static final Creator<NotifObject> CREATOR = new Creator<NotifObject>() {
        @Override
        public NotifObject createFromParcel(Parcel source) {
            return new NotifObject(source);
        }

        @Override
        public NotifObject[] newArray(int size) {
            return new NotifObject[size];
        }
    };
}
