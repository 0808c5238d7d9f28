/*
 * Keeps one stored margin instrument up to date. observeInstrument merges five streams that each
 * write to the storage, fed by the instrument repository, the asset map (through observeAssets)
 * and the chart's tick flow. The margin data an instrument trades by is chosen by
 * selectActualData, reached through getMarginEntry and observe. Both selectActualData and Env read
 * the chart's end time as the current moment.
 */
package com.quavenor.instruments.margin

import app.account.InstrumentRepository2
import app.callbacks3.MappedAdapter
import app.dispatch.AssetRepository
import auth.ChartData
import app.callbacks2.MultiCallback
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.MarginInstrument
import com.quavenor.instruments.storage.InstrumentStorage
import com.quavenor.instruments.storage.InstrumentStorageLifecycle
import app.callbacks4.ActionFunction
import app.callbacks4.FunctionAdapter2
import expirations.AssetsByTypeMapper
import app.instruments.functions.ClosedStatusPredicate
import app.instruments.functions.ExpirationEqualityCheck
import app.instruments.functions.ExpirationUtils
import app.instruments.functions.FunctionAdapter
import app.instruments.functions.InstrumentActionFunction
import app.instruments.functions.InstrumentExpirationRepository
import app.instruments.functions.InstrumentListCompletion
import app.instruments.functions.InstrumentStatusUpdate
import app.instruments.functions.InstrumentStorageUpdater
import app.instruments.functions.MarginStatusCombiner
import app.instruments.functions.PositionEventFilter
import features.FeaturesProvider
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.maybe.MaybeFilterSingle
import java.util.UUID
import lifecycle.ContextLifecycleHandler
import lifecycle.DebouncedFunction
import app.functions9.FunctionSwitchAdapter
import app.functions9.ObservableMapper
import app.functions9.SwitchFunction3
import app.rx.PairCreator
import portfolio.Portfolio
import io.reactivex.Completable
import rx.Flowable
import app.dispatch3.ResultDispatcher
import app.dispatch3.SwitchFunction

/**
 * Shares one storage with the updaters it builds, so every stream reads and writes the same entry
 * by instrument id.
 */
class MarginInstrumentLifecycle(
    private val portfolio: Portfolio,
    val timeManager: ChartData,
    private val assetManager: AssetRepository,
    val features: FeaturesProvider,
    private val storage: InstrumentStorage<MarginInstrument>,
    val expirations: InstrumentExpirationRepository,
    val marginInstrumentRepository: InstrumentRepository2
) : InstrumentStorageLifecycle.Base<MarginInstrument>() {

    /**
     * Returns one Completable that runs all five updates together for a single instrument id;
     * disposing it stops all of them.
     */
    override fun observeInstrument(
        userId: Int,
        instrumentId: UUID,
        instrumentType: InstrumentType
    ): Completable {
        // Takes only the first instrument the storage emits for the id, with null as the default
        // when there is none, and keeps it only if the wrapped closed-status predicate passes; an
        // empty result completes without running the updater.
        val closedInstrument = MaybeFilterSingle(FlowableElementAtSingle(storage.get(instrumentId), 0, null), DebouncedFunction(ClosedStatusPredicate()))
        val clearClosed = closedInstrument
            .flatMapCompletable(ContextLifecycleHandler(InstrumentStorageUpdater(storage, instrumentId)))

        // Each new instrument list cancels the completion still running for the previous one, so
        // only the latest list is applied.
        val updateInstrumentList = marginInstrumentRepository.observeInstruments(userId, instrumentType)
            .switchMapCompletable(ResultDispatcher(InstrumentListCompletion(storage, instrumentId, this), 1) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)

        // Status depends on both the asset map and the clock. The storage class's companion is
        // handed to the combiner, and distinctUntilChanged keeps equal combined values from
        // re-running the update.
        val updateStatus = Flowable.combineLatest(
            observeAssets(userId, instrumentType),
            timeManager.getTickFlow(),
            MarginStatusCombiner<Any, Any, Any>(MarginInstrumentStorage)
        )
            .distinctUntilChanged()
            .switchMapCompletable(FunctionAdapter(InstrumentStatusUpdate(0, storage, instrumentId), 0) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)

        // A second subscription to the asset stream, separate from the one in updateStatus.
        val updatePositions = observeAssets(userId, instrumentType)
            .switchMapCompletable(FunctionSwitchAdapter(PositionEventFilter(storage, instrumentId, 0, this), 1) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)

        // The instrument is re-emitted only when the expiration check finds a change, but every
        // tick still pairs with its latest value; pairs that fail the filter never reach the
        // update.
        val updateExpiration = Flowable.combineLatest(
            timeManager.getTickFlow(),
            storage.get(instrumentId).distinctUntilChanged(MappedAdapter(ExpirationEqualityCheck(), 3)),
            PairCreator
        )
            .filter(MultiCallback(ActionFunction(this, 3), 3))
            .switchMapCompletable(SwitchFunction(InstrumentActionFunction(this, storage, 0, instrumentId), 1) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)

        // Runs the five at once. The result completes only after all five do, and the first error
        // ends it and disposes the rest.
        return Completable.mergeArray(
            clearClosed,
            updateInstrumentList,
            updateStatus,
            updatePositions,
            updateExpiration
        )
    }

    /**
     * Maps the asset map for the type to this user's view, then drops values the filter rejects
     * and repeats of the last value.
     */
    fun observeAssets(userId: Int, instrumentType: InstrumentType) =
        assetManager.getAssetsMap(instrumentType)
            .map(ObservableMapper(AssetsByTypeMapper(userId, instrumentType), 1))
            .filter(FunctionAdapter2(SwitchFunction3(1), 2))
            .distinctUntilChanged()

    /** The entry of the margin data [list] that the instrument trades by: [selectActualData]. */
    @Suppress("UNCHECKED_CAST")
    fun getMarginEntry(list: List<*>): MarginInstrumentData = selectActualData(list as List<MarginInstrumentData>)

    /** What gives the margin data that a stored instrument trades by: this lifecycle ([observe]). */
    val marginProvider: MarginInstrumentLifecycle
        get() = this

    /**
     * The margin data that the instrument of [asset] trades by now ([getMarginEntry]), again on each
     * change of the asset's instruments; [params], the data it holds, while none is listed.
     */
    fun observe(
        asset: com.quavenor.core.microservices.trading.response.asset.MarginAsset,
        params: MarginInstrumentData
    ): io.reactivex.Flowable<MarginInstrumentData> =
        marginInstrumentRepository.observeInstruments(asset.assetId, asset.instrumentType)
            .map { list -> if (list.isEmpty()) params else getMarginEntry(list) }

    /** The lifecycle's clock, as the margin sums read it. */
    val env: Env
        get() = Env(timeManager)

    /** The time the margins are worked out at: the end of the chart's time ([ChartData.getEndTime]). */
    class Env(private val timeManager: ChartData) {
        // A getter, so each read asks the chart again instead of keeping the time from when Env
        // was built.
        val currentTimeForMargin: Long
            get() = timeManager.getEndTime()
    }

    // Prefers the non-expiring data, then the data available now, then the last entry.
    fun selectActualData(list: List<MarginInstrumentData>): MarginInstrumentData {
        // Read once, so both checks below judge the list at the same moment.
        val currentTime = timeManager.getEndTime()

        // For example, given [A expiring and unavailable, B infinite], B is returned even though A
        // comes first. When no entry is infinite or available, the last one wins. An empty list
        // makes last() throw, which observe avoids by using params instead.
        return list.firstOrNull { ExpirationType.fromValue(it.expirationValue) == ExpirationType.INF }
            ?: list.firstOrNull { ExpirationUtils.isAvailableAt(it, currentTime) }
            ?: list.last()
    }
}
