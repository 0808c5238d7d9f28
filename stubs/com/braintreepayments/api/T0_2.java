// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk interface: the Drop-in result callback.
package com.braintreepayments.api;

public interface T0_2 {
    void a(DropInResult result, Exception error);
}
