package com.quavenor.deposit.dark.bonus.choosebonus

import app.aldafen.AldaFenApi
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.reactivestreams.Publisher

/** The deposit bonuses offered per currency, as the bonus [repository] has them. */
class BonusOffers(private val repository: AldaFenApi) {

    /** The presets of [currency] ("get-deposit-bonus-presets"). */
    fun forCurrency(currency: String): Flow = Flow(repository.observePresets(currency).map { it as Any })

    /** A stream of bonus values with the steps the bonus choice runs on it. */
    class Flow(@JvmField val source: Flowable<Any>) {
        /** Keeps the values that [test] holds for. */
        fun transform(test: Predicate<Any>): Flow = Flow(source.filter(test))

        /** Runs [onNext], [onError] and [onComplete] on the stream's events, in passing. */
        fun doOnEvents(onNext: Consumer<in Any>, onError: Consumer<in Throwable>, onComplete: Action): Flow =
            Flow(source.doOnNext(onNext).doOnError(onError).doOnComplete(onComplete))

        /** Switches to the stream that [mapper] makes of each value. */
        @Suppress("UNCHECKED_CAST")
        fun switchTo(mapper: Function<Any, Any?>): Flowable<Any> =
            source.switchMap { value -> mapper.apply(value) as Publisher<Any> }
    }
}
