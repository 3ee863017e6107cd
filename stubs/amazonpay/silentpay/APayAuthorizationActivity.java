// Stand-in for the Amazon Pay silent-pay SDK's authorisation screen (the SDK is not served).
// It links nothing: it finishes at once with RESULT_CANCELED. Needs a manifest entry.
package amazonpay.silentpay;

import android.app.Activity;
import android.os.Bundle;

public class APayAuthorizationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
