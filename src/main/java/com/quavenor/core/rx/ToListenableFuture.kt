package com.quavenor.core.rx

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import io.reactivex.Single

/**
 * [single] as a future: subscribed at once, completed with its value or failed with its error;
 * cancelling the future disposes the subscription.
 */
fun <T : Any> toListenableFuture(single: Single<T>): ListenableFuture<T> {
    val future = SettableFuture.create<T>()
    val disposable = single.subscribe({ future.set(it) }, { future.setException(it) })
    future.addListener({ if (future.isCancelled) disposable.dispose() }, MoreExecutors.directExecutor())
    return future
}
