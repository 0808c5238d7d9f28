/*
 * Keeps binary and turbo options for the instrument layer and publishes their changes as a stream
 * of instrument events. One OptionStorage holds the options under a read-write lock. It is built
 * lazily by instrumentsCache on first subscription and shared afterwards. updateOption replaces an
 * option, diffs it against the old one and pushes any difference into changes, which
 * observeInstruments reads on a background scheduler. Most lookups and commands wait on the cached
 * storage and then hand it to small function objects, so their work runs only once the returned Rx
 * type is subscribed.
 */
package com.quavenor.instruments.binary

import adapters.CompletableMapper
import app.functions3.FunctionWrapper
import app.functions3.TaggedDelegate

import app.callbacks2.ExpirationSelector

import app.callbacks3.DispatchFunction1Bound

import app.callbacks4.ErrorLoggingConsumer
import app.callbacks4.InstrumentEvent
import app.callbacks4.ReactiveMappingDispatchFunction
import app.callbacks4.ViewModelConsumer

import app.quavenor.functions.ActionDispatcher
import optionsupport.AssetInstrumentFactory
import app.quavenor.functions.BinaryOptionExpiryUpdater
import optionsupport.InstrumentDiff
import optionsupport.InstrumentIdFilter
import app.quavenor.functions.PredicateMapper
import optionsupport.RefreshAction
import optionsupport.RemoveOptionFunction
import optionsupport.StorageFunction
import optionsupport.TickConsumer
import optionsupport.TickErrorHandler
import optionsupport.TickListener

import app.lambda.DecimalConstants

import app.trading.popular.ExpirationProvider

import portfolio.Portfolio

import androidx.annotation.CheckResult

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.Assert
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager

import io.reactivex.internal.operators.single.SingleCache
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.processors.BehaviorProcessor

import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.min

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

class BinaryOptionManager(
    val portfolio: Portfolio,
    val expirationHelper: ExpirationProvider,
    val diff: InstrumentDiff
) : InstrumentManager {

    /**
     * A BehaviorProcessor replays its latest event to each new subscriber, and the serialized
     * wrapper delivers concurrent onNext calls one after another.
     */
    val changes = BehaviorProcessor.create<InstrumentEvent>().toSerialized()

    /**
     * Processors of instruments per id, in insertion order; a plain LinkedHashMap with no lock of
     * its own.
     */
    val pending = LinkedHashMap<UUID, BehaviorProcessor<Instrument>>()

    /** Tells whether an expiration whose buying deadline has passed is still on offer. */
    val expirationChecker = ExpirationChecker

    /**
     * An expiration stays on offer until it expires: after its buying deadline it is kept (not
     * bought any more) while its expiration time is still ahead.
     */
    object ExpirationChecker {
        /**
         * Only time is compared; instrumentType and period do not affect the result. It is true
         * strictly after the current time, so an expiration equal to now is already unavailable.
         */
        fun isAvailable(instrumentType: InstrumentType, time: Long, period: Long): Boolean =
            time > CoreServices.timeManager().currentTime()
    }

    /** The subscription kept for each option, by the option's id; ended when the option is removed. */
    val optionDisposables = LinkedHashMap<UUID, io.reactivex.disposables.Disposable>()

    /** The options the manager keeps, as [findInstrument] reads them: the [OptionStorage] is one. */
    interface State {
        fun findOption(id: UUID): BinaryOption?
    }

    /** The same events as [changes]. */
    val states: Flowable<InstrumentEvent>
        get() = changes

    /**
     * Options are kept by id in insertion order. findOption shares optionsLock's read lock, while
     * updateOption takes the write lock, so a read never sees a half-done update.
     */
    inner class OptionStorage : State {

        val options = LinkedHashMap<UUID, BinaryOption>()

        val optionsLock = ReentrantReadWriteLock()

        /** The manager this storage belongs to. */
        val manager: BinaryOptionManager get() = this@BinaryOptionManager

        /**
         * The storage subscribes itself to the clock's tick flow for as long as it lives, keeping
         * only the newest tick when the listener falls behind.
         */
        init {
            CoreServices.timeManager().tickFlow
                .onBackpressureLatest()
                .subscribe(
                    TickConsumer(TickListener(this, 0), 0),
                    ViewModelConsumer(TickErrorHandler(0), 1)
                )
        }

        fun selectExpirations(
            binary: List<TradingExpiration>?,
            turbo: List<TradingExpiration>?,
            asset: Asset
        ): List<TradingExpiration> {
            // A TURBO asset takes the turbo list; every other type, binary included, takes the
            // binary list.
            val source =
                if (asset.instrumentType == InstrumentType.TURBO_INSTRUMENT) turbo else binary
            // If the assertion lets execution continue, a missing list becomes an empty one below
            // instead of a null result.
            Assert.nonNull(source, "Expirations for instrumentType ${asset.instrumentType} is null")
            return source.orEmpty()
        }

        /** The expirations listed with [asset], in milliseconds (the asset lists them in seconds). */
        fun expirationsOf(asset: InstrumentAsset): List<TradingExpiration> =
            asset.expirations.map { TradingExpiration(it.expirationTime * 1000, 0L, it.deadlineTime * 1000) }

        /**
         * The expirations an option of [instrumentType] can still be bought at, of its turbo and
         * binary lists: the turbo list for a turbo option, else the binary one; none for a list
         * that is missing.
         */
        fun mergeExpirations(
            turbo: List<TradingExpiration>?,
            binary: List<TradingExpiration>?,
            instrumentType: InstrumentType
        ): List<TradingExpiration> =
            (if (instrumentType == InstrumentType.TURBO_INSTRUMENT) turbo else binary).orEmpty()

        fun getExpirations(asset: TurboBinaryAsset): List<TradingExpiration> {
            asset.apply {
                // blockingGet holds the calling thread until the provider's Single emits and
                // throws if it fails, so this must not be called on a thread that has to stay
                // responsive.
                return expirationHelper.expirations(this).blockingGet()
            }
        }

        override fun findOption(id: UUID): BinaryOption? =
            optionsLock.read {
                options[id]
            }

        fun updateOption(instrumentUuid: UUID, newOption: BinaryOption, dispatchDiff: Boolean) {
            optionsLock.write {
                // An unknown id is reported and left out: the update never inserts a new option.
                val oldOption = options[instrumentUuid]
                if (oldOption == null) {
                    Assert.fail("Can't update instrument, because it doesn't exist")
                    return
                }
                options[instrumentUuid] = newOption
                // With dispatchDiff false the option is replaced silently. A null diff means
                // nothing observable changed, so no event is emitted.
                if (dispatchDiff) {
                    val change = diff.compute(oldOption, newOption)
                    if (change != null) {
                        // Emitting under the write lock keeps events in the same order as the
                        // writes they describe.
                        changes.onNext(change)
                    }
                }
            }
        }

    }

    /**
     * SingleCache runs the callable once, on first subscription, and replays the same
     * OptionStorage, or the same error, to every later subscriber.
     */
    val instrumentsCache: SingleCache<OptionStorage> = SingleCache(SingleFromCallable(ActionDispatcher(this, 0)))

    // Nearest expiration time still open for purchase, taken across both lists
    fun findEarliestExpiration(
        expirations: List<TradingExpiration>?,
        expirationsWeek: List<TradingExpiration>?
    ): Long? {
        val clock = CoreServices.timeManager()
        // For each list this takes the first entry in list order whose deadline is strictly after
        // the clock's endTime, not the smallest such time. With e1 = 1000 and e2 = 900 the result
        // is 900; if only one list yields a time, that one is returned, and null if neither does.
        val e1 = expirations?.firstOrNull { it.deadline > clock.endTime }?.expirationTime
        val weekClock = CoreServices.timeManager()
        val e2 = expirationsWeek?.firstOrNull { it.deadline > weekClock.endTime }?.expirationTime
        return when {
            e1 != null && e2 != null -> min(e1, e2)
            e1 == null -> e2
            else -> e1
        }
    }

    /**
     * instrumentType is not used. A new subscriber first gets the processor's latest event, if
     * there is one, and then every later one for which the id filter passes.
     */
    override fun observeInstruments(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
        changes.observeOn(RxSchedulers.background)
            .onBackpressureLatest()
            .filter(FunctionWrapper(InstrumentIdFilter(id, 0), 2))

    /**
     * Waits for the cached storage, then lets the function built from this manager and id pick the
     * instrument. It completes empty if that function yields nothing.
     */
    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        instrumentsCache.flatMapMaybe(ExpirationSelector(DispatchFunction1Bound(2, this, id), 1) as io.reactivex.functions.Function<OptionStorage, io.reactivex.MaybeSource<Instrument>>)

    override fun getInstrumentMaybe(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        instrumentsCache.flatMapMaybe(PredicateMapper(ReactiveMappingDispatchFunction(id, 1), 0) as io.reactivex.functions.Function<OptionStorage, io.reactivex.MaybeSource<Instrument>>)

    override fun observeInstrument(asset: Asset): Single<Instrument> {
        // require throws IllegalArgumentException here, at call time, not through the returned
        // Single.
        require(asset.instrumentType.isBinary) { "Asset must be ${InstrumentType.TURBO_INSTRUMENT} or ${InstrumentType.BINARY_INSTRUMENT}" }
        return instrumentsCache.map(io.reactivex.functions.Function<OptionStorage, Instrument> { AssetInstrumentFactory(0, asset, this).invoke(it) as Instrument })
    }

    /**
     * Completes once RefreshAction has run against the cached storage; instrumentType is not used.
     */
    override fun refreshOptions(id: UUID, instrumentType: InstrumentType): Completable =
        instrumentsCache.flatMapCompletable(CompletableMapper(RefreshAction(0, id, this), 2))

    /**
     * isBinary is true only for BINARY_INSTRUMENT, so a turbo asset passes false. The removal runs
     * as a side effect once the storage is available, and the Completable then finishes with no
     * value.
     */
    @CheckResult
    override fun removeOption(id: UUID, asset: AssetIdentifier, expirationType: ExpirationType): Completable =
        instrumentsCache
            .doOnSuccess(
                StorageFunction(
                    RemoveOptionFunction(
                        id,
                        asset.instrumentType == InstrumentType.BINARY_INSTRUMENT,
                        expirationType
                    ),
                    0
                )
            )
            .ignoreElement()

    @CheckResult
    override fun registerExpiration(
        id: UUID,
        asset: AssetIdentifier,
        expiration: TradingExpiration?
    ): Completable =
        if (expiration == null) {
            // A null expiration completes at once without touching instrumentsCache, so it never
            // triggers building the storage.
            Completable.complete()
        } else {
            instrumentsCache
                .doOnSuccess(
                    ErrorLoggingConsumer(
                        BinaryOptionExpiryUpdater(
                            id,
                            asset.instrumentType == InstrumentType.BINARY_INSTRUMENT,
                            expiration
                        ),
                        1
                    )
                )
                .ignoreElement()
        }

    companion object {
        /**
         * Computed once from this class, when the companion object is first used.
         */
        val TAG: String = DecimalConstants.tagOf(BinaryOptionManager::class)
    }
}
