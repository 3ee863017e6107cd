/*
 * An address with up to three lines, a landmark and a geometry, read from JSON by Gson and carried
 * between Android components either as a Parcelable or through Java serialization. The Parcel
 * constructor reads the five values in the same order writeToParcel writes them: line1, line2,
 * line3, landmark, geometry.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Multiaddress implements Parcelable, Serializable {

    @SerializedName("line1")
    @Expose
    private String line1;
    @SerializedName("line2")
    @Expose
    private String line2;
    @SerializedName("line3")
    @Expose
    private String line3;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    /**
     * Must be a type Parcel.writeValue accepts, such as a Parcelable or Serializable, or
     * writeToParcel throws when it reaches this field; Java serialization of a Multiaddress
     * likewise needs it to be Serializable.
     */
    @SerializedName("geometry")
    @Expose
    private com.talrolio.fitternity.models.search.Geometry geometry;

    public Multiaddress() {
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLine3() {
        return line3;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public com.talrolio.fitternity.models.search.Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(com.talrolio.fitternity.models.search.Geometry geometry) {
        this.geometry = geometry;
    }

    /**
     * Every field is restored by readValue, which also carries nulls, so missing address lines
     * survive a round trip as null.
     */
    protected Multiaddress(Parcel in) {
        this.line1 = (String) in.readValue(Multiaddress.class.getClassLoader());
        this.line2 = (String) in.readValue(Multiaddress.class.getClassLoader());
        this.line3 = (String) in.readValue(Multiaddress.class.getClassLoader());
        this.landmark = (String) in.readValue(Multiaddress.class.getClassLoader());
        // A Parcelable value is rebuilt with the supplied class loader, so Multiaddress's loader
        // must be able to find the geometry class.
        this.geometry = (com.talrolio.fitternity.models.search.Geometry) in.readValue(Multiaddress.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(line1);
        dest.writeValue(line2);
        dest.writeValue(line3);
        dest.writeValue(landmark);
        // Geometry is written last to match the read order; a null is written as a null marker and
        // read back as null.
        dest.writeValue(geometry);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Multiaddress> CREATOR = new Creator<Multiaddress>() {
        @Override
        public Multiaddress createFromParcel(Parcel source) {
            return new Multiaddress(source);
        }
        @Override
        public Multiaddress[] newArray(int size) {
            return new Multiaddress[size];
        }
    };
}
