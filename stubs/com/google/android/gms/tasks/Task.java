// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): a result that completes
// once, with success, failure or cancellation, and tells its listeners on the given executor
// (directly when none is given).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    /**
     * Listeners added without an executor run at once, on whichever thread completes the task or
     * adds the listener; Play services runs them on the main thread instead.
     */
    private static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A cancelled task throws IllegalStateException here, while Play services throws
        // CancellationException.
        if (canceled) throw new IllegalStateException("Task was canceled");
        // This stub wraps the failure in a plain RuntimeException, while Play services uses
        // RuntimeExecutionException, a subclass of it, so code that catches that subclass never
        // sees this one.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized <X extends Throwable> TResult getResult(Class<X> type) throws X {
        if (exception != null && type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(DIRECT, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenDone(executor, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(DIRECT, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenDone(executor, () -> {
            if (!canceled && exception != null) listener.onFailure(exception);
        });
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return whenDone(DIRECT, () -> {
            if (canceled) listener.onCanceled();
        });
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenDone(DIRECT, () -> listener.onComplete(this));
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(DIRECT, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(DIRECT, () -> {
            if (canceled) {
                next.cancel();
            } else if (exception != null) {
                next.setException(exception);
            } else {
                try {
                    Task<R> inner = continuation.then(result);
                    if (inner == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        inner.addOnCompleteListener(t -> next.copyFrom(t));
                    }
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }

    private Task<TResult> whenDone(Executor executor, Runnable action) {
        Runnable call = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    private void copyFrom(Task<TResult> other) {
        if (other.canceled) cancel();
        else if (other.exception != null) setException(other.exception);
        else setResult(other.result);
    }

    boolean setResult(TResult value) {
        return finish(value, null, false);
    }

    boolean setException(Exception e) {
        return finish(null, e, false);
    }

    boolean cancel() {
        return finish(null, null, true);
    }

    private boolean finish(TResult value, Exception e, boolean cancel) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) call.run();
        return true;
    }
}
