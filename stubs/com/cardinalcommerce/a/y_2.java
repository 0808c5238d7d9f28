// Stand-in for a class of the Cardinal Commerce SDK (com.cardinalcommerce.a.y_2, a short name of the
// shrunk build); the SDK is served by no registry here. Only the called member: it sends nothing.
package com.cardinalcommerce.a;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class y_2 {
    private y_2() {
    }

    /** Answers at once, without sending anything: false, nothing changed. */
    public static ListenableFuture<Object> a(Object position, boolean enabled) {
        return Futures.immediateFuture(Boolean.FALSE);
    }
}
