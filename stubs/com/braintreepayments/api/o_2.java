// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: reads a configuration from its JSON text.
package com.braintreepayments.api;

public final class o_2 {
    private o_2() {
    }

    public static e0_2 a(String json) {
        return new e0_2(json);
    }
}
