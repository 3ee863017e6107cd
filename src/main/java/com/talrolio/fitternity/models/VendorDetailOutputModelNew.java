/*
 * Models a vendor detail answer as a tree of plain data classes that Gson fills from JSON and that
 * Android can pass between components as Parcelables. The root holds a status number, a trials
 * flag and one Finder. The Finder holds scalar details, then Contact, Category, Location, Info and
 * Ozonetelno objects, then lists of Photo, Review, Service, Ratecard, Offering and Facility. Each
 * Service in turn holds Ratecard_ entries and Trialschedule days made of Slot entries. Every class
 * writes its fields with writeValue and reads them back with readValue in the same order, so each
 * writeToParcel and its Parcel constructor must change together.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Java serialization of an instance walks every reachable object, so each field
 * type reached, including CustomerDetails.Customer inside Review, must also be Serializable for it
 * to succeed.
 */
public class VendorDetailOutputModelNew implements Parcelable, Serializable {

    /**
     * A primitive, so Gson leaves 0 when "statusfinder" is missing. It is also always written to
     * the parcel as a non-null Integer.
     */
    @SerializedName("statusfinder")
    @Expose
    private int statusfinder;
    /**
     * Bound to the JSON key "trials_booked_status". As a primitive it reads false when the key is
     * absent.
     */
    @SerializedName("trials_booked_status")
    @Expose
    private boolean trialsBooked;
    /**
     * The single vendor record. It is null when the JSON has no "finder" object, and in that case
     * it is parcelled as a null marker.
     */
    @SerializedName("finder")
    @Expose
    private Finder finder;

    /**
     * Vendor record with 25 fields: scalars and a list of Double first, then single nested
     * objects, then lists of nested objects. The parcel format is purely positional, with no field
     * names or version, so the read and write order below are the whole contract between writer
     * and reader.
     */
    public static class Finder implements Parcelable, Serializable {

        /**
         * Maps the "_id" key to id. As an Integer it is null, not 0, when the key is absent.
         */
        @SerializedName("_id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("slug")
        @Expose
        private String slug;
        @SerializedName("alias")
        @Expose
        private String alias;
        @SerializedName("commercial_type")
        @Expose
        private Integer commercialType;
        @SerializedName("city_id")
        @Expose
        private Integer cityId;
        @SerializedName("category_id")
        @Expose
        private Integer categoryId;
        /**
         * Coordinates are kept as the text that was sent. A caller that needs numbers has to parse
         * them, for example "19.07" into the double 19.07.
         */
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("lon")
        @Expose
        private String lon;
        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("coverimage")
        @Expose
        private String coverimage;
        /**
         * Null when the key is absent, so code that formats it has to handle null before unboxing.
         */
        @SerializedName("average_rating")
        @Expose
        private Double averageRating;
        /**
         * A flag carried as text rather than a boolean; its allowed values are not checked here.
         */
        @SerializedName("manual_enabled")
        @Expose
        private String manualEnabled;
        /**
         * Gson builds this list with Double elements, taking the element type from the field's
         * generic type.
         */
        @SerializedName("detail_rating_summary_average")
        @Expose
        private List<Double> detailRatingSummaryAverage;
        @SerializedName("contact")
        @Expose
        private Contact contact;
        @SerializedName("category")
        @Expose
        private Category category;
        @SerializedName("location")
        @Expose
        private Location location;
        @SerializedName("info")
        @Expose
        private Info info;
        /**
         * A phone number and extension pair, read from the key of the same name.
         */
        @SerializedName("ozonetelno")
        @Expose
        private Ozonetelno ozonetelno;
        @SerializedName("photos")
        @Expose
        private List<Photo> photos;
        @SerializedName("reviews")
        @Expose
        private List<Review> reviews;
        @SerializedName("services")
        @Expose
        private List<Service> services;
        /**
         * Finder-level rate cards use Ratecard, which carries serviceName. Each Service keeps its
         * own list of Ratecard_, which has days, sessions, remarks and showOnFitmania instead.
         */
        @SerializedName("ratecards")
        @Expose
        private List<Ratecard> ratecards;
        @SerializedName("offerings")
        @Expose
        private List<Offering> offerings;
        @SerializedName("facilities")
        @Expose
        private List<Facility> facilities;

        /**
         * Gson calls this no-arg constructor and then sets fields by reflection, so any key the
         * JSON omits keeps the field's default of null.
         */
        public Finder() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public Integer getCommercialType() {
            return commercialType;
        }

        public void setCommercialType(Integer commercialType) {
            this.commercialType = commercialType;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCoverimage() {
            return coverimage;
        }

        public void setCoverimage(String coverimage) {
            this.coverimage = coverimage;
        }

        public Double getAverageRating() {
            return averageRating;
        }

        public void setAverageRating(Double averageRating) {
            this.averageRating = averageRating;
        }

        public String getManualEnabled() {
            return manualEnabled;
        }

        public void setManualEnabled(String manualEnabled) {
            this.manualEnabled = manualEnabled;
        }

        public List<Double> getDetailRatingSummaryAverage() {
            return detailRatingSummaryAverage;
        }

        public void setDetailRatingSummaryAverage(List<Double> detailRatingSummaryAverage) {
            this.detailRatingSummaryAverage = detailRatingSummaryAverage;
        }

        public Contact getContact() {
            return contact;
        }

        public void setContact(Contact contact) {
            this.contact = contact;
        }

        public Category getCategory() {
            return category;
        }

        public void setCategory(Category category) {
            this.category = category;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public Ozonetelno getOzonetelno() {
            return ozonetelno;
        }

        public void setOzonetelno(Ozonetelno ozonetelno) {
            this.ozonetelno = ozonetelno;
        }

        public List<Photo> getPhotos() {
            return photos;
        }

        public void setPhotos(List<Photo> photos) {
            this.photos = photos;
        }

        public List<Review> getReviews() {
            return reviews;
        }

        public void setReviews(List<Review> reviews) {
            this.reviews = reviews;
        }

        public List<Service> getServices() {
            return services;
        }

        public void setServices(List<Service> services) {
            this.services = services;
        }

        public List<Ratecard> getRatecards() {
            return ratecards;
        }

        public void setRatecards(List<Ratecard> ratecards) {
            this.ratecards = ratecards;
        }

        public List<Offering> getOfferings() {
            return offerings;
        }

        public void setOfferings(List<Offering> offerings) {
            this.offerings = offerings;
        }

        public List<Facility> getFacilities() {
            return facilities;
        }

        public void setFacilities(List<Facility> facilities) {
            this.facilities = facilities;
        }

        /**
         * Rebuilds a Finder by reading 25 values in the order writeToParcel wrote them, casting
         * each returned Object to its field type. If the orders drift, for example a value added
         * after slug only on the write side, alias receives that value and every later field
         * shifts by one. That usually ends in a ClassCastException.
         */
        protected Finder(Parcel in) {
            this.id = (Integer) in.readValue(Finder.class.getClassLoader());
            this.title = (String) in.readValue(Finder.class.getClassLoader());
            this.slug = (String) in.readValue(Finder.class.getClassLoader());
            this.alias = (String) in.readValue(Finder.class.getClassLoader());
            this.commercialType = (Integer) in.readValue(Finder.class.getClassLoader());
            this.cityId = (Integer) in.readValue(Finder.class.getClassLoader());
            this.categoryId = (Integer) in.readValue(Finder.class.getClassLoader());
            this.lat = (String) in.readValue(Finder.class.getClassLoader());
            this.lon = (String) in.readValue(Finder.class.getClassLoader());
            this.logo = (String) in.readValue(Finder.class.getClassLoader());
            this.coverimage = (String) in.readValue(Finder.class.getClassLoader());
            this.averageRating = (Double) in.readValue(Finder.class.getClassLoader());
            this.manualEnabled = (String) in.readValue(Finder.class.getClassLoader());
            // The cast to a generic list is unchecked: the element type is not verified at
            // runtime. A wrong element type would surface only where an element is later used.
            this.detailRatingSummaryAverage = (List<Double>) in.readValue(Finder.class.getClassLoader());
            // Nested Parcelables are read with Finder's class loader, which also loads Contact and
            // the other nested classes, so their CREATOR fields can be found by class name.
            this.contact = (Contact) in.readValue(Finder.class.getClassLoader());
            this.category = (Category) in.readValue(Finder.class.getClassLoader());
            this.location = (Location) in.readValue(Finder.class.getClassLoader());
            this.info = (Info) in.readValue(Finder.class.getClassLoader());
            this.ozonetelno = (Ozonetelno) in.readValue(Finder.class.getClassLoader());
            this.photos = (List<Photo>) in.readValue(Finder.class.getClassLoader());
            this.reviews = (List<Review>) in.readValue(Finder.class.getClassLoader());
            this.services = (List<Service>) in.readValue(Finder.class.getClassLoader());
            this.ratecards = (List<Ratecard>) in.readValue(Finder.class.getClassLoader());
            this.offerings = (List<Offering>) in.readValue(Finder.class.getClassLoader());
            this.facilities = (List<Facility>) in.readValue(Finder.class.getClassLoader());
        }

        /**
         * Writes the 25 fields in declaration order. writeValue tags each value with its type, so
         * a null or a boxed number comes back as null or the same boxed value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(title);
            dest.writeValue(slug);
            dest.writeValue(alias);
            dest.writeValue(commercialType);
            dest.writeValue(cityId);
            dest.writeValue(categoryId);
            dest.writeValue(lat);
            dest.writeValue(lon);
            dest.writeValue(logo);
            dest.writeValue(coverimage);
            dest.writeValue(averageRating);
            dest.writeValue(manualEnabled);
            // A List is written as a list whose elements each go through writeValue again. Here
            // every Double is tagged individually.
            dest.writeValue(detailRatingSummaryAverage);
            // Contact implements both Parcelable and Serializable. writeValue checks for
            // Parcelable first, so Contact.writeToParcel is used rather than Java serialization.
            dest.writeValue(contact);
            dest.writeValue(category);
            dest.writeValue(location);
            dest.writeValue(info);
            dest.writeValue(ozonetelno);
            // Each Photo in the list is written through its own writeToParcel, together with its
            // class name so the reader can find Photo.CREATOR.
            dest.writeValue(photos);
            dest.writeValue(reviews);
            dest.writeValue(services);
            dest.writeValue(ratecards);
            dest.writeValue(offerings);
            dest.writeValue(facilities);
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel locates this field by the name CREATOR on the class named in the parcel. Renaming
         * it or making it non-public stops a Finder from being read back.
         */
        public static final Creator<Finder> CREATOR = new Creator<Finder>() {
            @Override
            public Finder createFromParcel(Parcel source) {
                return new Finder(source);
            }
            @Override
            public Finder[] newArray(int size) {
                return new Finder[size];
            }
        };
    }

    /**
     * Address, email and phone strings for the vendor, placed in the parcel as three values with
     * address first.
     */
    public static class Contact implements Parcelable, Serializable {

        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Public as well as reachable through getEmail and setEmail; all of them reach the same
         * field.
         */
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("phone")
        @Expose
        private String phone;

        public Contact() {
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Reads address, email and phone in the order writeToParcel wrote them. Any of them may
         * come back null if null was written.
         */
        protected Contact(Parcel in) {
            this.address = (String) in.readValue(Contact.class.getClassLoader());
            this.email = (String) in.readValue(Contact.class.getClassLoader());
            this.phone = (String) in.readValue(Contact.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(address);
            dest.writeValue(email);
            dest.writeValue(phone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Looked up by name when a Finder reads its contact value, using the class loader Finder
         * passes in.
         */
        public static final Creator<Contact> CREATOR = new Creator<Contact>() {
            @Override
            public Contact createFromParcel(Parcel source) {
                return new Contact(source);
            }
            @Override
            public Contact[] newArray(int size) {
                return new Contact[size];
            }
        };
    }

    /**
     * Vendor category with a list of detail rating names, an id, a name and a slug.
     */
    public static class Category implements Parcelable, Serializable {

        /**
         * Declared first, and therefore parcelled first, ahead of id. The list's String elements
         * are written one by one.
         */
        @SerializedName("detail_rating")
        @Expose
        private List<String> detailRating;
        @SerializedName("_id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("slug")
        @Expose
        private String slug;

        public Category() {
        }

        public List<String> getDetailRating() {
            return detailRating;
        }

        public void setDetailRating(List<String> detailRating) {
            this.detailRating = detailRating;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        /**
         * Reads the list, then id, name and slug, matching writeToParcel. The list cast is
         * unchecked, so its element type is not verified at runtime.
         */
        protected Category(Parcel in) {
            this.detailRating = (List<String>) in.readValue(Category.class.getClassLoader());
            this.id = (Integer) in.readValue(Category.class.getClassLoader());
            this.name = (String) in.readValue(Category.class.getClassLoader());
            this.slug = (String) in.readValue(Category.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(detailRating);
            dest.writeValue(id);
            dest.writeValue(name);
            dest.writeValue(slug);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel source) {
                return new Category(source);
            }
            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }

    /**
     * Vendor location as id, name and slug, parcelled in that order.
     */
    public static class Location implements Parcelable, Serializable {

        @SerializedName("_id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("slug")
        @Expose
        private String slug;

        public Location() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        /**
         * Reads id, name and slug in the same order writeToParcel writes them. A null id comes
         * back as null because the cast is to Integer, not int.
         */
        protected Location(Parcel in) {
            this.id = (Integer) in.readValue(Location.class.getClassLoader());
            this.name = (String) in.readValue(Location.class.getClassLoader());
            this.slug = (String) in.readValue(Location.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(name);
            dest.writeValue(slug);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }
            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    /**
     * Four free-text vendor descriptions: service, additional info, about and timing.
     */
    public static class Info implements Parcelable, Serializable {

        @SerializedName("service")
        @Expose
        private String service;
        @SerializedName("additional_info")
        @Expose
        private String additionalInfo;
        @SerializedName("about")
        @Expose
        private String about;
        /**
         * Timing is a single string as sent; it is not split into days or hours here.
         */
        @SerializedName("timing")
        @Expose
        private String timing;

        public Info() {
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getAdditionalInfo() {
            return additionalInfo;
        }

        public void setAdditionalInfo(String additionalInfo) {
            this.additionalInfo = additionalInfo;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getTiming() {
            return timing;
        }

        public void setTiming(String timing) {
            this.timing = timing;
        }

        /**
         * Reads service, additionalInfo, about and timing. This matches the write order, which a
         * reordering of the fields above would not change by itself.
         */
        protected Info(Parcel in) {
            this.service = (String) in.readValue(Info.class.getClassLoader());
            this.additionalInfo = (String) in.readValue(Info.class.getClassLoader());
            this.about = (String) in.readValue(Info.class.getClassLoader());
            this.timing = (String) in.readValue(Info.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(service);
            dest.writeValue(additionalInfo);
            dest.writeValue(about);
            dest.writeValue(timing);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {
                return new Info(source);
            }
            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
    }

    /**
     * Phone number with an extension, both stored as strings, so a leading zero or a "+" stays
     * exactly as it was sent.
     */
    public static class Ozonetelno implements Parcelable, Serializable {

        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        @SerializedName("extension")
        @Expose
        private String extension;

        public Ozonetelno() {
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        /**
         * Reads phoneNumber and then extension. Two values, so swapping the order on one side
         * would silently swap the two strings without any cast failing.
         */
        protected Ozonetelno(Parcel in) {
            this.phoneNumber = (String) in.readValue(Ozonetelno.class.getClassLoader());
            this.extension = (String) in.readValue(Ozonetelno.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(phoneNumber);
            dest.writeValue(extension);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Ozonetelno> CREATOR = new Creator<Ozonetelno>() {
            @Override
            public Ozonetelno createFromParcel(Parcel source) {
                return new Ozonetelno(source);
            }
            @Override
            public Ozonetelno[] newArray(int size) {
                return new Ozonetelno[size];
            }
        };
    }

    /**
     * Image record holding a URL, alt text and a caption.
     */
    public static class Photo implements Parcelable, Serializable {

        /**
         * Stored as a raw string; nothing here checks that it is a well-formed URL.
         */
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("alt")
        @Expose
        private String alt;
        @SerializedName("caption")
        @Expose
        private String caption;

        public Photo() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAlt() {
            return alt;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        /**
         * Reads url, alt and caption in write order. All three are strings, so a mismatch in order
         * would go unnoticed by the casts.
         */
        protected Photo(Parcel in) {
            this.url = (String) in.readValue(Photo.class.getClassLoader());
            this.alt = (String) in.readValue(Photo.class.getClassLoader());
            this.caption = (String) in.readValue(Photo.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(url);
            dest.writeValue(alt);
            dest.writeValue(caption);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel source) {
                return new Photo(source);
            }
            @Override
            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };
    }

    /**
     * Review as embedded in the vendor record. Unlike models.MyReviews.Review, it carries an id
     * and a creation time and keeps the rating as a Double.
     */
    public static class Review implements Parcelable, Serializable {

        /**
         * Its type is declared in another package. Parcelling it through writeValue, and Java
         * serialization of this class, both depend on what that type implements.
         */
        @SerializedName("customer")
        @Expose
        private com.talrolio.fitternity.models.CustomerDetails.Customer customer;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("_id")
        @Expose
        private Integer id;
        /**
         * A Double, so a rating such as 4.5 keeps its fraction; it is null when absent.
         */
        @SerializedName("rating")
        @Expose
        private Double rating;
        @SerializedName("description")
        @Expose
        private String description;

        public Review() {
        }

        public com.talrolio.fitternity.models.CustomerDetails.Customer getCustomer() {
            return customer;
        }

        public void setCustomer(com.talrolio.fitternity.models.CustomerDetails.Customer customer) {
            this.customer = customer;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Double getRating() {
            return rating;
        }

        public void setRating(Double rating) {
            this.rating = rating;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Reads six values with customer first. Whatever readValue rebuilds for customer is cast
         * to the Customer type, using Review's class loader for any class lookup.
         */
        protected Review(Parcel in) {
            this.customer = (com.talrolio.fitternity.models.CustomerDetails.Customer) in.readValue(Review.class.getClassLoader());
            this.createdAt = (String) in.readValue(Review.class.getClassLoader());
            this.updatedAt = (String) in.readValue(Review.class.getClassLoader());
            this.id = (Integer) in.readValue(Review.class.getClassLoader());
            this.rating = (Double) in.readValue(Review.class.getClassLoader());
            this.description = (String) in.readValue(Review.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue picks the encoding from the runtime type of customer. A Parcelable goes
            // through its writeToParcel, a Serializable through Java serialization, and null
            // through the null tag. Any other type makes writeValue throw a RuntimeException.
            dest.writeValue(customer);
            dest.writeValue(createdAt);
            dest.writeValue(updatedAt);
            dest.writeValue(id);
            dest.writeValue(rating);
            dest.writeValue(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Review> CREATOR = new Creator<Review>() {
            @Override
            public Review createFromParcel(Parcel source) {
                return new Review(source);
            }
            @Override
            public Review[] newArray(int size) {
                return new Review[size];
            }
        };
    }

    /**
     * A service the vendor offers, with its own position, trainer, timing and description, plus
     * its rate cards and weekly session schedule.
     */
    public static class Service implements Parcelable, Serializable {

        @SerializedName("_id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("lon")
        @Expose
        private String lon;
        @SerializedName("service_trainer")
        @Expose
        private String serviceTrainer;
        @SerializedName("timing")
        @Expose
        private String timing;
        @SerializedName("short_description")
        @Expose
        private String shortDescription;
        /**
         * Elements are Ratecard_, not Ratecard. The two classes are parcelled under their own
         * class names and cannot be cast to each other.
         */
        @SerializedName("ratecards")
        @Expose
        private List<Ratecard_> ratecards;
        /**
         * Filled from the key "workoutsessionschedules". Each entry is one Trialschedule holding a
         * weekday and its slots.
         */
        @SerializedName("workoutsessionschedules")
        @Expose
        private List<Trialschedule> workoutSessionSchedule;

        public Service() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getServiceTrainer() {
            return serviceTrainer;
        }

        public void setServiceTrainer(String serviceTrainer) {
            this.serviceTrainer = serviceTrainer;
        }

        public String getTiming() {
            return timing;
        }

        public void setTiming(String timing) {
            this.timing = timing;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public List<Ratecard_> getRatecards() {
            return ratecards;
        }

        public void setRatecards(List<Ratecard_> ratecards) {
            this.ratecards = ratecards;
        }

        public List<Trialschedule> getWorkoutSessionSchedule() {
            return workoutSessionSchedule;
        }

        public void setWorkoutSessionSchedule(List<Trialschedule> workoutSessionSchedule) {
            this.workoutSessionSchedule = workoutSessionSchedule;
        }

        /**
         * Reads nine values in write order. The two lists come last, so moving either list must be
         * mirrored in writeToParcel.
         */
        protected Service(Parcel in) {
            this.id = (Integer) in.readValue(Service.class.getClassLoader());
            this.name = (String) in.readValue(Service.class.getClassLoader());
            this.lat = (String) in.readValue(Service.class.getClassLoader());
            this.lon = (String) in.readValue(Service.class.getClassLoader());
            this.serviceTrainer = (String) in.readValue(Service.class.getClassLoader());
            this.timing = (String) in.readValue(Service.class.getClassLoader());
            this.shortDescription = (String) in.readValue(Service.class.getClassLoader());
            this.ratecards = (List<Ratecard_>) in.readValue(Service.class.getClassLoader());
            this.workoutSessionSchedule = (List<Trialschedule>) in.readValue(Service.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(name);
            dest.writeValue(lat);
            dest.writeValue(lon);
            dest.writeValue(serviceTrainer);
            dest.writeValue(timing);
            dest.writeValue(shortDescription);
            // Each list element is written through its own writeToParcel, so a Service carries its
            // whole schedule inside the parcel, down to each Slot.
            dest.writeValue(ratecards);
            dest.writeValue(workoutSessionSchedule);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Service> CREATOR = new Creator<Service>() {
            @Override
            public Service createFromParcel(Parcel source) {
                return new Service(source);
            }
            @Override
            public Service[] newArray(int size) {
                return new Service[size];
            }
        };
    }

    /**
     * Finder-level price entry: id, order, type, duration and validity with their unit strings,
     * regular and special price, a direct-payment flag and the service name.
     */
    public static class Ratecard implements Parcelable, Serializable {

        @SerializedName("_id")
        @Expose
        private Integer id;
        /**
         * Order is a string, so if it is ever sorted as text, "10" comes before "9".
         */
        @SerializedName("order")
        @Expose
        private String order;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("duration")
        @Expose
        private String duration;
        @SerializedName("duration_type")
        @Expose
        private String durationType;
        /**
         * Validity is an Integer count whose unit is the separate validityType string, while
         * duration is held as text.
         */
        @SerializedName("validity")
        @Expose
        private Integer validity;
        @SerializedName("validity_type")
        @Expose
        private String validityType;
        /**
         * Both prices are strings; arithmetic or comparison needs parsing first, for example
         * "1500" into 1500.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("special_price")
        @Expose
        private String specialPrice;
        @SerializedName("direct_payment_enable")
        @Expose
        private String directPaymentEnable;
        @SerializedName("service_name")
        @Expose
        private String serviceName;

        public Ratecard() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDurationType() {
            return durationType;
        }

        public void setDurationType(String durationType) {
            this.durationType = durationType;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getDirectPaymentEnable() {
            return directPaymentEnable;
        }

        public void setDirectPaymentEnable(String directPaymentEnable) {
            this.directPaymentEnable = directPaymentEnable;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * Reads 11 values in the order writeToParcel writes them, from id to serviceName.
         */
        protected Ratecard(Parcel in) {
            this.id = (Integer) in.readValue(Ratecard.class.getClassLoader());
            this.order = (String) in.readValue(Ratecard.class.getClassLoader());
            this.type = (String) in.readValue(Ratecard.class.getClassLoader());
            this.duration = (String) in.readValue(Ratecard.class.getClassLoader());
            this.durationType = (String) in.readValue(Ratecard.class.getClassLoader());
            this.validity = (Integer) in.readValue(Ratecard.class.getClassLoader());
            this.validityType = (String) in.readValue(Ratecard.class.getClassLoader());
            this.price = (String) in.readValue(Ratecard.class.getClassLoader());
            this.specialPrice = (String) in.readValue(Ratecard.class.getClassLoader());
            this.directPaymentEnable = (String) in.readValue(Ratecard.class.getClassLoader());
            this.serviceName = (String) in.readValue(Ratecard.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(order);
            dest.writeValue(type);
            dest.writeValue(duration);
            dest.writeValue(durationType);
            dest.writeValue(validity);
            dest.writeValue(validityType);
            dest.writeValue(price);
            dest.writeValue(specialPrice);
            dest.writeValue(directPaymentEnable);
            dest.writeValue(serviceName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used when a Finder reads its ratecards list, since each element was written with the
         * Ratecard class name.
         */
        public static final Creator<Ratecard> CREATOR = new Creator<Ratecard>() {
            @Override
            public Ratecard createFromParcel(Parcel source) {
                return new Ratecard(source);
            }
            @Override
            public Ratecard[] newArray(int size) {
                return new Ratecard[size];
            }
        };
    }

    /**
     * Service-level price entry. Compared with Ratecard, it adds days, sessions, remarks and
     * showOnFitmania and has no serviceName.
     */
    public static class Ratecard_ implements Parcelable, Serializable {

        @SerializedName("_id")
        @Expose
        private Integer id;
        @SerializedName("order")
        @Expose
        private String order;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("duration")
        @Expose
        private String duration;
        @SerializedName("duration_type")
        @Expose
        private String durationType;
        /**
         * Days and sessions are Integers, so each is null rather than 0 when the JSON omits it.
         */
        @SerializedName("days")
        @Expose
        private Integer days;
        @SerializedName("sessions")
        @Expose
        private Integer sessions;
        @SerializedName("validity")
        @Expose
        private Integer validity;
        @SerializedName("validity_type")
        @Expose
        private String validityType;
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("special_price")
        @Expose
        private String specialPrice;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("show_on_fitmania")
        @Expose
        private String showOnFitmania;
        @SerializedName("direct_payment_enable")
        @Expose
        private String directPaymentEnable;

        public Ratecard_() {
        }

        /**
         * getDuration_type and setDuration_type read and write the same durationType field as
         * getDurationType and setDurationType, so each pair sees the other's changes.
         */
        public String getDuration_type() {
            return durationType;
        }

        public void setDuration_type(String duration_type) {
            this.durationType = duration_type;
        }

        /**
         * getValidity_type and setValidity_type reach the same validityType field as
         * getValidityType and setValidityType.
         */
        public String getValidity_type() {
            return validityType;
        }

        public void setValidity_type(String validity_type) {
            this.validityType = validity_type;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDurationType() {
            return durationType;
        }

        public void setDurationType(String durationType) {
            this.durationType = durationType;
        }

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public Integer getSessions() {
            return sessions;
        }

        public void setSessions(Integer sessions) {
            this.sessions = sessions;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getShowOnFitmania() {
            return showOnFitmania;
        }

        public void setShowOnFitmania(String showOnFitmania) {
            this.showOnFitmania = showOnFitmania;
        }

        public String getDirectPaymentEnable() {
            return directPaymentEnable;
        }

        public void setDirectPaymentEnable(String directPaymentEnable) {
            this.directPaymentEnable = directPaymentEnable;
        }

        /**
         * Reads 14 values. Days and sessions sit between durationType and validity, the same place
         * writeToParcel puts them.
         */
        protected Ratecard_(Parcel in) {
            this.id = (Integer) in.readValue(Ratecard_.class.getClassLoader());
            this.order = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.type = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.duration = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.durationType = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.days = (Integer) in.readValue(Ratecard_.class.getClassLoader());
            this.sessions = (Integer) in.readValue(Ratecard_.class.getClassLoader());
            this.validity = (Integer) in.readValue(Ratecard_.class.getClassLoader());
            this.validityType = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.price = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.specialPrice = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.remarks = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.showOnFitmania = (String) in.readValue(Ratecard_.class.getClassLoader());
            this.directPaymentEnable = (String) in.readValue(Ratecard_.class.getClassLoader());
        }

        /**
         * Writes the 14 fields in declaration order. A field added to this class needs a matching
         * readValue at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(order);
            dest.writeValue(type);
            dest.writeValue(duration);
            dest.writeValue(durationType);
            dest.writeValue(days);
            dest.writeValue(sessions);
            dest.writeValue(validity);
            dest.writeValue(validityType);
            dest.writeValue(price);
            dest.writeValue(specialPrice);
            dest.writeValue(remarks);
            dest.writeValue(showOnFitmania);
            dest.writeValue(directPaymentEnable);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Ratecard_> CREATOR = new Creator<Ratecard_>() {
            @Override
            public Ratecard_ createFromParcel(Parcel source) {
                return new Ratecard_(source);
            }
            @Override
            public Ratecard_[] newArray(int size) {
                return new Ratecard_[size];
            }
        };
    }

    /**
     * A named offering of the vendor, held as id, name and slug.
     */
    public static class Offering implements Parcelable, Serializable {

        @SerializedName("_id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("slug")
        @Expose
        private String slug;

        public Offering() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        /**
         * Reads id, name and slug in write order.
         */
        protected Offering(Parcel in) {
            this.id = (Integer) in.readValue(Offering.class.getClassLoader());
            this.name = (String) in.readValue(Offering.class.getClassLoader());
            this.slug = (String) in.readValue(Offering.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(name);
            dest.writeValue(slug);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Offering> CREATOR = new Creator<Offering>() {
            @Override
            public Offering createFromParcel(Parcel source) {
                return new Offering(source);
            }
            @Override
            public Offering[] newArray(int size) {
                return new Offering[size];
            }
        };
    }

    /**
     * A named facility, held as id, name and slug. It has the same shape as Offering and Location
     * but is a separate type: Parcel records this class name and rebuilds a Facility, never one of
     * the others.
     */
    public static class Facility implements Parcelable, Serializable {

        @SerializedName("_id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("slug")
        @Expose
        private String slug;

        public Facility() {
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        /**
         * Reads id, name and slug in write order.
         */
        protected Facility(Parcel in) {
            this.id = (Integer) in.readValue(Facility.class.getClassLoader());
            this.name = (String) in.readValue(Facility.class.getClassLoader());
            this.slug = (String) in.readValue(Facility.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(name);
            dest.writeValue(slug);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Facility> CREATOR = new Creator<Facility>() {
            @Override
            public Facility createFromParcel(Parcel source) {
                return new Facility(source);
            }
            @Override
            public Facility[] newArray(int size) {
                return new Facility[size];
            }
        };
    }

    /**
     * One weekday of the session schedule, with the list of slots on that day.
     */
    public static class Trialschedule implements Parcelable, Serializable {

        /**
         * The weekday is stored as sent; nothing here maps it to a day number.
         */
        @SerializedName("weekday")
        @Expose
        private String weekday;
        @SerializedName("slots")
        @Expose
        private List<Slot> slots;

        public Trialschedule() {
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public List<Slot> getSlots() {
            return slots;
        }

        public void setSlots(List<Slot> slots) {
            this.slots = slots;
        }

        /**
         * Reads the weekday, then the slot list. Its Slot elements are rebuilt through
         * Slot.CREATOR, found with this class loader.
         */
        protected Trialschedule(Parcel in) {
            this.weekday = (String) in.readValue(Trialschedule.class.getClassLoader());
            this.slots = (List<Slot>) in.readValue(Trialschedule.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(weekday);
            dest.writeValue(slots);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Trialschedule> CREATOR = new Creator<Trialschedule>() {
            @Override
            public Trialschedule createFromParcel(Parcel source) {
                return new Trialschedule(source);
            }
            @Override
            public Trialschedule[] newArray(int size) {
                return new Trialschedule[size];
            }
        };
    }

    /**
     * One time slot: a start time in 24-hour form, a start time, an end time and a slot time
     * string, parcelled in that order.
     */
    public static class Slot implements Parcelable, Serializable {

        /**
         * Gson fills this 24-hour start time independently of startTime under a different key, and
         * nothing here keeps the two consistent.
         */
        @SerializedName("start_time24_hour_format")
        @Expose
        private String startTime24HourFormat;
        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("end_time")
        @Expose
        private String endTime;
        @SerializedName("slot_time")
        @Expose
        private String slotTime;

        public Slot() {
        }

        public String getStartTime24HourFormat() {
            return startTime24HourFormat;
        }

        public void setStartTime24HourFormat(String startTime24HourFormat) {
            this.startTime24HourFormat = startTime24HourFormat;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSlotTime() {
            return slotTime;
        }

        public void setSlotTime(String slotTime) {
            this.slotTime = slotTime;
        }

        /**
         * Reads the four strings in write order. Since all are strings, a swapped pair would not
         * fail a cast and would just show the wrong time.
         */
        protected Slot(Parcel in) {
            this.startTime24HourFormat = (String) in.readValue(Slot.class.getClassLoader());
            this.startTime = (String) in.readValue(Slot.class.getClassLoader());
            this.endTime = (String) in.readValue(Slot.class.getClassLoader());
            this.slotTime = (String) in.readValue(Slot.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(startTime24HourFormat);
            dest.writeValue(startTime);
            dest.writeValue(endTime);
            dest.writeValue(slotTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Slot> CREATOR = new Creator<Slot>() {
            @Override
            public Slot createFromParcel(Parcel source) {
                return new Slot(source);
            }
            @Override
            public Slot[] newArray(int size) {
                return new Slot[size];
            }
        };
    }

    /**
     * Gson calls this constructor and then sets fields, so a JSON without "statusfinder" or
     * "trials_booked_status" leaves 0 and false.
     */
    public VendorDetailOutputModelNew() {
    }

    public int getStatusfinder() {
        return statusfinder;
    }

    public void setStatusfinder(int statusfinder) {
        this.statusfinder = statusfinder;
    }

    public boolean isTrialsBooked() {
        return trialsBooked;
    }

    public void setTrialsBooked(boolean trialsBooked) {
        this.trialsBooked = trialsBooked;
    }

    public Finder getFinder() {
        return finder;
    }

    public void setFinder(Finder finder) {
        this.finder = finder;
    }

    /**
     * Reads the status, the flag and the Finder in write order. For a parcel written by
     * writeToParcel below, the first two values are never null, because they were boxed from
     * primitives, so unboxing them here does not throw.
     */
    protected VendorDetailOutputModelNew(Parcel in) {
        this.statusfinder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trialsBooked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Rebuilding the Finder goes through Finder.CREATOR, which in turn rebuilds the whole
        // nested tree.
        this.finder = (Finder) in.readValue(VendorDetailOutputModelNew.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int and the boolean are autoboxed to Integer and Boolean, which are the types the
        // Parcel constructor casts them back to.
        dest.writeValue(statusfinder);
        dest.writeValue(trialsBooked);
        // Written last, so a parcel holding a large vendor tree puts all of it after the two small
        // root values.
        dest.writeValue(finder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the root object, and through it the
     * nested Finder tree.
     */
    public static final Creator<VendorDetailOutputModelNew> CREATOR = new Creator<VendorDetailOutputModelNew>() {
        @Override
        public VendorDetailOutputModelNew createFromParcel(Parcel source) {
            return new VendorDetailOutputModelNew(source);
        }
        @Override
        public VendorDetailOutputModelNew[] newArray(int size) {
            return new VendorDetailOutputModelNew[size];
        }
    };
}
