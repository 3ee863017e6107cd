/*
 * One bookmarked listing as parsed by Gson: city, rating count and average, cover images, a
 * location, lists of offerings and photos, an id, a title and a slug. Location, Offering and Photo
 * are small nested holders of one string each, and each is both Parcelable and Serializable. That
 * lets a whole Bookmarksfinder, nested objects and lists included, be written into a Parcel.
 * writeToParcel writes the eleven fields with writeValue in a fixed order, and the Parcel
 * constructor reads them back in the same order. CREATOR is the entry point Android uses to
 * rebuild the object.
 */
package com.talrolio.fitternity.models.filtersModel.bookmarkModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Bookmarksfinder implements Parcelable {

    @SerializedName("city")
    @Expose
    private String city;
    /**
     * A boxed Integer, so a missing total_rating_count stays null, and callers that unbox it must
     * check for null first.
     */
    @SerializedName("total_rating_count")
    @Expose
    private Integer totalRatingCount;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    /**
     * A primitive double, unlike the count above. A missing average_rating leaves 0.0, which
     * cannot be told apart from a real zero rating.
     */
    @SerializedName("average_rating")
    @Expose
    private double averageRating;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("finder_coverimage")
    @Expose
    private String finderCoverimage;
    @SerializedName("offerings")
    @Expose
    private List<Offering> offerings;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;
    /**
     * Filled from the JSON "_id" key. It is boxed, so it is null when the key is absent.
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

    /**
     * Holds one photo URL. It is Serializable as well as Parcelable, so it also works where Java
     * serialization is used instead of a Parcel.
     */
    public static class Photo implements Parcelable, Serializable {

        @SerializedName("url")
        @Expose
        private String url;

        public Photo() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reads the single value that writeToParcel writes. readValue returns null if url was null
         * when written.
         */
        protected Photo(Parcel in) {
            this.url = (String) in.readValue(Photo.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static CREATOR field by reflection when readValue meets a
         * Photo inside the photos list.
         */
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
     * Holds the location name. It goes into the parcel as a nested Parcelable, written and read by
     * writeValue and readValue in Bookmarksfinder.
     */
    public static class Location implements Parcelable, Serializable {

        @SerializedName("name")
        @Expose
        public String name;

        public Location() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        protected Location(Parcel in) {
            this.name = (String) in.readValue(Location.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(name);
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
     * Holds one offering name and has the same shape as Location. The offerings list is a List of
     * these.
     */
    public static class Offering implements Parcelable, Serializable {

        @SerializedName("name")
        @Expose
        public String name;

        public Offering() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        protected Offering(Parcel in) {
            this.name = (String) in.readValue(Offering.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(name);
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
     * No-argument constructor used by Gson, and by code that fills the object through the setters.
     */
    public Bookmarksfinder() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getTotalRatingCount() {
        return totalRatingCount;
    }

    public void setTotalRatingCount(Integer totalRatingCount) {
        this.totalRatingCount = totalRatingCount;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getFinderCoverimage() {
        return finderCoverimage;
    }

    public void setFinderCoverimage(String finderCoverimage) {
        this.finderCoverimage = finderCoverimage;
    }

    public List<Offering> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<Offering> offerings) {
        this.offerings = offerings;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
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

    /**
     * Reads the values in exactly the order writeToParcel writes them. A mismatch shifts every
     * later slot, and the casts then fail with ClassCastException or assign a wrong value of the
     * same type.
     */
    protected Bookmarksfinder(Parcel in) {
        this.city = (String) in.readValue(Bookmarksfinder.class.getClassLoader());
        this.totalRatingCount = (Integer) in.readValue(Bookmarksfinder.class.getClassLoader());
        this.coverimage = (String) in.readValue(Bookmarksfinder.class.getClassLoader());
        // averageRating is written as an autoboxed Double that is never null, so the unboxing here
        // cannot throw. A boxed primitive needs no class loader.
        this.averageRating = (Double) in.readValue(Double.class.getClassLoader());
        // The class loader lets readValue find the nested Location class and its CREATOR. The
        // result is null if location was null when written.
        this.location = (Location) in.readValue(Bookmarksfinder.class.getClassLoader());
        this.finderCoverimage = (String) in.readValue(Bookmarksfinder.class.getClassLoader());
        // writeValue stores a List element by element, and readValue rebuilds it as an ArrayList,
        // recreating each Offering through its CREATOR. The generic cast is unchecked.
        this.offerings = (List<Offering>) in.readValue(Bookmarksfinder.class.getClassLoader());
        this.photos = (List<Photo>) in.readValue(Bookmarksfinder.class.getClassLoader());
        this.id = (Integer) in.readValue(Bookmarksfinder.class.getClassLoader());
        this.title = (String) in.readValue(Bookmarksfinder.class.getClassLoader());
        this.slug = (String) in.readValue(Bookmarksfinder.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(city);
        dest.writeValue(totalRatingCount);
        dest.writeValue(coverimage);
        // The primitive is autoboxed to a Double here, which matches the Double cast in the Parcel
        // constructor.
        dest.writeValue(averageRating);
        dest.writeValue(location);
        dest.writeValue(finderCoverimage);
        dest.writeValue(offerings);
        dest.writeValue(photos);
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(slug);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Bookmarksfinder> CREATOR = new Creator<Bookmarksfinder>() {
        @Override
        public Bookmarksfinder createFromParcel(Parcel source) {
            return new Bookmarksfinder(source);
        }
        @Override
        public Bookmarksfinder[] newArray(int size) {
            return new Bookmarksfinder[size];
        }
    };
}
