// Stand-in for the Amazon Pay silent-pay SDK's GetBalanceRequest (the SDK is not served).
// The stand-in sends the request nowhere.
package amazonpay.silentpay;

public final class GetBalanceRequest {

    public GetBalanceRequest(String sellerId, boolean sandbox) {
    }
}
