/*
 * Holds a Gson-decoded benefit entry with a title, text, icon, background colour and text colour,
 * passable between Android components as a Parcelable. Its hand-written parcel code writes the
 * five strings in the fixed order bg_color, icon, textcolor, text, title, and the Parcel
 * constructor reads them back in that same order. The field names keep the JSON spellings, so the
 * accessors are getBg_color and getTextcolor.
 */
package com.talrolio.fitternity.models.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbandonedCartNotifBenefitsItem implements Parcelable {

    @SerializedName("bg_color")
    @Expose
    private String bg_color;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("textcolor")
    @Expose
    private String textcolor;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The public no-argument constructor gives Gson and callers an empty item to fill through the
     * setters.
     */
    public AbandonedCartNotifBenefitsItem() {
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every slot is a String, so a change in read order would not throw. For example, reading icon
     * first would put the background colour into icon.
     */
    protected AbandonedCartNotifBenefitsItem(Parcel in) {
        this.bg_color = (String) in.readValue(AbandonedCartNotifBenefitsItem.class.getClassLoader());
        this.icon = (String) in.readValue(AbandonedCartNotifBenefitsItem.class.getClassLoader());
        this.textcolor = (String) in.readValue(AbandonedCartNotifBenefitsItem.class.getClassLoader());
        this.text = (String) in.readValue(AbandonedCartNotifBenefitsItem.class.getClassLoader());
        this.title = (String) in.readValue(AbandonedCartNotifBenefitsItem.class.getClassLoader());
    }

    /**
     * The write order here is the parcel layout that the constructor above depends on, one value
     * per field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bg_color);
        dest.writeValue(icon);
        dest.writeValue(textcolor);
        dest.writeValue(text);
        dest.writeValue(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this factory through the public static CREATOR field and calls
     * createFromParcel for each item it unparcels.
     */
    public static final Creator<AbandonedCartNotifBenefitsItem> CREATOR = new Creator<AbandonedCartNotifBenefitsItem>() {
        @Override
        public AbandonedCartNotifBenefitsItem createFromParcel(Parcel source) {
            return new AbandonedCartNotifBenefitsItem(source);
        }
        @Override
        public AbandonedCartNotifBenefitsItem[] newArray(int size) {
            return new AbandonedCartNotifBenefitsItem[size];
        }
    };
}
