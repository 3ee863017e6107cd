/*
 * Has no fields; any JSON mapped here yields an empty instance.
 */
package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins.searchresult;

public class SaleRatecard {

}
