package com.quavenor.instruments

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
        @Suppress("UNCHECKED_CAST")
        Maybe.fromCallable(app.callbacks4.InvestInstrumentGetTradableCallable(this, id) as java.util.concurrent.Callable<Instrument>)

    override fun observeInstrumentChanges(id: UUID, type: InstrumentType): Flowable<InstrumentEvent> =
        updates.onBackpressureLatest()
            .filter { it.instrumentId == id }

    /**
     * Made by the first commit's [app.callbacks4.InvestInstrumentCreator]: kept and announced at
     * once, its trading terms loaded after.
     */
    override fun createInstrument(asset: Asset): Single<Instrument> {
        require(asset is InvestAsset) { "Active must be InvestActive, $asset" }
        return Single.fromCallable<Instrument>(app.callbacks4.InvestInstrumentCreator(this, asset))
    }

    /**
     * Forgets instrument [id], disposes its updates and sends an InstrumentRemoved event (the first
     * commit's InstrumentRemovalTask).
     */
    override fun reset(id: UUID, instrumentType: InstrumentType): Completable =
        Completable.fromAction(app.callbacks4.InstrumentRemovalTask(this, id))
}
