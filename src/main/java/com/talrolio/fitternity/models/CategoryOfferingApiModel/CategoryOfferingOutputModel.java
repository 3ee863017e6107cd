package com.talrolio.fitternity.models.CategoryOfferingApiModel;

public class CategoryOfferingOutputModel {

}
