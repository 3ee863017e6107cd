package com.talrolio.fitternity.models.notification;

public class NotifTrialObject {

}
