// Stand-in for the Paytm PG SDK's PaytmMerchant (not served).
package com.paytm.pgsdk;

public class PaytmMerchant {

    public PaytmMerchant(String checksumGenerationUrl, String checksumVerificationUrl) {
    }
}
