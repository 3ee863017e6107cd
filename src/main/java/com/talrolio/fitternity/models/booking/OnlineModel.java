/*
 * Holds the fields of an online booking request and carries them between Android components as a
 * Parcel. These cover customer contact details, device and push registration ids, finder and
 * service ids, schedule date and slot, plus a type string and a reward id. writeToParcel writes an
 * int, eight strings, one byte for premium_session, five more strings and a final int. The
 * protected constructor reads them in that same order. device_type starts as "android" only for
 * objects built with the no-argument constructor; unparcelled objects take whatever value was
 * written.
 */
package com.talrolio.fitternity.models.booking;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineModel implements Parcelable {

	/**
	 * Primitive, so an unset id is 0 rather than null and is parcelled as 0.
	 */
	private int	  booktrial_id;
	private String	customer_id;
	private String	customer_name;
	private String	customer_email;
	private String	customer_phone;
	private String	device_id;
	/**
	 * This default only applies through the no-argument constructor. The Parcel constructor
	 * overwrites it, including with null if null was written.
	 */
	private String	device_type		= "android";
	private String	gcm_reg_id;
	private String	finder_id;
	private Boolean	premium_session;
	private String	service_name;
	private String	service_id;
	private String	schedule_date;
	private String	schedule_slot;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	public int getReward_id() {
		return reward_id;
	}

	public void setReward_id(int reward_id) {
		this.reward_id = reward_id;
	}

	private String type;
	/**
	 * Primitive like booktrial_id: unset means 0.
	 */
	private int reward_id;

	public String getService_name() {
		return service_name;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public String getService_id() {
		return service_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public String getSchedule_date() {
		return schedule_date;
	}

	public void setSchedule_date(String schedule_date) {
		this.schedule_date = schedule_date;
	}

	public String getSchedule_slot() {
		return schedule_slot;
	}

	public void setSchedule_slot(String schedule_slot) {
		this.schedule_slot = schedule_slot;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getFinder_id() {
		return finder_id;
	}

	public void setFinder_id(String finder_id) {
		this.finder_id = finder_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getCustomer_email() {
		return customer_email;
	}

	public void setCustomer_email(String customer_email) {
		this.customer_email = customer_email;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getGcm_reg_id() {
		return gcm_reg_id;
	}

	public void setGcm_reg_id(String gcm_reg_id) {
		this.gcm_reg_id = gcm_reg_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public Boolean getPremium_session() {
		return premium_session;
	}

	public void setPremium_session(Boolean premium_session) {
		this.premium_session = premium_session;
	}

	public int getBooktrial_id() {
		return booktrial_id;
	}

	public void setBooktrial_id(int booktrial_id) {
		this.booktrial_id = booktrial_id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here defines the Parcel layout and must match the constructor below read for
		// read. type and reward_id come at the end, so a change anywhere in the middle shifts
		// every later read.
		dest.writeInt(this.booktrial_id);
		dest.writeString(this.customer_id);
		dest.writeString(this.customer_name);
		dest.writeString(this.customer_email);
		dest.writeString(this.customer_phone);
		dest.writeString(this.device_id);
		dest.writeString(this.device_type);
		dest.writeString(this.gcm_reg_id);
		dest.writeString(this.finder_id);
		// 2 marks a null premium_session
		dest.writeByte((byte) (this.premium_session == null ? 2 : (this.premium_session ? 1 : 0)));
		dest.writeString(this.service_name);
		dest.writeString(this.service_id);
		dest.writeString(this.schedule_date);
		dest.writeString(this.schedule_slot);
	    dest.writeString(this.type);
		dest.writeInt(this.reward_id);
	}

	/**
	 * Leaves all fields at Java defaults except device_type; callers fill the rest through setters
	 * before parcelling.
	 */
	public OnlineModel() {
	}

	protected OnlineModel(Parcel in) {
		this.booktrial_id = in.readInt();
		this.customer_id = in.readString();
		this.customer_name = in.readString();
		this.customer_email = in.readString();
		this.customer_phone = in.readString();
		this.device_id = in.readString();
		this.device_type = in.readString();
		this.gcm_reg_id = in.readString();
		this.finder_id = in.readString();
		byte premiumSessionVal = in.readByte();
		// Inverse of the byte encoding above: 2 restores null, 0 gives false, anything else gives
		// true.
		this.premium_session = premiumSessionVal == 2 ? null : premiumSessionVal != 0;
		this.service_name = in.readString();
		this.service_id = in.readString();
		this.schedule_date = in.readString();
		this.schedule_slot = in.readString();
		// type and reward_id are read last, matching the last two writes; any new field must be
		// appended on both sides in the same place.
		this.type=in.readString();
		this.reward_id=in.readInt();
	}

	/**
	 * Required public static CREATOR that Android uses to rebuild OnlineModel instances and arrays
	 * from a Parcel.
	 */
	public static final Creator<OnlineModel> CREATOR = new Creator<OnlineModel>() {
		@Override
		public OnlineModel createFromParcel(Parcel source) {
			return new OnlineModel(source);
		}

		@Override
		public OnlineModel[] newArray(int size) {
			return new OnlineModel[size];
		}
	};
}
