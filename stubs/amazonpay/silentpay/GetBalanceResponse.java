// Stand-in for the Amazon Pay silent-pay SDK's GetBalanceResponse (the SDK is not served).
package amazonpay.silentpay;

import android.os.Bundle;

public final class GetBalanceResponse {

    private static final String KEY_BALANCE = "balance";

    private final String balance;

    private GetBalanceResponse(String balance) {
        this.balance = balance;
    }

    public static GetBalanceResponse fromBundle(Bundle bundle) {
        return new GetBalanceResponse(bundle.getString(KEY_BALANCE));
    }

    public String getBalance() {
        return balance;
    }
}
