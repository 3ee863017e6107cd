package com.talrolio.fitternity.models.rest.FilterSearchApiModel;

public class FilterSearchInputModel {

}
