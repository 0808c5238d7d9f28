package com.quavenor.instruments

import app.callbacks4.ActionFunction3
import app.callbacks4.InstrumentCreated
import app.callbacks4.InstrumentEvent
import app.callbacks4.SwitchedMapper
import app.callbacks4.TrailingOptionRemoval
import auth.ChartData
import auth.LoadingState
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.dir.TrailingSelectionState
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
 * Keeps the trailing option instruments that the open tabs trade. They live in one [State], made
 * on first use; every change goes out on [updates] (also named [events] by its users).
 */
class TrailingOptionManager(
    @JvmField val timeManager: ChartData,
    @JvmField val oneClickSettings: LoadingState,
) : InstrumentManager {

    /** Serialized so writers on several threads keep onNext one at a time. */
    @JvmField
    val updates: FlowableProcessor<InstrumentEvent> = PublishProcessor.create<InstrumentEvent>().toSerialized()

    @JvmField
    val events: FlowableProcessor<InstrumentEvent> = updates

    /** The clock that tells whether an asset is open: [timeManager]'s end time, as [createInstrument] reads it. */
    @JvmField
    val timeProvider: Clock = Clock { timeManager.getEndTime() }

    /** A source of the current [time] in milliseconds. */
    fun interface Clock {
        fun time(): Long
    }

    /** Single.cache() builds the one [State] on first subscription and shares it. */
    private val state: Single<State> = Single.fromCallable { State(this) }.cache()

    /**
     * The instruments by id and the subscription of each, guarded by [lock]. Its users name it
     * [InstrumentsState], [SelectionStore] or [Registry], and its manager [outer] or `this$0`;
     * the maps go by several names too.
     */
    class State(@JvmField val manager: TrailingOptionManager) {
        @JvmField
        val outer: TrailingOptionManager = manager

        @JvmField
        val `this$0`: TrailingOptionManager = manager

        @JvmField
        val lock = ReentrantReadWriteLock()

        @JvmField
        val instruments: MutableMap<UUID, TrailingInstrument> = linkedMapOf()

        @JvmField
        val holders: MutableMap<UUID, TrailingInstrument> = instruments

        @JvmField
        val selections: MutableMap<UUID, TrailingInstrument> = instruments

        @JvmField
        val subscriptions: MutableMap<UUID, Disposable> = linkedMapOf()

        @JvmField
        val disposables: MutableMap<UUID, Disposable> = subscriptions

        /** The instrument [id]; null when it is not kept. */
        fun find(id: UUID): TrailingInstrument? = lock.read { instruments[id] }

        /** The instrument [id] when subscribed, as a stream of it; empty when it is not kept. */
        fun get(id: UUID): Flowable<TrailingInstrument> =
            Flowable.defer { find(id)?.let { Flowable.just(it) } ?: Flowable.empty() }
    }

    typealias InstrumentsState = State

    typealias SelectionStore = State

    typealias Registry = State

    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        state.flatMapMaybe { Maybe.fromCallable<Instrument> { it.find(id) } }

    /**
     * Keeps a new instrument for the trailing [asset], open or closed by the clock now, with no
     * trailing option chosen yet: the first-commit creator ([SwitchedMapper] kind 0) keeps it and
     * follows the trailing options the service lists for the asset (get-instruments-list, then
     * instrument-generated).
     */
    override fun createInstrument(asset: Asset): Single<Instrument> {
        require(asset.instrumentType.isTrailing) { "Asset must be ${InstrumentType.TRAILING_INSTRUMENT}" }
        return state.map<Instrument> { state ->
            (SwitchedMapper(asset, 0).invoke(state) as TrailingInstrument).also { updates.onNext(InstrumentCreated(it)) }
        }
    }

    override fun observeInstruments(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
        updates.onBackpressureLatest()
            .filter { it.instrumentId == id }

    /** Sets the selection of the kept [instrument] to [state] (first-commit ActionFunction3 kind 1: InstrumentUpdateTask), told on [updates]. */
    override fun setTrailingSelection(instrument: Instrument, state: TrailingSelectionState): Completable =
        this.state.flatMapCompletable { ActionFunction3(instrument.id, state).invoke(it) as Completable }

    /** Forgets instrument [id] and disposes its subscription. */
    override fun reset(id: UUID, instrumentType: InstrumentType): Completable =
        state.flatMapCompletable { Completable.fromAction(TrailingOptionRemoval(it, id)) }

    companion object {
        @JvmField
        val TAG: String = TrailingOptionManager::class.java.simpleName
    }
}
