package com.talrolio.fitternity.models;

public class Referral {

}
