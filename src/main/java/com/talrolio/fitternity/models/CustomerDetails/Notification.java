package com.talrolio.fitternity.models.CustomerDetails;

public class Notification {

}
