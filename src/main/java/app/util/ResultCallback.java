/*
 * Adapts a FutureCallback to two handlers: a non-null result goes to successHandler, and a failure
 * or a null result goes to errorHandler.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.FutureCallback;

public final class ResultCallback implements FutureCallback<Object> {
    public final CallbackRegistry.BiPredicateInterface successHandler;
    public final CallbackRegistry.ErrorConsumer errorHandler;

    public ResultCallback(CallbackRegistry.BiPredicateInterface biPredicateInterface, CallbackRegistry.ErrorConsumer consumer) {
        this.successHandler =biPredicateInterface;
        this.errorHandler =consumer;
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        this.errorHandler.onError(t);
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        if (result != null) {
            successHandler.call(result);
        } else {
            // A null success becomes a RuntimeException with the message "result is null", so
            // successHandler never receives null.
            this.errorHandler.onError(new RuntimeException("result is null"));
        }

    }
}
