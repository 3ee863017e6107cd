// Stand-in for the Amazon Pay silent-pay SDK's EncryptedRequest (the SDK is not served).
// The stand-in sends the request nowhere.
package amazonpay.silentpay;

public final class EncryptedRequest {

    public EncryptedRequest(String payload, String key, String iv, boolean sandbox) {
    }
}
