// Stand-in for AndroidX ads-adservices-java (androidx.privacysandbox.ads.adservices.java.internal),
// written from the app's calls: the body of asListenableFuture, which completes a future from a
// coroutine's Deferred result.
@file:JvmName("CoroutineAdapterKt")
@file:OptIn(ExperimentalCoroutinesApi::class)

package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/** Completes [completer] with [deferred]'s value, failure or cancellation; returns [tag]. */
fun <T> a(deferred: Deferred<T>, tag: Any?, completer: CallbackToFutureAdapter.Completer<T>): Any? {
    deferred.invokeOnCompletion { cause ->
        when (cause) {
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
    return tag
}
