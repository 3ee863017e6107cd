// Stand-in for the Amazon Pay silent-pay SDK's APayError (the SDK is not served).
package amazonpay.silentpay;

import android.content.Intent;

public class APayError extends Exception {

    private static final String EXTRA_ERROR = "amazonpay.silentpay.ERROR";

    public enum ErrorType {
        AUTH_ERROR, APAY_ERROR, PAYMENT_CANCELLED
    }

    /** Why an authorisation failed; only set on errors of type AUTH_ERROR. */
    public static class AuthError extends Exception {

        public enum Type {
            AUTH_CANCELLED, AUTH_FAILED
        }

        private final Type type;

        public AuthError(Type type, String message) {
            super(message);
            this.type = type;
        }

        public Type getType() {
            return type;
        }
    }

    private final ErrorType errorType;
    private final AuthError authError;

    public APayError(ErrorType errorType, String message) {
        this(errorType, message, null);
    }

    public APayError(ErrorType errorType, String message, AuthError authError) {
        super(message);
        this.errorType = errorType;
        this.authError = authError;
    }

    public static APayError fromIntent(Intent intent) {
        return (APayError) intent.getSerializableExtra(EXTRA_ERROR);
    }

    static void putInto(Intent intent, APayError error) {
        intent.putExtra(EXTRA_ERROR, error);
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public AuthError getAuthError() {
        return authError;
    }
}
