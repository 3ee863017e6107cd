/*
 * Carries no data: a Parcelable and Serializable shell whose parcel form is empty, so passing an
 * Author through a Parcel or Bundle only recreates a blank instance.
 */
package com.talrolio.fitternity.models.rest;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Author implements Parcelable, Serializable {


    public Author() {
    }

    protected Author(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel source) {
            return new Author(source);
        }
        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };
}
