// Stand-in for the Amazon Pay silent-pay SDK's ProcessChargeResponse (the SDK is not served).
// fromIntent gives null unless the intent carries a transaction id, which the stand-in never sends.
package amazonpay.silentpay;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public final class ProcessChargeResponse {

    private static final String EXTRA_TRANSACTION_ID = "amazonpay.silentpay.TRANSACTION_ID";
    private static final String EXTRA_VERIFICATION = "amazonpay.silentpay.VERIFICATION_PARAMETERS";

    private final String transactionId;
    private final Map<String, String> verificationParameters;

    private ProcessChargeResponse(String transactionId, Map<String, String> verificationParameters) {
        this.transactionId = transactionId;
        this.verificationParameters = verificationParameters;
    }

    public static ProcessChargeResponse fromIntent(Intent intent) {
        String transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID);
        if (transactionId == null) {
            return null;
        }
        Bundle parameters = intent.getBundleExtra(EXTRA_VERIFICATION);
        return new ProcessChargeResponse(transactionId, GetChargeStatusResponse.toMap(parameters));
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Map<String, String> getVerificationParameters() {
        return verificationParameters;
    }
}
