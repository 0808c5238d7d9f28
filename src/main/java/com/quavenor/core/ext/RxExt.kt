package com.quavenor.core.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.quavenor.core.kotlin.Quadruple
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.core.rx.backoff.BackoffPolicies
import com.quavenor.core.log.Logger2
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import org.reactivestreams.Publisher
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

/**
 * The helpers above in the static form that the Kotlin callers use (`RxExt.replayShared(flowable)`),
 * with the stream helpers and flat-map adapters that they call beside them.
 */
object RxExt {
    /** [Flowable.replayShared]: a [FlowableSubscribeOn], as [Flowable.subscribeOn] builds it. */
    @JvmStatic
    fun <T> replayShared(source: Flowable<T>): FlowableSubscribeOn<T> =
        FlowableSubscribeOn(source.replay().refCount(), RxSchedulers.computationScheduler, true)

    @JvmStatic
    fun <T> timeoutWithFallback(source: Flowable<T>, fallbackItem: T, timeoutSeconds: Long): Flowable<T> =
        source.timeoutWithFallback(fallbackItem, timeoutSeconds)

    @JvmStatic
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> combine(
        source1: Flowable<T1>, source2: Flowable<T2>, source3: Flowable<T3>, source4: Flowable<T4>
    ): Flowable<Quadruple<T1, T2, T3, T4>> = combineLatestQuadruple(source1, source2, source3, source4)

    /** Subscribes to [source] on the app's background thread. */
    @JvmStatic
    fun <T> subscribeOnBackground(source: Flowable<T>): FlowableSubscribeOn<T> =
        FlowableSubscribeOn(source, RxSchedulers.backgroundScheduler, false)

    @JvmStatic
    fun <T> withSubscribeOn(source: Flowable<T>): Flowable<T> = subscribeOnBackground(source)

    @JvmStatic
    fun <T> share(source: Flowable<T>): Flowable<T> = source.share()

    @JvmStatic
    fun <T> toFlowable(source: Single<T>): Flowable<T> = source.toFlowable()

    @JvmStatic
    fun <T> toLiveData(source: Flowable<T>): LiveData<T> = LiveDataReactiveStreams.fromPublisher(source)

    /** [source] as a single that logs its errors under [key]. */
    @JvmStatic
    fun <T> traced(source: Single<T>, key: String): FlowableSingleSingle<T> =
        FlowableSingleSingle(source.toFlowable().doOnError { Logger2.warn(TAG, key, it) }, null)

    private const val TAG = "RxExt"

    /** A flat-map function from [block], which returns the stream (a [Publisher]) for each item. */
    open class FunctionAdapter<T, R>(private val block: (T) -> Any?) : Function<T, Publisher<R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(item: T): Publisher<R> = block(item) as Publisher<R>
    }

    class FunctionAdapterEcho<T, R>(block: (T) -> Any?) : FunctionAdapter<T, R>(block)
    class FunctionAdapterHotel<T, R>(block: (T) -> Any?) : FunctionAdapter<T, R>(block)
    /** A flat-map function from [block] whose streams' items are taken as they come (of any type). */
    class FunctionAdapterUniform<T>(block: (T) -> Any?) : FunctionAdapter<T, Any>(block)
    /** A flat-map function from [block], whose stream's item type ([R]) the caller takes from [block]. */
    class FlatMapper<T, R>(block: (T) -> Publisher<R>) : FunctionAdapter<T, R>(block)

    /** A flat-map function that emits [block]'s value for each item, or nothing when it is null. */
    class NotNullFlatMapper<T, R : Any>(private val block: (T) -> R?) : Function<T, Publisher<R>> {
        override fun apply(item: T): Publisher<R> = block(item)?.let { Flowable.just(it) } ?: Flowable.empty()
    }

    /** A single's flat-map function from [block], which returns the next single for each value. */
    class DvsSendingAdapter<T, R>(private val block: (T) -> SingleSource<R>) : Function<T, SingleSource<R>> {
        override fun apply(item: T): SingleSource<R> = block(item)
    }
}
