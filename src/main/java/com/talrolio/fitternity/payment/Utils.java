/*
 * Builds PayU request hashes with the PayU SDK checksum helper, and reads the stored user id.
 * generateHashFromSDK fills a PayuHashes from a PaymentParams plus a salt, and delegates the
 * second hash to calculateHash.
 */
package com.talrolio.fitternity.payment;

import android.content.Context;

import com.payu.india.Extras.PayUChecksum;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PostData;

/**
 * A utility class for getting PayuHashes.
 */
public class Utils {
    /**
     * Calculates hash for required parameters.
     *
     * @return the generated hashes from sdk *
     */
    public static synchronized PayuHashes generateHashFromSDK(PaymentParams paymentParam, String salt) {
        // Each hash field is set only when its step below succeeds; otherwise it stays unset on
        // the returned object.
        PayuHashes payuHashes = new PayuHashes();
        PostData postParams = new PostData();

        // payment Hash;
        PayUChecksum checksum = new PayUChecksum();
        checksum.setAmount(paymentParam.getAmount());
        checksum.setKey(paymentParam.getKey());
        checksum.setTxnid(paymentParam.getTxnId());
        checksum.setEmail(paymentParam.getEmail());
        checksum.setSalt(salt);
        checksum.setProductinfo(paymentParam.getProductInfo());
        checksum.setFirstname(paymentParam.getFirstName());
        checksum.setUdf1(paymentParam.getUdf1());
        checksum.setUdf2(paymentParam.getUdf2());
        checksum.setUdf3(paymentParam.getUdf3());
        checksum.setUdf4(paymentParam.getUdf4());
        checksum.setUdf5(paymentParam.getUdf5());

        // getHash returns a PostData whose code 0 signals success and whose result holds the hash
        // string.
        postParams = checksum.getHash();
        if (postParams.getCode() == 0) {
            payuHashes.setPaymentHash(postParams.getResult());
        }


        // payment related details for mobile sdk hash;
        postParams = calculateHash(paymentParam.getKey(), "payment_related_details_for_mobile_sdk", "default", salt);
        if (postParams != null) {
            payuHashes.setPaymentRelatedDetailsForMobileSdkHash(postParams.getResult());
        }

        return payuHashes;
    }

    /**
     * Synchronized static, so it and generateHashFromSDK share the Utils class lock, and their
     * calls run one at a time.
     */
    private static synchronized PostData calculateHash(String key, String command, String var1, String salt) {
        PayUChecksum checksum = new PayUChecksum();
        checksum.setKey(key);
        checksum.setCommand(command);
        checksum.setVar1(var1);
        checksum.setSalt(salt);
        return checksum.getHash();
    }

    public static int getUserId(Context ctx) {
        // Returns -1 when no user id has been stored under the key.
        return ctx.getSharedPreferences(Constants.SHARED_PREF, Context.MODE_PRIVATE).getInt(Constants.USER_ID, -1);
    }
}
