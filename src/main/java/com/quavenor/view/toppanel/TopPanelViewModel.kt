package com.quavenor.view.toppanel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.R
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import com.quavenor.hor.CurrencyRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.view.toppanel.model.TopPanelType
import app.functions8.MappingFunction
import app.functions8.ViewModelCallbacks
import app.ui.callbacks2.DepositFunctionMapper
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import panelstate.PanelInfo
import panelstate.PanelModel
import panelstate.PositionInfo
import toppanel.TopPanelState

/**
 * The state of the panel above the chart: which panel shows ([topPanelType]), the heading and value
 * of a group of positions, and the heading and value of the selected position. Closing and rolling
 * over go to the server through the binary options requests.
 */
class TopPanelViewModel : ViewModel() {

    val topPanelType = MutableLiveData(TopPanelType.NONE)

    private val panelInfo = MutableLiveData<PanelInfo>()
    private val panelModel = MutableLiveData<PanelModel>()
    private val positionInfo = MutableLiveData<PositionInfo>()
    private val positionModel = MutableLiveData<PanelModel>()

    /** The heading of the group of positions shown ([setPanel]). */
    val dataProvider = PanelDataProvider<PanelInfo>()

    /** The heading of the position selected ([PositionSelection.select]), which can be closed. */
    val editableDataProvider = PanelDataProvider<PositionInfo>()

    /** The open positions of the group shown. */
    val positionsSource = PanelSource<List<Position>>()

    /** The group's heading as the panel shows it; set up by the panel's deferred task. */
    var data: LiveData<*> = MutableLiveData<PanelInfo>()

    /** The positions of the group shown. */
    var dataDetails: LiveData<*> = MutableLiveData<List<Position>>()

    /** The selected position's heading, with whether it can be closed now. */
    var editableData: LiveData<*> = MutableLiveData<Pair<PositionInfo, Boolean>>()

    /** The selected position, empty when none. */
    var editableDataDetails: LiveData<*> = MutableLiveData<Any>()

    /** Whether the sell button blinks: while positions are open, when the feature is on. */
    var blinkingSellButton: LiveData<*> = MutableLiveData(false)

    /** The count of the open positions of the group shown. */
    val openPositionsCount = MutableLiveData<Int>()

    private val disposables = CompositeDisposable()

    /** The asset of the selected tab with the account's open positions on it. */
    private val states: Flowable<TopPanelState>

    init {
        // The panel's type follows the asset of the selected tab and the account's open positions on
        // it (DepositFunctionMapper 10); each new type is posted (ViewModelCallbacks 9), errors are
        // logged (MappingFunction 12).
        states = Flowable.combineLatest(
            TabHelper.getInstance().tabChanges.filter { it.asset != null }.map { it.asset!! },
            positions.PositionSource().observePositions(),
            BiFunction { asset: Asset, open: List<Position> ->
                TopPanelState(open.filter { it.assetId == asset.assetId }, asset)
            },
        ).replay(1).refCount()
        val toType = DepositFunctionMapper(10)
        val post = ViewModelCallbacks(this, 9)
        val logError = MappingFunction(12)
        autoDispose(states.map { toType(it) as TopPanelType }.distinctUntilChanged()
            .subscribe({ post(it) }, { logError(it) }))
    }

    /** Keeps [disposable] until this model is cleared. */
    fun autoDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** Selecting a position shows it in the single-position panel. */
    val positionSelection = PositionSelection()

    /** The same as [positionSelection]. */
    val positionSelector: PositionSelection get() = positionSelection

    init {
        // A single open deal is the one the single-deal panel shows (and edits the TP/SL of).
        autoDispose(states.filter { it.isItem() }.map { it.items.single() as Position }
            .distinctUntilChanged { a, b -> a.id == b.id }
            .subscribe({ positionSelection.select(it) }, { MappingFunction(12)(it) }))
        // Its value follows each update of the deal (the selection above takes only a new deal).
        autoDispose(states.filter { it.isItem() }.map { it.items.single() as Position }
            .subscribe({ positionModel.postValue(modelOf(listOf(it))) }, { MappingFunction(12)(it) }))
    }

    val positionManager = PositionManager(BinaryOptionsRequestsImpl(true))

    fun getPanelInfo(): LiveData<PanelInfo> = panelInfo

    fun getPanelModel(): LiveData<PanelModel> = panelModel

    fun getPositionInfo(): LiveData<PositionInfo> = positionInfo

    fun getPositionModel(): LiveData<PanelModel> = positionModel

    private var groupPositions: List<Position> = emptyList()

    /** Shows a group of [positions] under [info] and [model]. */
    fun setPanel(info: PanelInfo, model: PanelModel, positions: List<Position>) {
        groupPositions = positions
        panelInfo.postValue(info.copy(items = positions))
        dataProvider.source.update(info.copy(items = positions))
        positionsSource.update(positions)
        panelModel.postValue(model)
    }

    init {
        // Several open deals on the asset are the group that the group panels show and close all
        // of: headed by the asset's name over the deals' currency, valued at their summed P/L.
        autoDispose(states.filter { it.items.size > 1 }.subscribe({ state ->
            val group = state.items.filterIsInstance<Position>()
            setPanel(PanelInfo(state.asset.name, currencyOf(group).name, ""), modelOf(group), group)
        }, { MappingFunction(12)(it) }))
    }

    /** The currency of [positions]: that of the first one the app knows. */
    private fun currencyOf(positions: List<Position>): Currency =
        positions.firstNotNullOfOrNull { CurrencyRepository.getCurrency(it.currencyCode) } ?: Currency()

    /** The value a panel over [positions] shows: their summed P/L, coloured by its sign, over a close button. */
    private fun modelOf(positions: List<Position>): PanelModel {
        val currency = currencyOf(positions)
        val pnl = positions.sumOf { it.pnl() }
        return PanelModel(AmountFormatter.formatAmount(pnl, currency, false, true), Sign.of(pnl, currency.minorUnits()).color(), R.string.top_panel_close)
    }

    /** Closes every position of the group shown; the heading shows progress meanwhile. */
    fun closeGroup() {
        val positions = groupPositions
        if (positions.isEmpty()) return
        val info = panelInfo.value
        info?.let { panelInfo.postValue(it.copy(loading = true)) }
        positionManager.closeAll(positions).subscribe({
            groupPositions = emptyList()
            info?.let { panelInfo.postValue(it.copy(loading = false)) }
        }, {
            info?.let { panelInfo.postValue(it.copy(loading = false)) }
        })
    }

    /** Closes the positions of [info]; its heading shows progress meanwhile. */
    fun submit(info: PanelInfo) {
        if (info.items.isEmpty()) return
        panelInfo.postValue(info.copy(loading = true))
        positionManager.closeAll(info.items).subscribe({
            groupPositions = emptyList()
            panelInfo.postValue(info.copy(loading = false))
        }, {
            panelInfo.postValue(info.copy(loading = false))
        })
    }

    fun setPositionModel(model: PanelModel) {
        positionModel.postValue(model)
    }

    /**
     * Closes the position of [info]. The panel shows progress until the server answers; then the
     * sale is logged (first-commit [app.callbacks5.IndexedSoldLogger] kind 1) and the position is no longer selected.
     */
    fun closePosition(info: PositionInfo) {
        val position = info.position ?: return
        positionInfo.postValue(info.copy(loading = true))
        positionManager.close(position).subscribe({
            app.callbacks5.IndexedSoldLogger(1).run()
            positionSelection.select(null)
        }, {
            positionInfo.postValue(info.copy(loading = false))
        })
    }

    inner class PositionSelection {
        private val selected = MutableLiveData<Position?>()

        fun selected(): LiveData<Position?> = selected

        fun select(position: Position?) {
            selected.postValue(position)
            val info = PositionInfo(
                position,
                position?.formattedOpenQuote.orEmpty(),
                position?.currency.orEmpty(),
            )
            positionInfo.postValue(info)
            editableDataProvider.source.update(info)
            position?.let { positionModel.postValue(modelOf(listOf(it))) }
        }
    }

    /**
     * Sells options by their ids and rolls them over; another deal (margin, CFD) is closed by its
     * "close-position" request (first-commit [app.mapping.ActionDispatcher] kind 17, [TradingBloc.sell]),
     * a group of them in one batch ([TradingBloc.sell]).
     */
    class PositionManager(private val requests: BinaryOptionsRequestsImpl) {
        fun close(position: Position): Completable =
            if (position.instrumentType.isOption()) closeAll(listOf(position))
            else app.mapping.ActionDispatcher(TradingBloc, 17).invoke(position) as Completable

        fun closeAll(positions: List<Position>): Completable {
            val (options, deals) = positions.partition { it.instrumentType.isOption() }
            // The options are sold at their asset's next quote, which the sale's trace keeps (ClosePositionsSingle, no retry).
            val ids = ArrayList(options.map { it.positionId() })
            val sold = if (options.isEmpty()) Completable.complete()
            else app.dispatch.QuotesSource.DEFAULT.observeMarkupQuote(options[0].assetId, instrumentType = options[0].instrumentType).firstOrError()
                .flatMap { app.trading.positions.ClosePositionsSingle(requests.sellOptions(ids), 0, options[0].instrumentType, ids)(it) as io.reactivex.Single<*> }.ignoreElement()
            return Completable.mergeArray(sold, TradingBloc.sell(deals))
        }

        fun rollover(position: Position): Completable =
            requests.rollover(position.positionId()).ignoreElement()

        /** Rolls each of [positions] over; completes when all are. */
        fun rollover(positions: List<Position>): Completable =
            Completable.merge(positions.map { rollover(it) })
    }

    /** The open positions a panel is about: their instrument [type], the panel's title and their ids. */
    data class PositionsState(
        val type: InstrumentType,
        val topPanel: String,
        val ids: List<String>,
    )

    companion object {
        const val TAG = "TopPanelViewModel"
    }
}
