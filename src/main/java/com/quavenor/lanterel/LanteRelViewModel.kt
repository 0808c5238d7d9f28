package com.quavenor.lanterel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.zenmerio.constructor.IndicatorSettingsInputData
import com.quavenor.lanterel.usecases.FxNextExpirationToastUseCase
import viewmodel.BaseViewModel

/**
 * The trade room's activity-wide view model: one instance per activity ([get]), shared by the trade
 * fragment, its panels and the deeplink handler. Panels send it [Action]s; the room shows the
 * [Event]s it posts.
 */
open class LanteRelViewModel : BaseViewModel() {

    /** The verification statuses of the user's cards that the trade room last saw. */
    val cardStatusRepository: com.quavenor.bririlix.repository.CardStatusRepository
        get() = com.quavenor.bririlix.repository.CardStatusRepository.shared

    /** What a panel asks the trade room to do. Payload types are the senders' own. */
    sealed class Action {
        data class ToastAction(val toast: Any?) : Action()
        data class TimedAction(val assetId: Int, val time: Long) : Action()
        data class StateAction(val state: Any?) : Action()
        data class ShowKycRequirement(val requirement: Any?) : Action()
        object ShowBalanceHint : Action()
        object ReloadAction : Action()
        data class OrderUpdateAction(val order: Any?) : Action()
        data class OrderAction(val order: Any?) : Action()
        data class MarginCallAction(val marginCall: Any?) : Action()
        data class KycChoiceAction(val choice: Any?) : Action()
        data class FlagsAction(val first: Boolean, val second: Boolean) : Action()
        data class CancelOrderAction(val item: Any?) : Action()
    }

    /** What the trade room shows. */
    sealed class Event {
        data class ShowToast(val toast: Any?) : Event()
        data class AssetSelected(val asset: Asset, val byUser: Boolean) : Event()
        /** The user asked for the list of balances (the header's balance button). */
        object ShowBalances : Event()
        /** The room's welcome screen is to be shown. */
        object ShowWelcome : Event()
        /** The chart tools are to be opened on [screen]. */
        data class OpenToolsScreen(val screen: ToolsScreen) : Event()
        /** The settings of a chart indicator are to be opened with [data]. */
        data class OpenIndicatorSettings(val data: IndicatorSettingsInputData) : Event()
        /** The pro-status dialog of [type] is to be shown. */
        data class ShowIxveLinDialog(val type: com.quavenor.ixvelin.dialog.IxveLinDialogType) : Event()
        /** The help of the room's header (its balance button) is to be shown. */
        object ShowHelp : Event()
        /** The chart indicators named [indicators] are to be added to the chart. */
        data class ApplyIndicators(val indicators: List<String>) : Event()
    }

    /**
     * A stream of [T] kept in [state]: the last value stays for late observers. Senders use the
     * verb they like; each one posts, so any thread may send.
     */
    class Channel<T> {
        val state = MutableLiveData<T>()

        fun post(value: T) = state.postValue(value)
        fun emit(value: T) = post(value)
        fun send(value: T) = post(value)
        fun submit(value: T) = post(value)
        fun postAction(value: T) = post(value)
        fun dispatch(value: T) = post(value)
        fun onAction(value: T) = post(value)
        fun setValue(value: T) = post(value)
        fun filter(value: T) = post(value)
    }

    /** The asset that the room's lists are narrowed to, as it was last chosen. */
    val assetFilter = Channel<Asset>()

    /** The list the room keeps on the device, which a list from the server is combined with. */
    val storage = LocalStorage()

    /** Keeps the list last saved, for this run of the app. */
    class LocalStorage {
        @Volatile
        private var items: List<Any?> = emptyList()

        fun save(items: List<Any?>) {
            this.items = items
        }

        /** The list last saved, read when subscribed. */
        fun load(): io.reactivex.Single<List<Any?>> = io.reactivex.Single.fromCallable { items }
    }

    /** The actions sent to the room. */
    val actions = Channel<Action>()
    val actionUseCase: Channel<Action> get() = actions
    val actionDispatcher: Channel<Action> get() = actions
    val actionHandler: Channel<Action> get() = actions

    /** The events the room shows. */
    val events = Channel<Event>()

    /** The toast that offers the next FX expiration, made on first use. */
    val fxNextExpirationToastUseCase: FxNextExpirationToastUseCase by lazy { FxNextExpirationToastUseCase(this) }

    /** Where the user's application to a regulator's programme stands, for the trade room to show. */
    val regulatorStatus = MutableLiveData<com.quavenor.core.microservices.regulators.response.StatusType>()

    /** Shows where the user's application to a regulator's programme stands. */
    fun showStatus(status: com.quavenor.core.microservices.regulators.response.StatusType) {
        regulatorStatus.postValue(status)
    }

    /**
     * Asks the room to check the account again (the trade fragment calls it once a trial has
     * ended): the room reloads, as [Action.ReloadAction] asks.
     */
    fun check() = actions.post(Action.ReloadAction)

    /** Asks the room to show the user's balances. */
    fun showBalances() = events.post(Event.ShowBalances)

    /** Asks the room to show its welcome screen. */
    fun showWelcome() = events.post(Event.ShowWelcome)

    /** Asks the room to open the chart tools on [screen]. */
    fun openToolsScreen(screen: ToolsScreen) = events.post(Event.OpenToolsScreen(screen))

    /** Asks the room to show the pro-status dialog of [type]. */
    fun showIxveLinDialog(type: com.quavenor.ixvelin.dialog.IxveLinDialogType) = events.post(Event.ShowIxveLinDialog(type))

    /** Asks the room to open the settings of a chart indicator. */
    fun openIndicatorSettings(data: IndicatorSettingsInputData) = events.post(Event.OpenIndicatorSettings(data))

    /** Shows the help of the room's header. */
    fun showHelp() = events.post(Event.ShowHelp)

    /** Adds the chart indicators named [indicators] to the chart. */
    fun applyIndicators(indicators: List<String>) = events.post(Event.ApplyIndicators(indicators))

    /** Where the trade room takes the open positions from: the account in use's position source. */
    val portfolioManager: positions.PositionSource by lazy { positions.PositionSource() }

    /** Works out the figures of open positions, as [portfolioManager] changes them. */
    val positionsMath: math.PositionMathCalculator by lazy {
        math.PositionMathCalculator(portfolioManager.observePositions())
    }

    /** The app's balances as the room reads them, through which it selects the balance to trade on. */
    val balanceMediator: RoomBalances
        get() = RoomBalances

    /**
     * The app's balance mediator ([BalanceMediatorImpl]) as the room's deep links read it: all the
     * user's balances as a list, and the switch to one of them.
     */
    object RoomBalances {
        /** Every balance of the user (the selected one marked active), again each time one is selected. */
        fun observeBalances(): io.reactivex.Flowable<List<com.quavenor.core.data.mediators.BalanceData>> =
            balances.BalanceList.observeBalances()

        /** Makes the balance with [balanceId] the selected one, when subscribed. */
        fun selectBalance(balanceId: Long): io.reactivex.Completable = BalanceMediatorImpl.instance.selectBalance(balanceId)
    }

    /** The last asset load asked for: asset id, instrument type and whether it came from a user. */
    data class AssetRequest(val assetId: Int, val instrumentType: InstrumentType?, val byUser: Boolean)

    /** Where the trade room's quotes and candles come from: the app's default source. */
    val quotesManager: app.dispatch.QuotesSource
        get() = app.dispatch.QuotesSource.DEFAULT

    /** The asset the trade room is asked to open; observed by the chart and the panels. */
    val assetRequests = MutableLiveData<AssetRequest>()

    /**
     * Asks the trade room to open [assetId] of [instrumentType]: once the assets of that type hold it (first-commit
     * [app.router.AssetLookup]), the room is told it is selected (first-commit [tpsl.ui.TpslStateUpdater]'s kind 1).
     */
    fun loadAssets(assetId: Int, instrumentType: InstrumentType?, byUser: Boolean) {
        assetRequests.postValue(AssetRequest(assetId, instrumentType, byUser))
        if (instrumentType == null) return
        val lookup = app.router.AssetLookup(instrumentType, assetId)
        addDisposable(app.dispatch.AssetRepository.getAssetsMap(instrumentType)
            .flatMapMaybe { lookup(it.mapKeys { (id, _) -> id.toLong() }) }.firstElement()
            .subscribe { tpsl.ui.TpslStateUpdater(this, byUser, 1).invoke(it) })
    }

    private val swapsByType = java.util.concurrent.ConcurrentHashMap<InstrumentType, List<*>>()

    /** The swaps of each instrument type, as last updated. */
    val swaps = MutableLiveData<Map<InstrumentType, List<*>>>(emptyMap())

    /** Keeps [swaps] as the swaps of [instrumentType]; the other types keep theirs. */
    fun updateSwaps(instrumentType: InstrumentType, swaps: List<*>) {
        swapsByType[instrumentType] = swaps
        this.swaps.postValue(HashMap(swapsByType))
        swapChange.postValue(instrumentType to swaps)
    }

    /** The last change of swaps (instrument type, its swaps), for the room to tell the user of. */
    val swapChange = MutableLiveData<Pair<InstrumentType, List<*>>>()

    private val commissionsByType = java.util.concurrent.ConcurrentHashMap<InstrumentType, List<*>>()

    /** The commissions of each instrument type, as last updated. */
    val commissions = MutableLiveData<Map<InstrumentType, List<*>>>(emptyMap())

    /** Keeps [commissions] as the commissions of [instrumentType]; the other types keep theirs. */
    fun updateCommissions(instrumentType: InstrumentType, commissions: List<*>) {
        commissionsByType[instrumentType] = commissions
        this.commissions.postValue(HashMap(commissionsByType))
    }

    companion object {
        const val TAG = "LanteRelViewModel"

        /**
         * Card statuses whose change is worth highlighting: a card that was waiting for its
         * verification and now has an answer.
         */
        @JvmField
        val HIGHLIGHTED_STATUSES: Set<CardStatus> = setOf(CardStatus.VERIFY_PENDING, CardStatus.CALLBACK_WAIT)

        /** The activity's instance, made on first use. */
        @JvmStatic
        fun get(activity: FragmentActivity): LanteRelViewModel =
            ViewModelProvider(activity).get(LanteRelViewModel::class.java)
    }
}
