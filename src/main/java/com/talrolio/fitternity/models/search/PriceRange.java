/*
 * Holds one price figure per activity category plus an overall figure, keyed by the hyphenated
 * JSON names in each SerializedName annotation and passed between Android components as a
 * Parcelable. All nine fields are nullable Doubles, so a category missing from the response stays
 * null. writeToParcel and the Parcel constructor visit the fields in one fixed order, from
 * cross-functional training to zumba. Because every slot has the same type, a mismatch in that
 * order would not throw but would silently move prices between categories.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriceRange implements Parcelable {

    /**
     * Java names cannot contain hyphens, so the annotation maps the hyphenated JSON key onto the
     * camel-case field.
     */
    @SerializedName("cross-functional-training")
    private Double mCrossFunctionalTraining;
    @SerializedName("dance")
    private Double mDance;
    @SerializedName("danzo-fit")
    private Double mDanzoFit;
    @SerializedName("fitness-studios")
    private Double mFitnessStudios;
    @SerializedName("gyms")
    private Double mGyms;
    @SerializedName("mma-and-kick-boxing")
    private Double mMmaAndKickBoxing;
    /**
     * overall is its own JSON key; nothing in this class computes it from the category prices.
     */
    @SerializedName("overall")
    private Double mOverall;
    @SerializedName("swimming")
    private Double mSwimming;
    @SerializedName("zumba")
    private Double mZumba;

    /**
     * 
     * @return
     *     The crossFunctionalTraining
     */
    public Double getCrossFunctionalTraining() {
        return mCrossFunctionalTraining;
    }

    /**
     * 
     * @param crossFunctionalTraining
     *     The cross-functional-training
     */
    public void setCrossFunctionalTraining(Double crossFunctionalTraining) {
        mCrossFunctionalTraining = crossFunctionalTraining;
    }

    /**
     * 
     * @return
     *     The dance
     */
    public Double getDance() {
        return mDance;
    }

    /**
     * 
     * @param dance
     *     The dance
     */
    public void setDance(Double dance) {
        mDance = dance;
    }

    /**
     * 
     * @return
     *     The danzoFit
     */
    public Double getDanzoFit() {
        return mDanzoFit;
    }

    /**
     * 
     * @param danzoFit
     *     The danzo-fit
     */
    public void setDanzoFit(Double danzoFit) {
        mDanzoFit = danzoFit;
    }

    /**
     * 
     * @return
     *     The fitnessStudios
     */
    public Double getFitnessStudios() {
        return mFitnessStudios;
    }

    /**
     * 
     * @param fitnessStudios
     *     The fitness-studios
     */
    public void setFitnessStudios(Double fitnessStudios) {
        mFitnessStudios = fitnessStudios;
    }

    /**
     * 
     * @return
     *     The gyms
     */
    public Double getGyms() {
        return mGyms;
    }

    /**
     * 
     * @param gyms
     *     The gyms
     */
    public void setGyms(Double gyms) {
        mGyms = gyms;
    }

    /**
     * 
     * @return
     *     The mmaAndKickBoxing
     */
    public Double getMmaAndKickBoxing() {
        return mMmaAndKickBoxing;
    }

    /**
     * 
     * @param mmaAndKickBoxing
     *     The mma-and-kick-boxing
     */
    public void setMmaAndKickBoxing(Double mmaAndKickBoxing) {
        mMmaAndKickBoxing = mmaAndKickBoxing;
    }

    /**
     * 
     * @return
     *     The overall
     */
    public Double getOverall() {
        return mOverall;
    }

    /**
     * 
     * @param overall
     *     The overall
     */
    public void setOverall(Double overall) {
        mOverall = overall;
    }

    /**
     * 
     * @return
     *     The swimming
     */
    public Double getSwimming() {
        return mSwimming;
    }

    /**
     * 
     * @param swimming
     *     The swimming
     */
    public void setSwimming(Double swimming) {
        mSwimming = swimming;
    }

    /**
     * 
     * @return
     *     The zumba
     */
    public Double getZumba() {
        return mZumba;
    }

    /**
     * 
     * @param zumba
     *     The zumba
     */
    public void setZumba(Double zumba) {
        mZumba = zumba;
    }

    public static final Creator<PriceRange> CREATOR = new Creator<PriceRange>() {
        @Override
        public PriceRange createFromParcel(Parcel source) {
            return new PriceRange(source);
        }

        @Override
        public PriceRange[] newArray(int size) {
            return new PriceRange[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each Double and a separate tag for null, so missing
        // prices round-trip. The order of these nine writes is the contract the constructor below
        // reads against.
        dest.writeValue(this.mCrossFunctionalTraining);
        dest.writeValue(this.mDance);
        dest.writeValue(this.mDanzoFit);
        dest.writeValue(this.mFitnessStudios);
        dest.writeValue(this.mGyms);
        dest.writeValue(this.mMmaAndKickBoxing);
        dest.writeValue(this.mOverall);
        dest.writeValue(this.mSwimming);
        dest.writeValue(this.mZumba);
    }

    public PriceRange() {
    }

    protected PriceRange(Parcel in) {
        // Each read casts the next tagged value to Double, in the same sequence as writeToParcel;
        // adding a category means adding a write and a read at the same position.
        this.mCrossFunctionalTraining = (Double) in.readValue(Double.class.getClassLoader());
        this.mDance = (Double) in.readValue(Double.class.getClassLoader());
        this.mDanzoFit = (Double) in.readValue(Double.class.getClassLoader());
        this.mFitnessStudios = (Double) in.readValue(Double.class.getClassLoader());
        this.mGyms = (Double) in.readValue(Double.class.getClassLoader());
        this.mMmaAndKickBoxing = (Double) in.readValue(Double.class.getClassLoader());
        this.mOverall = (Double) in.readValue(Double.class.getClassLoader());
        this.mSwimming = (Double) in.readValue(Double.class.getClassLoader());
        this.mZumba = (Double) in.readValue(Double.class.getClassLoader());
    }

}
