package com.quavenor.instruments

import app.callbacks4.InstrumentCreated
import app.callbacks4.InstrumentDependencies
import app.callbacks4.InstrumentEvent
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import java.util.UUID
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Keeps the invest instruments that the open tabs trade. [instruments] and [subscriptions] are
 * guarded by [lock]; every change goes out on [updates] (also named [events] and
 * [instrumentUpdates] by its users) while the write lock is held, so events follow the writes.
 */
class InvestInstrumentManager(
    val dependencies: InstrumentDependencies,
) : InstrumentManager {

    companion object {
        @JvmField
        val TAG: String = InvestInstrumentManager::class.java.simpleName
    }

    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmField
    val instruments: MutableMap<UUID, InvestInstrument> = linkedMapOf()

    /** The live asset updates of each instrument, disposed when the instrument is reset. */
    @JvmField
    val subscriptions: MutableMap<UUID, Disposable> = linkedMapOf()

    @JvmField
    val disposables: MutableMap<UUID, Disposable> = subscriptions

    /** Serialized so writers on several threads keep onNext one at a time. */
    @JvmField
    val updates: FlowableProcessor<InstrumentEvent> = PublishProcessor.create<InstrumentEvent>().toSerialized()

    @JvmField
    val events: FlowableProcessor<InstrumentEvent> = updates

    @JvmField
    val instrumentUpdates: FlowableProcessor<InstrumentEvent> = updates

    fun findById(id: UUID): InvestInstrument? = lock.read { instruments[id] }

    fun findInstrument(id: UUID): InvestInstrument? = findById(id)

    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        Maybe.fromCallable<Instrument> { findById(id) }

    /** Only a tradable instrument is given; an unknown or closed one gives nothing. */
    override fun getInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        Maybe.fromCallable<Instrument> { findById(id)?.takeIf { it.tradable } }

    override fun observeInstrumentChanges(id: UUID, type: InstrumentType): Flowable<InstrumentEvent> =
        updates.onBackpressureLatest()
            .filter { it.instrumentId == id }

    override fun createInstrument(asset: Asset): Single<Instrument> {
        require(asset is InvestAsset) { "Active must be InvestActive, $asset" }
        return Single.fromCallable<Instrument> {
            lock.write {
                var id: UUID
                do {
                    id = UUID.randomUUID()
                } while (instruments.containsKey(id))
                val status = if (asset.isEnabled(System.currentTimeMillis())) Instrument.Status.OPENED else Instrument.Status.CLOSED
                InvestInstrument(id, asset, status, emptyList(), listOf(1)).also {
                    instruments[id] = it
                    updates.onNext(InstrumentCreated(it))
                }
            }
        }
    }

    /**
     * Forgets instrument [id] and disposes its updates. InstrumentRemovalTask does the same and
     * also sends an InstrumentRemoved event.
     */
    override fun reset(id: UUID, instrumentType: InstrumentType): Completable = Completable.fromAction {
        lock.write {
            if (instruments.remove(id) != null) subscriptions.remove(id)?.dispose()
        }
    }
}
