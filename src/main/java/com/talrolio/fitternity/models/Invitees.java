package com.talrolio.fitternity.models;

public class Invitees {

}
