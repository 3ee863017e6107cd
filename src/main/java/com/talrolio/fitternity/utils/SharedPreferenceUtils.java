/*
 * Keeps the app's settings in one private SharedPreferences file, reached through a single
 * instance for the whole process, and gives each setting a getter and setter tied to a key
 * constant declared at the bottom. Plain values go straight into the store. Model objects and
 * lists are turned into JSON with Gson on write and parsed back on read, so a getter returns null,
 * a default or an empty result when its key was never written. Setters that finish with commit
 * write to disk before returning, while those that finish with apply update memory at once and
 * write in the background. Some methods write several keys together or depend on call order, and
 * callers may also read and write arbitrary keys in the same namespace as the named ones.
 */
package com.talrolio.fitternity.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.util.Log;

import com.talrolio.fitternity.models.CustomerDetails.NotificationObject;
import com.talrolio.fitternity.models.fitternitylive.CategoryDetail;
import com.talrolio.fitternity.models.fitternitylive.TrainerDetail;
import com.talrolio.fitternity.models.home.Announcements;
import com.talrolio.fitternity.models.main.LoginOptionsResponse;
import com.talrolio.fitternity.models.payPerSession.Category;
import com.talrolio.fitternity.models.payPerSession.output.aggregations.CategoriesItem;
import com.talrolio.fitternity.models.registeredcities.RegisteredCitiesModel;
import com.talrolio.fitternity.models.searchLocation.Location;
import com.talrolio.fitternity.models.vendor.OtpPrefModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SharedPreferenceUtils {

	/**
	 * Set by the first getInstance call, then reused for the rest of the process.
	 */
	private static SharedPreferenceUtils sInstance;
	/**
	 * Every accessor reads and writes through this one object, so all keys below share a single
	 * file and a single namespace.
	 */
	private final SharedPreferences mPrefs;

	/**
	 * The first call builds the instance from its context. Each later call returns that same
	 * instance and leaves its context argument unused.
	 */
	public static SharedPreferenceUtils getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new SharedPreferenceUtils(context);
		}
		return sInstance;
	}

	/**
	 * Opens the file named here with Context.MODE_PRIVATE. Renaming the file would start from an
	 * empty store and leave every saved value behind.
	 */
	private SharedPreferenceUtils(Context context) {
		mPrefs = context.getSharedPreferences("fitternity_shared_pefs",
				Context.MODE_PRIVATE);
	}

	/**
	 * Returns a new editor on each call. Nothing put into it is saved until the caller invokes
	 * commit or apply on it.
	 */
	public Editor edit() {
		return mPrefs.edit();
	}

	/**
	 * Gives callers the raw object so they can read any key directly, including ones with no typed
	 * getter.
	 */
	public SharedPreferences getPrefs() {
		return mPrefs;
	}

	// <------------Show Landing Screen sharedpreferences functions -------->
	public void setShowLandingScreen(boolean b) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(SHOW_LANDING_SCREEN, b);
		editor.commit();
	}

	public boolean getShowLandingScreen() {
		// Defaults to true, so the landing screen counts as due until false has been stored.
		return mPrefs.getBoolean(SHOW_LANDING_SCREEN, true);
	}
	// --------Show Landing Screen sharedpreferences functions close------------>

	// <----- Get Or Set Bookmark ID's functions ----->

	public void setBookmarkIds(String ids) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(BOOKMARK_STRING_SHARED_PREF_KEY, ids);
		editor.commit();
	}

	/**
	 * Holds a comma-separated list that getCityIdMap pairs, position by position, with the list
	 * from getCitiesIdList. Returns an empty string when nothing was saved.
	 */
	public String getCitiesNameList() {
		return mPrefs.getString(CITIES_NAME_STRING_SHARED_PREF_KEY, "");
	}
	public void setCitiesNameList(String b) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(CITIES_NAME_STRING_SHARED_PREF_KEY, b);
		editor.commit();
	}
	public String getCitiesIdList() {
		return mPrefs.getString(CITIES_ID_STRING_SHARED_PREF_KEY, "");
	}
	public void setBrandNameList(String b) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(BRAND_NAME_STRING_SHARED_PREF_KEY, b);
		editor.commit();
	}
	public String getBrandNameList() {
		return mPrefs.getString(BRAND_NAME_STRING_SHARED_PREF_KEY, "");
	}
	/**
	 * Must keep the same number and order of entries as the list given to setCitiesNameList,
	 * because getCityIdMap matches the two by index.
	 */
	public void setCitiesIdList(String b) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(CITIES_ID_STRING_SHARED_PREF_KEY, b);
		editor.commit();
	}
	/**
	 * Unlike the city and brand lists, this returns null rather than an empty string when nothing
	 * was saved.
	 */
	public String getBookmarkIds() {
		return mPrefs.getString(BOOKMARK_STRING_SHARED_PREF_KEY,
				null);
	}

	// <---- Access Token of an user -------->
	public void setAccessToken(String b) {
		// An empty string is turned into null, and putting null removes the key, so clearing the
		// token leaves no entry behind.
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(ACCESS_TOKEN_STRING_SHARED_PREF_KEY,
				"".equals(b) ? null : b);
		editor.commit();
	}

	/**
	 * Reads the key up to three times. A stored empty string and a missing key both come back as
	 * null, and any other value is returned as it is.
	 */
	public String getAccessToken() {
		if (mPrefs.getString(ACCESS_TOKEN_STRING_SHARED_PREF_KEY,
				null) != null
				&& mPrefs.getString(
						ACCESS_TOKEN_STRING_SHARED_PREF_KEY, null)
						.isEmpty())
			return null;
		else
			return mPrefs.getString(
					ACCESS_TOKEN_STRING_SHARED_PREF_KEY, null);
	}

	// ---------Access Token of an user sharedpreferences functions close----//

	// ------------- shared preferences of signed up users
	// ---------------------//
	public void setUserId(int id) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(USER_ID_SHARED_PREF_KEY, id);
		editor.commit();
	}

	public String getUserIdentity(){
		// Falls back to the text email when no identity was stored.
		return mPrefs.getString(USER_IDENTITY_SHARED_PREF_KEY, "email");
	}

	public void setUserIdentity(String value){
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_IDENTITY_SHARED_PREF_KEY, value);
		editor.commit();
	}

	public int getUserId() {
		// Returns -1 when no id has been saved, so that value marks the absence of a signed-up
		// user id.
		return mPrefs.getInt(USER_ID_SHARED_PREF_KEY, -1);
	}

	public void setUserEmail(String Email) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_EMAIL_SHARED_PREF_KEY, Email);
		editor.commit();
	}

	public String getUserGender() {
		return mPrefs.getString(USER_GENDER_SHARED_PREF_KEY,
				null);
	}

	public void setUserGender(String gender) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_GENDER_SHARED_PREF_KEY, gender);
		editor.commit();
	}

	public String getUserPreferredLocation() {
		// Falls back to the text home when nothing was chosen.
		return mPrefs.getString(USER_PREFERRED_LOCATION_PREF_KEY,
				"home");
	}

	public void setUserPreferredLocation(String userPreferredLocation) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_PREFERRED_LOCATION_PREF_KEY,
				userPreferredLocation);
		editor.commit();
	}

	public Boolean getUserReceiveUpdates() {
		return mPrefs.getBoolean(
				USER_RECEIVE_UPDATES_PREF_KEY, false);
	}

	/**
	 * putBoolean takes a primitive, so the Boolean is unboxed and a null argument throws a
	 * NullPointerException. The same holds for the other setters below that take Boolean or Long.
	 */
	public void setUserReceiveUpdates(Boolean userReceiveUpdates) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(USER_RECEIVE_UPDATES_PREF_KEY,
				userReceiveUpdates);
		editor.commit();
	}

	public String getUserTimeSlot() {
		return mPrefs.getString(USER_TIME_SLOT_PREF_KEY, null);
	}

	public void setUserTimeSlot(String userTimeSlot) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_TIME_SLOT_PREF_KEY, userTimeSlot);
		editor.commit();
	}

	public String getUserInterests() {
		return mPrefs.getString(USER_INTERESTS_PREF_KEY, null);
	}

	public String getUserInterestsName() {
		return mPrefs.getString(USER_INTERESTS_NAME_PREF_KEY, null);
	}

	public void setUserInterests(String userInterests) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_INTERESTS_PREF_KEY, userInterests);
		editor.commit();
	}

	public void setUserInterestsName(String interests) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_INTERESTS_NAME_PREF_KEY, interests);
		editor.commit();
	}

	public String getUserDOB() {
		return mPrefs.getString(USER_DOB_PREF_KEY, null);
	}

	public void setUserDOB(String userDOB) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_DOB_PREF_KEY, userDOB);
		editor.commit();
	}

	public Boolean getIfAppRunningForTheFirstTime() {

		// Defaults to true, so a fresh install reads as a first run until false is stored.
		return mPrefs.getBoolean(APP_RUNNING_FOR_THE_FIRST_TIME,
				true);
	}

	public void setIfAppRunningForTheFirstTime(Boolean value) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(APP_RUNNING_FOR_THE_FIRST_TIME, value);
		editor.commit();
	}

	public Boolean getIfUserRegister() {
		return mPrefs.getBoolean(USER_REGISTERING, false);
	}

	public void setIfUserRegister(Boolean value) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(USER_REGISTERING, value);
		editor.commit();
	}

	public String getUserEmail() {
		return mPrefs.getString(USER_EMAIL_SHARED_PREF_KEY, null);
	}

	public void setUserMob(String userMobile) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_MOB_SHARED_PREF_KEY, userMobile);
		editor.commit();
	}

	public String getUserMob() {
		return mPrefs.getString(USER_MOB_SHARED_PREF_KEY, null);
	}

	public void setUserName(String name) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(USER_NAME_SHARED_PREF_KEY, name);
		editor.commit();
	}

	public String getUserName() {
		return mPrefs
				.getString(USER_NAME_SHARED_PREF_KEY, null);
	}

	/**
	 * Stores one mobile number together with its verified flag as a single JSON record, so saving
	 * a second number replaces the first. A null number removes the record instead, after which
	 * getOtp returns false for any number.
	 */
	public void setOtp(String value, boolean b) {
		OtpPrefModel model = new OtpPrefModel();
		model.setMobileNumber(value);
		model.setVerified(b);
		SharedPreferences.Editor editor = mPrefs.edit();
		if (value == null)
			editor.remove(OTP_PREF_KEY);
		else {
			Gson gson = new Gson();
			String json;
			// Every Gson read and write in this class sits inside this same instanceof branch
			// around the GsonInstrumentation calls.
			if (!(gson instanceof Gson)) {
				json = gson.toJson(model);
			} else {
				json = GsonInstrumentation.toJson(gson, model);
			}
			editor.putString(OTP_PREF_KEY, json);
		}
		editor.commit();

	}

	/**
	 * Returns true only when a record exists, its number is non-empty and equals mobile ignoring
	 * case, and its flag is verified. After setOtp with a number and true, asking for that number
	 * gives true; asking for any other number, or for null, gives false.
	 */
	public boolean getOtp(String mobile) {
		String jsonString = mPrefs.getString(OTP_PREF_KEY, null);
		boolean isVerified = false;
		if (jsonString == null)
			return false;
		Gson gson = new Gson();

		Object obj1;
		if (!(gson instanceof Gson)) {
			obj1 = gson.fromJson(jsonString, OtpPrefModel.class);
		} else {
			obj1 = GsonInstrumentation.fromJson(gson, jsonString,
					OtpPrefModel.class);
		}

		OtpPrefModel model = (OtpPrefModel) obj1;
		if (model.getMobileNumber() != null
				&& !(model.getMobileNumber().isEmpty())) {
			if (model.getMobileNumber().equalsIgnoreCase(mobile)) {
				if (model.isVerified())
					isVerified = true;
			}
		}

		return isVerified;
	}

	public void setLogout(boolean value) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(USER_LOGOUT, value);
		editor.commit();
	}

	public boolean getLogout() {
		// Defaults to true, so a fresh install reads as logged out until setLogout(false) has been
		// stored.
		return mPrefs.getBoolean(USER_LOGOUT, true);
	}

	public void setIsNetworkAvailable(boolean isOnline) {
		// Each reported status is written to the log before it is stored.
		Log.i("internet check", String.valueOf(isOnline));
		SharedPreferences.Editor editor = mPrefs.edit().putBoolean(
				NETWORK_AVAILABLE, isOnline);
		editor.commit();
	}

	public boolean getIsNetworkAvailable() {
		// Defaults to true, so the network counts as available until a status has been reported.
		return mPrefs.getBoolean(NETWORK_AVAILABLE, true);
	}

	/**
	 * Writes a string under a key chosen by the caller, in the same file as the named keys. A key
	 * equal to one of the constants below overwrites that entry, and a null value removes the key.
	 */
	public void setKeyValuePiar(String key, String value) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * The value is unboxed, so a null Boolean throws a NullPointerException.
	 */
	public void setKeyValuePiar(String key, Boolean value) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public String getValueFromKey(String key) {
		// Returns an empty string for a missing key. If the key holds a value of another type,
		// getString throws a ClassCastException.
		return mPrefs.getString(key, "");
	}

	public boolean getBooleanValueFromKey(String key, boolean defaultValue) {
		return mPrefs.getBoolean(key, defaultValue);
	}

	public void setFreshChatUser(boolean value) {
		// Goes through the generic boolean setter, so it commits just as the named setters do.
		setKeyValuePiar(SharedPreferenceUtils.FRESH_CHAT_USER, value);
	}

	public boolean isFreshChatUserSet() {
		return getBooleanValueFromKey(SharedPreferenceUtils.FRESH_CHAT_USER,
				false);
	}

	public void setFreshChatRestoreID(String id) {
		setKeyValuePiar(SharedPreferenceUtils.FRESH_CHAT_RESTORE_ID, id);
	}

	public String getFreshChatRestoreID() {
		return getValueFromKey(SharedPreferenceUtils.FRESH_CHAT_RESTORE_ID);
	}

	/**
	 * This overload writes the flag despite its name; the no-argument overload below reads it
	 * back, with false as the default.
	 */
	public void isFreshChatRestoreIdUpdated(boolean value) {
		setKeyValuePiar(SharedPreferenceUtils.FRESH_CHAT_RESTORE_ID_UPDATED,
				value);
	}

	public boolean isFreshChatRestoreIdUpdated() {
		return getBooleanValueFromKey(
				SharedPreferenceUtils.FRESH_CHAT_RESTORE_ID_UPDATED, false);
	}

	/**
	 * Shares its key with setCustomerCurrentLattitude. This one stores the value as given, so null
	 * removes the entry.
	 */
	public void setCustomerLattitude(String lat) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(CUSTOMER_LATTITUDE, lat);
		editor.commit();
	}

	/**
	 * A null argument is replaced by an object with all five notification flags set to 1. These
	 * match the defaults getNotificationPrefs builds when nothing is saved.
	 */
	public void setNotificationPrefs(NotificationObject notificationObject) {
		if (notificationObject == null ) {
			notificationObject = new NotificationObject();
			notificationObject.setAll_offers(1);
			notificationObject.setFavourite_offers(1);
			notificationObject.setMembership_expiry(1);
			notificationObject.setNearby_offers(1);
			notificationObject.setTrials_booked(1);
		}
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(notificationObject);
		} else {
			json = GsonInstrumentation.toJson(gson, notificationObject);
		}
		setKeyValuePiar(NOTIFICATION_PREFS, json);
	}

	public NotificationObject getNotificationPrefs() {
		// A missing key arrives here as an empty string through getValueFromKey, and that empty
		// string is what selects the default object.
		String jsonString = getValueFromKey(NOTIFICATION_PREFS);
		if (jsonString.isEmpty()) {
			NotificationObject notificationObject = new NotificationObject();
			notificationObject.setAll_offers(1);
			notificationObject.setNearby_offers(1);
			notificationObject.setTrials_booked(1);
			notificationObject.setMembership_expiry(1);
			notificationObject.setFavourite_offers(1);
			return notificationObject;
		}

		else {
		Gson gson = new Gson();

		Object obj1;
		if (!(gson instanceof Gson)) {
			obj1 = gson.fromJson(jsonString, NotificationObject.class);
		} else {
			obj1 = GsonInstrumentation.fromJson(gson, jsonString,
					NotificationObject.class);
		}

		return (NotificationObject) obj1;
		}
	}

	public void setCustomerLongitude(String longitude) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(CUSTOMER_LONGITUDE, longitude);
		editor.commit();
	}

	/**
	 * String.valueOf turns a null city into the text null, which is then stored rather than
	 * removing the key. The selected-city, address and current latitude and longitude setters
	 * behave the same way.
	 */
	public void setCustomerCurrentCity(String city) {
		SharedPreferences.Editor editor = mPrefs.edit();

		editor.putString(CUSTOMER_CURRENT_CITY, String.valueOf(city));
		editor.commit();
	}

	public void setCustomerSelectedCity(String city) {
		SharedPreferences.Editor editor = mPrefs.edit();

		editor.putString(CUSTOMER_SELECTED_CITY, String.valueOf(city));
		editor.commit();
	}

	public String getCustomerLattitude() {
		return mPrefs.getString(CUSTOMER_LATTITUDE, "");
	}

	public String getCustomerLongitude() {
		return mPrefs.getString(CUSTOMER_LONGITUDE, "");
	}

	public String getCustomerCurrentCity() {
		// Falls back to a fixed city name when no current city was saved. getCustomerAddress uses
		// the same fallback.
		return mPrefs.getString(CUSTOMER_CURRENT_CITY,
				"mumbai");
	}

	public String getCustomerSelectedCity() {
		return mPrefs.getString(CUSTOMER_SELECTED_CITY, "");
	}

	public void setCustomerAddess(String address) {
		SharedPreferences.Editor editor = mPrefs.edit();

		editor.putString(CUSTOMER_ADDRESS, String.valueOf(address));
		editor.commit();
	}

	public String getCustomerAddress() {
		return mPrefs.getString(CUSTOMER_ADDRESS,
				"mumbai");
	}

	public void setCustomerLocality(String locality) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(CUSTOMER_LOCALITY, locality);
		editor.commit();
	}

	public String getCustomerLocality() {
		return mPrefs.getString(CUSTOMER_LOCALITY, "");
	}

	/**
	 * Writes the same key as setCustomerLattitude, so both latitude setters and both latitude
	 * getters share one value. The longitude pair works the same way.
	 */
	public void setCustomerCurrentLattitude(String latitude) {
		SharedPreferences.Editor editor = mPrefs.edit();

		editor.putString(CUSTOMER_LATTITUDE, String.valueOf(latitude));
		editor.commit();
	}

	public void setCustomerCurrentLongitude(String longitude) {
		SharedPreferences.Editor editor = mPrefs.edit();

		editor.putString(CUSTOMER_LONGITUDE, String.valueOf(longitude));
		editor.commit();
	}

	/**
	 * Reads the same key as getCustomerLattitude.
	 */
	public String getCustomerCurrentLattitude() {
		return mPrefs.getString(CUSTOMER_LATTITUDE, "");
	}

	public String getCustomerCurrentLongitude() {
		return mPrefs.getString(CUSTOMER_LONGITUDE, "");
	}

	public boolean showPPSIntro() {
		// The getter and setter share this name and differ only by parameter. The flag defaults to
		// true until false is stored.
		return mPrefs.getBoolean(PPS_INTRO, true);
	}

	public void showPPSIntro(boolean bln) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(PPS_INTRO, bln);
		// apply updates the in-memory value at once and writes to disk in the background, so a
		// read right after this call already sees the new value.
		editor.apply();
	}

	public String showPromoPopup() {
		// Returns the slug stored by the one-argument overload, or null if none was stored.
		return mPrefs.getString(PROMO_POPUP, null);
	}

	public void showPromoPopup(String slug) {
		Editor editor = mPrefs.edit();
		editor.putString(PROMO_POPUP, slug);
		editor.apply();
	}

	/**
	 * Builds a map from city name to id out of the two comma lists, splitting on commas with any
	 * spaces around them. Names Mumbai, Pune with ids 1,2 give {Mumbai=1, Pune=2}. A pair where
	 * either side is empty is skipped, and a repeated name keeps the later id.
	 */
	public HashMap<String, Integer> getCityIdMap() {
		HashMap<String, Integer> results = new HashMap<String, Integer>();
		List<String> namelist = Arrays.asList(getCitiesNameList().split("\\s*,\\s*"));
		List<String> idlist = Arrays.asList(getCitiesIdList().split("\\s*,\\s*"));
		// The loop walks the name list, so the id list needs at least as many entries and each
		// paired id must parse as an int; otherwise get or parseInt throws. With nothing stored,
		// each split yields a single empty entry, which is skipped, so the map comes back empty.
		for (int i = 0; i < namelist.size(); i++) {
			if (!namelist.get(i).isEmpty() && !idlist.get(i).isEmpty()) {
				results.put(namelist.get(i), Integer.parseInt(idlist.get(i)));
			}
		}
		return results;
	}


	public void setGCMToken(String token) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(GCM_REG_ID, token);
		editor.commit();
	}

	public String getGCMToken() {
		return mPrefs.getString(GCM_REG_ID, "");
	}

	/**
	 * Saves the flag and the trial id in one commit so the two always change together.
	 */
	public void setStopLayer(boolean visible, int trialId) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(STOP_LAYER_STATUS, visible);
		editor.putInt(N_PLUS_2_TRIAL_ID, trialId);
		editor.commit();
	}

	public boolean getStopLayerStatus() {
		return mPrefs.getBoolean(STOP_LAYER_STATUS, false);
	}

	public int getNplusTwoTrialId() {
		// Returns 0 when no id was stored.
		return mPrefs.getInt(N_PLUS_2_TRIAL_ID, 0);
	}

	public void setDiscount(String key, String discount, int mMinimum, String sponsorSlug) {
		Editor editor = mPrefs.edit();
		// A set keeps no order, so each value goes in with its name in front ("minimum=",
		// "discount=", "sponsor="). Equal values stay three entries, and a reader finds each one
		// by its prefix.
		Set<String> set = new HashSet<String>();
		set.add("minimum=" + mMinimum);
		set.add("discount=" + discount);
		set.add("sponsor=" + sponsorSlug);
		editor.putStringSet(key + "_DISCOUNT_VALUE", set);
		editor.commit();
	}

	public Set<String> getDiscountCoupon (String key) {
		// Returns the set written by setDiscount for the same key, or null. The returned set must
		// not be modified, so copy it before changing its entries.
		return mPrefs.getStringSet(key + "_DISCOUNT_VALUE", null);
	}

	public int getTrialId(){
		// Reads the int stored under the generic key id, or -1 when it is absent.
		return mPrefs.getInt(TRAIL_MODEL_ID, -1);
	}

	public void setTrialId(int trailId){
		Editor editor = mPrefs.edit();
		editor.putInt(TRAIL_MODEL_ID, trailId);
		editor.commit();
	}

	public String getTrialFinderName() {
		return mPrefs.getString(TRAIL_MODEL_FINDER_NAME, null);
	}

	public void setTrialFinderName(String trail_model_finder_name){
		Editor editor = mPrefs.edit();
		editor.putString(TRAIL_MODEL_FINDER_NAME, trail_model_finder_name);
		editor.commit();
	}

	public String getTrialFinderAddress() {
		return mPrefs.getString(TRAIL_MODEL_FINDER_ADDRESS, null);
	}
	public void setTrialFinderAddress(String trail_model_finder_address){
		Editor editor = mPrefs.edit();
		editor.putString(TRAIL_MODEL_FINDER_ADDRESS, trail_model_finder_address);
		editor.commit();
	}

	public String getTrialServiceName(){
		return mPrefs.getString(TRAIL_MODEL_SERVICE_NAME, null);
	}

	public void setTrialServiceName(String trail_model_service_name){
		Editor editor = mPrefs.edit();
		editor.putString(TRAIL_MODEL_SERVICE_NAME, trail_model_service_name);
		editor.commit();
	}

	public String getTrialScheduleSlotStartTime(){
		return mPrefs.getString(TRAIL_MODEL_SCHEDULE_SLOT_START_TIME, null);
	}

	public void setTrialScheduleSlotStartTime(String trail_model_schedule_slot_start_time){
		Editor editor = mPrefs.edit();
		editor.putString(TRAIL_MODEL_SCHEDULE_SLOT_START_TIME, trail_model_schedule_slot_start_time);
		editor.commit();
	}

	public String getTrialScheduleDate(){
		return mPrefs.getString(TRAIL_MODEL_SCHEDULE_DATE, null);
	}

	public void setTrialScheduleDate(String trail_model_schedule_date) {
		Editor editor = mPrefs.edit();
		editor.putString(TRAIL_MODEL_SCHEDULE_DATE, trail_model_schedule_date);
		editor.commit();
	}

	public void setRecentLocationSearches(String location) {
		// Keeps a colon-separated history with the newest entry first. Adding "Bandra" to
		// "Andheri:Bandra" removes the entry "Bandra" to leave "Andheri", then prepends it to give
		// "Bandra:Andheri". Only whole entries equal to location are removed. This shares its key
		// with the Location overload, which stores JSON there instead.
		String recentLocations = mPrefs.getString(RECENT_LOCATION_SEARCHES, null);
		if (recentLocations != null) {
			// contains tests for a substring, so this rebuild also runs when location is only part
			// of an entry. The loop then drops exact matches and nothing else: adding Bandra to
			// Bandra West:Andheri keeps both old entries and gives Bandra:Bandra West:Andheri.
			// Empty pieces are dropped along the way. location must be non-null here.
			if (recentLocations.contains(location)){
				StringBuilder kept = new StringBuilder();
				for (String entry : recentLocations.split(":")) {
					if (!entry.isEmpty() && !entry.equals(location)) {
						if (kept.length() > 0) kept.append(":");
						kept.append(entry);
					}
				}
				recentLocations = kept.toString();
			}
			// If the history held only location, the rebuild leaves an empty string and this line
			// gives a trailing colon, as in Bandra:, which the next rebuild drops as an empty
			// piece. Nothing here limits how many entries this form keeps.
			recentLocations = location+":"+recentLocations;

		} else {
			recentLocations = location;
		}


		Editor editor = mPrefs.edit();
		editor.putString(RECENT_LOCATION_SEARCHES, recentLocations);
		editor.commit();
	}

	/**
	 * Keeps recent searches as a JSON array of Location objects, newest first. The stored value
	 * must parse as that array, so text that is not a JSON array makes parsing throw here.
	 */
	public void setRecentLocationSearches(Location location) {
		String locations = mPrefs.getString(RECENT_LOCATION_SEARCHES, null);
		if (locations != null) {
			Gson gson = new Gson();
			List<Location> locationList;
			Type typeMyList = new TypeToken<List<Location>>() {}.getType();
			if (!(gson instanceof Gson)) {
				locationList = gson.fromJson(locations, typeMyList);
			} else {
				locationList = GsonInstrumentation.fromJson(gson, locations, typeMyList);
			}
			// The old list is cut to 5 entries first. After matches are removed and the new entry
			// is prepended, the stored list holds at most 6: five old entries with no match become
			// 6. getRecentLocationSearches then returns only the first 5.
			if (locationList.size() > 5)
				locationList.subList(5, locationList.size()).clear();
			// An old entry is removed when its locality and city both match the new one ignoring
			// case, or when both localities are null and the cities match. A null city on the new
			// location matches nothing, because equalsIgnoreCase(null) is false. location must be
			// non-null, since its fields are read for each old entry.
			for (Iterator<Location> iterator = locationList.iterator(); iterator.hasNext();) {
				Location l = iterator.next();
				if (l.getLocality() != null && l.getLocality().equalsIgnoreCase(location.getLocality()) && (l.getCity() != null && l.getCity().equalsIgnoreCase(location.getCity())))
					iterator.remove();
				else if ((l.getLocality() == null && location.getLocality() == null) && l.getCity() != null && l.getCity().equalsIgnoreCase(location.getCity())) iterator.remove();
			}
			// Inserting at index 0 puts the newest search first.
			locationList.add(0, location);
			Gson listGson = new Gson();
			if (!(listGson instanceof Gson)) {
				locations = listGson.toJson(locationList);
			} else {
				locations = GsonInstrumentation.toJson(listGson, locationList);
			}
		} else {
			// When there is no history yet, the list holds only this location.
			List<Location> locationsList = new ArrayList<Location>();
			locationsList.add(location);
			Gson gsonObj = new Gson();
			String jsonType;
			if (!(gsonObj instanceof Gson)) {
				jsonType = gsonObj.toJson(locationsList);
			} else {
				jsonType = GsonInstrumentation.toJson(gsonObj, locationsList);
			} 
			locations = jsonType;
		}

		Editor editor = mPrefs.edit();
		editor.putString(RECENT_LOCATION_SEARCHES, locations);
		editor.commit();
	}

	/**
	 * Parses the stored JSON list and returns at most its first 5 entries. A missing key gives an
	 * empty list.
	 */
	public List<Location> getRecentLocationSearches() {
		List<Location> recentLocationSearches = new ArrayList<Location>();
		String jsonLocationStored = mPrefs.getString(RECENT_LOCATION_SEARCHES, null);
		if (jsonLocationStored != null) {
			// Creating Type
			try {

				Gson gson = new Gson();
				Type listType = new TypeToken<List<Location>>() {
				}.getType();

				if (!(gson instanceof Gson)) {
					recentLocationSearches = gson.fromJson(jsonLocationStored, listType);
				} else {
					recentLocationSearches = GsonInstrumentation.fromJson(gson,
							jsonLocationStored, listType);
				}
			} catch (Exception e) {
				Editor editor = mPrefs.edit();
				editor.remove(RECENT_LOCATION_SEARCHES);
				editor.commit();
			}

		}
		System.out.println("Recent Locations Size : " + recentLocationSearches.size());
		// subList returns a view of the parsed list covering indexes 0 to 4.
		if (recentLocationSearches.size() >= 5) {
			return recentLocationSearches.subList(0, 5);
		} else {
			return recentLocationSearches;
		}

	}

	/**
	 * Stores a boolean under a key chosen by the caller, in the shared file. getTrial reads it
	 * back with false as the default, and throws ClassCastException if that key holds a value of
	 * another type.
	 */
	public void setTrial(String key, boolean value) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getTrial(String key) {
		return mPrefs.getBoolean(key, false);
	}

	public boolean getCityChanged() {
		return mPrefs.getBoolean(CITY_CHANGED, false);
	}

	public void setCityChanged(boolean status) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(CITY_CHANGED, status);
		editor.commit();
	}

	public Boolean getFromAccount() {
		return mPrefs.getBoolean(USER_FROM_ACCOUNT, false);
	}

	public void setFromAccount(Boolean userFromAccount) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(USER_FROM_ACCOUNT, userFromAccount);
		editor.commit();
	}

	public void setShowInfoMessage(boolean value) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(SHOW_WALLET_INFORMATON, value);
		editor.commit();
	}

	public boolean isShowInfoMessage() {
		return mPrefs.getBoolean(SHOW_WALLET_INFORMATON, false);
	}

	public void setWalletMessageInformation(String information) {
		Editor editor = mPrefs.edit();
		editor.putString(WALLET_INFORMATION, information);
		editor.commit();
	}

	public String getWalletMessageInformation() {
		return mPrefs.getString(WALLET_INFORMATION, null);
	}

	public void setReferralCodeObject(String codeObject) {
		Editor editor = mPrefs.edit();
		editor.putString(REFER_AN_EARN, codeObject);
		editor.commit();
	}

	public String getReferralCodeObject() {
		return mPrefs.getString(REFER_AN_EARN, null);
	}

	/**
	 * Takes the model from the notification package, which is a different class from the
	 * NotificationObject imported above. The flag and the JSON go in one commit. A null object
	 * leaves json null, and putting null removes the key, so getPersistantNotification then
	 * returns null while the flag still takes the value passed.
	 */
	public void setPersistentNotification(com.talrolio.fitternity.models.notification.NotificationObject object, boolean persist) {

		String json = null;
		if (object != null) {
			Gson gson = new Gson();
			if (!(gson instanceof Gson)) {
				json = gson.toJson(object);
			} else {
				json = GsonInstrumentation.toJson(gson, object);
			}
		}
		Editor editor = mPrefs.edit();
		editor.putBoolean(PERSIST, persist);
		editor.putString(NOTIFICATION_OBJECT, json);
		editor.commit();
	}

	public boolean isNotifPersistant() {
		return mPrefs.getBoolean(PERSIST, false);
	}

	/**
	 * Returns null when nothing was saved, or after a null object removed the entry.
	 */
	public com.talrolio.fitternity.models.notification.NotificationObject getPersistantNotification() {
		com.talrolio.fitternity.models.notification.NotificationObject notificationObject;
		String json = mPrefs.getString(NOTIFICATION_OBJECT, null);
		if (json == null)
			return null;
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			notificationObject = gson.fromJson(json, com.talrolio.fitternity.models.notification.NotificationObject.class);
		} else {
			notificationObject = GsonInstrumentation.fromJson(gson, json,
					com.talrolio.fitternity.models.notification.NotificationObject.class);
		}
		return notificationObject;
	}

	/**
	 * Both values are saved in one commit. isInstallAttributed and getInstallAttributionData read
	 * them back.
	 */
	public void setinstallAttributed(boolean b, String installdata) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(INSTALL_ATTRIBUTED, b);
		editor.putString(INSTALL_ATTRIBUTION_DATA, installdata);
		editor.commit();
	}

	public void setSearchRadius(int radius) {
		Editor editor = mPrefs.edit();
		editor.putInt(SEARCH_RADIUS, radius);
		editor.commit();
	}

	public void setPPSTutorialDone(boolean watched) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(PPS_TUTORED, watched);
		editor.apply();
	}

	public boolean getPPSTutorialDone() {
		return mPrefs.getBoolean(PPS_TUTORED, false);
	}

	/**
	 * Serializes the whole list as one JSON string. getCities parses it back with a TypeToken so
	 * the element type is kept.
	 */
	public void setCities(List<RegisteredCitiesModel> data) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(data);
		} else {
			json = GsonInstrumentation.toJson(gson, data);
		}
		editor.putString(CITIES_WERE_PRESENT_IN, json);
		editor.apply();
	}

	/**
	 * Returns null, not an empty list, when no cities were stored.
	 */
	public List<RegisteredCitiesModel> getCities() {
		List<RegisteredCitiesModel> cities = null;
		String cityList = mPrefs.getString(CITIES_WERE_PRESENT_IN, null);
		if (cityList == null) {
			return cities;
		}
		Type listType = new TypeToken<List<RegisteredCitiesModel>>() {
		}.getType();
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			cities = gson.fromJson(cityList, listType);
		} else {
			cities = GsonInstrumentation.fromJson(gson, cityList, listType);
		}
		return cities;
	}

	/**
	 * Overwrites the current category choice. setInitialPPSCategory and resetPPSCategory take a
	 * snapshot of this same key and restore it.
	 */
	public void setPreferredPPSCategory(List<Category> categories) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(categories);
		} else {
			json = GsonInstrumentation.toJson(gson, categories);
		}
		editor.putString(PPS_PREFFERED_CATEGORY, json);
		editor.apply();
	}

	public List<Category> getPreferredPPSCategory() {
		List<Category> categoriesSelected = null;
		String categoryList = mPrefs.getString(PPS_PREFFERED_CATEGORY, null);
		if (categoryList == null) {
			return categoriesSelected;
		}
		Type listType = new TypeToken<List<Category>>() {
		}.getType();
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			categoriesSelected = gson.fromJson(categoryList, listType);
		} else {
			categoriesSelected = GsonInstrumentation.fromJson(gson, categoryList, listType);
		}
		return categoriesSelected;
	}

	public void setPreferredPPSBudget(List<String> budgetSelected) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(budgetSelected);
		} else {
			json = GsonInstrumentation.toJson(gson, budgetSelected);
		}
		editor.putString(PPS_BUDGET, json);
		editor.apply();
	}

	/**
	 * Returns null when nothing is stored. It also returns null when parsing raises a
	 * JsonSyntaxException, after printing the stack trace.
	 */
	public List<String> getPreferredPPSBudget() {
		List<String> budgetSelected = null;
		String budgetList = mPrefs.getString(PPS_BUDGET, null);
		if (budgetList == null) {
			return budgetSelected;
		}
		try {
			Type listType = new TypeToken<List<String>>() {
			}.getType();
			Gson gson = new Gson();

			if (!(gson instanceof Gson)) {
				budgetSelected = gson.fromJson(budgetList, listType);
			} else {
				budgetSelected = GsonInstrumentation.fromJson(gson, budgetList, listType);
			}
			return budgetSelected;
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setPreferredTimeBudget(String s) {
		Editor editor = mPrefs.edit();
		editor.putString(PPS_TIME, s);
		editor.apply();
	}

	public String getPreferredTimeBudget() {
		return mPrefs.getString(PPS_TIME, null);
	}

	public void setPreferredTimeToday(String date) {
		Editor editor = mPrefs.edit();
		editor.putString(PPS_TIME_TODAY, date);
		editor.apply();
	}

	public String getPreferredTimeToday() {
		return mPrefs.getString(PPS_TIME_TODAY, null);
	}

	/**
	 * Copies the current preferred categories into a separate key by parsing them and serializing
	 * them again, so resetPPSCategory can restore them later. With no preference stored, the list
	 * read here is null and the snapshot is written from that null list.
	 */
	public void setInitialPPSCategory() {
		List<Category> categories = getPreferredPPSCategory();
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(categories);
		} else {
			json = GsonInstrumentation.toJson(gson, categories);
		}
		editor.putString(INITIAL_PPS_CATEGORY, json);
		editor.apply();
	}

	/**
	 * Copies the snapshot's raw JSON back without parsing it, so setInitialPPSCategory must have
	 * run first. With no snapshot the value is null, and putting null removes the preferred key,
	 * after which getPreferredPPSCategory returns null.
	 */
	public void resetPPSCategory() {
		String categories = mPrefs.getString(INITIAL_PPS_CATEGORY, null);
		Editor editor = mPrefs.edit();
		editor.putString(PPS_PREFFERED_CATEGORY, categories);
		editor.apply();
	}

	public void setPreferredPPSTime(boolean hasTimeSelected) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(PPS_PREFFERED_TIME, hasTimeSelected);
		editor.apply();
	}

	public boolean getPreferredPPSTime() {
		return mPrefs.getBoolean(PPS_PREFFERED_TIME, false);
	}

	public int getSearchRadius() {
		// Returns 2 when no radius was saved.
		return mPrefs.getInt(SEARCH_RADIUS, 2);
	}

	public boolean isInstallAttributed() {
		return mPrefs.getBoolean(INSTALL_ATTRIBUTED, false);
	}

	public void setLocationAutoDetected(boolean locationInfo) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(LOCATION_AUTO_DETECTED, locationInfo);
		editor.apply();
	}

	public boolean getLocationAutoDetected() {
		return mPrefs.getBoolean(LOCATION_AUTO_DETECTED, false);
	}

	public String getInstallAttributionData() {
		return mPrefs.getString(INSTALL_ATTRIBUTION_DATA, null);
	}

	public String getMobiKwikToken() {
		// Returns null when no token was saved; the number getter below behaves the same way.
		return mPrefs.getString(MOBIKWIK_TOKEN, null);
	}

	public void setMobiKwikToken(String token) {
		Editor editor = mPrefs.edit();
		editor.putString(MOBIKWIK_TOKEN, token);
		editor.commit();
	}

	public String getMobiKwikNumber() {
		return mPrefs.getString(MOBIKWIK_NUMBER, null);
	}

	public void setMobiKwikNumber(String number) {
		Editor editor = mPrefs.edit();
		editor.putString(MOBIKWIK_NUMBER, number);
		editor.commit();
	}

	public void setCorporateManual(String data) {
		Editor editor = mPrefs.edit();
		editor.putString(CORPORATE_MANUAL, data);
		editor.commit();
	}

	public String getCorporateManual() {
		return mPrefs.getString(CORPORATE_MANUAL, null);
	}

	/**
	 * Replaces any saved options with this object's JSON in one commit.
	 */
	public void setLoginOptions(LoginOptionsResponse loginOptions) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(loginOptions);
		} else {
			json = GsonInstrumentation.toJson(gson, loginOptions);
		}
		editor.putString(LOGIN_OPTIONS, json);
		editor.commit();
	}

	/**
	 * Returns null when no options were stored; otherwise it returns the object parsed from the
	 * JSON saved by setLoginOptions.
	 */
	public LoginOptionsResponse getLoginOptions() {
		LoginOptionsResponse loginOptionsResponse = null;
		String json = mPrefs.getString(LOGIN_OPTIONS, null);
		if (json == null) {
			return loginOptionsResponse;
		}
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			loginOptionsResponse = gson.fromJson(json, LoginOptionsResponse.class);
		} else {
			loginOptionsResponse = GsonInstrumentation.fromJson(gson, json, LoginOptionsResponse.class);
		}
		return loginOptionsResponse;
	}
	
	public Boolean shownPPSBranding() {
		// The getter and setter share this name. The flag defaults to true until a value is
		// stored.
		return mPrefs.getBoolean(PPS_BRANDING, true);
	}
	
	public void shownPPSBranding(Boolean value) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(PPS_BRANDING, value);
		editor.commit();
	}

	public String getMacAddress() {
		// Goes through the generic string accessors, so an unset address reads as an empty string
		// rather than null.
		return getValueFromKey(MAC_ADDRESS);
	}
	
	public void setMacAddress(String macAddress) {
		setKeyValuePiar(MAC_ADDRESS, macAddress);
	}

	public void setStepsSyncTime(Long syncTime) {
		Editor editor = mPrefs.edit();
		editor.putLong(STEPS_SYNC_TIME, syncTime);
		editor.commit();
	}
	
	public Long getStepsSyncTime(){
		// Returns 0 when no sync time was stored, boxed into a Long.
		return mPrefs.getLong(STEPS_SYNC_TIME, 0);
	}
	
	public void setOnePassFilter(boolean bln){
		Editor editor = mPrefs.edit();
		editor.putBoolean(ONE_PASS_FILTER, bln);
		editor.commit();
	}
	
	public boolean getOnePassFilter(){
		return mPrefs.getBoolean(ONE_PASS_FILTER, false);
	}
	
	public void setBlockOnePassFilter(boolean bln){
		Editor editor = mPrefs.edit();
		editor.putBoolean(BLOCK_ONE_PASS_FILTER, bln);
		editor.commit();
	}
	
	public boolean getBlockOnePassFilter(){
		return mPrefs.getBoolean(BLOCK_ONE_PASS_FILTER, false);
	}
	
	public void setLiveClassFilter(String sessionType) {
		Editor editor = mPrefs.edit();
		editor.putString(LIVE_CLASS_FILTER, sessionType);
		editor.commit();
	}
	
	public String getLiveClassFilter() {
		// Falls back to the text physical when no session type was stored.
		return mPrefs.getString(LIVE_CLASS_FILTER, "physical");
	}

	/**
	 * A null Uri removes the key. Otherwise the Uri's string form is stored, and
	 * getOnePassProfilePic parses it back with Uri.parse.
	 */
	public void setOnePassProfilePic(Uri uri) {
		Editor editor = mPrefs.edit();
		if (uri == null) {
			editor.remove(ONE_PASS_PROFILE_PIC);
			editor.commit();
		}
		else {
			editor.putString(ONE_PASS_PROFILE_PIC, uri.toString());
			editor.commit();
		}
	}
	
	public Uri getOnePassProfilePic() {
		String url = mPrefs.getString(ONE_PASS_PROFILE_PIC, null);
		if (url != null) {
			return Uri.parse(url);
		}
		return null;
	}
	
	public void setCustomerAddressLine1(String line1) {
		Editor editor = mPrefs.edit();
		editor.putString(ADD_LINE_1, line1);
		editor.apply();
	}

	public void setCustomerAddressLine2(String line2) {
		Editor editor = mPrefs.edit();
		editor.putString(ADD_LINE_2, line2);
		editor.apply();
	}

	public void setCustomerAddressLine3(String line3) {
		Editor editor = mPrefs.edit();
		editor.putString(ADD_LINE_3, line3);
		editor.apply();
	}

	public String getCustomerAddressLine1() {
		return mPrefs.getString(ADD_LINE_1, null);
	}

	public String getCustomerAddressLine2() {
		return mPrefs.getString(ADD_LINE_2, null);
	}

	public String getCustomerAddressLine3() {
		return mPrefs.getString(ADD_LINE_3, null);
	}

	/**
	 * Saves a single CategoryDetail as JSON. The getter parses it with a TypeToken of the same
	 * class and returns null when nothing is saved.
	 */
	public void setPreferredFLiveServiceSelection(CategoryDetail categoryDetail) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(categoryDetail);
		} else {
			json = GsonInstrumentation.toJson(gson, categoryDetail);
		}
		editor.putString(FLIVE_SERVICE_FILTER_SELECTED, json);
		editor.apply();
	}

	public CategoryDetail getPreferredFLiveServiceSelection() {
		CategoryDetail categoryDetail = null;
		String service = mPrefs.getString(FLIVE_SERVICE_FILTER_SELECTED, null);
		if (service == null) {
			return categoryDetail;
		}
		Type listType = new TypeToken<CategoryDetail>() {
		}.getType();
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			categoryDetail = gson.fromJson(service, listType);
		} else {
			categoryDetail = GsonInstrumentation.fromJson(gson, service, listType);
		}
		return categoryDetail;
	}

	/**
	 * Stores one TrainerDetail as JSON in the same way as the service selection above.
	 */
	public void setPreferredFLiveTrainerSelection(TrainerDetail trainerDetails) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(trainerDetails);
		} else {
			json = GsonInstrumentation.toJson(gson, trainerDetails);
		}
		editor.putString(FLIVE_TRAINER_FILTER_SELECTED, json);
		editor.apply();
	}

	public TrainerDetail getPreferredFLiveTrainerSelection() {
		TrainerDetail trainerDetails = null;
		String json = mPrefs.getString(FLIVE_TRAINER_FILTER_SELECTED, null);
		if (json == null) {
			return trainerDetails;
		}
		Type listType = new TypeToken<TrainerDetail>() {
		}.getType();
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			trainerDetails = gson.fromJson(json, listType);
		} else {
			trainerDetails = GsonInstrumentation.fromJson(gson, json, listType);
		}
		return trainerDetails;
	}

	public void setPpsCheckedForPageResult(boolean value){
		Editor editor = mPrefs.edit();
		editor.putBoolean(CHECK_PPS_PAGE_RESULT, value);
		editor.apply();
	}

	public boolean isPpsCheckedForPageResult(){
		return mPrefs.getBoolean(CHECK_PPS_PAGE_RESULT, false);
	}

	/**
	 * Stores one CategoriesItem as JSON; getPpsLivetreamCity below reads it back and returns null
	 * when the key is missing.
	 */
	public void setPpsLiveStreamCity(CategoriesItem cityModel) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(cityModel);
		} else {
			json = GsonInstrumentation.toJson(gson, cityModel);
		}
		editor.putString(LIVE_STREAM_CITY, json);
		editor.apply();
	}

	public CategoriesItem getPpsLivetreamCity() {
		CategoriesItem city = null;
		String json = mPrefs.getString(LIVE_STREAM_CITY, null);
		if (json == null) {
			return city;
		}
		Type listType = new TypeToken<CategoriesItem>() {
		}.getType();
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			city = gson.fromJson(json, listType);
		} else {
			city = GsonInstrumentation.fromJson(gson, json, listType);
		}
		return city;
	}

	/**
	 * Clears the PPS filter state by passing null or false to each setter rather than removing
	 * keys itself. The plain string setters put null, which removes their keys, so
	 * getPpsCovidFilterKey, for example, then returns an empty string. The list and object setters
	 * store whatever JSON the serializer writes for null. The block flag and the fresh-start
	 * categories are left as they were.
	 */
	public void resetPPSFilters(){
		setPreferredPPSCategory(null);
		setPreferredPPSBudget(null);
		setPpsLiveStreamCity(null);
		setPreferredPPSTime(false);
		setPreferredTimeBudget(null);
		setPreferredTimeToday(null);
		setOnePassFilter(false);
		setPpsCovidFilterKey(null);
		setPpsCovidFilterValue(null);

	}

	/**
	 * Kept under its own key, so resetPPSFilters and resetPPSCategory leave this list unchanged.
	 */
	public void setPreferredPPSCategoryOnFreshStart(List<Category> categories) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(categories);
		} else {
			json = GsonInstrumentation.toJson(gson, categories);
		}
		editor.putString(PPS_PREFERRED_CATEGORY_ON_FRESH_START, json);
		editor.apply();
	}

	public List<Category> getPreferredPPSCategoryOnFreshStart() {
		List<Category> categoriesSeclected = null;
		String categoryList = mPrefs.getString(PPS_PREFERRED_CATEGORY_ON_FRESH_START, null);
		if (categoryList == null) {
			return categoriesSeclected;
		}
		Type listType = new TypeToken<List<Category>>() {
		}.getType();
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			categoriesSeclected = gson.fromJson(categoryList, listType);
		} else {
			categoriesSeclected = GsonInstrumentation.fromJson(gson, categoryList, listType);
		}
		return categoriesSeclected;
	}

	public void setCovidAnnouncementData(Announcements data) {
		Editor editor = mPrefs.edit();
		Gson gson = new Gson();
		String json;
		if (!(gson instanceof Gson)) {
			json = gson.toJson(data);
		} else {
			json = GsonInstrumentation.toJson(gson, data);
		}
		editor.putString(COVID_ANNOUNCEMENTS_DATA, json);
		editor.apply();
	}

	/**
	 * Returns null when no announcement data was stored.
	 */
	public Announcements getCovidAnnouncementData() {
		Announcements data = null;
		String dataStored = mPrefs.getString(COVID_ANNOUNCEMENTS_DATA, null);
		if (dataStored == null) {
			return data;
		}
		Type listType = new TypeToken<Announcements>() {
		}.getType();
		Gson gson = new Gson();
		if (!(gson instanceof Gson)) {
			data = gson.fromJson(dataStored, listType);
		} else {
			data = GsonInstrumentation.fromJson(gson, dataStored, listType);
		}
		return data;
	}

	public void enableCovidAnnouncmentPPSSrp(boolean value) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(ENABLE_COVID_ANNOUNCEMENTS_PPS_LISTING, value);
		editor.apply();
	}

	public boolean isCovidAnnouncmentPPSSrpEnabled() {
		// Defaults to true, so the announcement stays enabled on the listing until false is
		// stored; the vendor flag below works the same way.
		return mPrefs.getBoolean(ENABLE_COVID_ANNOUNCEMENTS_PPS_LISTING, true);
	}

	public void enableCovidAnnouncmentVendorSrp(boolean value) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(ENABLE_COVID_ANNOUNCEMENTS_VENDOR_LISTING, value);
		editor.apply();
	}

	public boolean isCovidAnnouncmentVendorSrpEnabled() {
		return mPrefs.getBoolean(ENABLE_COVID_ANNOUNCEMENTS_VENDOR_LISTING, true);
	}

	public void setOnePassUser(boolean value) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(USER_ONEPASS, value);
		editor.apply();
	}

	public boolean isOnePassUser() {
		return mPrefs.getBoolean(USER_ONEPASS, false);
	}

	public void setLastViewedHomeTabIndex(int pos) {
		Editor editor = mPrefs.edit();
		editor.putInt(LAST_VIEWED_HOME_TAB, pos);
		editor.apply();
	}

	public int lastViewedHomeTabIndex() {
		// Returns 0 when no tab index was saved.
		return mPrefs.getInt(LAST_VIEWED_HOME_TAB, 0);
	}

	public void setCleverTapProfileCreated(boolean value) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(CLEVERTAP_PROFILE_CREATED, value);
		editor.apply();
	}

	public boolean isCleverTapProfileCreated() {
		return mPrefs.getBoolean(CLEVERTAP_PROFILE_CREATED, false);
	}

	public void setCustomerCorporateEmail(String corporateEmail) {
		Editor editor = mPrefs.edit();
		editor.putString(CORPORATE_EMAIL, corporateEmail);
		editor.apply();
	}

	public String getCorporateEmail() {
		// Returns an empty string, not null, when no corporate email was saved.
		return mPrefs.getString(CORPORATE_EMAIL, "");
	}

	public void setOnePassType(boolean isOnePassLive) {
		Editor editor = mPrefs.edit();
		editor.putBoolean(ONEPASS_TYPE, isOnePassLive);
		editor.apply();
	}

	public boolean isOnePassLive() {
		return mPrefs.getBoolean(ONEPASS_TYPE, false);
	}
	
	public void setPpsCovidFilterKey(String key) {
		Editor editor = mPrefs.edit();
		editor.putString(PPS_COVID_FILTER_KEY, key);
		editor.apply();
	}
	
	public String getPpsCovidFilterKey() {
		// Returns an empty string when no key is stored, including after resetPPSFilters has
		// removed it.
		return mPrefs.getString(PPS_COVID_FILTER_KEY, "");
	}
	
	public void setPpsCovidFilterValue(String value){
		Editor editor = mPrefs.edit();
		editor.putString(PPS_COVID_FILTER_VAL, value);
		editor.apply();
	}
	
	public String getPpsCovidFilterValue() {
		return mPrefs.getString(PPS_COVID_FILTER_VAL, "");
	}
	

	public void setUserType(String type) {
		Editor editor = mPrefs.edit();
		editor.putString(USER_TYPE, type);
		editor.apply();
	}

	public String getUserType() {
		return mPrefs.getString(USER_TYPE, null);
	}

	public void setTransactionNotifId(String id) {
		Editor editor = mPrefs.edit();
		editor.putString(NOTI_ID, id);
		editor.apply();
	}

	public String getTransactionNotifId() {
		return mPrefs.getString(NOTI_ID, null);
	}

	public void setTransactionNotifLabel(String label) {
		Editor editor = mPrefs.edit();
		editor.putString(NOTI_LABEL, label);
		editor.apply();
	}

	public String getTransactionNotifLabel() {
		return mPrefs.getString(NOTI_LABEL, null);
	}

	/**
	 * Stores the time as given. The getter returns 0 when none was saved.
	 */
	public void saveTransactionotificationOpenedTime(long time) {
		Editor editor = mPrefs.edit();
		editor.putLong(NOTI_RCV_TIME, time);
		editor.apply();
	}

	public long getTransactionotificationOpenedTime() {
		return mPrefs.getLong(NOTI_RCV_TIME, 0);
	}

	/**
	 * These strings are the names written into the preferences file, so changing one makes values
	 * saved under the old name unreachable. Two constants holding the same string would share one
	 * entry. Some are short generic names such as id or line1, and the keys callers pass to
	 * setKeyValuePiar, setTrial or setDiscount can collide with them.
	 */
	private static final String CORPORATE_MANUAL = "CORPORATE_MANUAL";

	private static final String FRESH_CHAT_USER = "FRESH_CHAT_USER";
	
	private static final String FRESH_CHAT_RESTORE_ID = "FRESH_CHAT_RESTORE_ID";
	
	private static final String FRESH_CHAT_RESTORE_ID_UPDATED = "FRESH_CHAT_RESTORE_ID_UPDATED";
	
	private static final String PPS_INTRO = "PPS_INTRO";
	
	private static final String PROMO_POPUP = "PROMO_POPUP";
	
	private static final String STOP_LAYER_STATUS = "STOP_LAYER_STATUS";
	
	private static final String N_PLUS_2_TRIAL_ID = "N_PLUS_2_TRIAL_ID";

	/**
	 * The trial fields use plain lowercase key names; only these strings matter for storage, not
	 * the constant names.
	 */
	private static final String TRAIL_MODEL_ID = "id";

	private static final String TRAIL_MODEL_FINDER_NAME = "finder_name";

	private static final String TRAIL_MODEL_FINDER_ADDRESS = "finder_address";

	private static final String TRAIL_MODEL_SERVICE_NAME = "service_name";

	private static final String TRAIL_MODEL_SCHEDULE_SLOT_START_TIME = "schedule_slot_start_time";

	private static final String TRAIL_MODEL_SCHEDULE_DATE = "schedule_date";

	private static final String CUSTOMER_LATTITUDE = "CustomerLattitude";

	private static final String CUSTOMER_LONGITUDE = "CustomerLongitude";

	private static final String CUSTOMER_CURRENT_CITY = "CustomerCurrentCity";

	private static final String CUSTOMER_SELECTED_CITY = "CustomerSelectedCity";

	private static final String CUSTOMER_ADDRESS = "CustomerAddress";

	private static final String CUSTOMER_LOCALITY = "CustomerLocality";

	private static final String NOTIFICATION_PREFS = "NOTIFICATION_PREFS";

	private static final String SHOW_LANDING_SCREEN = "SHOW_LANDING_SCREEN";

	/**
	 * Several keys contain spaces and mixed case; they are stored exactly as written here.
	 */
	private static final String USER_REGISTERING = "User Registering";

	private static final String APP_RUNNING_FOR_THE_FIRST_TIME = "App running for the first time";

	private static final String USER_NAME_SHARED_PREF_KEY = "user name";

	private static final String NETWORK_AVAILABLE = "Network_Available";

	private static final String MOBIKWIK_TOKEN = "MOBIKWIK_TOKEN";

	private static final String MOBIKWIK_NUMBER = "MOBIKWIK_NUMBER";

	private static final String CITY_CHANGED = "CITY_CHANGED";

	private static final String LOCATION_AUTO_DETECTED = "AUTO_DETECTED_LOCATION";

	private static final String INSTALL_ATTRIBUTED = "INSTALL_ATTRIBUTED";

	private static final String CHECK_PPS_PAGE_RESULT = "checkPpsPageResult";

	private static final String INSTALL_ATTRIBUTION_DATA = "INSTALL_ATTRIBUTION_DATA";

	private static final String OTP_PREF_KEY = "mobileVerification";

	private static final String USER_LOGOUT = "logged_out";

	private static final String USER_ID_SHARED_PREF_KEY = "user id";

	private static final String USER_IDENTITY_SHARED_PREF_KEY = "user identity";

	private static final String USER_EMAIL_SHARED_PREF_KEY = "user email";

	private static final String USER_FROM_ACCOUNT = "from account";

	private static final String SHOW_WALLET_INFORMATON = "SHOW_WALLET_INFORMATION";

	private static final String WALLET_INFORMATION = "WALLET_INFORMATION";

	private static final String REFER_AN_EARN = "Refer and Earn";

	private static final String PERSIST = "PERSIST";

	private static final String NOTIFICATION_OBJECT = "notif_object";

	private static final String USER_MOB_SHARED_PREF_KEY = "user mob";

	private static final String USER_GENDER_SHARED_PREF_KEY = "user gender";

	private static final String USER_DOB_PREF_KEY = "Select dob";

	private static final String USER_INTERESTS_PREF_KEY = "user interests";

	private static final String USER_TIME_SLOT_PREF_KEY = "user time slot";

	private static final String USER_RECEIVE_UPDATES_PREF_KEY = "user receive updates";

	private static final String USER_PREFERRED_LOCATION_PREF_KEY = "user preferred location";

	private static final String USER_INTERESTS_NAME_PREF_KEY = "user interests name";

	private static final String BOOKMARK_STRING_SHARED_PREF_KEY = "Bookmark_Ids";

	private static final String ACCESS_TOKEN_STRING_SHARED_PREF_KEY = "Access_Token";

	private static final String CITIES_ID_STRING_SHARED_PREF_KEY = "Cities_Id_List";

	private static final String CITIES_NAME_STRING_SHARED_PREF_KEY = "Cities_Name_List";

	private static final String BRAND_NAME_STRING_SHARED_PREF_KEY = "Brand_Name_List";

	private static final String GCM_REG_ID = "GCM_REG_ID";

	private static final String RECENT_LOCATION_SEARCHES = "RECENT_LOCATION_SEARCHES";

	private static final String SEARCH_RADIUS = "SEARCH_RADIUS";

	/**
	 * The stored text differs from the constant name, and saved data sits under that text.
	 */
	private static final String CITIES_WERE_PRESENT_IN = "CITIES_WE_RE_PRESENT_IN";

	private static final String LOGIN_OPTIONS = "LOGIN_OPTIONS";

	/**
	 * These three keys all hold a List<Category> in the same JSON form, which lets
	 * resetPPSCategory copy one into another as raw text.
	 */
	private static final String PPS_PREFFERED_CATEGORY = "PREFERRED_PPS_CATEGORY";
	private static final String PPS_PREFERRED_CATEGORY_ON_FRESH_START = "PREFERRED_PPS_CATEGORY_ON_FRESH_START";
	private static final String INITIAL_PPS_CATEGORY = "INITIAL_PPS_CATEGORY";

	private static final String PPS_BUDGET = "PPS_BUDGET";

	private static final String PPS_PREFFERED_TIME = "SELECTED_PPS_TIME";

	private static final String FLIVE_SERVICE_FILTER_SELECTED = "flive_filter_service_selected";

	private static final String FLIVE_TRAINER_FILTER_SELECTED = "flive_filter_trainer_selected";

	private static final String PPS_TIME = "PPS_TIME";

	private static final String PPS_TIME_TODAY = "PPS_TIME_TODAY";

	private static final String PPS_TUTORED = "PPS_TUTORED";

	private static final String PPS_BRANDING = "PPS_BRANDING";

	private static final String MAC_ADDRESS = "MAC_ADDRESS";
	
	private static final String STEPS_SYNC_TIME = "STEPS_SYNC_TIME";
	
	/**
	 * Stored under FROM_ONE_PASS, not under the constant's own name.
	 */
	private static final String ONE_PASS_FILTER = "FROM_ONE_PASS";
	
	private static final String BLOCK_ONE_PASS_FILTER = "BLOCK_ONE_PASS_FILTER";
	
	private static final String LIVE_CLASS_FILTER = "sessionType";

	private static final String ONE_PASS_PROFILE_PIC = "ONE_PASS_PROFILE_PIC";

	private static final String PPS_COVID_FILTER_KEY = "PpsCovidFilterKey";

	private static final String PPS_COVID_FILTER_VAL = "PpsCovidFilterVal";

	/**
	 * The three address lines sit under short generic keys that share the file with keys chosen by
	 * callers.
	 */
	private static final String ADD_LINE_1 = "line1";
	private static final String ADD_LINE_2 = "line2";
	private static final String ADD_LINE_3 = "line3";

	private static final String LIVE_STREAM_CITY = "liveStreamCity";
	private static final String COVID_ANNOUNCEMENTS_DATA = "covidAnnouncements";
	private static final String ENABLE_COVID_ANNOUNCEMENTS_PPS_LISTING = "enableCovidAnnouncementPpsSrp";
	private static final String ENABLE_COVID_ANNOUNCEMENTS_VENDOR_LISTING = "enableCovidAnnouncementVendorSrp";

	private static final String CLEVERTAP_PROFILE_CREATED = "isCleverTapProfileCreated";

	private static final String USER_ONEPASS = "isOnePassUser";

	private static final String CORPORATE_EMAIL = "corporateEmail";

	private static final String ONEPASS_TYPE = "passType";

	private static final String LAST_VIEWED_HOME_TAB = "lastViewedHomeTabIndex";

	private static final String USER_TYPE = "UserType";

	private static final String NOTI_ID = "notif_id";

	private static final String NOTI_LABEL = "notif_label";

	private static final String NOTI_RCV_TIME = "notif_rec_time";
}
