// Stand-in for the Amazon Pay silent-pay SDK's GetChargeStatusResponse (the SDK is not served).
package amazonpay.silentpay;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class GetChargeStatusResponse {

    private final Map<String, String> verificationParameters;

    private GetChargeStatusResponse(Map<String, String> verificationParameters) {
        this.verificationParameters = verificationParameters;
    }

    public static GetChargeStatusResponse fromBundle(Bundle bundle) {
        return new GetChargeStatusResponse(toMap(bundle));
    }

    public Map<String, String> getVerificationParameters() {
        return verificationParameters;
    }

    static Map<String, String> toMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.getString(key));
            }
        }
        return map;
    }
}
