package com.talrolio.fitternity.models.booking.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Booktrial {

	/**
	 * This is a primitive boolean, so a missing cancel_enable or a JSON null leaves it false. A
	 * string value reads true only for "true" in any letter case. A number such as 1 makes the
	 * whole Booktrial parse fail.
	 */
	@SerializedName("cancel_enable")
	@Expose
	private boolean cancelEnabled;
	/**
	 * This is boxed, unlike cancel_enable, so it stays null when premium_session is missing.
	 * Unboxing it without a null check throws NullPointerException.
	 */
	@SerializedName("premium_session")
	@Expose
	private Boolean premiumSession;
	/**
	 * The same primitive rules as cancel_enable apply: absent or null reads as false.
	 */
	@SerializedName("fit_code")
	@Expose
	private boolean fitCode;
	/**
	 * Nothing here ties fitcode_message or fitcode_button_text to fit_code. Either text can be
	 * null while the flag is true, or set while it is false.
	 */
	@SerializedName("fitcode_message")
	@Expose
	private String fitCodeMessage;
	@SerializedName("fitcode_button_text")
	@Expose
	private String fitCodeButton;
	/**
	 * lost_code binds to showLostCode and has the same false default as the other primitive flags.
	 */
	@SerializedName("lost_code")
	@Expose
	private boolean showLostCode;
	@SerializedName("meal_contents")
	@Expose
	private String mealContents;
	/**
	 * This is boxed like premium_session, so it is null when show_location_flag is absent.
	 */
	@SerializedName("show_location_flag")
	@Expose
	private Boolean showLocationFlag;
	/**
	 * The "_id" key binds to the capitalised field Id. A quoted whole number such as "12" still
	 * reads. A value with a fractional part such as 12.5, a non-numeric value, or one beyond the
	 * int range fails the whole parse.
	 */
	@SerializedName("_id")
	@Expose
	private Integer Id;
	@SerializedName("additional_info")
	@Expose
	private String additionalInfo;
	/**
	 * The amount is kept as text. Gson also accepts a JSON number here and stores its literal
	 * digits, so callers parse it themselves. It is null when absent.
	 */
	@SerializedName("amount")
	@Expose
	private String amount;
	/**
	 * amount_finder and paid_trial_amount follow the same text rules as amount, and nothing here
	 * keeps the three consistent.
	 */
	@SerializedName("amount_finder")
	@Expose
	private String amountFinder;
	@SerializedName("booktrial_actions")
	@Expose
	private String booktrialActions;
	@SerializedName("booktrial_type")
	@Expose
	private String booktrialType;
	/**
	 * booktrialid is a separate key from _id. The two bind independently, and either may be null.
	 */
	@SerializedName("booktrialid")
	@Expose
	private Integer booktrialid;
	@SerializedName("campaign")
	@Expose
	private String campaign;
	/**
	 * redis_id, cancel_redis_id and reschedule_redis_id are three independent strings, and any of
	 * them may be null.
	 */
	@SerializedName("cancel_redis_id")
	@Expose
	private String cancelRedisId;
	/**
	 * The Integer rules of _id also apply to city_id, finder_id, fitcard_user, going_status and
	 * both missedcall batch keys.
	 */
	@SerializedName("city_id")
	@Expose
	private Integer cityId;
	@SerializedName("code")
	@Expose
	private String code;
	/**
	 * Timestamps stay as the received text. No format is checked or parsed here, so a malformed
	 * created_at or updated_at still deserialises.
	 */
	@SerializedName("created_at")
	@Expose
	private String createdAt;
	@SerializedName("customer_action")
	@Expose
	private String customerAction;
	@SerializedName("customer_auto_sms")
	@Expose
	private String customerAutoSms;
	@SerializedName("customer_email")
	@Expose
	private String customerEmail;
	/**
	 * This is a nested object, and it stays null when customer_emailqueuedids is missing. The
	 * other three queued-id objects behave the same way, so check each before reading into it.
	 */
	@SerializedName("customer_emailqueuedids")
	@Expose
	private CustomerEmailqueuedids customerEmailqueuedids;
	@SerializedName("customer_name")
	@Expose
	private String customerName;
	@SerializedName("customer_phone")
	@Expose
	private String customerPhone;
	@SerializedName("customer_smsqueuedids")
	@Expose
	private CustomerSmsqueuedids customerSmsqueuedids;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("device_id")
	@Expose
	private String deviceId;
	@SerializedName("device_type")
	@Expose
	private String deviceType;
	@SerializedName("feedback_about_trial")
	@Expose
	private String feedbackAboutTrial;
	@SerializedName("final_lead_stage")
	@Expose
	private String finalLeadStage;
	@SerializedName("final_lead_status")
	@Expose
	private String finalLeadStatus;
	@SerializedName("finder_address")
	@Expose
	private String finderAddress;
	@SerializedName("finder_branch")
	@Expose
	private String finderBranch;
	@SerializedName("finder_emailqueuedids")
	@Expose
	private FinderEmailqueuedids finderEmailqueuedids;
	@SerializedName("finder_id")
	@Expose
	private Integer finderId;
	/**
	 * Coordinates are kept as strings. A JSON number is stored as its literal text, and nothing
	 * here converts it or checks its range.
	 */
	@SerializedName("finder_lat")
	@Expose
	private String finderLat;
	@SerializedName("finder_location")
	@Expose
	private String finderLocation;
	@SerializedName("finder_lon")
	@Expose
	private String finderLon;
	@SerializedName("finder_name")
	@Expose
	private String finderName;
	/**
	 * The list starts empty, so a response without finder_photos still gives a non-null list. An
	 * explicit JSON null replaces it with null, and a present array replaces the whole list. JSON
	 * null elements come through as null entries.
	 */
	@SerializedName("finder_photos")
	@Expose
	private List<String> finderPhotos = new ArrayList<String>();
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
	@SerializedName("fitcard_user")
	@Expose
	private Integer fitcardUser;
	/**
	 * followup_date, followup_date_time and followup_time are separate keys, and nothing here
	 * keeps them consistent with each other.
	 */
	@SerializedName("followup_date")
	@Expose
	private String followupDate;
	@SerializedName("followup_date_time")
	@Expose
	private String followupDateTime;
	@SerializedName("followup_time")
	@Expose
	private String followupTime;
	/**
	 * going_status and going_status_txt bind independently, so the text need not match the number.
	 */
	@SerializedName("going_status")
	@Expose
	private Integer goingStatus;
	@SerializedName("going_status_txt")
	@Expose
	private String goingStatusTxt;
	@SerializedName("google_pin")
	@Expose
	private String googlePin;
	@SerializedName("membership_bought_at")
	@Expose
	private String membershipBoughtAt;
	/**
	 * The key string is menmbership_bought exactly as written. The field binds only to that key,
	 * so changing the spelling changes which JSON key fills it.
	 */
	@SerializedName("menmbership_bought")
	@Expose
	private String menmbershipBought;
	@SerializedName("missedcall_batch")
	@Expose
	private Integer missedcallBatch;
	@SerializedName("missedcall_review_batch")
	@Expose
	private Integer missedcallReviewBatch;
	@SerializedName("origin")
	@Expose
	private String origin;
	@SerializedName("otp")
	@Expose
	private String otp;
	@SerializedName("outbound_sms_status")
	@Expose
	private String outboundSmsStatus;
	@SerializedName("paid_trial_amount")
	@Expose
	private String paidTrialAmount;
	@SerializedName("person_followingup")
	@Expose
	private String personFollowingup;
	@SerializedName("post_reminder_status")
	@Expose
	private String postReminderStatus;
	@SerializedName("post_trial_status")
	@Expose
	private String postTrialStatus;
	@SerializedName("redis_id")
	@Expose
	private String redisId;
	@SerializedName("reg_id")
	@Expose
	private String regId;
	@SerializedName("remarks")
	@Expose
	private String remarks;
	@SerializedName("reminder_need_status")
	@Expose
	private String reminderNeedStatus;
	@SerializedName("reschedule_redis_id")
	@Expose
	private String rescheduleRedisId;
	/**
	 * schedule_date, schedule_date_time and the slot start and end times are separate text keys.
	 * Nothing here keeps them consistent, or checks that the end time comes after the start time.
	 */
	@SerializedName("schedule_date")
	@Expose
	private String scheduleDate;
	@SerializedName("schedule_date_time")
	@Expose
	private String scheduleDateTime;
	@SerializedName("schedule_slot")
	@Expose
	private String scheduleSlot;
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
	 * service_id is text, while finder_id and city_id are Integer. A numeric service_id still
	 * binds and is stored as its digits.
	 */
	@SerializedName("service_id")
	@Expose
	private String serviceId;
	@SerializedName("service_name")
	@Expose
	private String serviceName;
	@SerializedName("service_name_purchase")
	@Expose
	private String serviceNamePurchase;
	/**
	 * This is boxed, so it is null when share_customer_no is absent.
	 */
	@SerializedName("share_customer_no")
	@Expose
	private Boolean shareCustomerNo;
	@SerializedName("social_referrer")
	@Expose
	private String socialReferrer;
	@SerializedName("source")
	@Expose
	private String source;
	@SerializedName("source_flag")
	@Expose
	private String sourceFlag;
	@SerializedName("transacted_after")
	@Expose
	private String transactedAfter;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("updated_at")
	@Expose
	private String updatedAt;
	@SerializedName("what_i_should_carry")
	@Expose
	private String whatIShouldCarry;
	@SerializedName("what_i_should_expect")
	@Expose
	private String whatIShouldExpect;
	/**
	 * This nested object binds from the "finder" key, separately from the flat finder_* fields
	 * above. It is null when that key is missing.
	 */
	@SerializedName("finder")
	@Expose
	private Finder finder;
	@SerializedName("trial_attended_finder")
	@Expose
	private String trialAttendedFinder; 

	/**
	 * This never returns null; it returns false when cancel_enable was absent.
	 */
	public boolean isCancelEnabled() {
		return cancelEnabled;
	}

	public void setCancelEnabled(boolean cancelEnabled) {
		this.cancelEnabled = cancelEnabled;
	}

	/**
	 * It is named without an is or get prefix, so bean-style introspection does not see it as a
	 * property. Gson is unaffected because it reads the field.
	 */
	public boolean showLostCode() {
		return showLostCode;
	}

	public void setShowLostCode(boolean showLostCode) {
		this.showLostCode = showLostCode;
	}

	public String getFitCodeMessage() {
		return fitCodeMessage;
	}

	public void setFitCodeMessage(String fitCodeMessage) {
		this.fitCodeMessage = fitCodeMessage;
	}

	public String getFitCodeButton() {
		return fitCodeButton;
	}

	public void setFitCodeButton(String fitCodeButton) {
		this.fitCodeButton = fitCodeButton;
	}

	/**
	 * This never returns null; it returns false when fit_code was absent or null.
	 */
	public boolean isFitCode() {
		return fitCode;
	}

	public void setFitCode(boolean fitCode) {
		this.fitCode = fitCode;
	}

	/**
	 * 
	 * @return The mealContents
	 */
	public String getMealContents() {
		return mealContents;
	}

	/**
	 * 
	 * @param mealContents
	 *            The meal_contents
	 */
	public void setMealContents(String mealContents) {
		this.mealContents = mealContents;
	}

	/**
	 * 
	 * @return The showLocationFlag
	 */
	public Boolean getShowLocationFlag() {
		return showLocationFlag;
	}

	/**
	 * 
	 * @param showLocationFlag
	 *            The show_location_flag
	 */
	public void setShowLocationFlag(Boolean showLocationFlag) {
		this.showLocationFlag = showLocationFlag;
	}

	/**
	 * This field is declared among the accessors, but it binds like every other field. Being
	 * boxed, it stays null when reschedule_enable is missing.
	 */
	@SerializedName("reschedule_enable")
	@Expose
	private Boolean rescheculeEnable;

	/**
	 * The null check must come before the unboxing operand, otherwise a missing key would throw.
	 */
	public boolean getRescheculeEnable() {
		// a missing reschedule_enable counts as not enabled
		return rescheculeEnable != null && rescheculeEnable;
	}

	/**
	 * The setter takes a primitive, so any call leaves the field non-null. The getter's null
	 * branch only matters for parsed data.
	 */
	public void setRescheculeEnable(boolean rescheculeEnable) {
		this.rescheculeEnable = rescheculeEnable;
	}

	/**
	 * 
	 * @return The Id
	 */
	public Integer getId() {
		return Id;
	}

	/**
	 * 
	 * @param Id
	 *            The _id
	 */
	public void setId(Integer Id) {
		this.Id = Id;
	}

	/**
	 * 
	 * @return The additionalInfo
	 */
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	/**
	 * 
	 * @param additionalInfo
	 *            The additional_info
	 */
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * 
	 * @return The amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * 
	 * @param amount
	 *            The amount
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * 
	 * @return The amountFinder
	 */
	public String getAmountFinder() {
		return amountFinder;
	}

	/**
	 * 
	 * @param amountFinder
	 *            The amount_finder
	 */
	public void setAmountFinder(String amountFinder) {
		this.amountFinder = amountFinder;
	}

	/**
	 * 
	 * @return The booktrialActions
	 */
	public String getBooktrialActions() {
		return booktrialActions;
	}

	/**
	 * 
	 * @param booktrialActions
	 *            The booktrial_actions
	 */
	public void setBooktrialActions(String booktrialActions) {
		this.booktrialActions = booktrialActions;
	}

	/**
	 * 
	 * @return The booktrialType
	 */
	public String getBooktrialType() {
		return booktrialType;
	}

	/**
	 * 
	 * @param booktrialType
	 *            The booktrial_type
	 */
	public void setBooktrialType(String booktrialType) {
		this.booktrialType = booktrialType;
	}

	/**
	 * 
	 * @return The booktrialid
	 */
	public Integer getBooktrialid() {
		return booktrialid;
	}

	/**
	 * 
	 * @param booktrialid
	 *            The booktrialid
	 */
	public void setBooktrialid(Integer booktrialid) {
		this.booktrialid = booktrialid;
	}

	/**
	 * 
	 * @return The campaign
	 */
	public String getCampaign() {
		return campaign;
	}

	/**
	 * 
	 * @param campaign
	 *            The campaign
	 */
	public void setCampaign(String campaign) {
		this.campaign = campaign;
	}

	/**
	 * 
	 * @return The cancelRedisId
	 */
	public String getCancelRedisId() {
		return cancelRedisId;
	}

	/**
	 * 
	 * @param cancelRedisId
	 *            The cancel_redis_id
	 */
	public void setCancelRedisId(String cancelRedisId) {
		this.cancelRedisId = cancelRedisId;
	}

	/**
	 * 
	 * @return The cityId
	 */
	public Integer getCityId() {
		return cityId;
	}

	/**
	 * 
	 * @param cityId
	 *            The city_id
	 */
	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	/**
	 * 
	 * @return The code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 
	 * @param code
	 *            The code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 
	 * @return The createdAt
	 */
	public String getCreatedAt() {
		return createdAt;
	}

	/**
	 * 
	 * @param createdAt
	 *            The created_at
	 */
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * 
	 * @return The customerAction
	 */
	public String getCustomerAction() {
		return customerAction;
	}

	/**
	 * 
	 * @param customerAction
	 *            The customer_action
	 */
	public void setCustomerAction(String customerAction) {
		this.customerAction = customerAction;
	}

	/**
	 * 
	 * @return The customerAutoSms
	 */
	public String getCustomerAutoSms() {
		return customerAutoSms;
	}

	/**
	 * 
	 * @param customerAutoSms
	 *            The customer_auto_sms
	 */
	public void setCustomerAutoSms(String customerAutoSms) {
		this.customerAutoSms = customerAutoSms;
	}

	/**
	 * 
	 * @return The customerEmail
	 */
	public String getCustomerEmail() {
		return customerEmail;
	}

	/**
	 * 
	 * @param customerEmail
	 *            The customer_email
	 */
	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	/**
	 * 
	 * @return The customerEmailqueuedids
	 */
	public CustomerEmailqueuedids getCustomerEmailqueuedids() {
		return customerEmailqueuedids;
	}

	/**
	 * 
	 * @param customerEmailqueuedids
	 *            The customer_emailqueuedids
	 */
	public void setCustomerEmailqueuedids(CustomerEmailqueuedids customerEmailqueuedids) {
		this.customerEmailqueuedids = customerEmailqueuedids;
	}

	/**
	 * 
	 * @return The customerName
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * 
	 * @param customerName
	 *            The customer_name
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * 
	 * @return The customerPhone
	 */
	public String getCustomerPhone() {
		return customerPhone;
	}

	/**
	 * 
	 * @param customerPhone
	 *            The customer_phone
	 */
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	/**
	 * 
	 * @return The customerSmsqueuedids
	 */
	public CustomerSmsqueuedids getCustomerSmsqueuedids() {
		return customerSmsqueuedids;
	}

	/**
	 * 
	 * @param customerSmsqueuedids
	 *            The customer_smsqueuedids
	 */
	public void setCustomerSmsqueuedids(CustomerSmsqueuedids customerSmsqueuedids) {
		this.customerSmsqueuedids = customerSmsqueuedids;
	}

	/**
	 * 
	 * @return The description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * 
	 * @param deviceId
	 *            The device_id
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * 
	 * @return The deviceType
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * 
	 * @param deviceType
	 *            The device_type
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * 
	 * @return The feedbackAboutTrial
	 */
	public String getFeedbackAboutTrial() {
		return feedbackAboutTrial;
	}

	/**
	 * 
	 * @param feedbackAboutTrial
	 *            The feedback_about_trial
	 */
	public void setFeedbackAboutTrial(String feedbackAboutTrial) {
		this.feedbackAboutTrial = feedbackAboutTrial;
	}

	/**
	 * 
	 * @return The finalLeadStage
	 */
	public String getFinalLeadStage() {
		return finalLeadStage;
	}

	/**
	 * 
	 * @param finalLeadStage
	 *            The final_lead_stage
	 */
	public void setFinalLeadStage(String finalLeadStage) {
		this.finalLeadStage = finalLeadStage;
	}

	/**
	 * 
	 * @return The finalLeadStatus
	 */
	public String getFinalLeadStatus() {
		return finalLeadStatus;
	}

	/**
	 * 
	 * @param finalLeadStatus
	 *            The final_lead_status
	 */
	public void setFinalLeadStatus(String finalLeadStatus) {
		this.finalLeadStatus = finalLeadStatus;
	}

	/**
	 * 
	 * @return The finderAddress
	 */
	public String getFinderAddress() {
		return finderAddress;
	}

	/**
	 * 
	 * @param finderAddress
	 *            The finder_address
	 */
	public void setFinderAddress(String finderAddress) {
		this.finderAddress = finderAddress;
	}

	/**
	 * 
	 * @return The finderBranch
	 */
	public String getFinderBranch() {
		return finderBranch;
	}

	/**
	 * 
	 * @param finderBranch
	 *            The finder_branch
	 */
	public void setFinderBranch(String finderBranch) {
		this.finderBranch = finderBranch;
	}

	/**
	 * 
	 * @return The finderEmailqueuedids
	 */
	public FinderEmailqueuedids getFinderEmailqueuedids() {
		return finderEmailqueuedids;
	}

	/**
	 * 
	 * @param finderEmailqueuedids
	 *            The finder_emailqueuedids
	 */
	public void setFinderEmailqueuedids(FinderEmailqueuedids finderEmailqueuedids) {
		this.finderEmailqueuedids = finderEmailqueuedids;
	}

	/**
	 * 
	 * @return The finderId
	 */
	public Integer getFinderId() {
		return finderId;
	}

	/**
	 * 
	 * @param finderId
	 *            The finder_id
	 */
	public void setFinderId(Integer finderId) {
		this.finderId = finderId;
	}

	/**
	 * 
	 * @return The finderLat
	 */
	public String getFinderLat() {
		return finderLat;
	}

	/**
	 * 
	 * @param finderLat
	 *            The finder_lat
	 */
	public void setFinderLat(String finderLat) {
		this.finderLat = finderLat;
	}

	/**
	 * 
	 * @return The finderLocation
	 */
	public String getFinderLocation() {
		return finderLocation;
	}

	/**
	 * 
	 * @param finderLocation
	 *            The finder_location
	 */
	public void setFinderLocation(String finderLocation) {
		this.finderLocation = finderLocation;
	}

	/**
	 * 
	 * @return The finderLon
	 */
	public String getFinderLon() {
		return finderLon;
	}

	/**
	 * 
	 * @param finderLon
	 *            The finder_lon
	 */
	public void setFinderLon(String finderLon) {
		this.finderLon = finderLon;
	}

	/**
	 * 
	 * @return The finderName
	 */
	public String getFinderName() {
		return finderName;
	}

	/**
	 * 
	 * @param finderName
	 *            The finder_name
	 */
	public void setFinderName(String finderName) {
		this.finderName = finderName;
	}

	/**
	 * 
	 * @return The finderPhotos
	 */
	public List<String> getFinderPhotos() {
		return finderPhotos;
	}

	/**
	 * 
	 * @param finderPhotos
	 *            The finder_photos
	 */
	public void setFinderPhotos(List<String> finderPhotos) {
		this.finderPhotos = finderPhotos;
	}

	/**
	 * 
	 * @return The finderPocForCustomerName
	 */
	public String getFinderPocForCustomerName() {
		return finderPocForCustomerName;
	}

	/**
	 * 
	 * @param finderPocForCustomerName
	 *            The finder_poc_for_customer_name
	 */
	public void setFinderPocForCustomerName(String finderPocForCustomerName) {
		this.finderPocForCustomerName = finderPocForCustomerName;
	}

	/**
	 * 
	 * @return The finderPocForCustomerNo
	 */
	public String getFinderPocForCustomerNo() {
		return finderPocForCustomerNo;
	}

	/**
	 * 
	 * @param finderPocForCustomerNo
	 *            The finder_poc_for_customer_no
	 */
	public void setFinderPocForCustomerNo(String finderPocForCustomerNo) {
		this.finderPocForCustomerNo = finderPocForCustomerNo;
	}

	/**
	 * 
	 * @return The finderSlug
	 */
	public String getFinderSlug() {
		return finderSlug;
	}

	/**
	 * 
	 * @param finderSlug
	 *            The finder_slug
	 */
	public void setFinderSlug(String finderSlug) {
		this.finderSlug = finderSlug;
	}

	/**
	 * 
	 * @return The finderSmsqueuedids
	 */
	public FinderSmsqueuedids getFinderSmsqueuedids() {
		return finderSmsqueuedids;
	}

	/**
	 * 
	 * @param finderSmsqueuedids
	 *            The finder_smsqueuedids
	 */
	public void setFinderSmsqueuedids(FinderSmsqueuedids finderSmsqueuedids) {
		this.finderSmsqueuedids = finderSmsqueuedids;
	}

	/**
	 * 
	 * @return The finderVccEmail
	 */
	public String getFinderVccEmail() {
		return finderVccEmail;
	}

	/**
	 * 
	 * @param finderVccEmail
	 *            The finder_vcc_email
	 */
	public void setFinderVccEmail(String finderVccEmail) {
		this.finderVccEmail = finderVccEmail;
	}

	/**
	 * 
	 * @return The finderVccMobile
	 */
	public String getFinderVccMobile() {
		return finderVccMobile;
	}

	/**
	 * 
	 * @param finderVccMobile
	 *            The finder_vcc_mobile
	 */
	public void setFinderVccMobile(String finderVccMobile) {
		this.finderVccMobile = finderVccMobile;
	}

	/**
	 * 
	 * @return The fitcardUser
	 */
	public Integer getFitcardUser() {
		return fitcardUser;
	}

	/**
	 * 
	 * @param fitcardUser
	 *            The fitcard_user
	 */
	public void setFitcardUser(Integer fitcardUser) {
		this.fitcardUser = fitcardUser;
	}

	/**
	 * 
	 * @return The followupDate
	 */
	public String getFollowupDate() {
		return followupDate;
	}

	/**
	 * 
	 * @param followupDate
	 *            The followup_date
	 */
	public void setFollowupDate(String followupDate) {
		this.followupDate = followupDate;
	}

	/**
	 * 
	 * @return The followupDateTime
	 */
	public String getFollowupDateTime() {
		return followupDateTime;
	}

	/**
	 * 
	 * @param followupDateTime
	 *            The followup_date_time
	 */
	public void setFollowupDateTime(String followupDateTime) {
		this.followupDateTime = followupDateTime;
	}

	/**
	 * 
	 * @return The followupTime
	 */
	public String getFollowupTime() {
		return followupTime;
	}

	/**
	 * 
	 * @param followupTime
	 *            The followup_time
	 */
	public void setFollowupTime(String followupTime) {
		this.followupTime = followupTime;
	}

	/**
	 * 
	 * @return The goingStatus
	 */
	public Integer getGoingStatus() {
		return goingStatus;
	}

	/**
	 * 
	 * @param goingStatus
	 *            The going_status
	 */
	public void setGoingStatus(Integer goingStatus) {
		this.goingStatus = goingStatus;
	}

	/**
	 * 
	 * @return The goingStatusTxt
	 */
	public String getGoingStatusTxt() {
		return goingStatusTxt;
	}

	/**
	 * 
	 * @param goingStatusTxt
	 *            The going_status_txt
	 */
	public void setGoingStatusTxt(String goingStatusTxt) {
		this.goingStatusTxt = goingStatusTxt;
	}

	/**
	 * 
	 * @return The googlePin
	 */
	public String getGooglePin() {
		return googlePin;
	}

	/**
	 * 
	 * @param googlePin
	 *            The google_pin
	 */
	public void setGooglePin(String googlePin) {
		this.googlePin = googlePin;
	}

	/**
	 * 
	 * @return The membershipBoughtAt
	 */
	public String getMembershipBoughtAt() {
		return membershipBoughtAt;
	}

	/**
	 * 
	 * @param membershipBoughtAt
	 *            The membership_bought_at
	 */
	public void setMembershipBoughtAt(String membershipBoughtAt) {
		this.membershipBoughtAt = membershipBoughtAt;
	}

	/**
	 * 
	 * @return The menmbershipBought
	 */
	public String getMenmbershipBought() {
		return menmbershipBought;
	}

	/**
	 * 
	 * @param menmbershipBought
	 *            The menmbership_bought
	 */
	public void setMenmbershipBought(String menmbershipBought) {
		this.menmbershipBought = menmbershipBought;
	}

	/**
	 * 
	 * @return The missedcallBatch
	 */
	public Integer getMissedcallBatch() {
		return missedcallBatch;
	}

	/**
	 * 
	 * @param missedcallBatch
	 *            The missedcall_batch
	 */
	public void setMissedcallBatch(Integer missedcallBatch) {
		this.missedcallBatch = missedcallBatch;
	}

	/**
	 * 
	 * @return The missedcallReviewBatch
	 */
	public Integer getMissedcallReviewBatch() {
		return missedcallReviewBatch;
	}

	/**
	 * 
	 * @param missedcallReviewBatch
	 *            The missedcall_review_batch
	 */
	public void setMissedcallReviewBatch(Integer missedcallReviewBatch) {
		this.missedcallReviewBatch = missedcallReviewBatch;
	}

	/**
	 * 
	 * @return The origin
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * 
	 * @param origin
	 *            The origin
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * 
	 * @return The otp
	 */
	public String getOtp() {
		return otp;
	}

	/**
	 * 
	 * @param otp
	 *            The otp
	 */
	public void setOtp(String otp) {
		this.otp = otp;
	}

	/**
	 * 
	 * @return The outboundSmsStatus
	 */
	public String getOutboundSmsStatus() {
		return outboundSmsStatus;
	}

	/**
	 * 
	 * @param outboundSmsStatus
	 *            The outbound_sms_status
	 */
	public void setOutboundSmsStatus(String outboundSmsStatus) {
		this.outboundSmsStatus = outboundSmsStatus;
	}

	/**
	 * 
	 * @return The paidTrialAmount
	 */
	public String getPaidTrialAmount() {
		return paidTrialAmount;
	}

	/**
	 * 
	 * @param paidTrialAmount
	 *            The paid_trial_amount
	 */
	public void setPaidTrialAmount(String paidTrialAmount) {
		this.paidTrialAmount = paidTrialAmount;
	}

	/**
	 * 
	 * @return The personFollowingup
	 */
	public String getPersonFollowingup() {
		return personFollowingup;
	}

	/**
	 * 
	 * @param personFollowingup
	 *            The person_followingup
	 */
	public void setPersonFollowingup(String personFollowingup) {
		this.personFollowingup = personFollowingup;
	}

	/**
	 * 
	 * @return The postReminderStatus
	 */
	public String getPostReminderStatus() {
		return postReminderStatus;
	}

	/**
	 * 
	 * @param postReminderStatus
	 *            The post_reminder_status
	 */
	public void setPostReminderStatus(String postReminderStatus) {
		this.postReminderStatus = postReminderStatus;
	}

	/**
	 * 
	 * @return The postTrialStatus
	 */
	public String getPostTrialStatus() {
		return postTrialStatus;
	}

	/**
	 * 
	 * @param postTrialStatus
	 *            The post_trial_status
	 */
	public void setPostTrialStatus(String postTrialStatus) {
		this.postTrialStatus = postTrialStatus;
	}

	/**
	 * 
	 * @return The premiumSession
	 */
	public Boolean getPremiumSession() {
		return premiumSession;
	}

	/**
	 * 
	 * @param premiumSession
	 *            The premium_session
	 */
	public void setPremiumSession(Boolean premiumSession) {
		this.premiumSession = premiumSession;
	}

	/**
	 * 
	 * @return The redisId
	 */
	public String getRedisId() {
		return redisId;
	}

	/**
	 * 
	 * @param redisId
	 *            The redis_id
	 */
	public void setRedisId(String redisId) {
		this.redisId = redisId;
	}

	/**
	 * 
	 * @return The regId
	 */
	public String getRegId() {
		return regId;
	}

	/**
	 * 
	 * @param regId
	 *            The reg_id
	 */
	public void setRegId(String regId) {
		this.regId = regId;
	}

	/**
	 * 
	 * @return The remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * 
	 * @param remarks
	 *            The remarks
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * 
	 * @return The reminderNeedStatus
	 */
	public String getReminderNeedStatus() {
		return reminderNeedStatus;
	}

	/**
	 * 
	 * @param reminderNeedStatus
	 *            The reminder_need_status
	 */
	public void setReminderNeedStatus(String reminderNeedStatus) {
		this.reminderNeedStatus = reminderNeedStatus;
	}

	/**
	 * 
	 * @return The rescheduleRedisId
	 */
	public String getRescheduleRedisId() {
		return rescheduleRedisId;
	}

	/**
	 * 
	 * @param rescheduleRedisId
	 *            The reschedule_redis_id
	 */
	public void setRescheduleRedisId(String rescheduleRedisId) {
		this.rescheduleRedisId = rescheduleRedisId;
	}

	/**
	 * 
	 * @return The scheduleDate
	 */
	public String getScheduleDate() {
		return scheduleDate;
	}

	/**
	 * 
	 * @param scheduleDate
	 *            The schedule_date
	 */
	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	/**
	 * 
	 * @return The scheduleDateTime
	 */
	public String getScheduleDateTime() {
		return scheduleDateTime;
	}

	/**
	 * 
	 * @param scheduleDateTime
	 *            The schedule_date_time
	 */
	public void setScheduleDateTime(String scheduleDateTime) {
		this.scheduleDateTime = scheduleDateTime;
	}

	/**
	 * 
	 * @return The scheduleSlot
	 */
	public String getScheduleSlot() {
		return scheduleSlot;
	}

	/**
	 * 
	 * @param scheduleSlot
	 *            The schedule_slot
	 */
	public void setScheduleSlot(String scheduleSlot) {
		this.scheduleSlot = scheduleSlot;
	}

	/**
	 * 
	 * @return The scheduleSlotEndTime
	 */
	public String getScheduleSlotEndTime() {
		return scheduleSlotEndTime;
	}

	/**
	 * 
	 * @param scheduleSlotEndTime
	 *            The schedule_slot_end_time
	 */
	public void setScheduleSlotEndTime(String scheduleSlotEndTime) {
		this.scheduleSlotEndTime = scheduleSlotEndTime;
	}

	/**
	 * 
	 * @return The scheduleSlotStartTime
	 */
	public String getScheduleSlotStartTime() {
		return scheduleSlotStartTime;
	}

	/**
	 * 
	 * @param scheduleSlotStartTime
	 *            The schedule_slot_start_time
	 */
	public void setScheduleSlotStartTime(String scheduleSlotStartTime) {
		this.scheduleSlotStartTime = scheduleSlotStartTime;
	}

	/**
	 * 
	 * @return The serviceDurationPurchase
	 */
	public String getServiceDurationPurchase() {
		return serviceDurationPurchase;
	}

	/**
	 * 
	 * @param serviceDurationPurchase
	 *            The service_duration_purchase
	 */
	public void setServiceDurationPurchase(String serviceDurationPurchase) {
		this.serviceDurationPurchase = serviceDurationPurchase;
	}

	/**
	 * 
	 * @return The serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * 
	 * @param serviceId
	 *            The service_id
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * 
	 * @return The serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * 
	 * @param serviceName
	 *            The service_name
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * 
	 * @return The serviceNamePurchase
	 */
	public String getServiceNamePurchase() {
		return serviceNamePurchase;
	}

	/**
	 * 
	 * @param serviceNamePurchase
	 *            The service_name_purchase
	 */
	public void setServiceNamePurchase(String serviceNamePurchase) {
		this.serviceNamePurchase = serviceNamePurchase;
	}

	/**
	 * 
	 * @return The shareCustomerNo
	 */
	public Boolean getShareCustomerNo() {
		return shareCustomerNo;
	}

	/**
	 * 
	 * @param shareCustomerNo
	 *            The share_customer_no
	 */
	public void setShareCustomerNo(Boolean shareCustomerNo) {
		this.shareCustomerNo = shareCustomerNo;
	}

	/**
	 * 
	 * @return The socialReferrer
	 */
	public String getSocialReferrer() {
		return socialReferrer;
	}

	/**
	 * 
	 * @param socialReferrer
	 *            The social_referrer
	 */
	public void setSocialReferrer(String socialReferrer) {
		this.socialReferrer = socialReferrer;
	}

	/**
	 * 
	 * @return The source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * 
	 * @param source
	 *            The source
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * 
	 * @return The sourceFlag
	 */
	public String getSourceFlag() {
		return sourceFlag;
	}

	/**
	 * 
	 * @param sourceFlag
	 *            The source_flag
	 */
	public void setSourceFlag(String sourceFlag) {
		this.sourceFlag = sourceFlag;
	}


	/**
	 * 
	 * @return The transactedAfter
	 */
	public String getTransactedAfter() {
		return transactedAfter;
	}

	/**
	 * 
	 * @param transactedAfter
	 *            The transacted_after
	 */
	public void setTransactedAfter(String transactedAfter) {
		this.transactedAfter = transactedAfter;
	}

	/**
	 * 
	 * @return The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 *            The type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 
	 * @return The updatedAt
	 */
	public String getUpdatedAt() {
		return updatedAt;
	}

	/**
	 * 
	 * @param updatedAt
	 *            The updated_at
	 */
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * 
	 * @return The whatIShouldCarry
	 */
	public String getWhatIShouldCarry() {
		return whatIShouldCarry;
	}

	/**
	 * 
	 * @param whatIShouldCarry
	 *            The what_i_should_carry
	 */
	public void setWhatIShouldCarry(String whatIShouldCarry) {
		this.whatIShouldCarry = whatIShouldCarry;
	}

	/**
	 * 
	 * @return The whatIShouldExpect
	 */
	public String getWhatIShouldExpect() {
		return whatIShouldExpect;
	}

	/**
	 * 
	 * @param whatIShouldExpect
	 *            The what_i_should_expect
	 */
	public void setWhatIShouldExpect(String whatIShouldExpect) {
		this.whatIShouldExpect = whatIShouldExpect;
	}

	/**
	 * 
	 * @return The finder
	 */
	public Finder getFinder() {
		return finder;
	}

	/**
	 * 
	 * @param finder
	 *            The finder
	 */
	public void setFinder(Finder finder) {
		this.finder = finder;
	}

	/**
	 * 
	 * @return The trialAttendedFinder
	 */
	public String getTrialAttendedFinder() {
		return trialAttendedFinder;
	}

	/**
	 * 
	 * @param trialAttendedFinder
	 *            The trial_attended_finder
	 */
	public void setTrialAttendedFinder(String trialAttendedFinder) {
		this.trialAttendedFinder = trialAttendedFinder;
	}

}
