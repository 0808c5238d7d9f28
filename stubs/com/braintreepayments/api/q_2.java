// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: a pending configuration request with its cache and callback.
package com.braintreepayments.api;

public class q_2 {
    /** Callback that gets the configuration or the error. */
    public final g0_2 a;
    /** Cache of the last configuration. */
    public final Cache b;

    public q_2(g0_2 callback, Cache cache) {
        this.a = callback;
        this.b = cache;
    }

    public static final class Cache {
        public e0_2 a;
    }
}
