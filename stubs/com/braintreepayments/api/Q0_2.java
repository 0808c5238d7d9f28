// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: the Drop-in client.
package com.braintreepayments.api;

public class Q0_2 {
    /** The Braintree client. */
    public z0_2 a = new z0_2(null, null);
    /** Card type helper. */
    public final Object k = new Object();

    /** Tokenizes a card nonce and hands the outcome to the handler; here nothing is sent. */
    public void d(CardNonce nonce, Object handler) {
    }
}
