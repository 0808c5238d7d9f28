package app.util;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Callbacks of futures: the forms in which callers hand them over, and {@link #register}, which
 * runs a callback when its future completes.
 */
public final class CallbackRegistry {
    private CallbackRegistry() {
    }

    /** Takes a future's result. */
    public interface BiPredicateInterface<T> {
        void call(T result);
    }

    /** Takes a future's failure. */
    public interface ErrorConsumer {
        void onError(Throwable error);
    }

    /** Takes the failure of a callback's work. */
    public interface FailureHandler {
        void handleFailure(Throwable e);
    }

    /**
     * A source of futures with the callback of their results: each run asks futureSupplier for a
     * new future, and the entry passes its result on to callback.
     */
    public static final class Entry implements FutureCallback<Object> {
        public final Supplier<? extends ListenableFuture<?>> futureSupplier;
        public final FutureCallback<Object> callback;

        public Entry(Supplier<? extends ListenableFuture<?>> futureSupplier, FutureCallback<Object> callback) {
            this.futureSupplier = futureSupplier;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            callback.onSuccess(result);
        }

        @Override
        public void onFailure(Throwable t) {
            callback.onFailure(t);
        }
    }

    /** Adds callback to callbacks, a list of callbacks waiting for their owner to be ready (which runs them then). */
    public static void register(java.util.List<Object> callbacks, Object callback) {
        callbacks.add(callback);
    }

    /** Runs callback with the result of future once it completes, on the thread that completes it. */
    public static <V> void register(ListenableFuture<V> future, FutureCallback<? super V> callback) {
        Futures.addCallback(future, callback, MoreExecutors.directExecutor());
    }
}
