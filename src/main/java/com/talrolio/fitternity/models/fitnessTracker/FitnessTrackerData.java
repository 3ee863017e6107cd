package com.talrolio.fitternity.models.fitnessTracker;

public class FitnessTrackerData {

}
