/*
 * Holds one search-result record that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Gson writes the private fields by their @SerializedName keys, the
 * getters and setters expose them one by one, and writeToParcel together with the Parcel
 * constructor flatten and rebuild the whole record. A Parcel carries no field names, only values
 * in sequence, so the writer and the reader must visit the fields in exactly the same order with
 * matching types. A new field has to be added at the same position in both methods.
 */
package com.talrolio.fitternity.models.guavapass.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrolio.fitternity.models.filtersModel.bookmarkModels.Bookmarksfinder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is named Object, so inside this package, and in any file that imports it, the simple
 * name Object means this class rather than java.lang.Object. Code there that needs the platform
 * class has to write java.lang.Object in full.
 */
public class Object implements Parcelable {
	/**
	 * Primitive fields such as this int keep 0 when the JSON omits the key. A zero id therefore
	 * cannot be told apart from a missing one.
	 */
	@Expose
	@SerializedName("id")
	private int id;
	@Expose
	@SerializedName("category")
	private String category;
	@Expose
	@SerializedName("subcategory")
	private String subcategory;
	@Expose
	@SerializedName("findername")
	private String findername;
	@Expose
	@SerializedName("tag")
	private String tag;
	@Expose
	@SerializedName("location")
	private String location;
	/**
	 * The average rating is kept as a String, while rating further down is an int. The JSON values
	 * are stored as given, with no conversion between the two.
	 */
	@Expose
	@SerializedName("average_rating")
	private String averageRating;
	@Expose
	@SerializedName("country")
	private String country;
	@Expose
	@SerializedName("city")
	private String city;
	@Expose
	@SerializedName("info_service")
	private String infoService;
	@Expose
	@SerializedName("info_service_list")
	private String infoServiceList;
	/**
	 * List fields start as empty ArrayLists. When Gson builds the object through the no-argument
	 * constructor and the key is absent, the getter returns an empty list rather than null.
	 */
	@Expose
	@SerializedName("contact")
	private List<String> contact = new ArrayList<String>();
	@Expose
	@SerializedName("coverimage")
	private String coverimage;
	@Expose
	@SerializedName("commercial_type")
	private String commercialType;
	@Expose
	@SerializedName("business_type")
	private String businessType;
	@Expose
	@SerializedName("fitternityno")
	private String fitternityno;
	@Expose
	@SerializedName("facilities")
	private String facilities;
	@Expose
	@SerializedName("logo")
	private String logo;
	/**
	 * Coordinates arrive as a list of strings, not numbers. Any numeric use needs parsing by the
	 * caller.
	 */
	@Expose
	@SerializedName("geolocation")
	private List<String> geolocation = new ArrayList<String>();
	@Expose
	@SerializedName("offerings")
	private String offerings;
	@Expose
	@SerializedName("popularity")
	private String popularity;
	@Expose
	@SerializedName("special_offer_title")
	private String specialOfferTitle;
	@Expose
	@SerializedName("slug")
	private String slug;
	@Expose
	@SerializedName("status")
	private String status;
	@Expose
	@SerializedName("servicename")
	private String servicename;
	@Expose
	@SerializedName("photos")
	private String photos;
	@Expose
	@SerializedName("locationcluster")
	private String locationcluster;
	@Expose
	@SerializedName("servicephotos")
	private String servicephotos;
	@Expose
	@SerializedName("ozonetelno")
	private List<String> ozonetelno = new ArrayList<String>();
	@Expose
	@SerializedName("capoffer")
	private String capoffer;
	@Expose
	@SerializedName("price")
	private String price;
	@Expose
	@SerializedName("finderslug")
	private String finderslug;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("workoutintensity")
	private String workoutintensity;
	/**
	 * An int, unlike averageRating. It is parceled with writeInt and readInt, and a change of type
	 * must be made on both sides.
	 */
	@Expose
	@SerializedName("rating")
	private int rating;
	@Expose
	@SerializedName("findercoverimage")
	private String findercoverimage;
	@Expose
	@SerializedName("workout_session_schedules_price")
	private int workoutSessionSchedulesPrice;
	@Expose
	@SerializedName("workout_session_schedules_weekday")
	private String workoutSessionSchedulesWeekday;
	/**
	 * End time is a float while start time below is a double. writeToParcel uses writeFloat and
	 * writeDouble for them and the constructor uses readFloat and readDouble, so the types and the
	 * calls must change together.
	 */
	@Expose
	@SerializedName("workout_session_schedules_end_time_24_hrs")
	private float workoutSessionSchedulesEndTime24Hrs;
	@Expose
	@SerializedName("workout_session_schedules_start_time_24_hrs")
	private double workoutSessionSchedulesStartTime24Hrs;
	@Expose
	@SerializedName("workout_session_schedules_end_time")
	private String workoutSessionSchedulesEndTime;
	@Expose
	@SerializedName("workout_session_schedules_start_time")
	private String workoutSessionSchedulesStartTime;
	/**
	 * Elements are Bookmarksfinder.Photo, which must be Parcelable because writeTypedList accepts
	 * only Parcelable elements. They are rebuilt through Photo.CREATOR.
	 */
	@Expose
	@SerializedName("finder_gallery")
	private List<Bookmarksfinder.Photo> finderGallery = new ArrayList<Bookmarksfinder.Photo>();
	@Expose
	@SerializedName("finder_address")
	private String finderAddress;
	@Expose
	@SerializedName("service_address")
	private String serviceAddress;
	@Expose
	@SerializedName("finder_slug")
	private String finderSlug;
	@Expose
	@SerializedName("city_id")
	private int cityId;
	@Expose
	@SerializedName("finder_id")
	private int finderId;
	@Expose
	@SerializedName("ratecard_id")
	private int ratecardId;

    /**
     * Stores a float end time directly. The int overload further down writes the same field.
     */
    public void setWorkoutSessionSchedulesEndTime24Hrs(float workoutSessionSchedulesEndTime24Hrs) {
        this.workoutSessionSchedulesEndTime24Hrs = workoutSessionSchedulesEndTime24Hrs;
    }

    public int getRatecardId() {
		return ratecardId;
	}

	public void setRatecardId(int ratecardId) {
		this.ratecardId = ratecardId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}

	public String getFindername() {
		return findername;
	}

	public void setFindername(String findername) {
		this.findername = findername;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getAverageRating() {
		return averageRating;
	}

	public void setAverageRating(String averageRating) {
		this.averageRating = averageRating;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getInfoService() {
		return infoService;
	}

	public void setInfoService(String infoService) {
		this.infoService = infoService;
	}

	public String getInfoServiceList() {
		return infoServiceList;
	}

	public void setInfoServiceList(String infoServiceList) {
		this.infoServiceList = infoServiceList;
	}

	public List<String> getContact() {
		return contact;
	}

	public void setContact(List<String> contact) {
		this.contact = contact;
	}

	public String getCoverimage() {
		return coverimage;
	}

	public void setCoverimage(String coverimage) {
		this.coverimage = coverimage;
	}

	public String getCommercialType() {
		return commercialType;
	}

	public void setCommercialType(String commercialType) {
		this.commercialType = commercialType;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getFitternityno() {
		return fitternityno;
	}

	public void setFitternityno(String fitternityno) {
		this.fitternityno = fitternityno;
	}

	public String getFacilities() {
		return facilities;
	}

	public void setFacilities(String facilities) {
		this.facilities = facilities;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public List<String> getGeolocation() {
		return geolocation;
	}

	public void setGeolocation(List<String> geolocation) {
		this.geolocation = geolocation;
	}

	public String getOfferings() {
		return offerings;
	}

	public void setOfferings(String offerings) {
		this.offerings = offerings;
	}

	public String getPopularity() {
		return popularity;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public String getSpecialOfferTitle() {
		return specialOfferTitle;
	}

	public void setSpecialOfferTitle(String specialOfferTitle) {
		this.specialOfferTitle = specialOfferTitle;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getServicename() {
		return servicename;
	}

	public void setServicename(String servicename) {
		this.servicename = servicename;
	}

	public String getPhotos() {
		return photos;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}

	public String getLocationcluster() {
		return locationcluster;
	}

	public void setLocationcluster(String locationcluster) {
		this.locationcluster = locationcluster;
	}

	public String getServicephotos() {
		return servicephotos;
	}

	public void setServicephotos(String servicephotos) {
		this.servicephotos = servicephotos;
	}

	public List<String> getOzonetelno() {
		return ozonetelno;
	}

	public void setOzonetelno(List<String> ozonetelno) {
		this.ozonetelno = ozonetelno;
	}

	public String getCapoffer() {
		return capoffer;
	}

	public void setCapoffer(String capoffer) {
		this.capoffer = capoffer;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getFinderslug() {
		return finderslug;
	}

	public void setFinderslug(String finderslug) {
		this.finderslug = finderslug;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWorkoutintensity() {
		return workoutintensity;
	}

	public void setWorkoutintensity(String workoutintensity) {
		this.workoutintensity = workoutintensity;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public String getFindercoverimage() {
		return findercoverimage;
	}

	public void setFindercoverimage(String findercoverimage) {
		this.findercoverimage = findercoverimage;
	}

	public int getWorkoutSessionSchedulesPrice() {
		return workoutSessionSchedulesPrice;
	}

	public void setWorkoutSessionSchedulesPrice(int workoutSessionSchedulesPrice) {
		this.workoutSessionSchedulesPrice = workoutSessionSchedulesPrice;
	}

	public String getWorkoutSessionSchedulesWeekday() {
		return workoutSessionSchedulesWeekday;
	}

	public void setWorkoutSessionSchedulesWeekday(String workoutSessionSchedulesWeekday) {
		this.workoutSessionSchedulesWeekday = workoutSessionSchedulesWeekday;
	}

	public float getWorkoutSessionSchedulesEndTime24Hrs() {
		return workoutSessionSchedulesEndTime24Hrs;
	}

	/**
	 * The int argument widens to float before it is stored. A call with an int picks this overload
	 * and a call with a float picks the one at the top; both end in the same field.
	 */
	public void setWorkoutSessionSchedulesEndTime24Hrs(int workoutSessionSchedulesEndTime24Hrs) {
		this.workoutSessionSchedulesEndTime24Hrs = workoutSessionSchedulesEndTime24Hrs;
	}

	public double getWorkoutSessionSchedulesStartTime24Hrs() {
		return workoutSessionSchedulesStartTime24Hrs;
	}

	public void setWorkoutSessionSchedulesStartTime24Hrs(
			double workoutSessionSchedulesStartTime24Hrs) {
		this.workoutSessionSchedulesStartTime24Hrs = workoutSessionSchedulesStartTime24Hrs;
	}

	public String getWorkoutSessionSchedulesEndTime() {
		return workoutSessionSchedulesEndTime;
	}

	public void setWorkoutSessionSchedulesEndTime(String workoutSessionSchedulesEndTime) {
		this.workoutSessionSchedulesEndTime = workoutSessionSchedulesEndTime;
	}

	public String getWorkoutSessionSchedulesStartTime() {
		return workoutSessionSchedulesStartTime;
	}

	public void setWorkoutSessionSchedulesStartTime(String workoutSessionSchedulesStartTime) {
		this.workoutSessionSchedulesStartTime = workoutSessionSchedulesStartTime;
	}

	public List<Bookmarksfinder.Photo> getFinderGallery() {
		return finderGallery;
	}

	public void setFinderGallery(List<Bookmarksfinder.Photo> finderGallery) {
		this.finderGallery = finderGallery;
	}

	public String getFinderAddress() {
		return finderAddress;
	}

	public void setFinderAddress(String finderAddress) {
		this.finderAddress = finderAddress;
	}

	public String getServiceAddress() {
		return serviceAddress;
	}

	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	public String getFinderSlug() {
		return finderSlug;
	}

	public void setFinderSlug(String finderSlug) {
		this.finderSlug = finderSlug;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getFinderId() {
		return finderId;
	}

	public void setFinderId(int finderId) {
		this.finderId = finderId;
	}

	/**
	 * Gson uses this no-argument constructor when it is present, so the field initializers run and
	 * the list fields start empty before the JSON is applied.
	 */
	public Object() {

	}

	/**
	 * Returns 0 because none of the written values are file descriptors, which is the only flag
	 * this method reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field in a fixed order: id, the scalar strings, and the three string lists,
	 * contact, geolocation and ozonetelno, at their places among them. These are followed by
	 * rating, the schedule fields, the photo gallery and the four trailing ids. The Parcel
	 * constructor reads back in this exact order. Moving one line here without moving its partner
	 * there shifts every later read onto the wrong bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.category);
		dest.writeString(this.subcategory);
		dest.writeString(this.findername);
		dest.writeString(this.tag);
		dest.writeString(this.location);
		dest.writeString(this.averageRating);
		dest.writeString(this.country);
		dest.writeString(this.city);
		dest.writeString(this.infoService);
		dest.writeString(this.infoServiceList);
		// writeStringList writes a count followed by each string. A null list is written as the
		// count -1, which createStringArrayList turns back into null, so null survives the round
		// trip instead of becoming an empty list.
		dest.writeStringList(this.contact);
		dest.writeString(this.coverimage);
		dest.writeString(this.commercialType);
		dest.writeString(this.businessType);
		dest.writeString(this.fitternityno);
		dest.writeString(this.facilities);
		dest.writeString(this.logo);
		dest.writeStringList(this.geolocation);
		dest.writeString(this.offerings);
		dest.writeString(this.popularity);
		dest.writeString(this.specialOfferTitle);
		dest.writeString(this.slug);
		dest.writeString(this.status);
		dest.writeString(this.servicename);
		dest.writeString(this.photos);
		dest.writeString(this.locationcluster);
		dest.writeString(this.servicephotos);
		dest.writeStringList(this.ozonetelno);
		dest.writeString(this.capoffer);
		dest.writeString(this.price);
		dest.writeString(this.finderslug);
		dest.writeString(this.name);
		dest.writeString(this.workoutintensity);
		dest.writeInt(this.rating);
		dest.writeString(this.findercoverimage);
		dest.writeInt(this.workoutSessionSchedulesPrice);
		dest.writeString(this.workoutSessionSchedulesWeekday);
		// A float takes four bytes here and the double below takes eight. Swapping writeFloat and
		// writeDouble, or their order, would misread these two fields and every one after them.
		dest.writeFloat(this.workoutSessionSchedulesEndTime24Hrs);
		dest.writeDouble(this.workoutSessionSchedulesStartTime24Hrs);
		dest.writeString(this.workoutSessionSchedulesEndTime);
		dest.writeString(this.workoutSessionSchedulesStartTime);
		// writeTypedList writes the element count and then each Photo through its own
		// writeToParcel, without class names. The reader therefore has to know the element type
		// and supply Photo.CREATOR.
		dest.writeTypedList(this.finderGallery);
		dest.writeString(this.finderAddress);
		dest.writeString(this.serviceAddress);
		dest.writeString(this.finderSlug);
		dest.writeInt(this.cityId);
		dest.writeInt(this.finderId);
		dest.writeInt(this.ratecardId);
	}

	/**
	 * Called by CREATOR to rebuild an instance. It reads the fields in the order writeToParcel
	 * wrote them: for example, the first int becomes id and the next string becomes category.
	 */
	protected Object(Parcel in) {
		this.id = in.readInt();
		this.category = in.readString();
		this.subcategory = in.readString();
		this.findername = in.readString();
		this.tag = in.readString();
		this.location = in.readString();
		this.averageRating = in.readString();
		this.country = in.readString();
		this.city = in.readString();
		this.infoService = in.readString();
		this.infoServiceList = in.readString();
		// createStringArrayList builds a new list from the count written by writeStringList. It
		// replaces the empty initial list, and yields null when -1 was written.
		this.contact = in.createStringArrayList();
		this.coverimage = in.readString();
		this.commercialType = in.readString();
		this.businessType = in.readString();
		this.fitternityno = in.readString();
		this.facilities = in.readString();
		this.logo = in.readString();
		this.geolocation = in.createStringArrayList();
		this.offerings = in.readString();
		this.popularity = in.readString();
		this.specialOfferTitle = in.readString();
		this.slug = in.readString();
		this.status = in.readString();
		this.servicename = in.readString();
		this.photos = in.readString();
		this.locationcluster = in.readString();
		this.servicephotos = in.readString();
		this.ozonetelno = in.createStringArrayList();
		this.capoffer = in.readString();
		this.price = in.readString();
		this.finderslug = in.readString();
		this.name = in.readString();
		this.workoutintensity = in.readString();
		this.rating = in.readInt();
		this.findercoverimage = in.readString();
		this.workoutSessionSchedulesPrice = in.readInt();
		this.workoutSessionSchedulesWeekday = in.readString();
		this.workoutSessionSchedulesEndTime24Hrs = in.readFloat();
		this.workoutSessionSchedulesStartTime24Hrs = in.readDouble();
		this.workoutSessionSchedulesEndTime = in.readString();
		this.workoutSessionSchedulesStartTime = in.readString();
		// readTypedList fills a list the caller supplies instead of returning a new one. A fresh
		// list has to exist before the call.
		this.finderGallery = new ArrayList<Bookmarksfinder.Photo>();
		// Must mirror writeTypedList in writeToParcel
		in.readTypedList(this.finderGallery, Bookmarksfinder.Photo.CREATOR);
		this.finderAddress = in.readString();
		this.serviceAddress = in.readString();
		this.finderSlug = in.readString();
		this.cityId = in.readInt();
		this.finderId = in.readInt();
		this.ratecardId = in.readInt();
	}

	/**
	 * The platform looks this field up by the name CREATOR when rebuilding the class. It must stay
	 * public, static and named exactly so; Resultlist relies on it through readParcelable.
	 */
	public static final Creator<Object> CREATOR = new Creator<Object>() {
		@Override
		public Object createFromParcel(Parcel source) {
			return new Object(source);
		}

		@Override
		public Object[] newArray(int size) {
			// newArray only allocates an array of the given size, with every slot null.
			return new Object[size];
		}
	};
}
