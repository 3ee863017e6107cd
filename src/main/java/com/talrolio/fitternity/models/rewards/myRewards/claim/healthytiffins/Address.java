package com.talrolio.fitternity.models.rewards.myRewards.claim.healthytiffins;

public class Address {

}
