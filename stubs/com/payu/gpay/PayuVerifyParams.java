// Stand-in for PayU GPay's PayuVerifyParams (missing from the served payu-gpay aar).
// Carries the URL the GPay handler posts its verification to.
package com.payu.gpay;

public class PayuVerifyParams {

    private final String verifyUrl;

    public PayuVerifyParams(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }
}
