/*
 * Keeps strike-option instruments in a lazily built in-memory cache and turns each manager call
 * into an edit of one cached StrikeOption copy. createInstrument stores a new option and, for
 * assets that support expirations, subscribes to the repository's expiration stream, whose batches
 * are filtered by ExpirationMultiFunctor and merged by recalculateExpiration. Every edit ends in
 * replaceInstrument, which compares the old and new copies under a write lock, starts a strike
 * fetch when the selected expiration changes, and publishes an InstrumentChanged bit mask on
 * updates. observeUpdates hands each caller that stream filtered to one id. Storage and
 * SelectedExpirations keep a second option map and, per asset, the time and period of the chosen
 * expiration.
 */
package com.quavenor.instruments

import android.util.Log
import assets.AssetChecks
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instruments.strikes.StrikeSelectionMode
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.callbacks4.InstrumentHolder
import app.callbacks4.ManagerCallback
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import lifecycles.StrikeOptionLifecycle
import logs.classTag
import portfolios.Portfolio
import repositories.ConfirmationInput
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import app.callbacks4.ExpirationRemoval
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Abstract; every id this manager handles shares one InstrumentCache, one updates stream and one
 * SelectedExpirations.
 */
abstract class StrikeOptionManager(
    val portfolio: Portfolio,
    val plugin: StrikeOptionPlugin,
    protected val optionInstrumentRepository: ConfirmationInput
) : InstrumentManager, StrikeOptionLifecycle {
    /**
     * Serialized because onNext is called from background subscription callbacks as well as from
     * callers' threads.
     */
    val updates = PublishProcessor.create<InstrumentEvent>().toSerialized()
    /**
     * Used by loadStrikes error logs; putInstrument logs with the plain TAG.
     */
    val loggerTag = "$TAG:${plugin.name}"

    /**
     * cache() builds the InstrumentCache on the first subscription and replays the same instance
     * to all later ones, so its time-tick subscription starts at first use; a constructor failure
     * would be replayed to every subscriber.
     */
    private val instrumentsCache = Single.fromCallable { InstrumentCache() }.cache()

    /**
     * Completes empty when the cache has no option with this id; instrumentType is not consulted.
     */
    override fun getInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> {
        return instrumentsCache.flatMapMaybe { cache ->
            cache.getInstrument(id)?.let { Maybe.just<Instrument>(it) } ?: Maybe.empty()
        }
    }

    /**
     * Looks up the same map as getInstrument, with the same empty result for unknown ids.
     */
    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> {
        return instrumentsCache.flatMapMaybe { cache ->
            cache.getInstrument(id)?.let { Maybe.just<Instrument>(it) } ?: Maybe.empty()
        }
    }

    override fun createInstrument(asset: Asset): Single<Instrument> {
        // The type check runs at call time, so a mismatch throws to the caller instead of arriving
        // as a Single error.
        if (asset.instrumentType != plugin.instrumentType) {
            throw IllegalArgumentException("Asset must be ${plugin.instrumentType}")
        }
        return instrumentsCache.map<Instrument> { cache ->
            val instrumentAsset = asset as InstrumentAsset
            val instrument = StrikeOption(
                instrumentId = UUID.randomUUID(),
                asset = instrumentAsset,
                status = cache.getStatus(instrumentAsset)
            )
            // Registers the option and may start its expiration stream before the Single emits it.
            cache.putInstrument(instrument)
            instrument
        }
    }

    override fun setExpirationType(
        id: UUID,
        asset: AssetIdentifier,
        expirationType: ExpirationType
    ): Completable {
        // The edit runs only when the returned Completable is subscribed; an unknown id completes
        // normally with nothing changed.
        return instrumentsCache.doOnSuccess { cache ->
            cache.getInstrument(id)?.let {
                cache.replaceInstrument(id, it.copy(expirationType = expirationType), 0)
            }
        }.ignoreElement()
    }

    override fun selectStrike(
        id: UUID,
        asset: Asset,
        strike: Strike,
        mode: StrikeSelectionMode?
    ): Completable {
        return instrumentsCache.doOnSuccess { cache ->
            cache.getInstrument(id)?.let {
                val updated = it.copy(
                    currentStrikeIndex = it.strikes.indexOf(strike),
                    strikesSelectionMode = mode ?: it.strikesSelectionMode
                )
                cache.replaceInstrument(id, updated, 0)
            }
        }.ignoreElement()
    }

    override fun setStrikeSelectionMode(
        id: UUID,
        asset: Asset,
        mode: StrikeSelectionMode
    ): Completable {
        return instrumentsCache.doOnSuccess { cache ->
            cache.getInstrument(id)?.let {
                cache.replaceInstrument(id, it.copy(strikesSelectionMode = mode), 0)
            }
        }.ignoreElement()
    }

    override fun selectExpirationAndMode(
        id: UUID,
        asset: InstrumentAsset,
        expiration: TradingExpiration,
        mode: StrikeSelectionMode?
    ): Completable {
        // The option returned by changeExpiration is dropped; only the side effect matters here.
        return instrumentsCache.doOnSuccess { cache ->
            cache.changeExpiration(id, expiration, mode)
        }.ignoreElement()
    }

    override fun setTradingExpiration(
        id: UUID,
        asset: AssetIdentifier,
        expiration: TradingExpiration?
    ): Completable {
        // A null expiration completes at once without touching the cache.
        expiration ?: return Completable.complete()

        return instrumentsCache.doOnSuccess { cache ->
            cache.changeExpiration(id, expiration, null)
        }.ignoreElement()
    }

    override fun reloadStrikes(id: UUID, instrumentType: InstrumentType): Completable {
        return instrumentsCache.doOnSuccess { cache ->
            cache.getInstrument(id)?.let {
                // loadStrikes fetches only when the strikes list is empty, so calling this on an
                // option that already has strikes does nothing.
                cache.loadStrikes(it, it.nearestExpiration())
            }
        }.ignoreElement()
    }

    /** Forgets instrument [id] and disposes its expirations' subscription (the first commit's removal, [ManagerCallback] 0). */
    override fun reset(id: UUID, instrumentType: InstrumentType): Completable =
        instrumentsCache.doOnSuccess { ManagerCallback(0, id, this).invoke(it) }.ignoreElement()

    override fun observeUpdates(
        id: UUID,
        instrumentType: InstrumentType
    ): Flowable<InstrumentEvent> {
        // Backpressure drops events before the id filter runs, so a slow subscriber keeps only the
        // latest event across all ids; masks of dropped events are not merged.
        return updates.onBackpressureLatest()
            .observeOn(RxSchedulers.background)
            .filter { it.updateFor(id) }
    }

    /** Takes a new expiration, and a strike selection mode when one is given, for an instrument: the [InstrumentCache] does. */
    interface Subscriber {
        /**
         * mode may be null, in which case changeExpiration keeps or falls back to the option's own
         * mode.
         */
        fun update(id: UUID, expiration: TradingExpiration, mode: StrikeSelectionMode?)
    }

    inner class InstrumentCache : Subscriber {
        /**
         * A plain LinkedHashMap, so reads go through getInstrument's read lock and writes through
         * the write lock.
         */
        val instrumentsById = LinkedHashMap<UUID, StrikeOption>()
        /**
         * The write lock is reentrant, letting recalculateExpiration call replaceInstrument while
         * already holding it; a read lock cannot be upgraded, which is why changeExpiration
         * releases it before writing.
         */
        val lock = ReentrantReadWriteLock()
        /**
         * Expiration-stream Disposables kept by instrument id, set in putInstrument.
         */
        val subscriptions = LinkedHashMap<UUID, Disposable>()
        /**
         * Drained on each time tick in init.
         */
        private val pendingUpdates = ArrayList<InstrumentHolder<StrikeOption>>()

        init {
            CoreServices
                .timeManager()
                .observeTime()
                .onBackpressureLatest()
                .subscribe({
                    // Copied before clearing so recalculation works on a snapshot while the shared
                    // list is emptied.
                    val pending = ArrayList(pendingUpdates)
                    pendingUpdates.clear()
                    pending.forEach { recalculateExpiration(it) }
                }, {
                    // Rethrowing from the error callback turns a failed time stream into an
                    // uncaught error instead of letting it end silently.
                    throw RuntimeException(it)
                })
        }

        fun getStatus(asset: InstrumentAsset): Instrument.Status {
            val time = CoreServices.timeManager().currentTime()
            return if (asset.isEnabled(time)) Instrument.Status.OPENED else Instrument.Status.CLOSED
        }

        fun putInstrument(instrument: StrikeOption) {
            // The option is in the map before the expiration stream starts, so the first batch can
            // find it.
            lock.write { instrumentsById[instrument.instrumentId] = instrument }
            val asset = instrument.asset
            if (AssetChecks.supportsExpirations(asset)) {
                // Expirations are fetched and filtered on the background scheduler; each batch is
                // merged under the write lock.
                subscriptions[instrument.instrumentId] =
                    optionInstrumentRepository.getExpirations(asset)
                        .map(ExpirationMultiFunctor(portfolio, asset))
                        .subscribeOn(RxSchedulers.background)
                        .subscribe({ expirations ->
                            lock.write {
                                // Re-reads the current copy instead of the captured one, which may
                                // be stale; a batch for an id no longer in the map is dropped.
                                getInstrument(instrument.instrumentId)?.let {
                                    recalculateExpiration(InstrumentHolder(it, ArrayList(expirations)))
                                }
                            }
                        }, {
                            // An error ends this option's expiration stream; later batches for it
                            // are not received.
                            Log.e(TAG, "Error during loading of expirations", it)
                        })
            }
        }

        fun getInstrument(id: UUID): StrikeOption? {
            return lock.read { instrumentsById[id] }
        }

        fun recalculateExpiration(holder: InstrumentHolder<StrikeOption>) {
            val old = holder.instrument
            // New batch first, then the kept list, concatenated without de-duplication;
            // old.expirations must be non-null or !! throws.
            val expirations = holder.expirations + old.expirations!!
            val current = old.nearestExpiration()

            // Prefers an expiration with the current one's period, else the closest later one
            val newCurrentIndex = if (current != null && expirations.isNotEmpty()) {
                if (expirations.size > 1) {
                    var index = 0
                    // Example, current t=100 period P: list [300/P2, 200/P2, 150/P] starts at
                    // index 0; 200 is earlier than 300 and later than 100, so index 1; 150 has
                    // period P while 200 does not, so index 2.
                    for (i in 1 until expirations.size) {
                        val item = expirations[i]
                        val acc = expirations[index]
                        if (item.period == current.period && current.period != acc.period
                            || item.time < acc.time && item.time > current.time
                        ) {
                            index = i
                        }
                    }
                    index
                } else 0
            } else -1

            // getOrNull(-1) yields null when there is no current expiration or no candidates.
            val nearestExpiration = expirations.getOrNull(newCurrentIndex)
            var mode = old.strikesSelectionMode
            var strikeIndex = -1
            var flags = 0
            val strikes: List<Strike>
            // A changed selection clears strikes so replaceInstrument's loadStrikes fetches for
            // the new one, and a manual strike choice falls back since it belonged to the old
            // chain.
            if (nearestExpiration != old.nearestExpiration()) {
                strikes = emptyList()
                if (mode == StrikeSelectionMode.MANUALLY) {
                    mode = old.fallbackSelectionMode
                }
                if (nearestExpiration?.period != old.nearestExpiration()?.period) {
                    // Period-change bit; replaceInstrument ORs its own change bits onto it.
                    flags = 0x2000
                }
            } else {
                strikes = old.strikes
                strikeIndex = old.currentStrikeIndex
            }

            val timeManager = CoreServices.timeManager()
            val updated = old.copy(
                expirations = expirations,
                currentExpirationIndex = newCurrentIndex,
                strikes = strikes,
                currentStrikeIndex = strikeIndex,
                strikesSelectionMode = mode,
                currentNearestExpiration = expirations.firstOrNull {
                    it.deadline > timeManager.currentTime()
                }?.time
            )
            replaceInstrument(old.instrumentId, updated, flags)
        }

        fun loadStrikes(instrument: StrikeOption, currentExpiration: TradingExpiration?) {
            // Fetches only for a known expiration and an option without strikes.
            if (currentExpiration != null && instrument.strikes.isEmpty()) {
                optionInstrumentRepository.getStrikes(instrument.asset, currentExpiration)
                    .firstOrError()
                    .subscribeOn(RxSchedulers.background)
                    .subscribe({ strikes ->
                        lock.write {
                            getInstrument(instrument.instrumentId)
                                ?.takeIf { it.nearestExpiration() == currentExpiration }
                                ?.let {
                                    replaceInstrument(it.instrumentId, it.copy(strikes = strikes), 0)
                                }
                        }
                    }, {
                        // On failure strikes stay empty until reloadStrikes or another expiration
                        // change fetches again.
                        Log.e(loggerTag, "can't find strikes for ${instrument.instrumentId} with expiration: $currentExpiration", it)
                    })
            }
        }

        /** The same as [changeExpiration]. */
        override fun update(id: UUID, expiration: TradingExpiration, mode: StrikeSelectionMode?) {
            changeExpiration(id, expiration, mode)
        }

        fun changeExpiration(id: UUID, newExpiration: TradingExpiration, mode: StrikeSelectionMode?): StrikeOption? {
            // Fast path: an option already on this expiration is returned unchanged without taking
            // the write lock.
            lock.read {
                val old = instrumentsById[id]
                if (old != null && newExpiration == old.nearestExpiration()) {
                    return old
                }
            }

            return lock.write {
                // Re-read after switching locks, since another thread may have changed the option
                // in between.
                val old = instrumentsById[id]
                if (old != null) {
                    var selectionMode = old.strikesSelectionMode
                    // -1 when newExpiration is not in the option's list (or the list is null),
                    // which then becomes its currentExpirationIndex.
                    val index = old.expirations?.indexOf(newExpiration) ?: -1
                    var strikeIndex = -1
                    val strikes: List<Strike>
                    if (index != old.currentExpirationIndex) {
                        strikes = emptyList()
                        if (selectionMode == StrikeSelectionMode.MANUALLY) {
                            selectionMode = old.fallbackSelectionMode
                        }
                    } else {
                        strikes = old.strikes
                        strikeIndex = old.currentStrikeIndex
                    }
                    val newInstrument = old.copy(
                        currentExpirationIndex = index,
                        strikes = strikes,
                        currentStrikeIndex = strikeIndex,
                        strikesSelectionMode = mode ?: selectionMode
                    )
                    replaceInstrument(id, newInstrument, 0)
                    newInstrument
                } else null
            }
        }

        /**
         * Replaces only ids already present; unknown ids are ignored without an event. Change
         * bits: 1 expiration list, 2 selected expiration, 4 strikes, 8 current strike, 0x10 mode,
         * 0x400 currentNearestExpiration, ORed onto the caller's flags.
         */
        fun replaceInstrument(id: UUID, instrument: StrikeOption, flags: Int) {
            lock.write {
                var changes = flags
                val prev = instrumentsById[id]
                if (prev != null) {
                    instrumentsById[id] = instrument
                    val newExpiration = instrument.nearestExpiration()
                    if (prev.nearestExpiration() != newExpiration) {
                        // The fetch is subscribed on the background scheduler, so holding the
                        // write lock here does not block its callback from taking it later.
                        loadStrikes(instrument, newExpiration)
                        changes = changes or 2
                    }
                    if (prev.expirations != instrument.expirations) {
                        changes = changes or 1
                    }
                    if (prev.strikes != instrument.strikes) {
                        changes = changes or 4
                    }
                    if (prev.currentStrike() != instrument.currentStrike()) {
                        changes = changes or 8
                    }
                    if (prev.strikesSelectionMode != instrument.strikesSelectionMode) {
                        changes = changes or 0x10
                    }
                    if (prev.currentNearestExpiration != instrument.currentNearestExpiration) {
                        changes = changes or 0x400
                    }
                    // Publishing inside the write lock keeps events for this cache in edit order;
                    // a copy equal in all compared fields with zero flags emits nothing.
                    if (changes != 0) {
                        updates.onNext(
                            InstrumentChanged(
                                instrument,
                                changes
                            )
                        )
                    }
                }
            }
        }
    }

    /** The expiration that each asset's option trades, as [Storage] last kept it. */
    val selectedExpirations = SelectedExpirations()

    /** The time and period of the expiration selected for each asset, by asset id and instrument type. */
    class SelectedExpirations {
        // Keyed by asset id and instrument type; the value is the expiration's time and period.
        private val selected = ConcurrentHashMap<Pair<Int, InstrumentType>, Pair<Long, Long>>()

        /** Keeps [expiration] as the one selected for [asset]; null clears the selection. */
        fun select(asset: Asset, expiration: TradingExpiration?) {
            val key = asset.assetId to asset.instrumentType
            if (expiration == null) selected.remove(key) else selected[key] = expiration.time to expiration.period
        }

        // Both time and period must match the stored pair.
        fun isSelected(asset: Asset, time: Long, period: Long): Boolean =
            selected[asset.assetId to asset.instrumentType] == (time to period)
    }

    /**
     * Options kept by id, read under [lock]. On each time tick the expirations whose deadline has
     * passed are collected in [pendingRemovals] and then taken off their options
     * (ReactiveMappingDispatchFunction case 0); [putOption] may run while the read lock is held, so
     * it takes no lock itself.
     */
    class Storage(@JvmField val `this$0`: StrikeOptionManager) {
        val lock = ReentrantReadWriteLock()
        val options = ConcurrentHashMap<UUID, StrikeOption>()
        val pendingRemovals = ArrayList<ExpirationRemoval>()

        /**
         * Keeps [option] under [id], records its selected expiration and tells the manager's
         * observers: [flags] ORed with 1 for new expirations and 2 for a new selected one.
         */
        fun putOption(id: UUID, option: StrikeOption, flags: Int) {
            // put returns the previous option, which the comparisons below need; a first put
            // reports only the caller's flags.
            val previous = options.put(id, option)
            // A null selected expiration clears the asset's entry.
            `this$0`.selectedExpirations.select(option.asset, option.nearestExpiration())
            var changes = flags
            if (previous != null && previous.expirations != option.expirations) {
                changes = changes or 1
            }
            if (previous != null && previous.nearestExpiration() != option.nearestExpiration()) {
                changes = changes or 2
            }
            if (changes != 0) {
                `this$0`.updates.onNext(InstrumentChanged(option, changes))
            }
        }

        /** Takes the expirations of [removal] off its option; the selected one stays selected. */
        fun removeExpirations(removal: ExpirationRemoval) {
            val current = options[removal.option.id] ?: return
            val selected = current.nearestExpiration()
            // List minus set removes every entry equal to a removed expiration.
            val remaining = current.expirations.orEmpty() - removal.expirations.toSet()
            // If the selected expiration was among those removed, indexOf gives -1.
            putOption(current.id, current.copy(expirations = remaining, currentExpirationIndex = remaining.indexOf(selected)), 0)
        }
    }

    /**
     * Used as the map step on each expiration batch: drops past-deadline entries the portfolio no
     * longer holds, then keeps only the first entry for each time, regardless of period.
     */
    class ExpirationMultiFunctor(
        private val portfolio: Portfolio,
        private val active: Asset
    ) : Function<List<TradingExpiration>, List<TradingExpiration>> {
        override fun apply(t: List<TradingExpiration>): List<TradingExpiration> {
            // Example: [t=10 past deadline without positions, t=20 period A, t=20 period B]
            // becomes [t=20 period A].
            return t
                .asSequence()
                .filter(::isValid)
                .distinctBy { it.time }
                .toList()
        }

        // Past-deadline expirations stay only while the portfolio still holds them
        private fun isValid(expiration: TradingExpiration): Boolean {
            // A deadline exactly equal to the current time counts as still valid.
            return if (expiration.deadline < CoreServices.timeManager().currentTime()) {
                portfolio.hasPositions(active, expiration.time, expiration.period)
            } else {
                true
            }
        }
    }

    companion object {
        /**
         * Prefix of loggerTag and the tag for expiration-loading errors.
         */
        val TAG: String = classTag(StrikeOptionManager::class)
    }
}
