// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: a row of a payment-method list with its screen state.
package com.braintreepayments.api;

import android.view.View;

public class y_2 {
    public final B_2 a;
    public final View b;

    public y_2(B_2 state, View view) {
        this.a = state;
        this.b = view;
    }
}
