package com.quavenor.deposit.dark.bonus.choosebonus

import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Publisher
import java.util.concurrent.ConcurrentHashMap

/**
 * The deposit bonuses offered per currency: [offer] keeps the presets of a currency, and
 * [forCurrency] streams the latest ones kept for it.
 */
class BonusOffers {
    private val byCurrency = ConcurrentHashMap<String, BehaviorProcessor<List<AldaFenPreset>>>()

    private fun processor(currency: String) = byCurrency.getOrPut(currency) { BehaviorProcessor.create() }

    fun offer(currency: String, presets: List<AldaFenPreset>) {
        processor(currency).onNext(presets)
    }

    /** The presets of [currency], at once when some are kept, then each new list. */
    fun forCurrency(currency: String): Flow = Flow(processor(currency).onBackpressureLatest().map { it as Any })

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
