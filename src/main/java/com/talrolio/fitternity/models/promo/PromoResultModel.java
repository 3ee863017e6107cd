package com.talrolio.fitternity.models.promo;

public class PromoResultModel {

}
