/*
 * Holds the fields of a booking or purchase request and carries them in two ways. Gson turns the
 * non-transient fields into a JSON body under the keys given by @SerializedName. Android's Parcel
 * machinery copies every field, transient ones included, between app components. The Context
 * constructor seeds the device token, the customer's current city and, outside production, the env
 * value; callers fill the rest through setters. writeToParcel and the Parcel constructor must stay
 * in exact step field by field, because a Parcel is read back by position with no keys.
 */
package com.talrolio.fitternity.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.bookingOutput.PaymentOffers;
import com.talrolio.fitternity.models.home.BookTrialDataWothPass;
import com.talrolio.fitternity.models.passes.AddMemberForPassModel;
import com.talrolio.fitternity.models.payPerSession.servicepage.EasyCancellation;
import com.talrolio.fitternity.models.payPerSession.servicepage.GymDateData;
import com.talrolio.fitternity.models.rewards.Reward;
import com.talrolio.fitternity.models.vendor.Batch;
import com.talrolio.fitternity.models.vendor.OrderSummary;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so an instance can ride in an Intent or Bundle; CREATOR rebuilds it
 * through the protected Parcel constructor.
 */
public class ModelToBook implements Parcelable {

    /**
     * Boxed so it can be null. Gson leaves null fields out of the JSON unless serializeNulls is
     * set, and the Parcel code moves boxed numbers with writeValue/readValue so a null survives
     * the round trip.
     */
    @Expose
    @SerializedName("order_id")
    Integer orderId;
    @Expose
    @SerializedName("gcm_reg_id")
    String gcmRegId;
    @Expose
    @SerializedName("service_id")
    Integer serviceId;
    @Expose
    @SerializedName("batch")
    List<Batch> batches;
    @Expose
    @SerializedName("ratecard_id")
    Integer rateCardId;
    @Expose
    @SerializedName("finder_id")
    Integer finderId;
    @Expose
    @SerializedName("type")
    String type;
    /**
     * Primitive, so it is 0 until set and always has a value in the JSON; it crosses the Parcel
     * with writeInt/readInt, which have no null case.
     */
    @Expose
    @SerializedName("amount")
    int amount;
    @Expose
    @SerializedName("customer_name")
    String customerName;
    @Expose
    @SerializedName("customer_email")
    String customerEmail;
    @Expose
    @SerializedName("customer_phone")
    String customerPhone;
    @Expose
    @SerializedName("customer_address")
    String customerAddress;
    /**
     * Starts as "android" in both constructors; the Parcel constructor then overwrites it with the
     * written value, so a value changed through setCustomerSource is kept across a Parcel round
     * trip.
     */
    @Expose
    @SerializedName("customer_source")
    String customerSource = "android";
    @Expose
    @SerializedName("schedule_date")
    String scheduleDate;
    @Expose
    @SerializedName("schedule_slot")
    String scheduleSlot;
    @Expose
    @SerializedName("preferred_starting_date")
    String preferredStartingDate;
    @Expose
    @SerializedName("meal_contents")
    String mealContent;
    /**
     * Same defaulting as customerSource: "android" unless a setter or an incoming Parcel replaces
     * it.
     */
    @Expose
    @SerializedName("device_type")
    String deviceType = "android";
    /**
     * Sent as the JSON array reward_ids; in a Parcel it goes through writeList, which tags each
     * element with its type.
     */
    @Expose
    @SerializedName("reward_ids")
    List<Integer> rewardId;
    @Expose
    @SerializedName("coupon_code")
    String couponCode;
    @Expose
    @SerializedName("cashback")
    boolean cashback;
    /**
     * Starts false; sent under the key wallet.
     */
    @Expose
    @SerializedName("wallet")
    boolean deductFromWallet = false;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("booktrial_id")
    private String bookTrialId;
    @Expose
    @SerializedName("myreward_id")
    private Integer myrewardId;
    /**
     * Stays null in production builds, so Gson's default null handling drops env from the body;
     * the Context constructor sets it to 1 in other builds.
     */
    @Expose
    @SerializedName("env")
    Integer env;
    @SerializedName("successurl")
    private String successUrl;
    @SerializedName("txnid")
    private String txnId;

    @Expose
    @SerializedName("notification_id")
    private String notificationId;

    @Expose
    @SerializedName("capture_type")
    private String captureType;

    @Expose
    @SerializedName("locality")
    private String healthyTiffinLocality;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;

    @Expose
    @SerializedName("paymentmode_selected")
    private String selectedPaymentMode;

    @Expose
    @SerializedName("booking_for_others")
    private boolean bookingForOthers = false;

    /**
     * Starts at 1 in both constructors before the Parcel constructor overwrites it. It uses
     * writeValue/readValue, so a null passed to setQuantity is carried through unchanged.
     */
    @Expose
    @SerializedName("customer_quantity")
    private Integer quantity = 1;

    @Expose
    @SerializedName("pt_applied")
    private boolean ptApplied = false;

    @Expose
    @SerializedName("init_source")
    private String initSource;

    /**
     * This and every other transient field here is skipped by Gson whatever its settings, so none
     * of them reaches a request body; they move between screens only through the Parcel.
     */
    transient private boolean withpg;
    transient private String successType;
    transient private boolean membershipFlag;
    transient private String serviceName;
    /**
     * Unlike the finder details beside it, the name is not transient and is sent as finder_name.
     */
    @Expose
    @SerializedName("finder_name")
    private String finderName;
    transient private String finderAddress;
    transient private Integer categoryId;
    transient private String finderType;
    transient private Reward rewardItem;
    transient private String offer;
    transient private String serviceDuration;
    /**
     * Parcelled with writeTypedList and rebuilt with createTypedArrayList, so a null list comes
     * back as null and each element is rebuilt through BatchList.CREATOR.
     */
    transient private List<BatchList> batchList;
    transient private String url;
    transient private boolean withoutOtp;

    transient private String captureId;

    /**
     * These date bounds and the hour/minute pairs below are stored as given; this class never
     * compares a minimum with its maximum.
     */
    transient private Long minDate;
    transient private Long maxDate;
    transient private Integer minHour;
    transient private Integer minMin;
    transient private Integer maxHour;
    transient private Integer maxMin;
    transient private String timeDescription;
    transient private List<GymDateData> gymDateData;
    transient private PaymentOffers paymentOffers;
    transient private OrderSummary orderSummary;

    @Expose
    @SerializedName("pass_id")
    private Integer passId;

    transient private boolean skipShareDetails;

    /**
     * Filled from the customer's current city in SharedPreferenceUtils and sent as city;
     * setUserCity can replace it later.
     */
    @Expose
    @SerializedName("city")
    private String userCity;
    transient private EasyCancellation easyCancellation;

    /**
     * Final, so it is fixed once a constructor ends. The Context constructor copies userCity into
     * it, and a later setUserCity leaves it unchanged. With no setter, it changes only when an
     * object is rebuilt from a Parcel.
     */
    @Expose
    @SerializedName("customer_city")
    private final String customerCity;

    @Expose
    @SerializedName("promotional_notification_id")
    private String promotionalNotificationId;

    @Expose
    @SerializedName("promotional_notification_label")
    private String promotionalNotificationLabel;

    @Expose
    @SerializedName("tshirt_size")
    private String tshirtSize;

    private String eventInit = "";


    /**
     * Parcelled as a typed list of AddMemberForPassModel and sent as secondary_customers.
     */
    @Expose
    @SerializedName(value="secondary_customers")
    private List<AddMemberForPassModel> secondarCustomerList;

    /**
     * Sent as the nested addon object. writeParcelable records its class name so readParcelable
     * can rebuild it with AddOnsData's class loader.
     */
    @Expose
    @SerializedName("addon")
    private AddOnsData addonObject;

    @Expose
    @SerializedName("auto_coupon_removed_msg")
    private String autoCouponRemoveMsg;

    transient private String serviceType;

    @Expose
    @SerializedName("booktrial_data")
    private BookTrialDataWothPass bookTrialData;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("finder_slug")
    private String finderSlug;

    @Expose
    @SerializedName("service_slug")
    private String serviceSlug;

    /**
     * The JSON key is whatsAppNotiAllowed; the accessors are isWhatsAppAllowed and
     * setWhatsAppAllowed.
     */
    @Expose
    @SerializedName("whatsAppNotiAllowed")
    private boolean isWhatsAppAllowed;


    @Expose
    @SerializedName("customer_identity")
    private String customerIdentity;


    @Expose
    @SerializedName("transfer_applied")
    private boolean isTransfer;

    private String dateTExt;

    private String bookingVia;



    @Expose
    @SerializedName("membership_pro_upgrade")
    private boolean membershipProUpgrade;


    /**
     * Primitive, so it defaults to 0. It is the last value in the Parcel layout, written with
     * writeInt and read with readInt.
     */
    @Expose
    @SerializedName("cult_pass_id")
    private int cultPassId;


    @Expose
    @SerializedName("pickup_date")
    private String pickupDate;


    @Expose
    @SerializedName("pickup_time")
    private String pickupTime;


    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public int getCultPassId() {
        return cultPassId;
    }

    public void setCultPassId(int cultPassId) {
        this.cultPassId = cultPassId;
    }

    public boolean isMembershipProUpgrade() {
        return membershipProUpgrade;
    }

    public void setMembershipProUpgrade(boolean membershipProUpgrade) {
        this.membershipProUpgrade = membershipProUpgrade;
    }

    /**
     * Builds a fresh request for the current device and user. The context must be able to reach
     * SharedPreferenceUtils, which supplies the token and city here.
     */
    public ModelToBook(Context context) {

        // The device token is read at construction and sent as gcm_reg_id; it is not refreshed
        // later unless setGcmRegId is called.
        gcmRegId = SharedPreferenceUtils.getInstance(context).getGCMToken();
        userCity = SharedPreferenceUtils.getInstance(context).getCustomerCurrentCity();
        // customerCity is final and must be assigned in every constructor. Copying it from
        // userCity makes both fields start equal.
        customerCity = userCity;
        // In a non-production build env becomes 1; in production it stays null and is left out of
        // the JSON.
        if (!Constants.isInProduction) {
            setEnv(1);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping two reads of the same
     * type silently exchanges their values, and a mismatched type shifts every later read. A new
     * field must be appended after cultPassId both here and in writeToParcel, with matching read
     * and write calls.
     */
    protected ModelToBook(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag before the value, so a written
        // null comes back as null and the Integer cast does not fail.
        orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        gcmRegId = in.readString();
        serviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, and otherwise
        // rebuilds each Batch through Batch.CREATOR.
        batches = in.createTypedArrayList(Batch.CREATOR);
        rateCardId = (Integer) in.readValue(Integer.class.getClassLoader());
        finderId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
        // amount was written with writeInt, so it is read with readInt at this exact position.
        amount = in.readInt();
        customerName = in.readString();
        customerEmail = in.readString();
        customerPhone = in.readString();
        customerAddress = in.readString();
        customerSource = in.readString();
        scheduleDate = in.readString();
        scheduleSlot = in.readString();
        preferredStartingDate = in.readString();
        mealContent = in.readString();
        deviceType = in.readString();
        // readList appends into the list it is given rather than creating one, so a new list must
        // exist first.
        rewardId = new ArrayList();
        in.readList(rewardId, Integer.class.getClassLoader());
        couponCode = in.readString();
        // Booleans travel as one byte. writeToParcel stores 0x01 for true and 0x00 for false, and
        // any non-zero byte reads back as true.
        cashback = in.readByte() != 0x00;
        deductFromWallet = in.readByte() != 0x00;
        gender = in.readString();
        bookTrialId = in.readString();
        myrewardId = (Integer) in.readValue(Integer.class.getClassLoader());
        env = (Integer) in.readValue(Integer.class.getClassLoader());
        successUrl = in.readString();
        txnId = in.readString();
        notificationId = in.readString();
        captureType = in.readString();
        healthyTiffinLocality = in.readString();
        paymentMode = in.readString();
        selectedPaymentMode = in.readString();
        bookingForOthers = in.readByte() != 0x00;
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        ptApplied = in.readByte() != 0x00;
        initSource = in.readString();
        withpg = in.readByte() != 0x00;
        successType = in.readString();
        membershipFlag = in.readByte() != 0x00;
        serviceName = in.readString();
        finderName = in.readString();
        finderAddress = in.readString();
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        finderType = in.readString();
        // readParcelable uses the written class name and the given loader to rebuild the nested
        // Reward.
        rewardItem = in.readParcelable(Reward.class.getClassLoader());
        offer = in.readString();
        serviceDuration = in.readString();
        batchList = in.createTypedArrayList(BatchList.CREATOR);
        url = in.readString();
        withoutOtp = in.readByte() != 0x00;
        captureId = in.readString();
        minDate = (Long) in.readValue(Long.class.getClassLoader());
        maxDate = (Long) in.readValue(Long.class.getClassLoader());
        minHour = (Integer) in.readValue(Integer.class.getClassLoader());
        minMin = (Integer) in.readValue(Integer.class.getClassLoader());
        maxHour = (Integer) in.readValue(Integer.class.getClassLoader());
        maxMin = (Integer) in.readValue(Integer.class.getClassLoader());
        timeDescription = in.readString();
        gymDateData = in.createTypedArrayList(GymDateData.CREATOR);
        paymentOffers = in.readParcelable(PaymentOffers.class.getClassLoader());
        orderSummary = in.readParcelable(OrderSummary.class.getClassLoader());
        passId = (Integer) in.readValue(Integer.class.getClassLoader());
        skipShareDetails = in.readByte() != 0x00;
        userCity = in.readString();
        easyCancellation = in.readParcelable(EasyCancellation.class.getClassLoader());
        // The final customerCity gets its value here from the Parcel rather than from userCity.
        // The two can therefore differ after a round trip if setUserCity was called before
        // parcelling.
        customerCity = in.readString();
        promotionalNotificationId = in.readString();
        promotionalNotificationLabel = in.readString();
        tshirtSize = in.readString();
        eventInit = in.readString();
        secondarCustomerList = in.createTypedArrayList(AddMemberForPassModel.CREATOR);
        addonObject = in.readParcelable(AddOnsData.class.getClassLoader());
        autoCouponRemoveMsg = in.readString();
        serviceType = in.readString();
        bookTrialData = in.readParcelable(BookTrialDataWothPass.class.getClassLoader());
        category = in.readString();
        finderSlug = in.readString();
        serviceSlug = in.readString();
        isWhatsAppAllowed = in.readByte() != 0x00;
        customerIdentity = in.readString();
        isTransfer = in.readByte() != 0x00;

        dateTExt = in.readString();

        bookingVia = in.readString();
        membershipProUpgrade = in.readByte() != 0x00;
        // Last read, matching the final writeInt in writeToParcel.
        cultPassId = in.readInt();

    }

    public String getBookingVia() {
        return bookingVia;
    }

    public void setBookingVia(String bookingVia) {
        this.bookingVia = bookingVia;
    }

    public String getDateTExt() {
        return dateTExt;
    }

    public void setDateTExt(String dateTExt) {
        this.dateTExt = dateTExt;
    }

    /**
     * The flag is sent as transfer_applied.
     */
    public boolean isTransfer() {
        return isTransfer;
    }

    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    public String getCustomerIdentity() {
        return customerIdentity;
    }

    public void setCustomerIdentity(String customerIdentity) {
        this.customerIdentity = customerIdentity;
    }

    public boolean isWhatsAppAllowed() {
        return isWhatsAppAllowed;
    }

    public void setWhatsAppAllowed(boolean allowed) {
        isWhatsAppAllowed = allowed;
    }


    public String getFinderSlug() {
        return finderSlug;
    }

    public void setFinderSlug(String finderSlug) {
        this.finderSlug = finderSlug;
    }

    public String getServiceSlug() {
        return serviceSlug;
    }

    public void setServiceSlug(String serviceSlug) {
        this.serviceSlug = serviceSlug;
    }

    public String getCategory() {
        return category;
    }


    public void setCategory(String category) {
        this.category = category;
    }


    public BookTrialDataWothPass getBookTrialData() {
        return bookTrialData;
    }

    public void setBookTrialData(BookTrialDataWothPass bookTrialData) {
        this.bookTrialData = bookTrialData;
    }

    public String getAutoCouponRemoveMsg() {
        return autoCouponRemoveMsg;
    }

    public void setAutoCouponRemoveMsg(String autoCouponRemoveMsg) {
        this.autoCouponRemoveMsg = autoCouponRemoveMsg;
    }

    public AddOnsData getAddonObject() {
        return addonObject;
    }

    public void setAddonObject(AddOnsData addonObject) {
        this.addonObject = addonObject;
    }

    public List<AddMemberForPassModel> getSecondarCustomerList() {
        return secondarCustomerList;
    }

    public void setSecondarCustomerList(List<AddMemberForPassModel> secondarCustomerList) {
        this.secondarCustomerList = secondarCustomerList;
    }

    public String geteventInit() {
        return eventInit;
    }

    public void setEventInit(String eventInit) {
        this.eventInit = eventInit;
    }

    public String getTshirtSize() {
        return tshirtSize;
    }

    public void setTshirtSize(String tshirtSize) {
        this.tshirtSize = tshirtSize;
    }

    public String getPromotionalNotificationId() {
        return promotionalNotificationId;
    }

    public void setPromotionalNotificationId(String promotionalNotificationId) {
        this.promotionalNotificationId = promotionalNotificationId;
    }

    public String getPromotionalNotificationLabel() {
        return promotionalNotificationLabel;
    }

    public void setPromotionalNotificationLabel(String promotionalNotificationLabel) {
        this.promotionalNotificationLabel = promotionalNotificationLabel;
    }

    public EasyCancellation getEasyCancellation() {
        return easyCancellation;
    }

    public void setEasyCancellation(final EasyCancellation easyCancellation) {
        this.easyCancellation = easyCancellation;
    }

    public String getUserCity() {
        return userCity;
    }

    /**
     * Changes only the city sent as city; customerCity keeps the value set at construction.
     */
    public void setUserCity(final String userCity) {
        this.userCity = userCity;
    }

    /**
     * Named with get rather than is, unlike the other boolean accessors here.
     */
    public boolean getSkipShareDetails() {
        return skipShareDetails;
    }

    public void setSkipShareDetails(final boolean skipShareDetails) {
        this.skipShareDetails = skipShareDetails;
    }

    public Integer getPassId() {
        return passId;
    }

    public void setPassId(final Integer passId) {
        this.passId = passId;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public String getInitSource() {
        return initSource;
    }

    public void setInitSource(String initSource) {
        this.initSource = initSource;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public boolean isPtApplied() {
        return ptApplied;
    }

    public void setPtApplied(boolean ptApplied) {
        this.ptApplied = ptApplied;
    }


    public PaymentOffers getPaymentOffers() {
        return paymentOffers;
    }

    public void setPaymentOffers(PaymentOffers paymentOffers) {
        this.paymentOffers = paymentOffers;
    }

    public List<GymDateData> getGymDateData() {
        return gymDateData;
    }

    public void setGymDateData(List<GymDateData> gymDateData) {
        this.gymDateData = gymDateData;
    }

    public String getTimeDescription() {
        return timeDescription;
    }

    public void setTimeDescription(String timeDescription) {
        this.timeDescription = timeDescription;
    }

    public Integer getMinHour() {
        return minHour;
    }

    public void setMinHour(Integer minHour) {
        this.minHour = minHour;
    }

    public Integer getMinMin() {
        return minMin;
    }

    public void setMinMin(Integer minMin) {
        this.minMin = minMin;
    }

    public Integer getMaxHour() {
        return maxHour;
    }

    public void setMaxHour(Integer maxHour) {
        this.maxHour = maxHour;
    }

    public Integer getMaxMin() {
        return maxMin;
    }

    public void setMaxMin(Integer maxMin) {
        this.maxMin = maxMin;
    }

    public boolean isBookingForOthers() {
        return bookingForOthers;
    }

    public void setBookingForOthers(boolean bookingForOthers) {
        this.bookingForOthers = bookingForOthers;
    }

    public Long getMinDate() {
        return minDate;
    }

    public void setMinDate(Long minDate) {
        this.minDate = minDate;
    }

    public Long getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Long maxDate) {
        this.maxDate = maxDate;
    }

    public String getSelectedPaymentMode() {
        return selectedPaymentMode;
    }

    public void setSelectedPaymentMode(String selectedPaymentMode) {
        this.selectedPaymentMode = selectedPaymentMode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getHealthyTiffinLocality() {
        return healthyTiffinLocality;
    }

    public void setHealthyTiffinLocality(String healthyTiffinLocality) {
        this.healthyTiffinLocality = healthyTiffinLocality;
    }

    public String getCaptureType() {
        return captureType;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    public String getCaptureId() {
        return captureId;
    }

    public void setCaptureId(String captureId) {
        this.captureId = captureId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public boolean isWithoutOtp() {
        return withoutOtp;
    }

    public void setWithoutOtp(boolean withoutOtp) {
        this.withoutOtp = withoutOtp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getEnv() {
        return env;
    }

    /**
     * The Context constructor calls this with 1 outside production; a null passed here removes env
     * from the JSON.
     */
    public void setEnv(Integer env) {
        this.env = env;
    }

    public Integer getMyrewardId() {
        return myrewardId;
    }

    public void setMyrewardId(Integer myrewardId) {
        this.myrewardId = myrewardId;
    }

    public String getBookTrialId() {
        return bookTrialId;
    }

    public void setBookTrialId(String bookTrialId) {
        this.bookTrialId = bookTrialId;
    }

    public String getServiceDuration() {
        return serviceDuration;
    }

    public void setServiceDuration(String serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public Reward getRewardItem() {
        return rewardItem;
    }

    public void setRewardItem(Reward rewardItem) {
        this.rewardItem = rewardItem;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public boolean isWithpg() {
        return withpg;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }


    public void setWithpg(boolean withpg) {
        this.withpg = withpg;
    }

    public String getSuccessType() {
        return successType;
    }

    public void setSuccessType(String successType) {
        this.successType = successType;
    }

    public boolean isDeductFromWallet() {
        return deductFromWallet;
    }

    public void setDeductFromWallet(boolean deductFromWallet) {
        this.deductFromWallet = deductFromWallet;
    }

    public boolean isCashback() {
        return cashback;
    }

    public void setCashback(boolean cashback) {
        this.cashback = cashback;
    }

    /**
     * Returns the same field as getMembershipFlag.
     */
    public boolean isMembershipFlag() {
        return membershipFlag;
    }


    /**
     * Returns the same static CREATOR instance that Android uses for unparcelling.
     */
    public static Creator<ModelToBook> getCREATOR() {
        return CREATOR;
    }

    public List<Integer> getRewardId() {
        return rewardId;
    }

    public void setRewardId(List<Integer> rewardId) {
        this.rewardId = rewardId;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFinderAddress() {
        return finderAddress;
    }

    public void setFinderAddress(String finderAddress) {
        this.finderAddress = finderAddress;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public boolean getMembershipFlag() {
        return membershipFlag;
    }

    public void setMembershipFlag(boolean membershipFlag) {
        this.membershipFlag = membershipFlag;
    }

    public List<Batch> getBatches() {
        return batches;
    }

    public void setBatches(List<Batch> batches) {
        this.batches = batches;

    }

    public List<BatchList> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<BatchList> batchList) {
        this.batchList = batchList;

    }

    public Integer getRateCardId() {
        return rateCardId;
    }

    public void setRateCardId(Integer rateCardId) {
        this.rateCardId = rateCardId;
    }

    public String getFinderType() {
        return finderType;
    }

    public void setFinderType(String finderType) {
        this.finderType = finderType;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getFinderName() {
        return finderName;
    }

    public void setFinderName(String finderName) {
        this.finderName = finderName;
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

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleSlot() {
        return scheduleSlot;
    }

    public void setScheduleSlot(String scheduleSlot) {
        this.scheduleSlot = scheduleSlot;
    }

    public String getPreferredStartingDate() {
        return preferredStartingDate;
    }

    public void setPreferredStartingDate(String preferredStartingDate) {
        this.preferredStartingDate = preferredStartingDate;
    }

    public String getMealContent() {
        return mealContent;
    }

    public void setMealContent(String mealContent) {
        this.mealContent = mealContent;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding an instance. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates arrays of this type.
     */
    public static final Creator<ModelToBook> CREATOR = new Creator<ModelToBook>() {
        @Override
        public ModelToBook createFromParcel(Parcel in) {
            return new ModelToBook(in);
        }

        @Override
        public ModelToBook[] newArray(int size) {
            return new ModelToBook[size];
        }
    };

    /**
     * Returns 0, declaring that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, transient ones included, in a fixed order that the Parcel constructor
     * mirrors. Nullable boxed numbers use writeValue, Strings use writeString, lists of
     * parcelables use writeTypedList, nested objects use writeParcelable with the incoming flags,
     * and booleans use a single byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with orderId null, writeValue stores only a null tag, and the matching
        // readValue in the Parcel constructor returns null without touching later fields.
        dest.writeValue(orderId);
        dest.writeString(gcmRegId);
        dest.writeValue(serviceId);
        dest.writeTypedList(batches);
        dest.writeValue(rateCardId);
        dest.writeValue(finderId);
        dest.writeString(type);
        // amount is a primitive and goes through writeInt; changing it to a boxed type would need
        // writeValue here and readValue in the constructor.
        dest.writeInt(amount);
        dest.writeString(customerName);
        dest.writeString(customerEmail);
        dest.writeString(customerPhone);
        dest.writeString(customerAddress);
        dest.writeString(customerSource);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleSlot);
        dest.writeString(preferredStartingDate);
        dest.writeString(mealContent);
        dest.writeString(deviceType);
        // writeList tags each Integer, and readList in the constructor fills a new list from those
        // tags.
        dest.writeList(rewardId);
        dest.writeString(couponCode);
        // true becomes 0x01 and false 0x00; the constructor treats any non-zero byte as true.
        dest.writeByte((byte) (cashback ? 0x01 : 0x00));
        dest.writeByte((byte) (deductFromWallet ? 0x01 : 0x00));
        dest.writeString(gender);
        dest.writeString(bookTrialId);
        dest.writeValue(myrewardId);
        dest.writeValue(env);
        dest.writeString(successUrl);
        dest.writeString(txnId);
        dest.writeString(notificationId);
        dest.writeString(captureType);
        dest.writeString(healthyTiffinLocality);
        dest.writeString(paymentMode);
        dest.writeString(selectedPaymentMode);
        dest.writeByte((byte) (bookingForOthers ? 0x01 : 0x00));
        dest.writeValue(quantity);
        dest.writeByte((byte) (ptApplied ? 0x01 : 0x00));
        dest.writeString(initSource);
        dest.writeByte((byte) (withpg ? 0x01 : 0x00));
        dest.writeString(successType);
        dest.writeByte((byte) (membershipFlag ? 0x01 : 0x00));
        dest.writeString(serviceName);
        dest.writeString(finderName);
        dest.writeString(finderAddress);
        dest.writeValue(categoryId);
        dest.writeString(finderType);
        // writeParcelable passes flags on to the nested Reward's own writeToParcel and stores its
        // class name for readParcelable.
        dest.writeParcelable(rewardItem, flags);
        dest.writeString(offer);
        dest.writeString(serviceDuration);
        dest.writeTypedList(batchList);
        dest.writeString(url);
        dest.writeByte((byte) (withoutOtp ? 0x01 : 0x00));
        dest.writeString(captureId);
        dest.writeValue(minDate);
        dest.writeValue(maxDate);
        dest.writeValue(minHour);
        dest.writeValue(minMin);
        dest.writeValue(maxHour);
        dest.writeValue(maxMin);
        dest.writeString(timeDescription);
        dest.writeTypedList(gymDateData);
        dest.writeParcelable(paymentOffers, flags);
        dest.writeParcelable(orderSummary, flags);
        dest.writeValue(passId);
        dest.writeByte((byte) (skipShareDetails ? 0x01 : 0x00));
        dest.writeString(userCity);
        dest.writeParcelable(easyCancellation, flags);
        // The final customerCity is written after easyCancellation so that the constructor, which
        // reads in that same place, can assign it from the Parcel.
        dest.writeString(customerCity);
        dest.writeString(promotionalNotificationId);
        dest.writeString(promotionalNotificationLabel);
        dest.writeString(tshirtSize);
        dest.writeString(eventInit);
        dest.writeTypedList(secondarCustomerList);
        dest.writeParcelable(addonObject, flags);
        dest.writeString(autoCouponRemoveMsg);
        dest.writeString(serviceType);
        dest.writeParcelable(bookTrialData, flags);
        dest.writeString(category);
        dest.writeString(finderSlug);
        dest.writeString(serviceSlug);
        dest.writeByte((byte) (isWhatsAppAllowed ? 0x01 : 0x00));
        dest.writeString(customerIdentity);
        dest.writeByte((byte) (isTransfer ? 0x01 : 0x00));
        // dateTExt and bookingVia are written back to back as Strings, matching the two readString
        // calls near the end of the constructor.
        dest.writeString(dateTExt);
        dest.writeString(bookingVia);
        dest.writeByte((byte) (membershipProUpgrade ? 0x01 : 0x00));
        // Last value written; the Parcel constructor reads it last with readInt.
        dest.writeInt(cultPassId);
    }
}
