// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk interface: the configuration callback.
package com.braintreepayments.api;

public interface g0_2 {
    void a(e0_2 configuration, Exception error);
}
