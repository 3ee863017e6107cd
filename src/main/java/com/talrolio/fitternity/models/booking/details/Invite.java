/*
 * Holds one invite record decoded from JSON by Gson, with each field bound by @SerializedName to a
 * snake_case key, and lets it travel between Android components as a Parcelable. Gson fills the
 * fields through the no-argument constructor and reflection. The Parcel path runs writeToParcel on
 * the sending side, then CREATOR.createFromParcel, then the protected Parcel constructor on the
 * receiving side. The write and the read must handle the same thirteen fields in the same order,
 * each with the matching Parcel method. Any field may be null, and both paths keep the nulls.
 */
package com.talrolio.fitternity.models.booking.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invite implements Parcelable {

    /**
     * A boxed Integer rather than an int, so an absent or null JSON value stays null instead of
     * becoming 0. For the same reason the Parcel code uses writeValue and readValue for it.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("host_id")
    @Expose
    private Integer hostId;
    @SerializedName("host_email")
    @Expose
    private String hostEmail;
    @SerializedName("host_name")
    @Expose
    private String hostName;
    @SerializedName("host_phone")
    @Expose
    private String hostPhone;
    /**
     * This is a String while referrerBooktrialId below is an Integer, and the two go through
     * different Parcel methods. Changing either type means changing both writeToParcel and the
     * Parcel constructor.
     */
    @SerializedName("root_booktrial_id")
    @Expose
    private String rootBooktrialId;
    @SerializedName("referrer_booktrial_id")
    @Expose
    private Integer referrerBooktrialId;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("invitee_name")
    @Expose
    private String inviteeName;
    @SerializedName("invitee_phone")
    @Expose
    private String inviteePhone;
    /**
     * Both timestamps are held as the raw strings from the JSON; this class does no date parsing.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The hostId
     */
    public Integer getHostId() {
        return hostId;
    }

    /**
     * @param hostId The host_id
     */
    public void setHostId(Integer hostId) {
        this.hostId = hostId;
    }

    /**
     * @return The hostEmail
     */
    public String getHostEmail() {
        return hostEmail;
    }

    /**
     * @param hostEmail The host_email
     */
    public void setHostEmail(String hostEmail) {
        this.hostEmail = hostEmail;
    }

    /**
     * @return The hostName
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * @param hostName The host_name
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * @return The hostPhone
     */
    public String getHostPhone() {
        return hostPhone;
    }

    /**
     * @param hostPhone The host_phone
     */
    public void setHostPhone(String hostPhone) {
        this.hostPhone = hostPhone;
    }

    /**
     * @return The rootBooktrialId
     */
    public String getRootBooktrialId() {
        return rootBooktrialId;
    }

    /**
     * @param rootBooktrialId The root_booktrial_id
     */
    public void setRootBooktrialId(String rootBooktrialId) {
        this.rootBooktrialId = rootBooktrialId;
    }

    /**
     * @return The referrerBooktrialId
     */
    public Integer getReferrerBooktrialId() {
        return referrerBooktrialId;
    }

    /**
     * @param referrerBooktrialId The referrer_booktrial_id
     */
    public void setReferrerBooktrialId(Integer referrerBooktrialId) {
        this.referrerBooktrialId = referrerBooktrialId;
    }

    /**
     * @return The source
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return The inviteeName
     */
    public String getInviteeName() {
        return inviteeName;
    }

    /**
     * @param inviteeName The invitee_name
     */
    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    /**
     * @return The inviteePhone
     */
    public String getInviteePhone() {
        return inviteePhone;
    }

    /**
     * @param inviteePhone The invitee_phone
     */
    public void setInviteePhone(String inviteePhone) {
        this.inviteePhone = inviteePhone;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: the Parcel constructor reads the same thirteen slots in
     * the same sequence. Inserting a field in one place but not the other shifts every later read
     * onto the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the Integer, or a null tag, which lets readValue
        // give back null. writeInt would throw on a null Integer through unboxing.
        dest.writeValue(this.id);
        dest.writeString(this.status);
        dest.writeValue(this.hostId);
        dest.writeString(this.hostEmail);
        dest.writeString(this.hostName);
        dest.writeString(this.hostPhone);
        dest.writeString(this.rootBooktrialId);
        dest.writeValue(this.referrerBooktrialId);
        dest.writeString(this.source);
        dest.writeString(this.inviteeName);
        dest.writeString(this.inviteePhone);
        dest.writeString(this.updatedAt);
        dest.writeString(this.createdAt);
    }

    /**
     * Gson builds the object through this no-argument constructor before setting the fields by
     * reflection.
     */
    public Invite() {
    }

    protected Invite(Parcel in) {
        // Integer's class loader is enough because only a boxed Integer or null is expected in
        // this slot. The cast throws ClassCastException if the slot holds any other type.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.hostId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hostEmail = in.readString();
        this.hostName = in.readString();
        this.hostPhone = in.readString();
        this.rootBooktrialId = in.readString();
        this.referrerBooktrialId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.source = in.readString();
        this.inviteeName = in.readString();
        this.inviteePhone = in.readString();
        this.updatedAt = in.readString();
        this.createdAt = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild an Invite from a
     * Parcel, such as one read back from a Bundle.
     */
    public static final Parcelable.Creator<Invite> CREATOR = new Parcelable.Creator<Invite>() {
        public Invite createFromParcel(Parcel source) {
            return new Invite(source);
        }

        // Allocates an array of the given size for Parcel code that unpacks Invite arrays; every
        // slot starts as null.
        public Invite[] newArray(int size) {
            return new Invite[size];
        }
    };
}
