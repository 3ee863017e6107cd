package com.talrolio.fitternity.models;

import java.io.Serializable;

public class VendorOfferingDetailModel implements Serializable {

}
