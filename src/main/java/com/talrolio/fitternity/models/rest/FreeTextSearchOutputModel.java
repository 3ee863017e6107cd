/*
 * Response of the free-text search: Gson fills a list of results from the "results" key, and the
 * whole response can travel through a Parcel as one list value.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeTextSearchOutputModel implements Parcelable {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public FreeTextSearchOutputModel() {
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    protected FreeTextSearchOutputModel(Parcel in) {
        // Unchecked cast of the list that readValue rebuilds; the elements come back only if each
        // Result could be written by Parcel.writeValue.
        this.results = (List<Result>) in.readValue(FreeTextSearchOutputModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole list is written as one value, so a null list is read back as null, not as an
        // empty list.
        dest.writeValue(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreeTextSearchOutputModel> CREATOR = new Creator<FreeTextSearchOutputModel>() {
        @Override
        public FreeTextSearchOutputModel createFromParcel(Parcel source) {
            return new FreeTextSearchOutputModel(source);
        }
        @Override
        public FreeTextSearchOutputModel[] newArray(int size) {
            return new FreeTextSearchOutputModel[size];
        }
    };
}
