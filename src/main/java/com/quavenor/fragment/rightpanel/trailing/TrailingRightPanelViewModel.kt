/*
 * Backs the trailing option right panel. Its constructor subscribes to the chart tab's time and
 * deal updates, to trailing ticks and to the instrument list, and it routes them to the
 * position-math and not-accepted-deals use cases. LiveData fields expose the feature status, the
 * amount, whether a trailing option is in progress, and a panel State that combines the open
 * position with the balance currency. buyTrailing runs the purchase and reports failures through
 * errorEvent. Every subscription is registered with addDisposable, and instances come from get
 * together with ViewModelFactory.
 */
package com.quavenor.fragment.rightpanel.trailing

import amountcalc.AmountCalculatorLastAmountRepository
import amountcalc.AmountCalculatorRepository
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import balance.BalanceMediator
import base.BaseViewModel
import com.quavenor.core.data.prefs.PrefsProvider
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.fragment.rightpanel.NotAcceptedDealsUseCase
import com.quavenor.fragment.rightpanel.balance_deal_amount.BalanceDealFirstDepositUseCaseImpl
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.popups_api.TrailingNewEducationHintPopup
import com.quavenor.trailing_options.data.TrailingOptionsAnalytics
import events.LiveEvent
import features.FeaturesProvider
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import app.popup.PopupRepository
import auth.LoadingState
import timber.log.Timber

class TrailingRightPanelViewModel(
    val chart: ChartWindow,
    val popupManager: PopupRepository,
    val balanceMediator: BalanceMediator,
    featuresProvider: FeaturesProvider,
    val oneClickSettings: LoadingState,
    val instrumentRepository: InstrumentRepository,
    val prefsProvider: PrefsProvider,
    chartTabUpdateUseCase: ChartTabUpdateUseCaseUseCaseImpl,
    val currentPositionMathUseCase: CurrentPositionMathUseCaseImpl,
    val notAcceptedDealsFeature: NotAcceptedDealsUseCase,
    val analytics: TrailingOptionsAnalytics,
    val amountCalculatorRepository: AmountCalculatorRepository,
    val amountCalculatorLastAmountRepository: AmountCalculatorLastAmountRepository,
    balanceDealFirstDepositUseCase: BalanceDealFirstDepositUseCaseImpl,
) : BaseViewModel() {

    /**
     * The four shapes the panel can show; a DefaultState built with no arguments has an empty
     * profit and the NONE selection.
     */
    sealed class State {
        data class DefaultState(
            val profit: String = "",
            val selection: TrailingSelectionState? = TrailingSelectionState.NONE,
        ) : State()

        data class InGameState(
            val invest: String,
            val winProfit: String,
            val winPnl: String,
            val loseProfit: String,
            val losePnl: String,
            val lifetimeInSecond: String,
        ) : State()

        /** The panel while a deal is set up: the side picked ([type]) and the [value] its subtitle names. */
        data class Setup(
            val type: com.quavenor.core.microservices.portfolio.response.Dir,
            val value: String,
        ) : State()

        /** The panel while a deal waits: its [header] and the values shown under it. */
        data class Waiting(
            val header: String,
            val primaryValue: String,
            val secondaryValue: String,
            val leftValue: String,
            val rightValue: String,
        ) : State()

    }

    /** The chart that the panel draws the trailing option's level on: [chart]. */
    val chartBridge: ChartWindow get() = chart

    val firstDepositEvent = balanceDealFirstDepositUseCase.firstDepositEvent

    /**
     * Kotlin runs initializers in source order, so this block runs before errorEvent, amountValue
     * and the other properties declared below it are set. The subscriptions here touch only
     * constructor parameters and stateProcessing.
     */
    init {
        balanceDealFirstDepositUseCase.attach(this)
        // switchMap drops the previous tab's time updates when the tab id changes, so only the
        // current tab feeds stateProcessing; an error ends this whole subscription and is only
        // logged.
        addDisposable(
            chartTabUpdateUseCase.chartTabIdFlow
                .switchMap { tabId ->
                    chartTabUpdateUseCase.getTabTimeUpdates(tabId)
                }
                .observeOn(RxSchedulers.main)
                .subscribeBy(
                    onError = Timber::e
                ) { requestState ->
                    stateProcessing(requestState)
                }
        )

        // Uses the same tab switching, but an error in one tab's updates becomes Default, which
        // stateProcessing ignores, so later tabs are still followed.
        addDisposable(
            chartTabUpdateUseCase.chartTabIdFlow
                .switchMap { tabId ->
                    chartTabUpdateUseCase
                        .getTabUpdates(tabId)
                        .onErrorReturn { TabTimeUpdateState.Default }
                }
                .observeOn(RxSchedulers.main)
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { stateProcessing(it) }
                )
        )

        // Each emission of the flag restarts the tick stream, and ticks go to checkState. The
        // emitted value is not read, so ticks flow whether the flag is on or off.
        addDisposable(
            chartTabUpdateUseCase.features.observeEnabled("trailing-improvements")
                .switchMap {
                    chartTabUpdateUseCase.getTicksForTrailing()
                }
                .observeOn(RxSchedulers.main)
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { currentPositionMathUseCase.checkState(it) }
                )
        )

        // Only TrailingSelectionHolder items with an option in progress reach setInstrument; with
        // no observeOn, the call runs on whatever thread the repository emits on.
        addDisposable(
            instrumentRepository
                .observeAllInstruments()
                .ofType<TrailingSelectionHolder>()
                .filter { item -> item.trailingOptionInProgress }
                .subscribeBy(
                    onError = Timber::e,
                    onNext = { item ->
                        currentPositionMathUseCase.setInstrument(item)
                    }
                )
        )

        // The trailing option's education hint shows over the first trailing panel the user opens,
        // until the hint has marked it shown (PrefsProvider.setTrailingEducationShown).
        if (!prefsProvider.get().getBoolean("trailing_education_shown", false)) {
            // Showing the popup yields no value the model uses; errors are only logged.
            addDisposable(popupManager.showPopup(TrailingNewEducationHintPopup).subscribe({}, Timber::e))
        }
    }

    /**
     * Carries failures from buyTrailing; postValue lets the Rx callback thread deliver them.
     */
    val errorEvent = LiveEvent<Throwable>()

    /** The side the user must pick before buying; its hint shows when a buy is tried without one. */
    val sideSelection = TrailingSideSelection()

    /** What a deal of the amount now pays at a payout percent. */
    val valueCalculator = TrailingValueCalculator { amountValue.value ?: 0.0 }

    /** The panel's profit line before a deal. */
    val trailingState = TrailingPanelState()

    /**
     * An error becomes an empty string, so the LiveData never receives an error, which
     * fromPublisher would rethrow.
     */
    val trailingImprovementsStatus: LiveData<String> =
        LiveDataReactiveStreams.fromPublisher(
            featuresProvider.observeStatus("trailing-improvements")
                .onErrorReturn { "" }
        )

    /**
     * Equal amounts in a row are dropped; valueCalculator reads the latest value, or 0.0 before
     * the first one arrives.
     */
    val amountValue: LiveData<Double> = amountCalculatorRepository.observeAmount()
        .distinctUntilChanged()
        .toLiveData()

    /**
     * Holds the flag of the most recent TrailingSelectionHolder the repository emitted, one item
     * at a time; an error gives false.
     */
    val hasTrailingInstrument: LiveData<Boolean> =
        LiveDataReactiveStreams.fromPublisher(
            instrumentRepository.observeAllInstruments()
                .ofType<TrailingSelectionHolder>()
                .map { item -> item.trailingOptionInProgress }
                .onErrorReturn { false }
        )

    /**
     * The panel's state from the tab's position ([TrailingStateCombiner]): the open position's amount,
     * stops and time while it runs, else the state before a deal; an error gives that default state.
     */
    val positionState: LiveData<State> = LiveDataReactiveStreams.fromPublisher(
        io.reactivex.Flowable.combineLatest(
            currentPositionMathUseCase.observePosition().map { found ->
                com.quavenor.core.util.Optional(found.value?.takeIf { it.isOpen }?.let {
                    // An open position becomes a MarginPositionItem with its duration and an
                    // offset of stopLoss minus amount when it has a stop loss, else 0.0; for
                    // example, a stop loss of 80 and an amount of 100 give -20. A closed or
                    // missing position gives an empty Optional. combineLatest emits nothing until
                    // the position and balance streams have each emitted once; the third source is
                    // the constant pair of NONE and null.
                    positions.MarginPositionItem(it, it.duration(), if (it.hasStopLoss()) it.stopLoss() - it.amount else 0.0, 0.0)
                })
            },
            balanceMediator.balanceFlow().map { it.currency },
            io.reactivex.Flowable.just(Pair(TrailingSelectionState.NONE, null)),
            TrailingStateCombiner<Any, Any, Any, State>()
        ).onErrorReturn { StateOnErrorFunction(0)(it) as State }
    )

    /**
     * Only UpdateChartTab and Error cause work; Default and Request return Unit and change
     * nothing.
     */
    private fun stateProcessing(
        state: TabTimeUpdateState,
    ) = when (state) {
        is TabTimeUpdateState.Default -> Unit
        is TabTimeUpdateState.Request -> Unit
        is TabTimeUpdateState.UpdateChartTab -> {
            // Forwards the data of every not-accepted deal, including an empty list, before the
            // position update is applied.
            state.dealsState.notAccepted.also { items ->
                notAcceptedDealsFeature.update(items.map { it.data })
            }
            currentPositionMathUseCase.update(state.update)
        }

        // A failed tab update cancels the position math, so no stale position keeps being
        // computed.
        TabTimeUpdateState.Error -> {
            currentPositionMathUseCase.cancel()
        }
    }

    /**
     * Runs the purchase, then waits for the first balance emission and sends analytics once it
     * arrives; the balance id itself is not used. A failure in either step is posted to
     * errorEvent, and then analytics is not sent.
     */
    fun buyTrailing() {
        addDisposable(
            BuyHelper.buyTrailing().andThen(
                balanceMediator.balanceFlow().map { balance ->
                    balance.balanceId
                }.firstOrError()
            ).subscribeBy(
                onError = { errorEvent.postValue(it) },
                onSuccess = {
                    analytics.send()
                }
            )
        )
    }

    /** The instrument shown changed: the trailing position followed is picked afresh on the next update. */
    fun onInstrumentChanged() {
        currentPositionMathUseCase.resetHandler(Unit)
    }

    /**
     * ViewModelProvider keeps the model in the owner's ViewModelStore, so repeated calls with the
     * same owner return one instance, and the factory with its activity is used only the first
     * time.
     */
    companion object {
        fun get(o: ViewModelStoreOwner, context: FragmentActivity): TrailingRightPanelViewModel =
            ViewModelProvider(
                o.viewModelStore,
                ViewModelFactory(context)
            ).get()
    }
}
