// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: the Braintree client.
package com.braintreepayments.api;

public class z0_2 {
    public z0_2(Object host, Object clientTokenProvider) {
    }

    /** Asks for the payment configuration; no answer ever comes, so nothing can be paid. */
    public void c(Object callback) {
    }
}
