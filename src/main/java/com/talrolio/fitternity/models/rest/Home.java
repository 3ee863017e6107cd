/*
 * Groups a city's category tags, locations, recent blogs, featured services, popular and footer
 * finders, city name, status, banner, collections and city id. Most fields map to JSON keys
 * through @SerializedName. The fields status, banner, collections and city_id carry no annotation,
 * so Gson matches them by field name, or skips them entirely when it is built to require @Expose.
 * The class is Serializable, so an instance can be passed whole between components.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Home implements Serializable {

    /**
     * These list defaults run only when a constructor runs; Home declares no no-arg constructor,
     * so an instance Gson builds without one skips them and a missing key leaves null.
     */
    @SerializedName("categorytags")
    @Expose
    private List<Categorytag> categorytags = new ArrayList<Categorytag>();
    @SerializedName("locations")
    @Expose
    private List<Location> locations = new ArrayList<Location>();
    @SerializedName("recent_blogs")
    @Expose
    private List<RecentBlog> recentBlogs = new ArrayList<RecentBlog>();
    @SerializedName("feature_services")
    @Expose
    private List<FeatureService> featureServices = new ArrayList<FeatureService>();
    @SerializedName("popular_finders")
    @Expose
    private PopularFinders popularFinders;
    @SerializedName("footer_finders")
    @Expose
    private FooterFinders footerFinders;
    @SerializedName("city_name")
    @Expose
    private String cityName;

    /**
     * The = 0 initializer is always overwritten by the constructor, which sets status from its
     * argument.
     */
    private int status = 0;

    private String banner;

    /**
     * No default, so it is null until the constructor or setCollections stores a list.
     */
    private List<Collections> collections;

    /**
     * Boxed Integer, so null is allowed, and unboxing it into an int throws NullPointerException.
     */
    private Integer city_id;

    /**
     * Stores every argument as given, without copying the lists. featureServices is not a
     * parameter, so it stays the empty list from its initializer until setFeatureServices is
     * called.
     */
    public Home(List<Categorytag> categorytags, List<Location> locations, PopularFinders popularFinders, FooterFinders footerFinders, List<RecentBlog> recentBlogs, String cityName, int status , String banner ,List<Collections> collections , Integer city_id) {
        this.categorytags = categorytags;
        this.locations = locations;
        this.popularFinders = popularFinders;
        this.footerFinders = footerFinders;
        this.recentBlogs = recentBlogs;
        this.cityName = cityName;
        this.status = status;
        this.banner = banner ;
        this.collections = collections;
        this.city_id = city_id ;
    }


    /**
     * The fully qualified name refers to this package's Collections class, the same type the field
     * uses.
     */
    public List<com.talrolio.fitternity.models.rest.Collections> getCollections() {
        return collections;
    }

    public void setCollections(List<com.talrolio.fitternity.models.rest.Collections> collections) {
        this.collections = collections;
    }



    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return The categorytags
     */
    public List<Categorytag> getCategorytags() {
        return categorytags;
    }

    /**
     * @param categorytags The categorytags
     */
    public void setCategorytags(List<Categorytag> categorytags) {
        this.categorytags = categorytags;
    }

    /**
     * @return The locations
     */
    public List<Location> getLocations() {
        return locations;
    }

    /**
     * @param locations The locations
     */
    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    /**
     * @return The popularFinders
     */
    public PopularFinders getPopularFinders() {
        return popularFinders;
    }

    /**
     * @param popularFinders The popular_finders
     */
    public void setPopularFinders(PopularFinders popularFinders) {
        this.popularFinders = popularFinders;
    }

    /**
     * @return The footerFinders
     */
    public FooterFinders getFooterFinders() {
        return footerFinders;
    }

    /**
     * @param footerFinders The footer_finders
     */
    public void setFooterFinders(FooterFinders footerFinders) {
        this.footerFinders = footerFinders;
    }

    /**
     * @return The recentBlogs
     */
    public List<RecentBlog> getRecentBlogs() {
        return recentBlogs;
    }

    /**
     * @param recentBlogs The recent_blogs
     */
    public void setRecentBlogs(List<RecentBlog> recentBlogs) {
        this.recentBlogs = recentBlogs;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * @return The featureServices
     */
    public List<FeatureService> getFeatureServices() {
        // Empty after construction unless replaced; returns the stored list, so edits by the
        // caller change this object.
        return featureServices;
    }

    /**
     * @param featureServices The feature_services
     */
    public void setFeatureServices(List<FeatureService> featureServices) {
        this.featureServices = featureServices;
    }

}
