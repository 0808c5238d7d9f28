package com.quavenor.instruments

import app.account.PortfolioStreams
import app.callbacks4.BlitzOptionRemoved
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentCreated
import app.callbacks4.InstrumentEvent
import app.features.FeaturesProvider
import auth.ChartData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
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
 * Keeps the blitz options that the open tabs trade. They live in one [OptionState], made on first
 * use; every change goes out on [events] (also read as [states]).
 */
class BlitzOptionManager(
    @JvmField val timeManager: ChartData,
    @JvmField val portfolioStreams: PortfolioStreams,
    @JvmField val features: FeaturesProvider,
) : InstrumentManager {

    /** Serialized so writers on several threads keep onNext one at a time. */
    @JvmField
    val events: FlowableProcessor<InstrumentEvent> = PublishProcessor.create<InstrumentEvent>().toSerialized()

    @JvmField
    val states: Flowable<InstrumentEvent> = events

    /** The subscription kept for each option, disposed when the option is removed. */
    @JvmField
    val disposables: MutableMap<UUID, Disposable> = linkedMapOf()

    /** Single.cache() builds the one [OptionState] on first subscription and shares it. */
    private val optionState: Single<OptionState> = Single.fromCallable { OptionState(this) }.cache()

    /**
     * The options by id, guarded by [lock] (also named [rwLock]); [options] and [optionsById] are
     * one map. Its users name its manager `this$0`.
     */
    /** The options by id, in the order they were added; an option may also be taken out by itself. */
    class OptionsById : LinkedHashMap<UUID, BlitzOption>() {
        /** Takes [option] out, whatever its id; false when it isn't here. */
        fun remove(option: BlitzOption): Boolean {
            val id = entries.firstOrNull { it.value == option }?.key ?: return false
            remove(id)
            return true
        }
    }

    class OptionState(@JvmField val `this$0`: BlitzOptionManager) {
        @JvmField
        val lock = ReentrantReadWriteLock()

        @JvmField
        val rwLock: ReentrantReadWriteLock = lock

        @JvmField
        val optionsById: OptionsById = OptionsById()

        @JvmField
        val options: OptionsById = optionsById

        fun findOption(id: UUID): BlitzOption? = lock.read { options[id] }

        /**
         * Replaces option [id]; an unknown id is left out. With [dispatch] a real change is told
         * as an [InstrumentChanged], flagged [InstrumentChanged.SET_EXPIRATION] when the
         * expiration changed.
         */
        fun putOption(id: UUID, option: BlitzOption, dispatch: Boolean) {
            lock.write {
                val old = options[id] ?: return
                options[id] = option
                if (dispatch && old != option) {
                    val code = if (old.expiration != option.expiration) InstrumentChanged.SET_EXPIRATION else 0
                    `this$0`.events.onNext(InstrumentChanged(option, code))
                }
            }
        }
    }

    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        optionState.flatMapMaybe { Maybe.fromCallable<Instrument> { it.findOption(id) } }

    /** Keeps a new option for the blitz [asset], open or closed by the clock now. */
    override fun createInstrument(asset: Asset): Single<Instrument> {
        require(asset is TurboBinaryAsset && asset.instrumentType == InstrumentType.BLITZ_INSTRUMENT) {
            "Asset must be ${InstrumentType.BLITZ_INSTRUMENT}"
        }
        return optionState.map<Instrument> { state ->
            state.lock.write {
                var id: UUID
                do {
                    id = UUID.randomUUID()
                } while (state.options.containsKey(id))
                val status = if (asset.isEnabled(timeManager.getEndTime())) Instrument.Status.OPENED else Instrument.Status.CLOSED
                BlitzOption(id, asset, status).also {
                    state.options[id] = it
                    events.onNext(InstrumentCreated(it))
                }
            }
        }
    }

    override fun observeInstruments(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
        events.onBackpressureLatest()
            .filter { it.instrumentId == id }

    /** Sets the expiration of option [id]; a null one completes and changes nothing. */
    override fun setTradingExpiration(id: UUID, asset: AssetIdentifier, expiration: TradingExpiration?): Completable {
        expiration ?: return Completable.complete()
        // The first commit's step (LambdaDispatcher 0) changes the option under the write lock.
        val change = app.callbacks4.LambdaDispatcher(0, id, expiration)
        return optionState.doOnSuccess { state -> change.invoke(state) }.ignoreElement()
    }

    /**
     * Forgets option [id] and disposes its subscription, then tells of the removal once the lock
     * is let go.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reset(id: UUID, instrumentType: InstrumentType): Completable =
        // The first commit's removal (MultiActionFunction 0, through TaggedConsumer kind 1): under the write lock, then told.
        optionState.flatMapCompletable(
            app.callbacks2.TaggedConsumer(app.callbacks4.MultiActionFunction(0, id, this), 1)
                as io.reactivex.functions.Function<OptionState, io.reactivex.CompletableSource>
        )

    companion object {
        @JvmField
        val TAG: String = BlitzOptionManager::class.java.simpleName
    }
}
