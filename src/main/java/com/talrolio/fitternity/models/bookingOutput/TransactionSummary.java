/*
 * Binds a JSON status and a list of summary rows. It parcels them as a nullable Integer slot
 * followed by a typed list of DetailListItem.
 */
package com.talrolio.fitternity.models.bookingOutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionSummary implements Parcelable {
    @SerializedName("status")
    private Integer status;

    /**
     * Starts as an empty list. When Gson builds the object through the no-argument constructor and
     * the summary key is absent, the getter returns an empty list instead of null.
     */
    @SerializedName("summary")
    private List<DetailListItem> summaryDetails = new ArrayList<>();

    public TransactionSummary() {
    }

    /**
     * Private and reached only through CREATOR. The list it reads replaces the initial empty one,
     * and comes back null if null was written.
     */
    private TransactionSummary(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.summaryDetails = in.createTypedArrayList(DetailListItem.CREATOR);
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<DetailListItem> getSummaryDetails() {
        return summaryDetails;
    }

    public void setSummaryDetails(List<DetailListItem> summaryDetails) {
        this.summaryDetails = summaryDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.status);
        dest.writeTypedList(this.summaryDetails);
    }

    public static final Creator<TransactionSummary> CREATOR = new Creator<TransactionSummary>() {
        @Override
        public TransactionSummary createFromParcel(Parcel source) {
            return new TransactionSummary(source);
        }

        @Override
        public TransactionSummary[] newArray(int size) {
            return new TransactionSummary[size];
        }
    };

}
