// Stand-in for the Amazon Pay silent-pay SDK's APayCallback (the SDK is not served).
package amazonpay.silentpay;

import android.os.Bundle;

public interface APayCallback {

    void onSuccess(Bundle bundle);

    void onError(APayError error);
}
