/*
 * FutureCallback that copies an outcome into a SettableFuture: success sets the value and failure
 * sets the exception.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.FutureCallback;

public final class FutureForwarder implements FutureCallback<Object> {
    public final com.google.common.util.concurrent.SettableFuture future;

    public FutureForwarder(com.google.common.util.concurrent.SettableFuture future) {
        this.future =future;
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        // A SettableFuture takes only its first completion; later set or setException calls return
        // false and change nothing.
        this.future.setException(t);
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        this.future.set(result);
    }
}
