/*
 * Holds one rate card parsed from JSON by Gson, with each field bound to its JSON key through
 * @SerializedName, and lets it travel between Android components as a Parcelable. Gson fills the
 * fields by reflection, and the accessors then expose them to the rest of the app. writeToParcel
 * and the Parcel constructor copy a fixed subset of the fields, all in one shared sequence. Nested
 * objects such as the PPS details, popup data, cashback and benefit blocks travel as their own
 * Parcelables. The write sequence and the read sequence must stay identical, because a Parcel
 * stores no field names and each read simply takes the next value in the stream.
 */
package com.talrolio.fitternity.models.vendor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Ratecard implements Parcelable {

    /**
     * The JSON key "_id" maps to id; as an Integer it stays null when the key is missing, rather
     * than becoming 0.
     */
    @SerializedName("_id")
    @Expose
    private Integer id;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    private Service service;
    @SerializedName("direct_payment_enable")
    @Expose
    private String directPaymentEnable;
    @SerializedName("discount_amount")
    @Expose
    private transient Integer discountAmount;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("duration_type")
    @Expose
    private String durationType;
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    @SerializedName("hot_deals")
    @Expose
    private String hotDeals;
    @SerializedName("monsoon_sale_enable")
    @Expose
    private String monsoonSaleEnable;
    /**
     * Boxed like the other numeric fields, so an absent JSON value stays null; writeValue and
     * readValue carry that null through a Parcel.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * Stored as an Integer, while getPrice returns a primitive int, so the getter unboxes this
     * value.
     */
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    @SerializedName("special_price")
    @Expose
    private Integer specialPrice;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("validity")
    @Expose
    private Integer validity;
    @SerializedName("validity_type")
    @Expose
    private String validityType;
    /**
     * Stays null when the JSON has no "offers" array, and a null list also survives the Parcel
     * round trip as null.
     */
    @SerializedName("offers")
    @Expose
    private List<Offer> offers = null;
    @SerializedName("cashback_on_trial")
    @Expose
    private String cashbackOnTrial;

    @SerializedName("campaign_offer")
    @Expose
    private String campaignOffer;

    @SerializedName("campaign_color")
    @Expose
    private String campaignColor;

    /**
     * When the class is built through its no-arg constructor, Gson keeps this "" default if the
     * "manual_trial_enable" key is absent, but an explicit JSON null replaces it with null.
     */
    @SerializedName("manual_trial_enable")
    @Expose
    private String manualTrialEnabled = "";

    @SerializedName("custom_link")
    @Expose
    private String customLink;

    /* FIELD TO CHECK IF COUPON HAS BEEN APPLIED ON THIS RATECARD */
    private boolean isCouponCodeApplied = false;

    @SerializedName("extra_info")
    @Expose
    private String extraInfo;
    /**
     * The JSON keys "line1", "line2" and "line3" fill ppsTitle, ppsDescription and
     * ppsSubDescription; the separate "pps_title" key goes to ppsTitleNew.
     */
    @SerializedName("line1")
    @Expose
    private String ppsTitle;
    @SerializedName("line2")
    @Expose
    private String ppsDescription;
    @SerializedName("line3")
    @Expose
    private String ppsSubDescription;

    @SerializedName("pps_details")
    @Expose
    private PPSDetails ppsDetails;
    @SerializedName("start_price_text")
    @Expose
    private String startPriceText;
    @SerializedName("recommended")
    @Expose
    private Recommended recommended;

    @SerializedName("non_validity_ratecard")
    @Expose
    private NonValidity nonValidityRateCard;


    @SerializedName("block")
    @Expose
    private Block block;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("button_color")
    @Expose
    private String buttonColor;
    @SerializedName("button_text_color")
    @Expose
    private String buttonTextColor;
    /**
     * A primitive boolean, so a missing "pps_know_more" key leaves it false; in a Parcel it
     * travels as one byte.
     */
    @SerializedName("pps_know_more")
    @Expose
    private boolean ppsKnowMore;

    @SerializedName("popup_data")
    @Expose
    private PopupData popupData;

    @SerializedName("pps_image")
    @Expose
    private String ppsImage;
    @SerializedName("pps_title")
    @Expose
    private String ppsTitleNew;

    @SerializedName("order_summary")
    @Expose
    private OrderSummary orderSummary;

    /**
     * A primitive boolean, false when the key is absent, and written to the Parcel as a single
     * byte like ppsKnowMore.
     */
    @SerializedName("skip_share_detail")
    @Expose
    private boolean skipShareDetail;

    @SerializedName("attached_pass_template")
    @Expose
    private AttachedPassTemplete attachedPassTemplete;

    @SerializedName("extra_info_text_color")
    @Expose
    private String extraInfoTextColor;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    @SerializedName("membership_plus")
    @Expose
    private RateCardMembershipPlus rateCardMembershipPlus;

    @SerializedName("emi_text")
    @Expose
    private String emiText;

    @SerializedName("min_date")
    @Expose
    private String minDate;
    @SerializedName("max_date")
    @Expose
    private String maxDate;

    @SerializedName("cashback")
    @Expose
    private VendorPagRatecardCashback cashback;

    @SerializedName("service_name")
    @Expose
    private String serviceName;

    @SerializedName("membership_regular_benefits")
    @Expose
    private MembershipRegularBenefits membershipRegularBenefits;

    @SerializedName("membership_pro_upgrade")
    @Expose
    private VPMembershipProUpgrade membershipProUpgrade;

    @SerializedName("ratecards_benifits")
    @Expose
    private VPRatecardBenefits ratecards_benifits;

    @SerializedName("ratecards_benifits_bullets")
    @Expose
    private VPRatecardBenefitBullets ratecards_benifits_bullets;

    @SerializedName("flags")
    @Expose
    private VPOutputFlags flags;

    @SerializedName("summary_info")
    @Expose
    private MembershipSummaryInfo membershipSummaryInfo;
    /**
     * Gson turns the JSON object's string keys into Integer keys here, so a key such as "12"
     * becomes 12, and a key that is not a number makes parsing throw.
     */
    @SerializedName("coupons")
    @Expose
    private Map<Integer,Integer> coupons;


    /**
     * A public no-arg constructor that gives Gson a way to create the instance, so field
     * initialisers such as the "" for manualTrialEnabled take effect before JSON values are
     * assigned.
     */
    public Ratecard() {
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public VPOutputFlags getFlags() {
        return flags;
    }

    public void setFlags(VPOutputFlags flags) {
        this.flags = flags;
    }

    /**
     * The accessor names keep the field's spelling, so callers must use getRatecards_benifits and
     * getRatecards_benifits_bullets exactly.
     */
    public VPRatecardBenefits getRatecards_benifits() {
        return ratecards_benifits;
    }

    public void setRatecards_benifits(VPRatecardBenefits ratecards_benifits) {
        this.ratecards_benifits = ratecards_benifits;
    }

    public VPRatecardBenefitBullets getRatecards_benifits_bullets() {
        return ratecards_benifits_bullets;
    }

    public void setRatecards_benifits_bullets(VPRatecardBenefitBullets ratecards_benifits_bullets) {
        this.ratecards_benifits_bullets = ratecards_benifits_bullets;
    }

    public MembershipSummaryInfo getMembershipSummaryInfo() {
        return membershipSummaryInfo;
    }

    public void setMembershipSummaryInfo(MembershipSummaryInfo membershipSummaryInfo) {
        this.membershipSummaryInfo = membershipSummaryInfo;
    }

    public MembershipRegularBenefits getMembershipRegularBenefits() {
        return membershipRegularBenefits;
    }

    public void setMembershipRegularBenefits(MembershipRegularBenefits membershipRegularBenefits) {
        this.membershipRegularBenefits = membershipRegularBenefits;
    }

    public VPMembershipProUpgrade getMembershipProUpgrade() {
        return membershipProUpgrade;
    }

    public void setMembershipProUpgrade(VPMembershipProUpgrade membershipProUpgrade) {
        this.membershipProUpgrade = membershipProUpgrade;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public VendorPagRatecardCashback getCashback() {
        return cashback;
    }

    public void setCashback(VendorPagRatecardCashback cashback) {
        this.cashback = cashback;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getEmiText() {
        return emiText;
    }

    public void setEmiText(String emiText) {
        this.emiText = emiText;
    }

    public RateCardMembershipPlus getRateCardMembershipPlus() {
        return rateCardMembershipPlus;
    }

    public void setRateCardMembershipPlus(RateCardMembershipPlus rateCardMembershipPlus) {
        this.rateCardMembershipPlus = rateCardMembershipPlus;
    }

    /**
     * Reports the flag that the app sets through setCouponCodeApplied; it starts as false on every
     * new instance.
     */
    public boolean isCouponCodeApplied() {
        return isCouponCodeApplied;
    }

    public void setCouponCodeApplied(boolean couponCodeApplied) {
        isCouponCodeApplied = couponCodeApplied;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it show up in this rate card.
     */
    public Map<Integer, Integer> getCoupons() {
        return coupons;
    }

    public void setCoupons(Map<Integer, Integer> coupons) {
        this.coupons = coupons;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getExtraInfoTextColor() {
        return extraInfoTextColor;
    }

    public void setExtraInfoTextColor(String extraInfoTextColor) {
        this.extraInfoTextColor = extraInfoTextColor;
    }

    public AttachedPassTemplete getAttachedPassTemplete() {
        return attachedPassTemplete;
    }

    public void setAttachedPassTemplete(AttachedPassTemplete attachedPassTemplete) {
        this.attachedPassTemplete = attachedPassTemplete;
    }

    public boolean isSkipShareDetail() {
        return skipShareDetail;
    }

    public void setSkipShareDetail(boolean skipShareDetail) {
        this.skipShareDetail = skipShareDetail;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public PopupData getPopupData() {
        return popupData;
    }

    public void setPopupData(PopupData popupData) {
        this.popupData = popupData;
    }

    public String getPpsImage() {
        return ppsImage;
    }

    public void setPpsImage(String ppsImage) {
        this.ppsImage = ppsImage;
    }

    public String getPpsTitleNew() {
        return ppsTitleNew;
    }

    public void setPpsTitleNew(String ppsTitleNew) {
        this.ppsTitleNew = ppsTitleNew;
    }

    public boolean isPpsKnowMore() {
        return ppsKnowMore;
    }

    public void setPpsKnowMore(boolean ppsKnowMore) {
        this.ppsKnowMore = ppsKnowMore;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public Block getBlock() {
        return block;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public NonValidity getNonValidityRateCard() {
        return nonValidityRateCard;
    }

    public void setNonValidityRateCard(NonValidity nonValidityRateCard) {
        this.nonValidityRateCard = nonValidityRateCard;
    }

    public Recommended getRecommended() {
        return recommended;
    }

    public void setRecommended(Recommended recommended) {
        this.recommended = recommended;
    }

    public String getStartPriceText() {
        return startPriceText;
    }

    public void setStartPriceText(String startPriceText) {
        this.startPriceText = startPriceText;
    }

    public PPSDetails getPpsDetails() {
        return ppsDetails;
    }

    public void setPpsDetails(PPSDetails ppsDetails) {
        this.ppsDetails = ppsDetails;
    }

    public String getPpsTitle() {
        return ppsTitle;
    }

    public void setPpsTitle(String ppsTitle) {
        this.ppsTitle = ppsTitle;
    }

    public String getPpsDescription() {
        return ppsDescription;
    }

    public void setPpsDescription(String ppsDescription) {
        this.ppsDescription = ppsDescription;
    }

    public String getPpsSubDescription() {
        return ppsSubDescription;
    }

    public void setPpsSubDescription(String ppsSubDescription) {
        this.ppsSubDescription = ppsSubDescription;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getManualTrialEnabled() {
        return manualTrialEnabled;
    }

    public void setManualTrialEnabled(String manualTrialEnabled) {
        this.manualTrialEnabled = manualTrialEnabled;
    }

    public String getCustomLink() {
        return customLink;
    }

    public void setCustomLink(String customLink) {
        this.customLink = customLink;
    }

    public String getCampaignColor() {
        return campaignColor;
    }

    public void setCampaignColor(String campaignColor) {
        this.campaignColor = campaignColor;
    }

    public String getCampaignOffer() {
        return campaignOffer;
    }

    public void setCampaignOffer(String campaignOffer) {
        this.campaignOffer = campaignOffer;
    }

    /**
     * Overload for a boxed value: a call with an int argument binds to setPrice(int) instead,
     * while an Integer or null argument binds here.
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * As with setPrice, an int argument binds to setSpecialPrice(int) and an Integer or null
     * argument binds to this overload.
     */
    public void setSpecialPrice(Integer specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getCashbackOnTrial() {
        return cashbackOnTrial;
    }

    public void setCashbackOnTrial(String cashbackOnTrial) {
        this.cashbackOnTrial = cashbackOnTrial;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDirectPaymentEnable() {
        return directPaymentEnable;
    }

    public void setDirectPaymentEnable(String directPaymentEnable) {
        this.directPaymentEnable = directPaymentEnable;
    }

    /**
     * Returns the value stored through setDiscountAmount, or null when nothing has been stored.
     */
    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getDurationType() {
        return durationType;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getHotDeals() {
        return hotDeals;
    }

    public void setHotDeals(String hotDeals) {
        this.hotDeals = hotDeals;
    }

    public String getMonsoonSaleEnable() {
        return monsoonSaleEnable;
    }

    public void setMonsoonSaleEnable(String monsoonSaleEnable) {
        this.monsoonSaleEnable = monsoonSaleEnable;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Unboxes the Integer field, so callers must use it only once price holds a value; unboxing a
     * null throws NullPointerException. A stored 1500 comes back as the int 1500.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Unboxes specialPrice the same way as getPrice, so specialPrice must be non-null before this
     * is called.
     */
    public int getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(int specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getValidity() {
        return validity;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

    public String getValidityType() {
        return validityType;
    }

    public void setValidityType(String validityType) {
        this.validityType = validityType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id is recorded as null and
        // readValue returns null for it.
        dest.writeValue(this.id);
        // writeString accepts null, and readString returns null for that entry.
        dest.writeString(this.createdAt);
        dest.writeString(this.directPaymentEnable);
        dest.writeValue(this.duration);
        dest.writeString(this.durationType);
        dest.writeValue(this.finderId);
        dest.writeString(this.hotDeals);
        dest.writeString(this.monsoonSaleEnable);
        dest.writeValue(this.order);
        // The boxed price goes through writeValue, which keeps a null price as null instead of
        // unboxing it.
        dest.writeValue(this.price);
        dest.writeString(this.remarks);
        dest.writeValue(this.serviceId);
        dest.writeValue(this.specialPrice);
        dest.writeString(this.type);
        dest.writeString(this.updatedAt);
        dest.writeValue(this.validity);
        dest.writeString(this.validityType);
        // writeTypedList writes the size, or -1 for a null list, and then each Offer's own
        // writeToParcel without class names; createTypedArrayList with Offer.CREATOR reads it
        // back.
        dest.writeTypedList(this.offers);
        dest.writeString(this.cashbackOnTrial);
        dest.writeString(this.campaignOffer);
        dest.writeString(this.campaignColor);
        dest.writeString(this.customLink);
        dest.writeString(this.manualTrialEnabled);
        dest.writeString(this.extraInfo);
        dest.writeString(this.ppsTitle);
        dest.writeString(this.ppsDescription);
        dest.writeString(this.ppsSubDescription);
        // writeParcelable writes the class name and then the object's contents, and a null object
        // is written as a null name that readParcelable turns back into null.
        dest.writeParcelable(this.ppsDetails, flags);
        dest.writeString(this.startPriceText);
        dest.writeParcelable(this.recommended, flags);
        dest.writeParcelable(this.nonValidityRateCard, flags);
        dest.writeParcelable(this.block, flags);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.buttonText);
        dest.writeString(this.buttonColor);
        dest.writeString(this.buttonTextColor);
        // Parcel has no boolean write here, so true becomes byte 1 and false becomes byte 0.
        dest.writeByte(this.ppsKnowMore ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.popupData, flags);
        dest.writeString(this.ppsImage);
        dest.writeString(this.ppsTitleNew);
        dest.writeParcelable(this.orderSummary, flags);
        dest.writeByte(this.skipShareDetail ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.attachedPassTemplete, flags);
        dest.writeString(this.extraInfoTextColor);
        dest.writeString(this.backgroundColor);
        dest.writeParcelable(this.rateCardMembershipPlus, flags);
        dest.writeString(this.emiText);
        dest.writeString(this.minDate);
        dest.writeString(this.maxDate);
        dest.writeParcelable(this.cashback, flags);
        dest.writeString(this.serviceName);
        dest.writeParcelable(this.membershipRegularBenefits, flags);
        dest.writeParcelable(this.membershipProUpgrade, flags);
        dest.writeParcelable(this.ratecards_benifits, flags);
        // This is the last value written; any field added to the Parcel must be appended at the
        // same position in both this method and the Parcel constructor.
        dest.writeParcelable(this.ratecards_benifits_bullets, flags);
    }

    /**
     * Rebuilds a rate card by reading values in exactly the order writeToParcel wrote them; a
     * single step out of place shifts every later read onto the wrong value.
     */
    protected Ratecard(Parcel in) {
        // readValue takes a class loader for resolving the stored type, and the cast restores the
        // Integer, which is null when null was written.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = in.readString();
        this.directPaymentEnable = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.durationType = in.readString();
        this.finderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hotDeals = in.readString();
        this.monsoonSaleEnable = in.readString();
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads into the boxed price field, so a null written earlier stays null here and only
        // getPrice would unbox it.
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remarks = in.readString();
        this.serviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.specialPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.updatedAt = in.readString();
        this.validity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validityType = in.readString();
        // Returns null when the stored size is -1, and otherwise builds each Offer through
        // Offer.CREATOR.
        this.offers = in.createTypedArrayList(Offer.CREATOR);
        this.cashbackOnTrial = in.readString();
        this.campaignOffer = in.readString();
        this.campaignColor = in.readString();
        this.customLink = in.readString();
        // Takes the value as written, so a manualTrialEnabled that was null before writing is null
        // again here rather than "".
        this.manualTrialEnabled = in.readString();
        this.extraInfo = in.readString();
        this.ppsTitle = in.readString();
        this.ppsDescription = in.readString();
        this.ppsSubDescription = in.readString();
        // The class loader lets readParcelable locate the class whose name was written ahead of
        // the object's contents.
        this.ppsDetails = in.readParcelable(PPSDetails.class.getClassLoader());
        this.startPriceText = in.readString();
        this.recommended = in.readParcelable(Recommended.class.getClassLoader());
        this.nonValidityRateCard = in.readParcelable(NonValidity.class.getClassLoader());
        this.block = in.readParcelable(Block.class.getClassLoader());
        this.title = in.readString();
        this.subTitle = in.readString();
        this.buttonText = in.readString();
        this.buttonColor = in.readString();
        this.buttonTextColor = in.readString();
        // Any nonzero byte counts as true, which matches the 1/0 written for ppsKnowMore.
        this.ppsKnowMore = in.readByte() != 0;
        this.popupData = in.readParcelable(PopupData.class.getClassLoader());
        this.ppsImage = in.readString();
        this.ppsTitleNew = in.readString();
        this.orderSummary = in.readParcelable(OrderSummary.class.getClassLoader());
        // Restores skipShareDetail from the byte written as 1 or 0.
        this.skipShareDetail = in.readByte() != 0;
        this.attachedPassTemplete = in.readParcelable(AttachedPassTemplete.class.getClassLoader());
        this.extraInfoTextColor = in.readString();
        this.backgroundColor = in.readString();
        this.rateCardMembershipPlus = in.readParcelable(RateCardMembershipPlus.class.getClassLoader());
        this.emiText = in.readString();
        this.minDate = in.readString();
        this.maxDate = in.readString();
        this.cashback = in.readParcelable(VendorPagRatecardCashback.class.getClassLoader());
        this.serviceName = in.readString();
        this.membershipRegularBenefits = in.readParcelable(MembershipRegularBenefits.class.getClassLoader());
        this.membershipProUpgrade = in.readParcelable(MembershipProUpgrade.class.getClassLoader());
        this.ratecards_benifits = in.readParcelable(VPRatecardBenefits.class.getClassLoader());
        // This is the final read, matching the last value that writeToParcel writes.
        this.ratecards_benifits_bullets = in.readParcelable(VPRatecardBenefitBullets.class.getClassLoader());
    }

    /**
     * Android finds a Parcelable's factory through a public static field named CREATOR, so the
     * field must keep that exact name.
     */
    public static final Parcelable.Creator<Ratecard> CREATOR = new Parcelable.Creator<Ratecard>() {
        @Override
        public Ratecard createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which performs all of the reading.
            return new Ratecard(source);
        }

        @Override
        public Ratecard[] newArray(int size) {
            // Allocates an array of the requested length whose slots are all null.
            return new Ratecard[size];
        }
    };

}
