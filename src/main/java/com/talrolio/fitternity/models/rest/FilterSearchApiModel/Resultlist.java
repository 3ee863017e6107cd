/*
 * Pairs an Object__ with its object_type string, filled by Gson. The pair can be passed through a
 * Parcel. Equality and the hash code look only at the wrapped Object__ and ignore objectType. Both
 * parcel methods handle object first and objectType second.
 */
package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resultlist implements Parcelable {

    @SerializedName("object_type")
    @Expose
    private String objectType;
    @SerializedName("object")
    @Expose
    private Object__ object;

    /**
     *
     * @return
     * The object
     */
    public Object__ getObject() {
        return object;
    }

    /**
     *
     * @param object
     * The object
     */
    public void setObject(Object__ object) {
        this.object = object;
    }

    /**
     *
     * @return
     * The objectType
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     *
     * @param objectType
     * The object_type
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resultlist)) return false;

        Resultlist that = (Resultlist) o;

        // Object__ does not override equals, so this compares identity. Two instances are equal
        // only when they wrap the same Object__, and a copy rebuilt from a Parcel is not equal to
        // its source. object must be non-null here and in hashCode.
        return object.equals(that.object);

    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }


    protected Resultlist(Parcel in) {
        object = (Object__) in.readValue(Object__.class.getClassLoader());
        objectType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag and the Parcelable's class name, so readValue can rebuild
        // the Object__, or return null if null was written.
        dest.writeValue(object);
        dest.writeString(objectType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Resultlist> CREATOR = new Creator<Resultlist>() {
        @Override
        public Resultlist createFromParcel(Parcel in) {
            return new Resultlist(in);
        }

        @Override
        public Resultlist[] newArray(int size) {
            return new Resultlist[size];
        }
    };
}
