package com.talrolio.fitternity.models.rest;

public class GCMIdInputModel {

}
