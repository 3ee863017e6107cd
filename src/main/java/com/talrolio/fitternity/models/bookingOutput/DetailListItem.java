/*
 * Models one row as given by JSON: a label and value, with an optional price, info text, text
 * colour and header flag. It is Parcelable so lists of rows can be passed between Android
 * components. The Parcel constructor must read the six slots in the order writeToParcel writes
 * them.
 */
package com.talrolio.fitternity.models.bookingOutput;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailListItem implements Parcelable {

    @Expose
    @SerializedName("field")
    private String field;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("info_text")
    private String infoText;

    /**
     * A primitive boolean, so a missing or null JSON key leaves it false.
     */
    @Expose
    @SerializedName("is_header")
    private boolean is_header;

    @Expose
    @SerializedName("text_color")
    private String textColor;

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public boolean isIs_header() {
        return is_header;
    }

    public void setIs_header(boolean is_header) {
        this.is_header = is_header;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.field);
        dest.writeString(this.value);
        dest.writeString(this.price);
        dest.writeString(this.infoText);
        // The flag is stored as one byte, 1 for true and 0 for false. The Parcel constructor reads
        // any non-zero byte back as true.
        dest.writeByte(is_header ? (byte) 1 : (byte) 0);
        dest.writeString(this.textColor);
    }

    public DetailListItem() {
    }

    /**
     * Fills only field and value. price, infoText and textColor stay null and is_header stays
     * false, and a row built here parcels with those defaults.
     */
    public DetailListItem(String field,String value){
        this.field=field;
        this.value=value;
    }

    /**
     * Reads back in the exact order of writeToParcel: field, value, price, infoText, the header
     * byte, then textColor.
     */
    protected DetailListItem(Parcel in) {
        this.field = in.readString();
        this.value = in.readString();
        this.price = in.readString();
        this.infoText = in.readString();
        this.is_header = in.readByte() != 0;
        this.textColor = in.readString();
    }

    public static final Parcelable.Creator<DetailListItem> CREATOR = new Parcelable.Creator<DetailListItem>() {
        public DetailListItem createFromParcel(Parcel source) {
            return new DetailListItem(source);
        }

        public DetailListItem[] newArray(int size) {
            return new DetailListItem[size];
        }
    };
}
