// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: a view of the payment sheet.
package com.braintreepayments.api;

public class c_2 {
    /** Closes the view. */
    public void e() {
    }
}
