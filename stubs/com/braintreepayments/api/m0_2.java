// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk interface: the device-data callback.
package com.braintreepayments.api;

public interface m0_2 {
    void a(String deviceData, Exception error);
}
