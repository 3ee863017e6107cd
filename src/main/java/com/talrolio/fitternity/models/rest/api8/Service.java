/*
 * Holds one service entry that Gson parses from an element of a finder's services array. The
 * fields are bound to JSON keys by @SerializedName and filled by reflection. The accessors only
 * read or replace fields, with no checks or copies. The getters appear in a different order from
 * the fields, which has no effect because Gson matches by key name. Every list field starts empty,
 * so a missing key gives an empty list and a JSON null gives null.
 */
package com.talrolio.fitternity.models.rest.api8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Service {

    @SerializedName("_id")
    @Expose
    private Integer Id;
    /**
     * Latitude is kept as a String, so a JSON number such as 19.07 is stored as "19.07" and
     * callers must parse it and handle null.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("session_type")
    @Expose
    private String sessionType;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    /**
     * The elements are untyped, so Gson turns each JSON object into a LinkedTreeMap and each
     * number into a Double. Callers must check each element's type before casting.
     */
    @SerializedName("photos")
    @Expose
    private List<Object> photos = new ArrayList<Object>();
    /**
     * The elements are Ratecard_, which is a separate type from the Ratecard elements in Finder's
     * ratecards list.
     */
    @SerializedName("ratecards")
    @Expose
    private List<Ratecard_> ratecards = new ArrayList<Ratecard_>();
    @SerializedName("trialschedules")
    @Expose
    private List<Trialschedule> trialschedules = new ArrayList<Trialschedule>();
    @SerializedName("workoutsessionschedules")
    @Expose
    private List<Workoutsessionschedule> workoutsessionschedules = new ArrayList<Workoutsessionschedule>();
    /**
     * A list of weekday strings kept separate from activeWeekdays and from the schedule lists. No
     * code here keeps these lists consistent with each other.
     */
    @SerializedName("workoutsession_active_weekdays")
    @Expose
    private List<String> workoutsessionActiveWeekdays = new ArrayList<String>();
    @SerializedName("active_weekdays")
    @Expose
    private List<String> activeWeekdays = new ArrayList<String>();
    @SerializedName("workout_tags")
    @Expose
    private List<String> workoutTags = new ArrayList<String>();

    /**
     *
     * @return
     * The Id
     */
    public Integer getId() {
        return Id;
    }

    /**
     *
     * @param Id
     * The _id
     */
    public void setId(Integer Id) {
        this.Id = Id;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     *
     * @param lat
     * The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     *
     * @return
     * The lon
     */
    public String getLon() {
        return lon;
    }

    /**
     *
     * @param lon
     * The lon
     */
    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     *
     * @return
     * The ratecards
     */
    public List<Ratecard_> getRatecards() {
        // Returns the stored list itself, so changes made through it change this Service.
        return ratecards;
    }

    /**
     *
     * @param ratecards
     * The ratecards
     */
    public void setRatecards(List<Ratecard_> ratecards) {
        // Keeps the reference passed in. Null replaces the initial empty list, and getRatecards
        // then returns null.
        this.ratecards = ratecards;
    }

    /**
     *
     * @return
     * The sessionType
     */
    public String getSessionType() {
        return sessionType;
    }

    /**
     *
     * @param sessionType
     * The session_type
     */
    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    /**
     *
     * @return
     * The trialschedules
     */
    public List<Trialschedule> getTrialschedules() {
        return trialschedules;
    }

    /**
     *
     * @param trialschedules
     * The trialschedules
     */
    public void setTrialschedules(List<Trialschedule> trialschedules) {
        this.trialschedules = trialschedules;
    }

    /**
     *
     * @return
     * The workoutsessionschedules
     */
    public List<Workoutsessionschedule> getWorkoutsessionschedules() {
        return workoutsessionschedules;
    }

    /**
     *
     * @param workoutsessionschedules
     * The workoutsessionschedules
     */
    public void setWorkoutsessionschedules(List<Workoutsessionschedule> workoutsessionschedules) {
        this.workoutsessionschedules = workoutsessionschedules;
    }

    /**
     *
     * @return
     * The workoutsessionActiveWeekdays
     */
    public List<String> getWorkoutsessionActiveWeekdays() {
        return workoutsessionActiveWeekdays;
    }

    /**
     *
     * @param workoutsessionActiveWeekdays
     * The workoutsession_active_weekdays
     */
    public void setWorkoutsessionActiveWeekdays(List<String> workoutsessionActiveWeekdays) {
        this.workoutsessionActiveWeekdays = workoutsessionActiveWeekdays;
    }

    /**
     *
     * @return
     * The activeWeekdays
     */
    public List<String> getActiveWeekdays() {
        return activeWeekdays;
    }

    /**
     *
     * @param activeWeekdays
     * The active_weekdays
     */
    public void setActiveWeekdays(List<String> activeWeekdays) {
        this.activeWeekdays = activeWeekdays;
    }

    /**
     *
     * @return
     * The workoutTags
     */
    public List<String> getWorkoutTags() {
        return workoutTags;
    }

    /**
     *
     * @param workoutTags
     * The workout_tags
     */
    public void setWorkoutTags(List<String> workoutTags) {
        this.workoutTags = workoutTags;
    }

    /**
     *
     * @return
     * The shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     *
     * @param shortDescription
     * The short_description
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     *
     * @return
     * The photos
     */
    public List<Object> getPhotos() {
        // Each returned element has the general type that Gson built for it.
        return photos;
    }

    /**
     *
     * @param photos
     * The photos
     */
    public void setPhotos(List<Object> photos) {
        // Stores the list by reference with no check, so passing null leaves getPhotos returning
        // null.
        this.photos = photos;
    }

}
