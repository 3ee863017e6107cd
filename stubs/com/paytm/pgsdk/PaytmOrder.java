// Stand-in for the Paytm PG SDK's PaytmOrder (not served). The stand-in sends the order nowhere.
package com.paytm.pgsdk;

import java.util.Map;

public class PaytmOrder {

    public PaytmOrder(Map<String, String> params) {
    }
}
