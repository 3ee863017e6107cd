/*
 * Holds one membership record that Gson fills from JSON, mapping each field to the JSON key in its
 * @SerializedName annotation. The same object can be flattened into an Android Parcel and rebuilt,
 * so it can travel between components. The Parcel carries only part of the state: id, amount,
 * every public String field from orderAction through createdAt, and action. The private fields
 * insTitle, insDuration, preferredStartingDate, serviceDuration, finder, scheduledDays,
 * scheduledSlots and renewalFlag are never written, so they come back null on a copy rebuilt from
 * a Parcel. The getters and setters only read and assign fields and do no checking.
 */
package com.talrolio.fitternity.models.membership;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel, so Gson has no no-argument constructor to call. It creates
 * instances without running any constructor, and any field missing from the JSON keeps its Java
 * default: 0 for id and null for everything else.
 */
public class MembershipModel implements Parcelable{

    @Expose
    @SerializedName("ins_title")
    private String insTitle;

    /**
     * This field is bound to the JSON key ins_text, not to a key matching its own name, so
     * renaming the key or the field changes what gets read.
     */
    @Expose
    @SerializedName("ins_text")
    private String insDuration;

    /**
     * Because id is a primitive, a record without _id is indistinguishable from one whose _id is
     * 0. It is the first value written to and read from the Parcel.
     */
    @Expose
    @SerializedName("_id")
    private int id;

    /**
     * Nested object read from the action key. It is written last in the Parcel, so its position
     * must stay last in both writeToParcel and the Parcel constructor.
     */
    @Expose
    @SerializedName("action")
    private Action action;

    /**
     * From here through renewalFlag, no field is written to the Parcel, so these values exist only
     * on objects built by Gson or filled through setters.
     */
    @Expose
    @SerializedName("preferred_starting_date")
    private String preferredStartingDate;

    @Expose
    @SerializedName("service_duration")
    private String serviceDuration;

    @Expose
    @SerializedName("finder")
    private Finder finder;

    /**
     * Bound to the schedule_date key and held as one String. No splitting into separate days
     * happens in this class.
     */
    @Expose
    @SerializedName("schedule_date")
    private String scheduledDays;

    @Expose
    @SerializedName("schedule_slot")
    private String scheduledSlots;

    /**
     * Boxed so that a missing renewal_flag key stays null instead of defaulting to false.
     * getRenewalFlag still returns a primitive boolean.
     */
    @Expose
    @SerializedName("renewal_flag")
    private Boolean renewalFlag;

    /**
     * Boxed so that an absent amount stays null. writeToParcel encodes this null with a presence
     * byte, because a Parcel int cannot carry null.
     */
    @Expose
    @SerializedName("amount")
    public Integer amount;

    /**
     * The fields from here on are public, so callers may read or assign them directly. The
     * matching setters add nothing beyond plain assignment.
     */
    @Expose
    @SerializedName("order_action")
    public String orderAction;

    @Expose
    @SerializedName("person_followingup")
    public String personFollowingup;

    @Expose
    @SerializedName("remarks")
    public String remarks;

    @Expose
    @SerializedName("feedback_about_membership")
    public String feedbackAboutMembership;

    @Expose
    @SerializedName("membership_bought_at")
    public String membershipBoughtAt;

    @Expose
    @SerializedName("customer_id")
    public String customerId;

    @Expose
    @SerializedName("customer_name")
    public String customerName;

    @Expose
    @SerializedName("customer_email")
    public String customerEmail;

    @Expose
    @SerializedName("customer_phone")
    public String customerPhone;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("finder_name")
    public String finderName;

    @Expose
    @SerializedName("finder_slug")
    public String finderSlug;

    @Expose
    @SerializedName("finder_location")
    public String finderLocation;

    @Expose
    @SerializedName("finder_address")
    public String finderAddress;

    /**
     * Coordinates are kept as text, so any numeric use needs parsing by the caller, along with
     * handling of null or non-numeric values.
     */
    @Expose
    @SerializedName("finder_lat")
    public String finderLat;

    @Expose
    @SerializedName("finder_lon")
    public String finderLon;

    @Expose
    @SerializedName("finder_vcc_email")
    public String finderVccEmail;

    @Expose
    @SerializedName("finder_vcc_mobile")
    public String finderVccMobile;

    @Expose
    @SerializedName("finder_poc_for_customer_name")
    public String finderPocForCustomerName;

    @Expose
    @SerializedName("finder_poc_for_customer_no")
    public String finderPocForCustomerNo;

    @Expose
    @SerializedName("origin")
    public String origin;

    /**
     * Start, end and timestamp values stay raw Strings. No date parsing or ordering check is done
     * here.
     */
    @Expose
    @SerializedName("start_date")
    public String startDate;

    @Expose
    @SerializedName("end_date")
    public String endDate;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("payment_mode")
    public String paymentMode;

    @Expose
    @SerializedName("order_type")
    public String orderType;

    @Expose
    @SerializedName("customer_source")
    public String customerSource;

    @Expose
    @SerializedName("service_name_purchase")
    public String serviceNamePurchase;

    @Expose
    @SerializedName("service_name")
    public String serviceName;

    @Expose
    @SerializedName("service_duration_purchase")
    public String serviceDurationPurchase;

    @Expose
    @SerializedName("finder_branch")
    public String finderBranch;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("updated_at")
    public String updatedAt;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    /**
     * @return
     * The insTitle
     */
    public String getInsTitle() {
        return insTitle;
    }

    /**
     *
     * @param insTitle
     * The ins_title
     */
    public void setInsTitle(String insTitle) {
        this.insTitle = insTitle;
    }

    /**
     * @return
     * The insDuration
     */
    public String getInsDuration() {
        return insDuration;
    }

    /**
     *
     * @param insDuration
     * The ins_text
     */
    public void setInsDuration(String insDuration) {
        this.insDuration = insDuration;
    }

    /**
     * Returns 0 when the JSON had no _id, as explained at the field.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getPreferredStartingDate(){
        return preferredStartingDate;
    }

    public void setPreferredStartingDate(String preferredStartingDate){
        this.preferredStartingDate=preferredStartingDate;
    }

    public String getServiceDuration(){
        return serviceDuration;
    }

    public void setServiceDuration(String serviceDuration){
        this.serviceDuration=serviceDuration;
    }

    public String getScheduledDays(){
        return scheduledDays;
    }

    public void setScheduledDays(String scheduledDays){
        this.scheduledDays=scheduledDays;
    }

    public String getScheduledSlots(){
        return scheduledSlots;
    }

    public void setScheduledSlots(String scheduledSlots){
        this.scheduledSlots=scheduledSlots;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getOrderAction() {
        return orderAction;
    }

    public void setOrderAction(String orderAction) {
        this.orderAction = orderAction;
    }

    public String getPersonFollowingup() {
        return personFollowingup;
    }

    public void setPersonFollowingup(String personFollowingup) {
        this.personFollowingup = personFollowingup;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFeedbackAboutMembership() {
        return feedbackAboutMembership;
    }

    public void setFeedbackAboutMembership(String feedbackAboutMembership) {
        this.feedbackAboutMembership = feedbackAboutMembership;
    }

    public String getMembershipBoughtAt() {
        return membershipBoughtAt;
    }

    public void setMembershipBoughtAt(String membershipBoughtAt) {
        this.membershipBoughtAt = membershipBoughtAt;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getFinderLocation() {
        return finderLocation;
    }

    public void setFinderLocation(String finderLocation) {
        this.finderLocation = finderLocation;
    }

    public String getFinderAddress() {
        return finderAddress;
    }

    public void setFinderAddress(String finderAddress) {
        this.finderAddress = finderAddress;
    }

    public String getFinderLat() {
        return finderLat;
    }

    public void setFinderLat(String finderLat) {
        this.finderLat = finderLat;
    }

    public String getFinderLon() {
        return finderLon;
    }

    public void setFinderLon(String finderLon) {
        this.finderLon = finderLon;
    }

    public String getFinderVccEmail() {
        return finderVccEmail;
    }

    public void setFinderVccEmail(String finderVccEmail) {
        this.finderVccEmail = finderVccEmail;
    }

    public String getFinderVccMobile() {
        return finderVccMobile;
    }

    public void setFinderVccMobile(String finderVccMobile) {
        this.finderVccMobile = finderVccMobile;
    }

    public String getFinderPocForCustomerName() {
        return finderPocForCustomerName;
    }

    public void setFinderPocForCustomerName(String finderPocForCustomerName) {
        this.finderPocForCustomerName = finderPocForCustomerName;
    }

    public String getFinderPocForCustomerNo() {
        return finderPocForCustomerNo;
    }

    public void setFinderPocForCustomerNo(String finderPocForCustomerNo) {
        this.finderPocForCustomerNo = finderPocForCustomerNo;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getServiceNamePurchase() {
        return serviceNamePurchase;
    }

    public void setServiceNamePurchase(String serviceNamePurchase) {
        this.serviceNamePurchase = serviceNamePurchase;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceDurationPurchase() {
        return serviceDurationPurchase;
    }

    public void setServiceDurationPurchase(String serviceDurationPurchase) {
        this.serviceDurationPurchase = serviceDurationPurchase;
    }

    public String getFinderBranch() {
        return finderBranch;
    }

    public void setFinderBranch(String finderBranch) {
        this.finderBranch = finderBranch;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public boolean getRenewalFlag(){
        // missing flag (absent in JSON, not parceled) counts as false
        return renewalFlag != null && renewalFlag;
    }
    /**
     * Passing null is allowed and makes getRenewalFlag return false. The value is lost on any
     * round trip through a Parcel.
     */
    public void setRenewalFlag(Boolean renewalFlag){
        this.renewalFlag=renewalFlag;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the same change in the other shifts every later read and
     * corrupts the rebuilt object.
     */
    protected MembershipModel(Parcel in) {
        id = in.readInt();
        // Reads the presence byte. For example, a written amount of 500 arrives as byte 1 followed
        // by int 500 and is restored to 500. A null amount arrives as byte 0 alone, and no int is
        // read.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readInt();
        }
        // readString returns null where writeString wrote null, so null Strings survive the round
        // trip without extra flags.
        orderAction = in.readString();
        personFollowingup = in.readString();
        remarks = in.readString();
        feedbackAboutMembership = in.readString();
        membershipBoughtAt = in.readString();
        customerId = in.readString();
        customerName = in.readString();
        customerEmail = in.readString();
        customerPhone = in.readString();
        address = in.readString();
        finderName = in.readString();
        finderSlug = in.readString();
        finderLocation = in.readString();
        finderAddress = in.readString();
        finderLat = in.readString();
        finderLon = in.readString();
        finderVccEmail = in.readString();
        finderVccMobile = in.readString();
        finderPocForCustomerName = in.readString();
        finderPocForCustomerNo = in.readString();
        origin = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        status = in.readString();
        paymentMode = in.readString();
        orderType = in.readString();
        customerSource = in.readString();
        serviceNamePurchase = in.readString();
        serviceName = in.readString();
        serviceDurationPurchase = in.readString();
        finderBranch = in.readString();
        code = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
        // readParcelable needs a class loader to instantiate the nested type, so the loader of
        // Action is passed. A null action written by writeParcelable comes back as null.
        action = in.readParcelable(Action.class.getClassLoader());
    }

    /**
     * Writes id, then amount with its presence byte, then the 34 String fields in declaration
     * order, then action. The Parcel constructor must mirror this sequence exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // A single byte marks whether an int follows. This lets the reader tell a null amount from
        // a real 0: null is written as byte 0 with no int, and 0 is written as byte 1 followed by
        // int 0.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount);
        }
        // writeString accepts null, so no null checks are needed for the String fields.
        dest.writeString(orderAction);
        dest.writeString(personFollowingup);
        dest.writeString(remarks);
        dest.writeString(feedbackAboutMembership);
        dest.writeString(membershipBoughtAt);
        dest.writeString(customerId);
        dest.writeString(customerName);
        dest.writeString(customerEmail);
        dest.writeString(customerPhone);
        dest.writeString(address);
        dest.writeString(finderName);
        dest.writeString(finderSlug);
        dest.writeString(finderLocation);
        dest.writeString(finderAddress);
        dest.writeString(finderLat);
        dest.writeString(finderLon);
        dest.writeString(finderVccEmail);
        dest.writeString(finderVccMobile);
        dest.writeString(finderPocForCustomerName);
        dest.writeString(finderPocForCustomerNo);
        dest.writeString(origin);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(status);
        dest.writeString(paymentMode);
        dest.writeString(orderType);
        dest.writeString(customerSource);
        dest.writeString(serviceNamePurchase);
        dest.writeString(serviceName);
        dest.writeString(serviceDurationPurchase);
        dest.writeString(finderBranch);
        dest.writeString(code);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
        // The incoming flags are forwarded so the nested Action is written under the same
        // conditions as its parent.
        dest.writeParcelable(action, flags);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding objects from a
     * Parcel, so the field must keep that name and modifiers.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MembershipModel> CREATOR = new Parcelable.Creator<MembershipModel>() {
        @Override
        public MembershipModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new MembershipModel(in);
        }

        @Override
        public MembershipModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcel needs when
            // unpacking typed arrays.
            return new MembershipModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors or other special objects are flattened
        // into the Parcel.
        return 0;
    }

    /**
     * The finder object is filled only from the finder JSON key. It is not parceled, so it returns
     * null on a copy rebuilt from a Parcel even if the source had one.
     */
    public Finder getFinder(){
        return finder;
    }
    public void setFinder(Finder finder){
        this.finder=finder;
    }
}
