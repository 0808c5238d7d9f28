/*
 * Keeps forex, CFD and crypto instruments in memory under random UUIDs and publishes an
 * InstrumentChanged event, with a bit mask of the fields that differ, whenever a stored instrument
 * is replaced. createInstrument adds an entry without emitting anything. The setters copy the
 * stored instrument with one field changed and pass the copy to updateInstrument, which compares
 * it with the old one and emits on the serialized updates processor. A clock subscription started
 * at construction recomputes each instrument's OPENED/CLOSED status on every tick. The instruments
 * and cache maps are read and written under one read-write lock.
 */
package com.quavenor.instruments

import android.util.Log
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toMaybe
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import logs.tagOf
import portfolio.Portfolio
import java.util.UUID
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class CfdInstrumentManager(
    private val portfolio: Portfolio
) : InstrumentManager {

    /** The manager made from the instrument services that its module provides. */
    constructor(dependencies: phoneconfirmation.InstrumentDependencies) : this(dependencies.portfolio)

    companion object {
        @JvmField val TAG = tagOf(CfdInstrumentManager::class)

        /** The status of a new instrument of [asset] on [manager], for the Java callables: [getStatus]. */
        @JvmStatic
        fun resolveStatus(manager: CfdInstrumentManager, asset: Asset): Instrument.Status = manager.getStatus(asset)
    }

    /**
     * Serialized so that the clock thread and the setters' callers can call onNext concurrently
     * without interleaving signals; as a PublishProcessor it replays nothing, so subscribers see
     * only events emitted after they subscribe.
     */
    @JvmField val updates: FlowableProcessor<InstrumentEvent> = PublishProcessor.create<InstrumentEvent>().toSerialized()

    /**
     * Insertion-ordered, so the clock pass visits instruments in creation order; code outside this
     * class should hold lock when touching it.
     */
    @JvmField val instruments = linkedMapOf<UUID, CfdInstrument>()

    /**
     * reset removes an id's entry here together with its instrument.
     */
    @JvmField val cache = linkedMapOf<UUID, Disposable>()

    private val pendingInstruments = arrayListOf<CfdInstrument>()

    /**
     * Reentrant, so updateInstrument's write lock nests inside the setters' write locks; a read
     * lock cannot be upgraded to a write lock.
     */
    @JvmField val lock = ReentrantReadWriteLock()

    /** Tells whether an expiration of an asset is still traded once its deadline has passed. */
    val marginAvailabilityRepo = MarginAvailability()

    /**
     * An expiration whose deadline has passed stays available while the portfolio holds
     * positions on it, as the strike options keep theirs.
     */
    inner class MarginAvailability {
        fun isAvailable(asset: Asset, expirationTime: Long, period: Long): Boolean =
            portfolio.hasPositions(asset, expirationTime, period)
    }

    init {
        // With onBackpressureLatest, ticks that arrive while a pass is still running are dropped,
        // and only the newest one is handled.
        CoreServices.clock().observeTime()
            .onBackpressureLatest()
            .observeOn(RxSchedulers.computation)
            .subscribeOn(RxSchedulers.computation)
            .subscribe({
                // Re-evaluate the trading status of every instrument
                val snapshot = lock.read { instruments.toList() }
                for ((id, _) in snapshot) {
                    // The id is looked up again under the write lock, so an instrument removed by
                    // reset since the snapshot is skipped, and the status is computed from the
                    // latest stored copy.
                    lock.write {
                        // Emits an event only when the status actually flips, since
                        // updateInstrument compares it with the old value.
                        instruments[id]?.let { updateInstrument(id, it.copy(status = getStatus(it.asset))) }
                    }
                }
            }, {
                // After an error the clock stream is terminated, and statuses are no longer
                // refreshed.
                Log.w(TAG, it)
            })
    }

    /**
     * The type argument is not used; events are matched by instrument id alone.
     */
    override fun observeInstrumentChanges(id: UUID, type: InstrumentType): Flowable<InstrumentEvent> {
        // A slow subscriber gets only its instrument's newest event, so intermediate flag sets can be skipped.
        return updates.filter { it.instrumentId == id }
            .onBackpressureLatest()
            .observeOn(RxSchedulers.computation)
    }

    override fun setExpiration(
        id: UUID,
        asset: AssetIdentifier,
        expiration: TradingExpiration?
    ): Completable {
        // A null expiration completes without touching the instrument; otherwise the copy is
        // written only when the Completable is subscribed.
        return when {
            expiration != null -> Completable.fromCallable {
                lock.write { findById(id)?.let { updateInstrument(id, it.copy(expiration = expiration)) } }
            }
            else -> Completable.complete()
        }
    }

    override fun setLeverage(
        id: UUID,
        asset: Asset,
        index: Int
    ): Completable {
        return Completable.fromCallable {
            // index selects from the instrument's own leverages list, e.g. [1, 5, 10] with index 2
            // sets leverage 10; an index out of range throws inside fromCallable and reaches the
            // subscriber as onError.
            lock.write { findById(id)?.let { updateInstrument(id, it.copy(leverage = it.leverages[index])) } }
        }
    }

    override fun setExpirationType(
        id: UUID,
        asset: AssetIdentifier,
        expirationType: ExpirationType
    ): Completable {
        return Completable.fromCallable {
            lock.write { findById(id)?.let { updateInstrument(id, it.copy(expirationType = expirationType)) } }
        }
    }

    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> {
        // A null lookup makes this Maybe empty, and only then does concatWith subscribe to the
        // updates and wait for the next InstrumentChanged for this id; the outer firstElement
        // takes whichever comes first.
        return Maybe.fromCallable<Instrument> {
            findById(id)
        }
            .concatWith(
                updates.filter { it is InstrumentChanged && it.instrumentId == id }
                    .onBackpressureLatest()
                    .observeOn(RxSchedulers.worker)
                    .map { (it as InstrumentChanged).instrument }
                    .firstElement()
            )
            .firstElement()
    }

    override fun getInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> {
        // Only the current map lookup; it never waits for a later event.
        return findById(id).toMaybe<Instrument>()
    }

    fun findById(id: UUID): CfdInstrument? {
        return lock.read {
            instruments[id]
        }
    }

    override fun createInstrument(asset: Asset): Single<Instrument> {
        // Both checks run when createInstrument is called, before any Single exists, so a bad
        // asset throws IllegalArgumentException to the caller instead of signalling onError.
        require(asset.instrumentType in arrayOf(
            InstrumentType.FOREX_INSTRUMENT,
            InstrumentType.CFD_INSTRUMENT,
            InstrumentType.CRYPTO_INSTRUMENT
        )) { "Active must be forex or cfd or crypto, $asset" }
        require(asset is InstrumentAsset) { "Active must be InstrumentActive, $asset" }

        return Single.fromCallable<Instrument> {
            // The callable runs again on every subscription, so each subscriber creates and stores
            // a separate instrument with a fresh UUID; no event is emitted for it.
            val instrument = CfdInstrument(UUID.randomUUID(), asset, getStatus(asset))
            lock.write {
                instruments[instrument.id] = instrument
            }
            instrument
        }
    }

    override fun reset(id: UUID, instrumentType: InstrumentType): Completable = Completable.fromAction {
        // No event is emitted, so observers of this id simply stop receiving changes.
        lock.write {
            cache.remove(id)
            instruments.remove(id)
        }
    }

    /**
     * Replaces only ids that are already stored; an unknown id is silently ignored. For example, a
     * copy that differs in leverage and status yields 0x20 or 0x80 = 0xA0, and an identical copy
     * yields 0 and no event. Emitting while the write lock is still held keeps the events in the
     * same order as the map writes.
     */
    fun updateInstrument(id: UUID, instrument: CfdInstrument) {
        lock.write {
            val old = instruments[id]
            if (old != null) {
                instruments[id] = instrument

                // Bit flags of the fields that differ from the previous state
                var changed = if (old.expirations != instrument.expirations) 2 else 0

                if (old.asset != instrument.asset)
                    changed = changed or 1
                if (old.leverage != instrument.leverage)
                    changed = changed or 0x20
                if (old.expiration != instrument.expiration)
                    changed = changed or 0x40
                if (old.status != instrument.status)
                    changed = changed or 0x80
                if (old.expirationType != instrument.expirationType)
                    changed = changed or 0x100
                if (old.isInitialized != instrument.isInitialized)
                    changed = changed or 0x200
                if (old.minExpirationTime != instrument.minExpirationTime)
                    changed = changed or 0x400

                if (changed != 0)
                    updates.onNext(InstrumentChanged(instrument, changed))
            }
        }
    }

    fun getStatus(asset: Asset): Instrument.Status {
        // Status depends on the clock's current time, so the same asset can be OPENED at one tick
        // and CLOSED at a later one.
        val time = CoreServices.clock().currentTime()
        return if (asset.isEnabled(time)) Instrument.Status.OPENED else Instrument.Status.CLOSED
    }
}
