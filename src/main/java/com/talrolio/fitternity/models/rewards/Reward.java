/*
 * Describes one reward offered to the user, filled by Gson from keys such as reward_type,
 * quantity_type and gallery, and passed between Android components as a Parcelable. writeToParcel
 * writes the eight fields with writeValue and the Parcel constructor reads them back in the same
 * order, with any null written as null and read back as null. The nested Payload holds the
 * reward's amount and parcels itself the same way, so it travels inside the Reward's parcel as a
 * nested Parcelable.
 */
package com.talrolio.fitternity.models.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Reward implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("reward_type")
    @Expose
    private String rewardType;
    @SerializedName("payload")
    @Expose
    private Payload payload;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed so that a reply without "quantity" leaves it null rather than 0.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("quantity_type")
    @Expose
    private String quantityType;
    @SerializedName("gallery")
    @Expose
    private List<String> gallery;
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Declared both Parcelable and Serializable, so it can travel in a Parcel or through Java
     * serialization; its one field is a boxed Integer, so a missing "amount" stays null instead of
     * 0.
     */
    public static class Payload implements Parcelable, Serializable {

        @SerializedName("amount")
        @Expose
        private Integer amount;

        public Payload() {
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        /**
         * readValue gives back null when writeToParcel wrote a null amount, so the cast to Integer
         * keeps that null.
         */
        protected Payload(Parcel in) {
            this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(amount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Payload> CREATOR = new Creator<Payload>() {
            @Override
            public Payload createFromParcel(Parcel source) {
                return new Payload(source);
            }
            @Override
            public Payload[] newArray(int size) {
                return new Payload[size];
            }
        };
    }

    public Reward() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getQuantityType() {
        return quantityType;
    }

    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this Reward.
     */
    public List<String> getGallery() {
        return gallery;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Eight reads in writeToParcel's order. payload comes back as a Payload because writeValue
     * stored it as a Parcelable together with its class name, which this class's loader resolves;
     * gallery comes back as the list Parcel rebuilds, cast unchecked to List<String>.
     */
    protected Reward(Parcel in) {
        this.title = (String) in.readValue(Reward.class.getClassLoader());
        this.rewardType = (String) in.readValue(Reward.class.getClassLoader());
        this.payload = (Payload) in.readValue(Reward.class.getClassLoader());
        this.image = (String) in.readValue(Reward.class.getClassLoader());
        this.quantity = (Integer) in.readValue(Reward.class.getClassLoader());
        this.quantityType = (String) in.readValue(Reward.class.getClassLoader());
        this.gallery = (List<String>) in.readValue(Reward.class.getClassLoader());
        this.id = (Integer) in.readValue(Reward.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(rewardType);
        dest.writeValue(payload);
        dest.writeValue(image);
        dest.writeValue(quantity);
        dest.writeValue(quantityType);
        dest.writeValue(gallery);
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by code that reads a Reward from a Parcel directly, and by readValue when a Reward is
     * nested inside another parcel.
     */
    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel source) {
            return new Reward(source);
        }
        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };
}
