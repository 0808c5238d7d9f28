package com.quavenor.instrument

import app.dispatch.QuotesSource
import androidx.lifecycle.MutableLiveData
import app.instrument.bind.OpenPositionRepository
import com.quavenor.core.features.marginal.MarginTradingUi
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import assets.AssetManager
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The model of the trade room's instrument panel: which panel (delegate) shows the current
 * instrument. [delegateIdProvider] picks the panel; [refresh] asks for the panel to be picked again.
 * [quotesSource] gives the asset's candles (their phase) and [openPositions] its open position.
 */
class InstrumentViewModel(
    val delegateIdProvider: DelegateIdProvider,
    val quotesSource: QuotesSource,
    val openPositions: OpenPositionRepository,
) : BaseViewModel() {

    private val refreshProcessor: BehaviorProcessor<Unit> = BehaviorProcessor.createDefault(Unit)

    /** Ticks now and on each [refresh]. */
    val refreshes: Flowable<Unit> get() = refreshProcessor

    fun refresh() = refreshProcessor.onNext(Unit)

    /** The assets of each instrument type by asset id, as the trading service lists them. */
    val assetsRepository: AssetManager = object : AssetManager {
        override fun getAssets(instrumentType: InstrumentType): Flowable<Map<Int, Asset>> =
            TradingMicroService.getMs(instrumentType).assets().map { assets -> assets.associateBy { it.activeId } }
    }

    /** What each tab of the trade room keeps for its instrument ([TabDataRepository]). */
    val tabDataRepository = TabDataRepository()

    /** Which interface margin trading shows in, as the panel was last told. */
    val settingsRepository = SettingsRepository()

    /** The panel shown now ([StateProvider.state]). */
    val stateProvider = StateProvider()

    /**
     * Keeps the data of each tab (by its key and instrument type): the expiration picked in it,
     * empty until one is; [observe] gives the latest, then each change.
     */
    class TabDataRepository {
        private val data = ConcurrentHashMap<Pair<String, InstrumentType>, BehaviorProcessor<Optional<TradingExpiration>>>()

        private fun processor(key: String, type: InstrumentType) =
            data.getOrPut(key to type) { BehaviorProcessor.createDefault(Optional.empty()) }

        fun observe(key: String, type: InstrumentType): Flowable<Optional<TradingExpiration>> = processor(key, type)

        fun update(key: String, type: InstrumentType, expiration: TradingExpiration?) =
            processor(key, type).onNext(Optional.of(expiration))
    }

    /** Keeps the margin trading interface ([MarginTradingUi.State]); disabled until told otherwise. */
    class SettingsRepository {
        private val state = BehaviorProcessor.createDefault(MarginTradingUi.State.MARGIN_DISABLED)

        fun observe(): Flowable<MarginTradingUi.State> = state

        fun update(value: MarginTradingUi.State) = state.onNext(value)
    }

    /** Keeps the panel shown ([State]); [state] gives the latest, then each change. */
    class StateProvider {
        private val processor: BehaviorProcessor<State> = BehaviorProcessor.createDefault(State.Empty(0))

        val state: Flowable<State> get() = processor

        fun update(value: State) = processor.onNext(value)
    }

    /** The price alert the panel shows, if any. */
    val alertHolder = AlertHolder()

    /** Keeps the price alert shown ([alert]); null when none is. */
    class AlertHolder {
        val alert = MutableLiveData<AssetAlert?>()

        fun setAlert(value: AssetAlert?) = alert.postValue(value)
    }

    /** Picks the panel of an instrument from what is known of it now. */
    fun interface DelegateIdProvider {
        fun getDelegateId(
            asset: Asset,
            instrument: com.quavenor.instruments.Instrument,
            alert: AssetAlert?,
            phase: AssetPhase,
            marginState: MarginTradingUi.State,
            expiration: TradingExpiration?,
        ): Int
    }

    /** What the panel shows: nothing yet, or an instrument's panel. */
    sealed class DelegateItem {
        object Loading : DelegateItem()

        data class Content(
            val instrument: com.quavenor.instruments.Instrument,
            val alert: AssetAlert?,
            val asset: Asset,
            val delegateId: Int,
        ) : DelegateItem()
    }

    /** The panel to show, by its [type]. */
    sealed class State(val type: Int) {
        /** A panel of no instrument. */
        class Empty(type: Int) : State(type)

        /** The panel of [asset]; an [alert] on it shows the alert panel. */
        class Instrument(type: Int, val asset: Asset, val alert: AssetAlert?, val instrumentType: Int) : State(type)
    }

    companion object {
        const val TAG = "InstrumentViewModel"

        /**
         * The right panel of an asset of [type], by the ids RightPanelDelegateFactory picks its
         * panels by: invest 7, trailing 10, CFD 13, the margin types 19; any other type (the
         * options) gets the default panel.
         */
        @JvmStatic
        fun delegateIdOf(type: InstrumentType): Int = when {
            type.isInvest() -> 7
            type.isTrailing() -> 10
            type == InstrumentType.CFD_INSTRUMENT -> 13
            type.isMarginal() -> 19
            else -> 0
        }
    }
}
