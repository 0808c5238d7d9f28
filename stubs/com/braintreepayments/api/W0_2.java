// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk interface: the payment-method list callback.
package com.braintreepayments.api;

import java.util.ArrayList;

public interface W0_2 {
    void a(ArrayList<?> list, Exception error);
}
