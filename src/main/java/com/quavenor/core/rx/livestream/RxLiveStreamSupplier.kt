package com.quavenor.core.rx.livestream

import android.util.Log
import com.quavenor.core.CoreApp
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap
import org.reactivestreams.Publisher

/**
 * One named stream shared by all its subscribers: the source is subscribed while anyone listens,
 * and a new subscriber first gets the latest item. Subscribing and failures are logged under [TAG].
 */
open class RxLiveStreamSupplier<T>(val name: String, source: Flowable<T>) {

    /**
     * The live stream of the signed-in user's account from the server, each item handed to [onItem]
     * as it passes. This build has no such server stream: the signed-in account is handed over with
     * [CoreApp.setAccount], which gives it to the auth manager's account stream itself (reading
     * [CoreApp.accountStream] here would hand each account back to it); this stream stays open
     * and brings nothing.
     */
    constructor(onItem: (T) -> Unit) : this("account", Flowable.never<T>().doOnNext(onItem))

    private val shared: FlowableMap<T, T> = FlowableMap(source
        .doOnSubscribe { Log.d(TAG, "$name: Subscribing") }
        .doOnError { Log.w(TAG, "$name: Failed", it) }
        .replay(1)
        .refCount(), Functions.identity())

    /** The shared stream. */
    fun stream(): FlowableMap<*, T> = shared

    /** The shared stream, as a plain [Flowable]: its latest item first, then each new one. */
    fun observe(): Flowable<T> = shared

    /** The shared stream, as a plain [Flowable]. */
    val observable: Flowable<T> get() = shared

    /** The values of the latest map of values by id that the stream brings (as the stream factories make them). */
    @Suppress("UNCHECKED_CAST")
    fun listenAll(): Flowable<List<T>> = shared.map { (it as Map<*, T>).values.toList() }

    companion object {
        const val TAG = "RxLiveStreamSupplier"

        @JvmStatic
        fun <T> simple(name: String, stream: Flowable<T>): RxLiveStreamSupplier<T> = RxLiveStreamSupplier(name, stream)

        /** The stream [factory] makes, given [arg] when it takes one. */
        @Suppress("UNCHECKED_CAST")
        private fun make(factory: Function<*>, arg: Any?): Publisher<Any?> = when (factory) {
            is Function0<*> -> factory()
            is Function1<*, *> -> (factory as (Any?) -> Any?)(arg)
            else -> throw IllegalArgumentException("Not a stream factory: $factory")
        } as Publisher<Any?>

        /**
         * A stream made by [factory] on first subscription, subscribed on [subscribeOn] and observed on
         * [observeOn]. A factory that takes an argument makes the stream of the signed-in account, again
         * on each change of the account.
         */
        @JvmStatic
        fun createLiveStreamSupplier(name: String, factory: Function<*>, subscribeOn: Scheduler, observeOn: Scheduler): RxLiveStreamSupplier<Any?> =
            RxLiveStreamSupplier(
                name,
                (if (factory is Function0<*>) Flowable.defer { make(factory, Unit) } else CoreApp.accountStream().switchMap { make(factory, it) })
                    .subscribeOn(subscribeOn).observeOn(observeOn)
            )

        /** A stream made again by [factory] from each item of [trigger]; the previous one is dropped. */
        @JvmStatic
        fun createLiveStreamSupplier(name: String, factory: Function<*>, trigger: Flowable<*>): RxLiveStreamSupplier<Any?> =
            RxLiveStreamSupplier(name, trigger.switchMap { make(factory, it) })

        /** A stream made again by [factory] for each account, and again on each restart. */
        @JvmStatic
        fun createLiveStreamSupplier(name: String, factory: Function<*>, accounts: Flowable<*>, restarts: Flowable<*>): RxLiveStreamSupplier<Any?> =
            RxLiveStreamSupplier(name, Flowable.combineLatest(accounts, restarts.map { Unit }.startWith(Unit)) { account, _ -> account }
                .switchMap { make(factory, it) })
    }
}
