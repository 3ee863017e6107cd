/*
 * Holds one string key with an integer count, the same layout as Subcategory, filled by Gson from
 * the keys key and count. writeToParcel writes the key and then the count, and the Parcel
 * constructor reads them in that order. Swapping either pair would read the count's bytes as a
 * string.
 */
package com.talrolio.fitternity.models.guavapass.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vendor implements Parcelable{
@Expose
@SerializedName("key")
private String key;
@Expose
@SerializedName("count")
private int count;

/**
* 
* @return
* The key
*/
public String getKey() {
return key;
}

/**
* 
* @param key
* The key
*/
public void setKey(String key) {
this.key = key;
}

/**
* 
* @return
* The count
*/
public int getCount() {
return count;
}

/**
* 
* @param count
* The count
*/
public void setCount(int count) {
this.count = count;
}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the key before the count, matching the read order in the Parcel constructor.
        dest.writeString(this.key);
        dest.writeInt(this.count);
    }

    public Vendor() {
    }

    protected Vendor(Parcel in) {
        this.key = in.readString();
        this.count = in.readInt();
    }

    /**
     * The platform finds this creator by its name when a Vendor is read back from a Parcel.
     */
    public static final Parcelable.Creator<Vendor> CREATOR = new Parcelable.Creator<Vendor>() {
        @Override
        public Vendor createFromParcel(Parcel source) {
            return new Vendor(source);
        }

        @Override
        public Vendor[] newArray(int size) {
            return new Vendor[size];
        }
    };
}
