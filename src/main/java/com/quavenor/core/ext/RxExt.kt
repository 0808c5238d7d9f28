@file:JvmName("RxExt")

package com.quavenor.core.ext

import com.quavenor.core.kotlin.Quadruple
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.core.rx.backoff.BackoffPolicies
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import java.util.concurrent.TimeUnit

fun <T : Any> Flowable<T>.replayShared(): Flowable<T> {
    // Unbounded replay: every item is kept and re-emitted to each late subscriber while connected.
    val replayed = replay()
    // refCount connects on the first subscriber and disconnects when the last one leaves; a later
    // subscriber gets a fresh replay of the restarted source.
    val shared = replayed.refCount()
    return shared.subscribeOn(RxSchedulers.computationScheduler)
}

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> combineLatestQuadruple(
    source1: Flowable<T1>,
    source2: Flowable<T2>,
    source3: Flowable<T3>,
    source4: Flowable<T4>
): Flowable<Quadruple<T1, T2, T3, T4>> {
    return Flowable.combineLatest(
        source1, source2, source3, source4,
        Function4<T1, T2, T3, T4, Quadruple<T1, T2, T3, T4>>(::Quadruple)
    )
}

fun <T> Flowable<T>.timeoutWithFallback(
    fallbackItem: T, timeoutSeconds: Long): Flowable<T> {
    // Only the first item is awaited with a timeout; on expiry the source is restarted with the fallback item first.
    return timeout(Flowable.timer(timeoutSeconds, TimeUnit.SECONDS), { Flowable.never<Any>() }, startWith(fallbackItem))
}

fun <T : Any> Flowable<T>.retryWithBackoff(
    tag: String
): Flowable<T> {
    // Fixed delay of 3000 ms between retry attempts.
    return retryWhen(
        Backoff(
            BackoffPolicies.Fixed(TimeUnit.SECONDS.toMillis(3)),
            tag
        )
    )
}
