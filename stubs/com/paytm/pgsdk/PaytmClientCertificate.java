// Stand-in for the Paytm PG SDK's PaytmClientCertificate (not served); the app passes none.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
