// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
package com.braintreepayments.api;

public class DropInResult {
    /** Device data. */
    public String a;

    /** The payment method nonce. */
    public CardNonce b;
}
