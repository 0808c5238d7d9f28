package com.quavenor.instrument.quantitytools

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.Optional

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

import u8.KeyedValueCache
import Fd.FunctionRef8
import Oe.SwitchFunction
import T6.KeyedSingletonCache
import Fi.MultiCaseFunction
import ye.QuantityManager

/**
 * A process-wide singleton, so its processors and cache are shared by every asset, screen and
 * account.
 */
@SuppressLint("CheckResult")
@StabilityInferred(parameters = 0)
object QuantityManagerImpl : QuantityManager {

    /**
     * Gives no replay: values sent before a subscriber joins are lost, and streams start from
     * saved prefs instead.
     */
    val quantityChanges: PublishProcessor<Pair<Double, InstrumentType>> = PublishProcessor.create()
    /**
     * Starts false and replays the latest flag to late subscribers.
     */
    val activeProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    val streamCache = KeyedValueCache<InstrumentType, Optional<Double>, Double>(MultiCaseFunction(16))

    /**
     * Streams are cached by instrument type, so assets of one type share one stream.
     */
    override fun streamFor(asset: MarginAsset): Flowable<Double> = streamCache.get(asset.instrumentType)

    /** The quantity of [asset], now and on each change: the same stream as [streamFor]. */
    fun observeQuantity(asset: MarginAsset): Flowable<Double> = streamFor(asset)

    /** The quantities for callers that read the one that stands now: [Quantities]. */
    @JvmStatic
    val instance: Quantities
        get() = Quantities

    /** The quantity streams of [streamFor], each able to say its current value. */
    object Quantities {
        fun observeQuantity(asset: MarginAsset): QuantityStream = QuantityStream(streamFor(asset))
    }

    /** A quantity [stream] whose [currentValue] is the value it gives at once on subscribing. */
    class QuantityStream(val stream: Flowable<Double>) {
        /** The quantity the stream gives at once, or null when it has none yet. */
        fun currentValue(): Double? {
            var value: Double? = null
            stream.take(1).subscribe { value = it }.dispose()
            return value
        }
    }

    override fun setQuantity(value: Double, input: MarginAsset) =
        quantityChanges.onNext(value to input.instrumentType)

    override fun getActiveState() = activeProcessor

    /** Keeps [quantity] as the user's quantity for [key] and tells the quantity streams of it. */
    fun saveQuantity(key: InstrumentType, quantity: Double) {
        UserPrefs.getPrefs().put(quantity to key)
        quantityChanges.onNext(quantity to key)
    }

    class UserPrefs(
        val userId: Long,
        val prefs: SharedPrefs
    ) {
        /**
         * Stores one quantity per instrument type, keyed by its serverValue.
         */
        fun put(pair: Pair<Double, InstrumentType>) {
            prefs.putDouble(pair.second.serverValue, pair.first)
        }

        companion object {
            private val prefsCache = KeyedSingletonCache<UserPrefs, Long>(FunctionRef8(12), SwitchFunction(1))

            /**
             * Defaults to the current user; a single UserPrefs is cached per user id.
             */
            fun getPrefs(userId: Long = CoreServices.account().userId): UserPrefs {
                return prefsCache.get(userId)
            }
        }
    }
}
