// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: a callback bound to the Drop-in activity.
package com.braintreepayments.api;

public class w0_2 {
    public final DropInActivity a;

    public w0_2(DropInActivity activity) {
        this.a = activity;
    }
}
