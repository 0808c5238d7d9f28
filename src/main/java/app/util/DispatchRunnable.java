/*
 * Runnable whose kind selects the work. With 0 it gets a ListenableFuture from one entry's
 * futureSupplier and attaches the argument entry as its callback. Any other value calls AFj1zSDK.c
 * with the target and argument.
 */
package app.util;

import com.appsflyer.internal.AFj1zSDK;

import java.util.concurrent.Executor;

public final class DispatchRunnable implements Runnable {

    /**
     * Decides how target and argument are cast in run; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final void run() {

        switch(this.kind) {
            case 0: {
                com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture)((CallbackRegistry.Entry)this.target).futureSupplier
                        .get();
                // directExecutor runs the callback on whichever thread completes the future, or on
                // this thread if the future is already done.
                Executor executor = com.google.common.util.concurrent.MoreExecutors.directExecutor();
                com.google.common.util.concurrent.Futures.addCallback(future, (CallbackRegistry.Entry)this.argument, executor);
                return;
            }
            default: {
                AFj1zSDK.c((AFj1zSDK)this.target, (Runnable)this.argument);
                return;
            }
        }
    }
}
