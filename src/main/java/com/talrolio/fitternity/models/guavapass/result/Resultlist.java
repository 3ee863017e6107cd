/*
 * Wraps one search hit as an Object record plus a string naming the record's type, filled by Gson
 * from the keys object and object_type. To parcel it, writeToParcel stores the nested record with
 * writeParcelable and then the type string. The Parcel constructor reads them back in that same
 * order, resolving the record's class with this package's class loader.
 */
package com.talrolio.fitternity.models.guavapass.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resultlist implements Parcelable{
    @Expose
    @SerializedName("object")
    private Object object;
    @Expose
    @SerializedName("object_type")
    private String objectType;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the record's own fields. A null object is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.object, flags);
        dest.writeString(this.objectType);
    }

    public Resultlist() {}

    protected Resultlist(Parcel in) {
        // The class loader lets readParcelable resolve the class name written above and find
        // Object.CREATOR. The type string is read after it because it was written after it.
        this.object = in.readParcelable(Object.class.getClassLoader());
        this.objectType = in.readString();
    }

    /**
     * Results rebuilds its hit list through this creator via createTypedArrayList.
     */
    public static final Parcelable.Creator<Resultlist> CREATOR = new Parcelable.Creator<Resultlist>() {
        @Override
        public Resultlist createFromParcel(Parcel source) {
            return new Resultlist(source);
        }

        @Override
        public Resultlist[] newArray(int size) {
            return new Resultlist[size];
        }
    };
}
