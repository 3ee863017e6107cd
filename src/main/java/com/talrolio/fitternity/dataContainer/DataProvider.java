/*
 * Keeps lists of registered cities, category tags, locations and collections in static fields
 * shared across the app, set and read through accessors. getInstance lazily creates one instance
 * and returns the same one afterward. The static fields do not depend on that instance. Only the
 * location accessors are instance methods, so they are reached through getInstance. Each getter
 * returns null until its setter has run, and each setter stores the given list reference as is.
 */
package com.talrolio.fitternity.dataContainer;

import com.talrolio.fitternity.models.registeredcities.RegisteredCitiesModel;
import com.talrolio.fitternity.models.rest.Categorytag;
import com.talrolio.fitternity.models.rest.Collections;
import com.talrolio.fitternity.models.rest.Location;

import java.util.List;

public class DataProvider {
    static DataProvider dataProviderInstance;
    public static List<RegisteredCitiesModel> registeredCities;
    public static List<Categorytag> categorytagList;
    public static List<Location> locationsList;
    public static List<Collections> collectionsList;


    private DataProvider() {
    }


    public static DataProvider getInstance() {
        // Created on the first call; later calls return the object stored then.
        if (dataProviderInstance == null) {
            dataProviderInstance = new DataProvider();

        }
        return dataProviderInstance;
    }

    public static List<RegisteredCitiesModel> getRegisteredCities() {
        return registeredCities;
    }

    public static void setRegisteredCities(List<RegisteredCitiesModel> registeredCities) {
        DataProvider.registeredCities = registeredCities;
    }

    public static List<Categorytag> getCategorytagList() {
        return categorytagList;
    }

    public static void setCategorytagList(List<Categorytag> categorytagList) {
        DataProvider.categorytagList = categorytagList;
    }

    public List<Location> getLocationsList() {
        return locationsList;
    }

    public void setLocationsList(List<Location> locationsList) {
        DataProvider.locationsList = locationsList;
    }

    public static List<Collections> getCollectionsList() {
        return collectionsList;
    }

    public static void setCollectionsList(List<Collections> collectionsList) {
        DataProvider.collectionsList = collectionsList;
    }
}
