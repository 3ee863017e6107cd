/*
 * Holds one booked trial session, filled by Gson from JSON through the @SerializedName keys, and
 * lets it move between Android components as a Parcelable. Most members are plain getters and
 * setters over those fields. The Parcel constructor and writeToParcel share one fixed value order.
 * Each value that writeToParcel writes is read back at the same position by the constructor, so
 * the two must always change together. Nested objects such as finder, footer, unlock, streak,
 * workout and contactUs travel as their own Parcelables, and the invite list travels through
 * Invite.CREATOR.
 */
package com.talrolio.fitternity.models.trails;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.booking.details.Invite;
import com.talrolio.fitternity.models.home.ContactUs;
import com.talrolio.fitternity.models.home.Streak;
import com.talrolio.fitternity.models.home.Unlock;
import com.talrolio.fitternity.models.passes.hometab.onepasspost.Footer;
import com.talrolio.fitternity.models.passes.hometab.onepasspost.Workout;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The binary layout comes from the write order in writeToParcel, not from the order in which
 * fields are declared. Fields declared far apart here may sit next to each other in the parcel.
 */
public class Trial implements Parcelable {


    public String getZoomLink() {
        return zoomLink;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    @Expose
    private String zoomLink;

    public String getWhatIShouldCarry() {
        return whatIShouldCarry;
    }

    public void setWhatIShouldCarry(String whatIShouldCarry) {
        this.whatIShouldCarry = whatIShouldCarry;
    }

    @Expose
    @SerializedName("what_i_should_carry")
    private String whatIShouldCarry;

    public String getWhatIShouldExpect() {
        return whatIShouldExpect;
    }

    public void setWhatIShouldExpect(String whatIShouldExpect) {
        this.whatIShouldExpect = whatIShouldExpect;
    }

    @Expose
    @SerializedName("what_i_should_expect")
    private String whatIShouldExpect;

    public long getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

    /**
     * This is a primitive long, so when the key is absent it stays 0, which looks the same as a
     * zero sent by the server.
     */
    @Expose
    @SerializedName("time_diff")
    private long timeDiff;

    public String getFinderAddress() {
        return finderAddress;
    }

    public void setFinderAddress(String finderAddress) {
        this.finderAddress = finderAddress;
    }

    @Expose
    @SerializedName("finder_address")
    private String finderAddress;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    public void setSubscriptionCode(String subscriptionCode) {
        this.subscriptionCode = subscriptionCode;
    }

    @SerializedName("subscription_code")
    @Expose
    private String subscriptionCode;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Unlock getUnlock() {
        return unlock;
    }

    public void setUnlock(Unlock unlock) {
        this.unlock = unlock;
    }

    public String getSubscriptionText() {
        return subscriptionText;
    }

    public void setSubscriptionText(String subscriptionText) {
        this.subscriptionText = subscriptionText;
    }

    @SerializedName("image")
    @Expose
    private String image;


    @SerializedName("unlock")
    @Expose
    private Unlock unlock;

    @SerializedName("subscription_text")
    @Expose
    private String subscriptionText;

    public String getSubscriptionTextNumber() {
        return subscriptionTextNumber;
    }

    public void setSubscriptionTextNumber(String subscriptionTextNumber) {
        this.subscriptionTextNumber = subscriptionTextNumber;
    }

    @SerializedName("subscription_text_number")
    @Expose
    private String subscriptionTextNumber;

    @SerializedName("streak")
    @Expose
    private Streak streak;

    public Streak getStreak() {
        return streak;
    }

    public void setStreak(Streak streak) {
        this.streak = streak;
    }

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    /**
     * Gson fills this field from the key "schedule_date_time_text", not from a key named after the
     * field, so a search for the JSON key will not find the getter name.
     */
    @Expose
    @SerializedName("schedule_date_time_text")
    private String passedSessionMessage;

    @Expose
    @SerializedName("workout")
    private Workout workout;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("direction")
    private String direction;

    @Expose
    @SerializedName("user_photo")
    private String userPhoto;

    @Expose
    @SerializedName("header_text")
    private String headerText;

    @Expose
    @SerializedName("contact_us")
    private ContactUs contactUs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPassedSessionMessage() {
        return passedSessionMessage;
    }

    public void setPassedSessionMessage(String passedSessionMessage) {
        this.passedSessionMessage = passedSessionMessage;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public ContactUs getContactUs() {
        return contactUs;
    }

    public void setContactUs(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * This is also a primitive long and defaults to 0 when "end_time" is missing.
     */
    @SerializedName("end_time")
    @Expose
    private long endTime;

    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    @SerializedName("session_type")
    @Expose
    private String sessionType;


    public Footer getFooter() {
        return footer;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }

    @SerializedName("footer")
    @Expose
    private Footer footer;

    /**
     * Reads values in exactly the order writeToParcel wrote them. Reading one value too many or
     * too few shifts every later read, which gives wrong field values or fails on a type mismatch.
     */
    protected Trial(Parcel in) {
        // A nullable Integer is stored as a flag byte followed by the int only when the flag is
        // non-zero. For example, Id = 42 arrives as byte 1 then int 42, while a null Id arrives as
        // a lone byte 0 and no int is read.
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readInt();
        }
        if (in.readByte() == 0) {
            finderId = null;
        } else {
            finderId = in.readInt();
        }
        type = in.readString();
        typeText = in.readString();
        finderName = in.readString();
        finderSlug = in.readString();
        serviceName = in.readString();
        scheduleSlotStartTime = in.readString();
        scheduleSlotEndTime = in.readString();
        scheduleDate = in.readString();
        scheduleDateTime = in.readString();
        if (in.readByte() == 0) {
            goingStatus = null;
        } else {
            goingStatus = in.readInt();
        }
        goingStatusTxt = in.readString();
        code = in.readString();
        // Nested Parcelables are read with their own class's loader so that Android can find their
        // CREATOR. A null written by writeParcelable comes back as null here.
        finder = in.readParcelable(Finder.class.getClassLoader());
        // When writeTypedList was given a null list, it wrote a length of -1, and
        // createTypedArrayList then returns null. So invite can be null after unparceling even
        // though the field starts as an empty list.
        invite = in.createTypedArrayList(Invite.CREATOR);
        // This is a tri-state Boolean: byte 0 restores null, byte 1 restores true, and any other
        // byte, which writeToParcel sends as 2, restores false.
        byte tmpPassed = in.readByte();
        passed = tmpPassed == 0 ? null : tmpPassed == 1;
        message = in.readString();
        finderLocation = in.readString();
        rating = in.readDouble();
        overlayImage = in.readString();
        serviceSlug = in.readString();
        // Each primitive boolean takes one byte, and any non-zero byte reads as true.
        rebook = in.readByte() != 0;
        showDetails = in.readByte() != 0;
        footer = in.readParcelable(Footer.class.getClassLoader());
        sessionType = in.readString();
        redirectUrl = in.readString();
        subscriptionCode = in.readString();
        subscriptionText = in.readString();
        image = in.readString();
        unlock = in.readParcelable(Unlock.class.getClassLoader());
        subscriptionTextNumber = in.readString();
        streak = in.readParcelable(Streak.class.getClassLoader());
        title = in.readString();
        orderId = in.readString();
        // scheduleDateTime is read a second time here, replacing the value from the earlier read.
        // This mirrors the second write of the same field in writeToParcel, so the pair of reads
        // and the pair of writes must stay matched.
        scheduleDateTime = in.readString();
        passedSessionMessage = in.readString();
        workout = in.readParcelable(Workout.class.getClassLoader());
        header = in.readString();
        direction = in.readString();
        userPhoto = in.readString();
        headerText = in.readString();
        contactUs = in.readParcelable(ContactUs.class.getClassLoader());
        endTime = in.readLong();
        remarks = in.readString();
        // zoomLink and the values below it are the last in the stream. Fields added after it must
        // also be written after the final write in writeToParcel.
        zoomLink=in.readString();
        finderAddress = in.readString();
        timeDiff = in.readLong();
        whatIShouldCarry = in.readString();
        whatIShouldExpect = in.readString();
    }

    /**
     * The sequence below is the contract with Trial(Parcel). The flags are passed on unchanged to
     * every nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Integer becomes a single 0 byte, and a non-null one becomes byte 1 followed by
        // the int, which is the layout the constructor checks before reading.
        if (Id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(Id);
        }
        if (finderId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(finderId);
        }
        dest.writeString(type);
        dest.writeString(typeText);
        dest.writeString(finderName);
        dest.writeString(finderSlug);
        dest.writeString(serviceName);
        dest.writeString(scheduleSlotStartTime);
        dest.writeString(scheduleSlotEndTime);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleDateTime);
        if (goingStatus == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(goingStatus);
        }
        dest.writeString(goingStatusTxt);
        dest.writeString(code);
        // Each nested object is written with its class name first, so readParcelable can find the
        // matching CREATOR. A null is recorded so that it reads back as null.
        dest.writeParcelable(finder, flags);
        // Writes the list size and then each element, or -1 when the list is null.
        dest.writeTypedList(invite);
        // passed is encoded as 0 for null, 1 for true and 2 for false. For example, false is
        // written as 2, and the reader returns false because 2 is neither 0 nor 1.
        dest.writeByte((byte) (passed == null ? 0 : passed ? 1 : 2));
        dest.writeString(message);
        dest.writeString(finderLocation);
        dest.writeDouble(rating);
        dest.writeString(overlayImage);
        dest.writeString(serviceSlug);
        dest.writeByte((byte) (rebook ? 1 : 0));
        dest.writeByte((byte) (showDetails ? 1 : 0));
        dest.writeParcelable(footer, flags);
        dest.writeString(sessionType);
        dest.writeString(redirectUrl);
        dest.writeString(subscriptionCode);
        dest.writeString(subscriptionText);
        dest.writeString(image);
        dest.writeParcelable(unlock, flags);
        dest.writeString(subscriptionTextNumber);
        dest.writeParcelable(streak, flags);
        dest.writeString(title);
        dest.writeString(orderId);
        // This is the second write of scheduleDateTime, matched by the second read at the same
        // position in the constructor. Dropping only one side breaks every value after it.
        dest.writeString(scheduleDateTime);
        dest.writeString(passedSessionMessage);
        dest.writeParcelable(workout, flags);
        dest.writeString(header);
        dest.writeString(direction);
        dest.writeString(userPhoto);
        dest.writeString(headerText);
        dest.writeParcelable(contactUs, flags);
        dest.writeLong(endTime);
        dest.writeString(remarks);
        dest.writeString(zoomLink);
        dest.writeString(finderAddress);
        dest.writeLong(timeDiff);
        dest.writeString(whatIShouldCarry);
        dest.writeString(whatIShouldExpect);
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in what writeToParcel
     * produces.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a Trial from a parcel.
     * createFromParcel delegates to the protected constructor, and newArray makes an array of the
     * requested size filled with nulls.
     */
    public static final Creator<Trial> CREATOR = new Creator<Trial>() {
        @Override
        public Trial createFromParcel(Parcel in) {
            return new Trial(in);
        }

        @Override
        public Trial[] newArray(int size) {
            return new Trial[size];
        }
    };

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    @SerializedName("type_text")
    @Expose
    private String typeText;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @SerializedName("type")
    @Expose
    public String type;

    /**
     * Gson uses this no-arg constructor when one exists. Every field keeps its default, so objects
     * are null, numbers are 0, booleans are false, and invite is an empty list.
     */
    public Trial() {

    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    public boolean isRebook() {
        return rebook;
    }

    public void setRebook(boolean rebook) {
        this.rebook = rebook;
    }

    public String getServiceSlug() {
        return serviceSlug;
    }

    public void setServiceSlug(String serviceSlug) {
        this.serviceSlug = serviceSlug;
    }

    public String getOverlayImage() {
        return overlayImage;
    }

    public void setOverlayImage(String overlayImage) {
        this.overlayImage = overlayImage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * This field is read from the JSON key "_id". It is a boxed Integer, so a missing id stays
     * null rather than 0, and the flag byte keeps that null across parceling.
     */
    @SerializedName("_id")
    @Expose
    public Integer Id;
    @SerializedName("finder_id")
    @Expose
    public Integer finderId;
    @SerializedName("finder_name")
    @Expose
    public String finderName;
    @SerializedName("finder_slug")
    @Expose
    public String finderSlug;
    @SerializedName("service_name")
    @Expose
    public String serviceName;
    @SerializedName("schedule_slot_start_time")
    @Expose
    public String scheduleSlotStartTime;
    @SerializedName("schedule_slot_end_time")
    @Expose
    public String scheduleSlotEndTime;
    @SerializedName("schedule_date")
    @Expose
    public String scheduleDate;
    @SerializedName("schedule_date_time")
    @Expose
    private String scheduleDateTime;
    /**
     * This is boxed for the same reason as Id: an absent status stays null, and writeToParcel
     * encodes it with a flag byte.
     */
    @SerializedName("going_status")
    @Expose
    public Integer goingStatus;
    @SerializedName("going_status_txt")
    @Expose
    public String goingStatusTxt;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("finder")
    @Expose
    private Finder finder;
    @SerializedName("service_slug")
    @Expose
    private String serviceSlug;
    /**
     * The list starts empty, so an instance made with the no-arg constructor returns a list rather
     * than null. A JSON null, setInvite(null) or unparceling a null list can still leave it null.
     */
    @SerializedName("invite")
    @Expose
    private List<Invite> invite = new ArrayList<Invite>();
    /**
     * This Boolean is null when "passed" is absent, which is why the parcel encodes three states
     * instead of two.
     */
    @SerializedName("passed")
    @Expose
    public Boolean passed;

    /**
     * The JSON key has no underscore. Because the field is a primitive, it reads as false when the
     * key is missing.
     */
    @SerializedName("showdetails")
    @Expose
    boolean showDetails;

    public String getFinderLocation() {
        return finderLocation;
    }

    public void setFinderLocation(String finderLocation) {
        this.finderLocation = finderLocation;
    }

    @SerializedName("finder_location")
    @Expose
    public String finderLocation;

    /**
     * This field is filled from "average_rating" and defaults to 0.0 when the key is missing.
     */
    @SerializedName("average_rating")
    @Expose
    public double rating;

    @SerializedName("rebook")
    @Expose
    boolean rebook;

    @SerializedName("overlay_image")
    @Expose
    private String overlayImage;

    @SerializedName("message")
    @Expose
    public String message;

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getFinderName() {
        return finderName;
    }

    public void setFinderName(String finderName) {
        this.finderName = finderName;
    }

    public String getFinderSlug() {
        return finderSlug;
    }

    public void setFinderSlug(String finderSlug) {
        this.finderSlug = finderSlug;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getScheduleSlotStartTime() {
        return scheduleSlotStartTime;
    }

    public void setScheduleSlotStartTime(String scheduleSlotStartTime) {
        this.scheduleSlotStartTime = scheduleSlotStartTime;
    }

    public String getScheduleSlotEndTime() {
        return scheduleSlotEndTime;
    }

    public void setScheduleSlotEndTime(String scheduleSlotEndTime) {
        this.scheduleSlotEndTime = scheduleSlotEndTime;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleDateTime() {
        return scheduleDateTime;
    }

    public void setScheduleDateTime(String scheduleDateTime) {
        this.scheduleDateTime = scheduleDateTime;
    }

    public Integer getGoingStatus() {
        return goingStatus;
    }

    public void setGoingStatus(Integer goingStatus) {
        this.goingStatus = goingStatus;
    }

    public String getGoingStatusTxt() {
        return goingStatusTxt;
    }

    public void setGoingStatusTxt(String goingStatusTxt) {
        this.goingStatusTxt = goingStatusTxt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Finder getFinder() {
        return finder;
    }

    public void setFinder(Finder finder) {
        this.finder = finder;
    }

    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    /**
     * Returns the field itself rather than a copy, so any change to the returned list changes this
     * Trial.
     */
    public List<Invite> getInvite() {
        return invite;
    }

    /**
     * Stores the given list as it is, including null, and later calls to getInvite return that
     * same list.
     */
    public void setInvite(List<Invite> invite) {
        this.invite = invite;
    }

}
