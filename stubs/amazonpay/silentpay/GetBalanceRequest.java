// Stand-in for the Amazon Pay silent-pay SDK's GetBalanceRequest (the SDK is not served).
package amazonpay.silentpay;

public final class GetBalanceRequest {

    private final String sellerId;
    private final boolean sandbox;

    public GetBalanceRequest(String sellerId, boolean sandbox) {
        this.sellerId = sellerId;
        this.sandbox = sandbox;
    }
}
