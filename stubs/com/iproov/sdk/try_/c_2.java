// Stand-in for com.iproov.sdk.try_.c_2, a small task class the shrinker placed in the iProov SDK's
// package: it hands one value to a one-argument callback when run.
package com.iproov.sdk.try_;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Runnable {
    private final int kind;
    private final Object callback;
    private final Object value;

    public c_2(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /** Calls the callback with the value; the callback must be a Function1. */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        ((Function1<Object, Object>) callback).invoke(value);
    }
}
