package com.talrolio.fitternity.models;

public class RatingDetais {

}
