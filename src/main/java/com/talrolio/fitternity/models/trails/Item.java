/*
 * Holds one record read from JSON by Gson, where each private field is bound to a snake_case key
 * through @SerializedName and marked @Expose, so the field is still read and written when Gson is
 * set to honour only exposed fields. Gson fills the fields directly by reflection, and the getter
 * and setter pairs give the rest of the package plain access to the same state, with no validation
 * or conversion in between. Numbers, flags and nested objects use boxed or reference types, so
 * every field except finderPhotos stays null when its key is missing. Keys that name dates, times,
 * coordinates or statuses are typed String and kept exactly as received, so any parsing is left to
 * callers.
 */
package com.talrolio.fitternity.models.trails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only classes in com.talrolio.fitternity.models.trails can name this type.
 * Gson still creates it reflectively through the implicit no-argument constructor, and that is
 * what runs the finderPhotos initializer before any field is filled.
 */
class Item {

    /**
     * Every Integer field here stays null when its key is absent. A fractional or out-of-int-range
     * JSON number makes Gson fail the whole parse instead of rounding, so 12.5 under amount_finder
     * throws rather than giving 12.
     */
    @SerializedName("amount_finder")
    @Expose
    private Integer amountFinder;
    @SerializedName("booktrialid")
    @Expose
    private Integer booktrialid;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    /**
     * Gson deserializes this recursively into CustomerEmailqueuedids using that type's own
     * mapping. It is null when the key is missing or set to JSON null, so callers must check it
     * before calling its getters.
     */
    @SerializedName("customer_emailqueuedids")
    @Expose
    private CustomerEmailqueuedids customerEmailqueuedids;
    /**
     * Comparing with an int unboxes the value, so getCustomerId() == 5 throws NullPointerException
     * when customer_id was absent instead of evaluating to false. Objects.equals(getCustomerId(),
     * 5) is the null-tolerant form.
     */
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    /**
     * Typed String, so Gson's string adapter also accepts a bare JSON number here and stores its
     * text. For example 12345 becomes "12345", and long digit runs are not limited to the int
     * range.
     */
    @SerializedName("customer_phone")
    @Expose
    private String customerPhone;
    /**
     * Gson expects a JSON object under this key. An array or plain string here makes Gson throw
     * while parsing, and the enclosing Item is lost with it.
     */
    @SerializedName("customer_smsqueuedids")
    @Expose
    private CustomerSmsqueuedids customerSmsqueuedids;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("feedback_about_trial")
    @Expose
    private String feedbackAboutTrial;
    @SerializedName("finder_address")
    @Expose
    private String finderAddress;
    @SerializedName("finder_branch")
    @Expose
    private String finderBranch;
    @SerializedName("finder_emailqueuedids")
    @Expose
    private FinderEmailqueuedids finderEmailqueuedids;
    /**
     * Integer, while service_id below is a String, so comparing identifiers of the two kinds needs
     * an explicit conversion.
     */
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    /**
     * Coordinates arrive as text, so numeric use needs Double.parseDouble. That call gives 19.07
     * for "19.07", throws NumberFormatException for empty or non-numeric text, and throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("finder_lat")
    @Expose
    private String finderLat;
    @SerializedName("finder_location")
    @Expose
    private String finderLocation;
    /**
     * Read from its own key, independent of finder_lat, so one of the pair can be present while
     * the other is null. Check both before building a position.
     */
    @SerializedName("finder_lon")
    @Expose
    private String finderLon;
    @SerializedName("finder_name")
    @Expose
    private String finderName;
    @SerializedName("finder_poc_for_customer_name")
    @Expose
    private String finderPocForCustomerName;
    @SerializedName("finder_poc_for_customer_no")
    @Expose
    private String finderPocForCustomerNo;
    @SerializedName("finder_slug")
    @Expose
    private String finderSlug;
    @SerializedName("finder_smsqueuedids")
    @Expose
    private FinderSmsqueuedids finderSmsqueuedids;
    @SerializedName("finder_vcc_email")
    @Expose
    private String finderVccEmail;
    @SerializedName("finder_vcc_mobile")
    @Expose
    private String finderVccMobile;
    /**
     * Typed Integer, so the payload must send a number or a numeric string under fitcard_user. A
     * JSON true or false here makes Gson fail the parse.
     */
    @SerializedName("fitcard_user")
    @Expose
    private Integer fitcardUser;
    @SerializedName("followup_time")
    @Expose
    private String followupTime;
    /**
     * Stored separately from going_status_txt. Nothing in this class keeps the numeric status and
     * its text consistent, and a setter call changes only one of them.
     */
    @SerializedName("going_status")
    @Expose
    private Integer goingStatus;
    /**
     * Bound to the JSON key _id rather than id, and getId and setId read and write this field.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
    /**
     * The Java name mirrors the key menmbership_bought exactly as it stands. Only the annotation
     * string has to match the payload for the value to be read.
     */
    @SerializedName("menmbership_bought")
    @Expose
    private String menmbershipBought;
    /**
     * Read from its own key, separate from amount and amount_finder. None of the three is computed
     * from the others here.
     */
    @SerializedName("paid_trial_amount")
    @Expose
    private Integer paidTrialAmount;
    @SerializedName("post_trial_status")
    @Expose
    private String postTrialStatus;
    /**
     * Boolean has three states: true, false, or null when the key is missing. Writing if
     * (getPremiumSession()) on null throws NullPointerException, while
     * Boolean.TRUE.equals(getPremiumSession()) treats null as false. Gson reads a quoted value
     * with Boolean.parseBoolean, so "yes" becomes false.
     */
    @SerializedName("premium_session")
    @Expose
    private Boolean premiumSession;
    @SerializedName("reminder_need_status")
    @Expose
    private String reminderNeedStatus;
    /**
     * Held apart from schedule_date_time and the slot start and end strings. Each comes from its
     * own key, and no code here derives one from another or checks that they agree.
     */
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    @SerializedName("schedule_slot")
    @Expose
    private String scheduleSlot;
    /**
     * The slot end time is the raw server string. Ordering it against schedule_slot_start_time
     * needs parsing first, because comparing the text compares characters, not times.
     */
    @SerializedName("schedule_slot_end_time")
    @Expose
    private String scheduleSlotEndTime;
    @SerializedName("schedule_slot_start_time")
    @Expose
    private String scheduleSlotStartTime;
    @SerializedName("service_duration_purchase")
    @Expose
    private String serviceDurationPurchase;
    /**
     * A String, unlike the Integer identifiers above. Integer.valueOf(getServiceId()) throws
     * NumberFormatException on non-numeric text and on null.
     */
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("service_name_purchase")
    @Expose
    private String serviceNamePurchase;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Timestamps stay unparsed strings, so equal instants written in different formats compare as
     * unequal text.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A second alphabetical run of keys starts here. Field order has no effect on which key a
     * field reads, because only the annotation string matters.
     */
    @SerializedName("additional_info")
    @Expose
    private String additionalInfo;
    /**
     * An Integer amount: fractional values fail the parse rather than being truncated, as with
     * amount_finder.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("booktrial_actions")
    @Expose
    private String booktrialActions;
    @SerializedName("booktrial_type")
    @Expose
    private String booktrialType;
    @SerializedName("campaign")
    @Expose
    private String campaign;
    /**
     * Null when the key is missing, so unboxing it into an int throws, as with customerId.
     */
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    /**
     * Paired with updated_at above. Both are text, and nothing here checks that one comes before
     * the other.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The only field with an initializer. When finder_photos is missing, Gson leaves this empty
     * ArrayList in place, so iterating over it gives zero passes instead of throwing. When the key
     * is present, Gson replaces the list with the one it builds from the JSON array.
     */
    @SerializedName("finder_photos")
    @Expose
    private List<String> finderPhotos = new ArrayList<String>();
    /**
     * Text that accompanies going_status; see the note there on keeping the two in step.
     */
    @SerializedName("going_status_txt")
    @Expose
    private String goingStatusTxt;
    @SerializedName("membership_bought_at")
    @Expose
    private String membershipBoughtAt;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("person_followingup")
    @Expose
    private String personFollowingup;
    @SerializedName("post_reminder_status")
    @Expose
    private String postReminderStatus;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("schedule_date_time")
    @Expose
    private String scheduleDateTime;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * A three-state Boolean like premiumSession. Use Boolean.TRUE.equals(...) where a missing key
     * should count as false.
     */
    @SerializedName("share_customer_no")
    @Expose
    private Boolean shareCustomerNo;
    /**
     * The same three-state caution applies to this flag.
     */
    @SerializedName("show_location_flag")
    @Expose
    private Boolean showLocationFlag;
    /**
     * Free text stored verbatim. Any markup or line breaks in the payload reach callers unchanged.
     */
    @SerializedName("what_i_should_carry")
    @Expose
    private String whatIShouldCarry;
    @SerializedName("what_i_should_expect")
    @Expose
    private String whatIShouldExpect;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        // The getters return the stored reference as is, so any of them can yield null when the
        // matching key was absent.
        return id;
    }

    /**
     * 
     * @param id
     *     The _id
     */
    public void setId(Integer id) {
        // The setters assign with no validation. Null is stored as given, and under Gson's default
        // settings a null field is left out when the object is serialized back to JSON.
        this.id = id;
    }

    /**
     * 
     * @return
     *     The additionalInfo
     */
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * 
     * @param additionalInfo
     *     The additional_info
     */
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The amountFinder
     */
    public Integer getAmountFinder() {
        return amountFinder;
    }

    /**
     * 
     * @param amountFinder
     *     The amount_finder
     */
    public void setAmountFinder(Integer amountFinder) {
        this.amountFinder = amountFinder;
    }

    /**
     * 
     * @return
     *     The booktrialActions
     */
    public String getBooktrialActions() {
        return booktrialActions;
    }

    /**
     * 
     * @param booktrialActions
     *     The booktrial_actions
     */
    public void setBooktrialActions(String booktrialActions) {
        this.booktrialActions = booktrialActions;
    }

    /**
     * 
     * @return
     *     The booktrialType
     */
    public String getBooktrialType() {
        return booktrialType;
    }

    /**
     * 
     * @param booktrialType
     *     The booktrial_type
     */
    public void setBooktrialType(String booktrialType) {
        this.booktrialType = booktrialType;
    }

    /**
     * 
     * @return
     *     The booktrialid
     */
    public Integer getBooktrialid() {
        return booktrialid;
    }

    /**
     * 
     * @param booktrialid
     *     The booktrialid
     */
    public void setBooktrialid(Integer booktrialid) {
        this.booktrialid = booktrialid;
    }

    /**
     * 
     * @return
     *     The campaign
     */
    public String getCampaign() {
        return campaign;
    }

    /**
     * 
     * @param campaign
     *     The campaign
     */
    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    /**
     * 
     * @return
     *     The cityId
     */
    public Integer getCityId() {
        return cityId;
    }

    /**
     * 
     * @param cityId
     *     The city_id
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     * 
     * @return
     *     The code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @return
     *     The customerEmail
     */
    public String getCustomerEmail() {
        return customerEmail;
    }

    /**
     * 
     * @param customerEmail
     *     The customer_email
     */
    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    /**
     * 
     * @return
     *     The customerEmailqueuedids
     */
    public CustomerEmailqueuedids getCustomerEmailqueuedids() {
        // Returns the shared nested object itself, so changes made through it change this Item.
        return customerEmailqueuedids;
    }

    /**
     * 
     * @param customerEmailqueuedids
     *     The customer_emailqueuedids
     */
    public void setCustomerEmailqueuedids(CustomerEmailqueuedids customerEmailqueuedids) {
        // Replaces the whole nested object, and passing null drops it from later serialized
        // output.
        this.customerEmailqueuedids = customerEmailqueuedids;
    }

    /**
     * 
     * @return
     *     The customerId
     */
    public Integer getCustomerId() {
        return customerId;
    }

    /**
     * 
     * @param customerId
     *     The customer_id
     */
    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    /**
     * 
     * @return
     *     The customerName
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 
     * @param customerName
     *     The customer_name
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * 
     * @return
     *     The customerPhone
     */
    public String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * 
     * @param customerPhone
     *     The customer_phone
     */
    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * 
     * @return
     *     The customerSmsqueuedids
     */
    public CustomerSmsqueuedids getCustomerSmsqueuedids() {
        return customerSmsqueuedids;
    }

    /**
     * 
     * @param customerSmsqueuedids
     *     The customer_smsqueuedids
     */
    public void setCustomerSmsqueuedids(CustomerSmsqueuedids customerSmsqueuedids) {
        this.customerSmsqueuedids = customerSmsqueuedids;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 
     * @param deviceId
     *     The device_id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 
     * @return
     *     The feedbackAboutTrial
     */
    public String getFeedbackAboutTrial() {
        return feedbackAboutTrial;
    }

    /**
     * 
     * @param feedbackAboutTrial
     *     The feedback_about_trial
     */
    public void setFeedbackAboutTrial(String feedbackAboutTrial) {
        this.feedbackAboutTrial = feedbackAboutTrial;
    }

    /**
     * 
     * @return
     *     The finderAddress
     */
    public String getFinderAddress() {
        return finderAddress;
    }

    /**
     * 
     * @param finderAddress
     *     The finder_address
     */
    public void setFinderAddress(String finderAddress) {
        this.finderAddress = finderAddress;
    }

    /**
     * 
     * @return
     *     The finderBranch
     */
    public String getFinderBranch() {
        return finderBranch;
    }

    /**
     * 
     * @param finderBranch
     *     The finder_branch
     */
    public void setFinderBranch(String finderBranch) {
        this.finderBranch = finderBranch;
    }

    /**
     * 
     * @return
     *     The finderEmailqueuedids
     */
    public FinderEmailqueuedids getFinderEmailqueuedids() {
        return finderEmailqueuedids;
    }

    /**
     * 
     * @param finderEmailqueuedids
     *     The finder_emailqueuedids
     */
    public void setFinderEmailqueuedids(FinderEmailqueuedids finderEmailqueuedids) {
        this.finderEmailqueuedids = finderEmailqueuedids;
    }

    /**
     * 
     * @return
     *     The finderId
     */
    public Integer getFinderId() {
        return finderId;
    }

    /**
     * 
     * @param finderId
     *     The finder_id
     */
    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    /**
     * 
     * @return
     *     The finderLat
     */
    public String getFinderLat() {
        // The string as received. Parse it before any arithmetic or distance calculation.
        return finderLat;
    }

    /**
     * 
     * @param finderLat
     *     The finder_lat
     */
    public void setFinderLat(String finderLat) {
        this.finderLat = finderLat;
    }

    /**
     * 
     * @return
     *     The finderLocation
     */
    public String getFinderLocation() {
        return finderLocation;
    }

    /**
     * 
     * @param finderLocation
     *     The finder_location
     */
    public void setFinderLocation(String finderLocation) {
        this.finderLocation = finderLocation;
    }

    /**
     * 
     * @return
     *     The finderLon
     */
    public String getFinderLon() {
        return finderLon;
    }

    /**
     * 
     * @param finderLon
     *     The finder_lon
     */
    public void setFinderLon(String finderLon) {
        this.finderLon = finderLon;
    }

    /**
     * 
     * @return
     *     The finderName
     */
    public String getFinderName() {
        return finderName;
    }

    /**
     * 
     * @param finderName
     *     The finder_name
     */
    public void setFinderName(String finderName) {
        this.finderName = finderName;
    }

    /**
     * 
     * @return
     *     The finderPhotos
     */
    public List<String> getFinderPhotos() {
        // Returns the live list rather than a copy, so adding or removing items through it changes
        // this Item and anything later serialized from it.
        return finderPhotos;
    }

    /**
     * 
     * @param finderPhotos
     *     The finder_photos
     */
    public void setFinderPhotos(List<String> finderPhotos) {
        // Stores the caller's list by reference. Passing null discards the empty default, after
        // which getFinderPhotos returns null and iterating over it throws.
        this.finderPhotos = finderPhotos;
    }

    /**
     * 
     * @return
     *     The finderPocForCustomerName
     */
    public String getFinderPocForCustomerName() {
        return finderPocForCustomerName;
    }

    /**
     * 
     * @param finderPocForCustomerName
     *     The finder_poc_for_customer_name
     */
    public void setFinderPocForCustomerName(String finderPocForCustomerName) {
        this.finderPocForCustomerName = finderPocForCustomerName;
    }

    /**
     * 
     * @return
     *     The finderPocForCustomerNo
     */
    public String getFinderPocForCustomerNo() {
        return finderPocForCustomerNo;
    }

    /**
     * 
     * @param finderPocForCustomerNo
     *     The finder_poc_for_customer_no
     */
    public void setFinderPocForCustomerNo(String finderPocForCustomerNo) {
        this.finderPocForCustomerNo = finderPocForCustomerNo;
    }

    /**
     * 
     * @return
     *     The finderSlug
     */
    public String getFinderSlug() {
        return finderSlug;
    }

    /**
     * 
     * @param finderSlug
     *     The finder_slug
     */
    public void setFinderSlug(String finderSlug) {
        this.finderSlug = finderSlug;
    }

    /**
     * 
     * @return
     *     The finderSmsqueuedids
     */
    public FinderSmsqueuedids getFinderSmsqueuedids() {
        return finderSmsqueuedids;
    }

    /**
     * 
     * @param finderSmsqueuedids
     *     The finder_smsqueuedids
     */
    public void setFinderSmsqueuedids(FinderSmsqueuedids finderSmsqueuedids) {
        this.finderSmsqueuedids = finderSmsqueuedids;
    }

    /**
     * 
     * @return
     *     The finderVccEmail
     */
    public String getFinderVccEmail() {
        return finderVccEmail;
    }

    /**
     * 
     * @param finderVccEmail
     *     The finder_vcc_email
     */
    public void setFinderVccEmail(String finderVccEmail) {
        this.finderVccEmail = finderVccEmail;
    }

    /**
     * 
     * @return
     *     The finderVccMobile
     */
    public String getFinderVccMobile() {
        return finderVccMobile;
    }

    /**
     * 
     * @param finderVccMobile
     *     The finder_vcc_mobile
     */
    public void setFinderVccMobile(String finderVccMobile) {
        this.finderVccMobile = finderVccMobile;
    }

    /**
     * 
     * @return
     *     The fitcardUser
     */
    public Integer getFitcardUser() {
        return fitcardUser;
    }

    /**
     * 
     * @param fitcardUser
     *     The fitcard_user
     */
    public void setFitcardUser(Integer fitcardUser) {
        this.fitcardUser = fitcardUser;
    }

    /**
     * 
     * @return
     *     The followupTime
     */
    public String getFollowupTime() {
        return followupTime;
    }

    /**
     * 
     * @param followupTime
     *     The followup_time
     */
    public void setFollowupTime(String followupTime) {
        this.followupTime = followupTime;
    }

    /**
     * 
     * @return
     *     The goingStatus
     */
    public Integer getGoingStatus() {
        // Unboxing this in a switch or an int assignment throws NullPointerException when
        // going_status was absent.
        return goingStatus;
    }

    /**
     * 
     * @param goingStatus
     *     The going_status
     */
    public void setGoingStatus(Integer goingStatus) {
        this.goingStatus = goingStatus;
    }

    /**
     * 
     * @return
     *     The goingStatusTxt
     */
    public String getGoingStatusTxt() {
        // Not derived from goingStatus; it only holds whatever text was received or last set.
        return goingStatusTxt;
    }

    /**
     * 
     * @param goingStatusTxt
     *     The going_status_txt
     */
    public void setGoingStatusTxt(String goingStatusTxt) {
        this.goingStatusTxt = goingStatusTxt;
    }

    /**
     * 
     * @return
     *     The membershipBoughtAt
     */
    public String getMembershipBoughtAt() {
        return membershipBoughtAt;
    }

    /**
     * 
     * @param membershipBoughtAt
     *     The membership_bought_at
     */
    public void setMembershipBoughtAt(String membershipBoughtAt) {
        this.membershipBoughtAt = membershipBoughtAt;
    }

    /**
     * 
     * @return
     *     The menmbershipBought
     */
    public String getMenmbershipBought() {
        return menmbershipBought;
    }

    /**
     * 
     * @param menmbershipBought
     *     The menmbership_bought
     */
    public void setMenmbershipBought(String menmbershipBought) {
        this.menmbershipBought = menmbershipBought;
    }

    /**
     * 
     * @return
     *     The origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * 
     * @param origin
     *     The origin
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * 
     * @return
     *     The paidTrialAmount
     */
    public Integer getPaidTrialAmount() {
        return paidTrialAmount;
    }

    /**
     * 
     * @param paidTrialAmount
     *     The paid_trial_amount
     */
    public void setPaidTrialAmount(Integer paidTrialAmount) {
        this.paidTrialAmount = paidTrialAmount;
    }

    /**
     * 
     * @return
     *     The personFollowingup
     */
    public String getPersonFollowingup() {
        return personFollowingup;
    }

    /**
     * 
     * @param personFollowingup
     *     The person_followingup
     */
    public void setPersonFollowingup(String personFollowingup) {
        this.personFollowingup = personFollowingup;
    }

    /**
     * 
     * @return
     *     The postReminderStatus
     */
    public String getPostReminderStatus() {
        return postReminderStatus;
    }

    /**
     * 
     * @param postReminderStatus
     *     The post_reminder_status
     */
    public void setPostReminderStatus(String postReminderStatus) {
        this.postReminderStatus = postReminderStatus;
    }

    /**
     * 
     * @return
     *     The postTrialStatus
     */
    public String getPostTrialStatus() {
        return postTrialStatus;
    }

    /**
     * 
     * @param postTrialStatus
     *     The post_trial_status
     */
    public void setPostTrialStatus(String postTrialStatus) {
        this.postTrialStatus = postTrialStatus;
    }

    /**
     * 
     * @return
     *     The premiumSession
     */
    public Boolean getPremiumSession() {
        // May be null. Test it with Boolean.TRUE.equals instead of using it directly as a
        // condition.
        return premiumSession;
    }

    /**
     * 
     * @param premiumSession
     *     The premium_session
     */
    public void setPremiumSession(Boolean premiumSession) {
        // Accepts null, which puts the flag back into its unknown state instead of false.
        this.premiumSession = premiumSession;
    }

    /**
     * 
     * @return
     *     The remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * 
     * @param remarks
     *     The remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 
     * @return
     *     The reminderNeedStatus
     */
    public String getReminderNeedStatus() {
        return reminderNeedStatus;
    }

    /**
     * 
     * @param reminderNeedStatus
     *     The reminder_need_status
     */
    public void setReminderNeedStatus(String reminderNeedStatus) {
        this.reminderNeedStatus = reminderNeedStatus;
    }

    /**
     * 
     * @return
     *     The scheduleDate
     */
    public String getScheduleDate() {
        // The date text as received. Its format depends on the payload, not on this class.
        return scheduleDate;
    }

    /**
     * 
     * @param scheduleDate
     *     The schedule_date
     */
    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * 
     * @return
     *     The scheduleDateTime
     */
    public String getScheduleDateTime() {
        return scheduleDateTime;
    }

    /**
     * 
     * @param scheduleDateTime
     *     The schedule_date_time
     */
    public void setScheduleDateTime(String scheduleDateTime) {
        this.scheduleDateTime = scheduleDateTime;
    }

    /**
     * 
     * @return
     *     The scheduleSlot
     */
    public String getScheduleSlot() {
        return scheduleSlot;
    }

    /**
     * 
     * @param scheduleSlot
     *     The schedule_slot
     */
    public void setScheduleSlot(String scheduleSlot) {
        this.scheduleSlot = scheduleSlot;
    }

    /**
     * 
     * @return
     *     The scheduleSlotEndTime
     */
    public String getScheduleSlotEndTime() {
        return scheduleSlotEndTime;
    }

    /**
     * 
     * @param scheduleSlotEndTime
     *     The schedule_slot_end_time
     */
    public void setScheduleSlotEndTime(String scheduleSlotEndTime) {
        this.scheduleSlotEndTime = scheduleSlotEndTime;
    }

    /**
     * 
     * @return
     *     The scheduleSlotStartTime
     */
    public String getScheduleSlotStartTime() {
        return scheduleSlotStartTime;
    }

    /**
     * 
     * @param scheduleSlotStartTime
     *     The schedule_slot_start_time
     */
    public void setScheduleSlotStartTime(String scheduleSlotStartTime) {
        this.scheduleSlotStartTime = scheduleSlotStartTime;
    }

    /**
     * 
     * @return
     *     The serviceDurationPurchase
     */
    public String getServiceDurationPurchase() {
        return serviceDurationPurchase;
    }

    /**
     * 
     * @param serviceDurationPurchase
     *     The service_duration_purchase
     */
    public void setServiceDurationPurchase(String serviceDurationPurchase) {
        this.serviceDurationPurchase = serviceDurationPurchase;
    }

    /**
     * 
     * @return
     *     The serviceId
     */
    public String getServiceId() {
        // Convert this before comparing it with the Integer identifiers such as finderId.
        return serviceId;
    }

    /**
     * 
     * @param serviceId
     *     The service_id
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * 
     * @return
     *     The serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * 
     * @param serviceName
     *     The service_name
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * 
     * @return
     *     The serviceNamePurchase
     */
    public String getServiceNamePurchase() {
        return serviceNamePurchase;
    }

    /**
     * 
     * @param serviceNamePurchase
     *     The service_name_purchase
     */
    public void setServiceNamePurchase(String serviceNamePurchase) {
        this.serviceNamePurchase = serviceNamePurchase;
    }

    /**
     * 
     * @return
     *     The shareCustomerNo
     */
    public Boolean getShareCustomerNo() {
        // A three-state flag. Null means the key was absent, not false.
        return shareCustomerNo;
    }

    /**
     * 
     * @param shareCustomerNo
     *     The share_customer_no
     */
    public void setShareCustomerNo(Boolean shareCustomerNo) {
        this.shareCustomerNo = shareCustomerNo;
    }

    /**
     * 
     * @return
     *     The showLocationFlag
     */
    public Boolean getShowLocationFlag() {
        // The same three-state return as getShareCustomerNo.
        return showLocationFlag;
    }

    /**
     * 
     * @param showLocationFlag
     *     The show_location_flag
     */
    public void setShowLocationFlag(Boolean showLocationFlag) {
        this.showLocationFlag = showLocationFlag;
    }

    /**
     * 
     * @return
     *     The source
     */
    public String getSource() {
        return source;
    }

    /**
     * 
     * @param source
     *     The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        // Overwrites the timestamp with any text. Nothing here updates it when other fields
        // change.
        this.updatedAt = updatedAt;
    }

    /**
     * 
     * @return
     *     The whatIShouldCarry
     */
    public String getWhatIShouldCarry() {
        return whatIShouldCarry;
    }

    /**
     * 
     * @param whatIShouldCarry
     *     The what_i_should_carry
     */
    public void setWhatIShouldCarry(String whatIShouldCarry) {
        this.whatIShouldCarry = whatIShouldCarry;
    }

    /**
     * 
     * @return
     *     The whatIShouldExpect
     */
    public String getWhatIShouldExpect() {
        // Returns the stored free text unchanged, possibly null.
        return whatIShouldExpect;
    }

    /**
     * 
     * @param whatIShouldExpect
     *     The what_i_should_expect
     */
    public void setWhatIShouldExpect(String whatIShouldExpect) {
        // Stores the text as given. Gson writes it back under what_i_should_expect when the object
        // is serialized.
        this.whatIShouldExpect = whatIShouldExpect;
    }

}
