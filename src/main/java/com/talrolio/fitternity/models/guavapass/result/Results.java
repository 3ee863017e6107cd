/*
 * Holds the top-level search payload: a list of Resultlist hits and one Aggregationlist, both
 * filled by Gson from the keys resultlist and aggregationlist. writeToParcel writes the list first
 * and the aggregation second, and the Parcel constructor reads them in that order. The list is
 * read with Resultlist.CREATOR, while the aggregation's class is resolved from the name
 * writeParcelable stored.
 */
package com.talrolio.fitternity.models.guavapass.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Results implements Parcelable {
@Expose
@SerializedName("resultlist")
private List<Resultlist> resultlist = new ArrayList<Resultlist>();
@Expose
@SerializedName("aggregationlist")
private Aggregationlist aggregationlist;

/**
* 
* @return
* The resultlist
*/
public List<Resultlist> getResultlist() {
return resultlist;
}

/**
* 
* @param resultlist
* The resultlist
*/
public void setResultlist(List<Resultlist> resultlist) {
this.resultlist = resultlist;
}

/**
* 
* @return
* The aggregationlist
*/
public Aggregationlist getAggregationlist() {
return aggregationlist;
}

/**
* 
* @param aggregationlist
* The aggregationlist
*/
public void setAggregationlist(Aggregationlist aggregationlist) {
this.aggregationlist = aggregationlist;
}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count and each Resultlist's own fields, but not their
        // class names. Reading back therefore names Resultlist.CREATOR explicitly.
        dest.writeTypedList(this.resultlist);
        dest.writeParcelable(this.aggregationlist, flags);
    }

    public Results() {
    }

    protected Results(Parcel in) {
        // createTypedArrayList returns a new list built from the stored count. When a null list
        // was written, the count is -1 and the result is null.
        this.resultlist = in.createTypedArrayList(Resultlist.CREATOR);
        // Aggregationlist must be Parcelable for writeParcelable to accept it. Its class is found
        // through this loader from the name written above.
        this.aggregationlist = in.readParcelable(Aggregationlist.class.getClassLoader());
    }

    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel source) {
            return new Results(source);
        }

        @Override
        public Results[] newArray(int size) {
            return new Results[size];
        }
    };
}
