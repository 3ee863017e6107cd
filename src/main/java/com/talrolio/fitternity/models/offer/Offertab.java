/*
 * Gson model for one offer tab: its id, city, caption, banner link and image, display ordering,
 * status and timestamps, plus four numbered slots that each carry a title, a URL and a ratecard id
 * string. JSON keys such as "1_title" start with a digit and can't be Java names, so the fields
 * take a leading underscore and the accessors read get1Title, set1Title and so on. Each value is
 * stored as received; nothing here checks or parses it.
 */
package com.talrolio.fitternity.models.offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offertab {

	/**
	 * Mapped from "_id"; the field keeps its capital name, and getId and setId read and write it.
	 */
	@SerializedName("_id")
	@Expose
	private int Id;
	/**
	 * Int fields absent from the JSON keep Java's default of 0.
	 */
	@SerializedName("city_id")
	@Expose
	private int cityId;
	@SerializedName("caption")
	@Expose
	private String caption;
	@SerializedName("banner_link")
	@Expose
	private String bannerLink;
	/**
	 * Slot 1 of 4; each slot N uses the keys N_title, N_url and N_ratecardids, so adding a slot
	 * needs all three fields and their accessors.
	 */
	@SerializedName("1_title")
	@Expose
	private String _1Title;
	@SerializedName("1_url")
	@Expose
	private String _1Url;
	@SerializedName("2_title")
	@Expose
	private String _2Title;
	@SerializedName("2_url")
	@Expose
	private String _2Url;
	@SerializedName("3_title")
	@Expose
	private String _3Title;
	@SerializedName("3_url")
	@Expose
	private String _3Url;
	@SerializedName("4_title")
	@Expose
	private String _4Title;
	@SerializedName("4_url")
	@Expose
	private String _4Url;
	/**
	 * Held as the int received; nothing here sorts tabs by it.
	 */
	@SerializedName("ordering")
	@Expose
	private int ordering;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("banner_image")
	@Expose
	private String bannerImage;
	/**
	 * Timestamps stay raw strings, so any date parsing is left to the caller.
	 */
	@SerializedName("updated_at")
	@Expose
	private String updatedAt;
	@SerializedName("created_at")
	@Expose
	private String createdAt;
	/**
	 * The ratecard ids for slot 1 arrive as one string, not a list, so splitting them is left to
	 * the caller.
	 */
	@SerializedName("1_ratecardids")
	@Expose
	private String _1Ratecardids;
	@SerializedName("2_ratecardids")
	@Expose
	private String _2Ratecardids;
	@SerializedName("3_ratecardids")
	@Expose
	private String _3Ratecardids;
	@SerializedName("4_ratecardids")
	@Expose
	private String _4Ratecardids;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getBannerLink() {
		return bannerLink;
	}

	public void setBannerLink(String bannerLink) {
		this.bannerLink = bannerLink;
	}

	public String get1Title() {
		return _1Title;
	}

	public void set1Title(String _1Title) {
		this._1Title = _1Title;
	}

	public String get1Url() {
		return _1Url;
	}

	public void set1Url(String _1Url) {
		this._1Url = _1Url;
	}

	public String get2Title() {
		return _2Title;
	}

	public void set2Title(String _2Title) {
		this._2Title = _2Title;
	}

	public String get2Url() {
		return _2Url;
	}

	public void set2Url(String _2Url) {
		this._2Url = _2Url;
	}

	public String get3Title() {
		return _3Title;
	}

	public void set3Title(String _3Title) {
		this._3Title = _3Title;
	}

	public String get3Url() {
		return _3Url;
	}

	public void set3Url(String _3Url) {
		this._3Url = _3Url;
	}

	public String get4Title() {
		return _4Title;
	}

	public void set4Title(String _4Title) {
		this._4Title = _4Title;
	}

	public String get4Url() {
		return _4Url;
	}

	public void set4Url(String _4Url) {
		this._4Url = _4Url;
	}

	public int getOrdering() {
		return ordering;
	}

	public void setOrdering(int ordering) {
		this.ordering = ordering;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBannerImage() {
		return bannerImage;
	}

	public void setBannerImage(String bannerImage) {
		this.bannerImage = bannerImage;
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

	public String get1Ratecardids() {
		return _1Ratecardids;
	}

	public void set1Ratecardids(String _1Ratecardids) {
		this._1Ratecardids = _1Ratecardids;
	}

	public String get2Ratecardids() {
		return _2Ratecardids;
	}

	public void set2Ratecardids(String _2Ratecardids) {
		this._2Ratecardids = _2Ratecardids;
	}

	public String get3Ratecardids() {
		return _3Ratecardids;
	}

	public void set3Ratecardids(String _3Ratecardids) {
		this._3Ratecardids = _3Ratecardids;
	}

	public String get4Ratecardids() {
		return _4Ratecardids;
	}

	public void set4Ratecardids(String _4Ratecardids) {
		this._4Ratecardids = _4Ratecardids;
	}

}
