// Stand-in for the Braintree PayPal SDK (payments service SDK): nothing is ever paid.
// The PayPal checkout client; here every checkout is refused.
package com.braintreepayments.api;

public class PayPalClient {
    public PayPalClient(Object host, z0_2 braintreeClient) {
    }

    /** Starts the PayPal checkout of [amount]; here it is refused at once, through [failure]. */
    public void tokenizePayPalAccount(String amount, FailureListener failure) {
        failure.onPayPalFailure(new Exception("PayPal payment refused"));
    }

    /** Gets the error of a checkout that failed. */
    public interface FailureListener {
        void onPayPalFailure(Exception error);
    }
}
