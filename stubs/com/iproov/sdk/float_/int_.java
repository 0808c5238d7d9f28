// Stand-in for com.iproov.sdk.float_.int_ of the iProov SDK (identity check service, not served
// here), written from the app's one call: a task of the SDK run with its argument. Nothing is
// checked or sent; the call does nothing.
package com.iproov.sdk.float_;

public final class int_ {

    /** The argument the SDK's task is run with. */
    public static final class for_ {
    }

    public static void a(int_ self, for_ argument) {
    }
}
