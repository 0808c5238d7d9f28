// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// Shrunk class: the payment configuration, kept as the JSON text it came from.
package com.braintreepayments.api;

import java.util.ArrayList;

public class e0_2 {
    public final String json;
    /** Card settings. */
    public final Cards h = new Cards();
    /** UnionPay settings. */
    public final Flag o = new Flag();

    public e0_2(String json) {
        this.json = json;
    }

    public static final class Cards {
        /** Names of the supported card types. */
        public final ArrayList<String> a = new ArrayList<>();
    }

    public static final class Flag {
        /** Whether it is enabled. */
        public boolean a;
    }
}
