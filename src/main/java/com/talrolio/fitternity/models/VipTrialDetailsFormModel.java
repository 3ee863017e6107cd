/*
 * Holds eight string fields of a trial details form, which Gson maps to and from snake_case JSON
 * keys and which Android can carry in a Parcel. Callers build it with the no-argument constructor
 * and setters, and every field stays null until it is set or parsed. Parcel writing and reading go
 * through the same eight fields in one fixed order, so the two methods must always change
 * together.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipTrialDetailsFormModel implements Parcelable {

    @SerializedName("reminder")
    @Expose
    private String reminder;
    /**
     * medication, medicalCondition and physicalActivity each sit beside a separate detail field;
     * nothing here ties a pair together, so either one can be set or left null on its own.
     */
    @SerializedName("medication")
    @Expose
    private String medication;
    @SerializedName("medical_condition")
    @Expose
    private String medicalCondition;
    @SerializedName("medical_detail")
    @Expose
    private String medicalDetail;
    @SerializedName("medication_detail")
    @Expose
    private String medicationDetail;
    @SerializedName("note_to_trainer")
    @Expose
    private String noteToTrainer;
    @SerializedName("physical_activity")
    @Expose
    private String physicalActivity;
    @SerializedName("physical_activity_detail")
    @Expose
    private String physicalActivityDetail;

    /**
     * Starting point for callers and for Gson; all eight fields begin as null.
     */
    public VipTrialDetailsFormModel() {
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getMedication() {
        return medication;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getMedicalCondition() {
        return medicalCondition;
    }

    public void setMedicalCondition(String medicalCondition) {
        this.medicalCondition = medicalCondition;
    }

    public String getMedicalDetail() {
        return medicalDetail;
    }

    public void setMedicalDetail(String medicalDetail) {
        this.medicalDetail = medicalDetail;
    }

    public String getMedicationDetail() {
        return medicationDetail;
    }

    public void setMedicationDetail(String medicationDetail) {
        this.medicationDetail = medicationDetail;
    }

    public String getNoteToTrainer() {
        return noteToTrainer;
    }

    public void setNoteToTrainer(String noteToTrainer) {
        this.noteToTrainer = noteToTrainer;
    }

    public String getPhysicalActivity() {
        return physicalActivity;
    }

    public void setPhysicalActivity(String physicalActivity) {
        this.physicalActivity = physicalActivity;
    }

    public String getPhysicalActivityDetail() {
        return physicalActivityDetail;
    }

    public void setPhysicalActivityDetail(String physicalActivityDetail) {
        this.physicalActivityDetail = physicalActivityDetail;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: reminder, medication,
     * medicalCondition, medicalDetail, medicationDetail, noteToTrainer, physicalActivity,
     * physicalActivityDetail. Swapping two reads would raise no error, because every field is a
     * String; the values would simply land in the wrong fields.
     */
    protected VipTrialDetailsFormModel(Parcel in) {
        this.reminder = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
        this.medication = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
        this.medicalCondition = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
        this.medicalDetail = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
        this.medicationDetail = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
        this.noteToTrainer = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
        this.physicalActivity = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
        this.physicalActivityDetail = (String) in.readValue(VipTrialDetailsFormModel.class.getClassLoader());
    }

    /**
     * writeValue tags each value with its type, so null strings survive the round trip and come
     * back as null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(reminder);
        dest.writeValue(medication);
        dest.writeValue(medicalCondition);
        dest.writeValue(medicalDetail);
        dest.writeValue(medicationDetail);
        dest.writeValue(noteToTrainer);
        dest.writeValue(physicalActivity);
        dest.writeValue(physicalActivityDetail);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates a null-filled array of the requested size.
     */
    public static final Creator<VipTrialDetailsFormModel> CREATOR = new Creator<VipTrialDetailsFormModel>() {
        @Override
        public VipTrialDetailsFormModel createFromParcel(Parcel source) {
            return new VipTrialDetailsFormModel(source);
        }
        @Override
        public VipTrialDetailsFormModel[] newArray(int size) {
            return new VipTrialDetailsFormModel[size];
        }
    };
}
