/*
 * Holds per-category numeric scores that Gson fills from JSON, with each key tied to a field by
 * @SerializedName, and lets the object pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same eleven fields in the same order,
 * because a Parcel is read back strictly by position. Every field is a boxed number written with
 * writeValue. A key missing from the JSON therefore stays null, and it is still null after a round
 * trip. The platform uses CREATOR to rebuild instances.
 */
package com.talrolio.fitternity.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Tractionscore implements Parcelable {

    @SerializedName("aerobics")
    private Double mAerobics;
    @SerializedName("cross-functional-training")
    private Double mCrossFunctionalTraining;
    @SerializedName("dance")
    private Double mDance;
    @SerializedName("fitness-studios")
    private Double mFitnessStudios;
    @SerializedName("gyms")
    private Double mGyms;
    @SerializedName("kids-fitness")
    private Double mKidsFitness;
    @SerializedName("mma-and-kick-boxing")
    private Double mMmaAndKickBoxing;
    /**
     * This score is a Long while all the others are Double, and both parcel methods treat it as a
     * Long at its position. Gson rejects a fractional JSON value for a Long field.
     */
    @SerializedName("overall")
    private Long mOverall;
    @SerializedName("swimming")
    private Double mSwimming;
    @SerializedName("yoga")
    private Double mYoga;
    @SerializedName("zumba")
    private Double mZumba;

    public Double getAerobics() {
        return mAerobics;
    }

    public void setAerobics(Double aerobics) {
        mAerobics = aerobics;
    }

    public Double getCrossFunctionalTraining() {
        return mCrossFunctionalTraining;
    }

    public void setCrossFunctionalTraining(Double crossFunctionalTraining) {
        mCrossFunctionalTraining = crossFunctionalTraining;
    }

    public Double getDance() {
        return mDance;
    }

    public void setDance(Double dance) {
        mDance = dance;
    }

    public Double getFitnessStudios() {
        return mFitnessStudios;
    }

    public void setFitnessStudios(Double fitnessStudios) {
        mFitnessStudios = fitnessStudios;
    }

    public Double getGyms() {
        return mGyms;
    }

    public void setGyms(Double gyms) {
        mGyms = gyms;
    }

    public Double getKidsFitness() {
        return mKidsFitness;
    }

    public void setKidsFitness(Double kidsFitness) {
        mKidsFitness = kidsFitness;
    }

    public Double getMmaAndKickBoxing() {
        return mMmaAndKickBoxing;
    }

    public void setMmaAndKickBoxing(Double mmaAndKickBoxing) {
        mMmaAndKickBoxing = mmaAndKickBoxing;
    }

    public Long getOverall() {
        return mOverall;
    }

    public void setOverall(Long overall) {
        mOverall = overall;
    }

    public Double getSwimming() {
        return mSwimming;
    }

    public void setSwimming(Double swimming) {
        mSwimming = swimming;
    }

    public Double getYoga() {
        return mYoga;
    }

    public void setYoga(Double yoga) {
        mYoga = yoga;
    }

    public Double getZumba() {
        return mZumba;
    }

    public void setZumba(Double zumba) {
        mZumba = zumba;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type before the data, which is what lets a null be
     * written and read back. The order here must match the reads in the Parcel constructor
     * exactly, or every later field lands in the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mAerobics);
        dest.writeValue(this.mCrossFunctionalTraining);
        dest.writeValue(this.mDance);
        dest.writeValue(this.mFitnessStudios);
        dest.writeValue(this.mGyms);
        dest.writeValue(this.mKidsFitness);
        dest.writeValue(this.mMmaAndKickBoxing);
        // mOverall is the eighth value. Moving it would make the constructor cast a Double to Long
        // at that position and throw ClassCastException.
        dest.writeValue(this.mOverall);
        dest.writeValue(this.mSwimming);
        dest.writeValue(this.mYoga);
        dest.writeValue(this.mZumba);
    }

    /**
     * A no-argument constructor, which Gson uses to create the object before setting fields by
     * reflection.
     */
    public Tractionscore() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading values in write order.
     * Each cast must match the type written at that position.
     */
    protected Tractionscore(Parcel in) {
        this.mAerobics = (Double) in.readValue(Double.class.getClassLoader());
        this.mCrossFunctionalTraining = (Double) in.readValue(Double.class.getClassLoader());
        this.mDance = (Double) in.readValue(Double.class.getClassLoader());
        this.mFitnessStudios = (Double) in.readValue(Double.class.getClassLoader());
        this.mGyms = (Double) in.readValue(Double.class.getClassLoader());
        this.mKidsFitness = (Double) in.readValue(Double.class.getClassLoader());
        this.mMmaAndKickBoxing = (Double) in.readValue(Double.class.getClassLoader());
        this.mOverall = (Long) in.readValue(Long.class.getClassLoader());
        this.mSwimming = (Double) in.readValue(Double.class.getClassLoader());
        this.mYoga = (Double) in.readValue(Double.class.getClassLoader());
        this.mZumba = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * The framework finds this factory by the exact field name CREATOR. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<Tractionscore> CREATOR = new Creator<Tractionscore>() {
        @Override
        public Tractionscore createFromParcel(Parcel source) {
            return new Tractionscore(source);
        }

        @Override
        public Tractionscore[] newArray(int size) {
            return new Tractionscore[size];
        }
    };
}
