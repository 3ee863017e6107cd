package com.talrolio.fitternity.models.referandearn;

public class Datum {

}
