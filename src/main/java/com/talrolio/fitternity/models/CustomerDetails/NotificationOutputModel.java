package com.talrolio.fitternity.models.CustomerDetails;

public class NotificationOutputModel {

}
