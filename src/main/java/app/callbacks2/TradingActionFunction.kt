/*
 * Runs one callback chosen by caseIndex, casting target and value to the types that case expects,
 * so a mismatched pairing fails with ClassCastException only when invoked. The cases cover a
 * margin TPSL error, turning swaps into display rows, reacting to a crypto deposit countdown,
 * building a margin positions stream, handing a fragment to a handler and closing it, rendering a
 * tournament-over state, and refreshing a trailing panel. They also replace tournament lists with
 * empty ones on error, test confirmation states, and handle an analytics init failure in the else
 * branch. Cases that only cause side effects return Unit.
 */
package app.callbacks2

import adapters.ConsumerAdapter
import assets.AssetFormatter
import com.quavenor.appsflyer.AppsflyerAnalytics
import com.quavenor.appsflyer.AppsflyerInitState
import com.quavenor.appsflyer.lib.AppsFlyerException
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Assert
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.swap.changed.SwapChangedViewModel
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState
import com.quavenor.tournaments.impl.list.presentation.viewmodel.TournamentListViewModel
import confirmation.ConfirmationReadyState
import confirmation.ConfirmationState
import consumers.FunctionConsumer
import app.lambda.JsonParser
import fragments.FragmentCallback
import handlers.ErrorFunction
import handlers.SuccessFunction
import logging.Logger2
import mappers.MapperAdapter
import positions.MarginPositionsMapper
import swaps.SwapChangedItem
import tournamentlist.TournamentListState
import tournamentover.TournamentIsOverHandler
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class TradingActionFunction(@JvmField val target: Any?, case: Int) : Function1<Any?, Any?> {
    @JvmField
    val caseIndex = case

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The failure is logged first, then the progress flag is cleared; postValue lets
                // this run off the main thread.
                Logger2.e("Unable to change margin tpsl", value as Throwable)
                (target as MarginTpslDialogViewModel).progressLiveData.postValue(false)
                Unit
            }
            1 -> {
                // Each swap takes the first asset with its id found in any of the asset maps
                val assets = value as Map<*, Map<Int, Asset>>
                (target as SwapChangedViewModel).args.swaps.map { sy ->
                    val assetId = sy.assetId
                    val asset = assets.values.asSequence().mapNotNull { it[assetId] }.firstOrNull()
                    asset?.let {
                        // Rates are scaled by 100 before formatting, so a shortRate of 0.0125
                        // becomes 1.25. A swap whose asset id appears in none of the maps gives
                        // null and is removed by filterNotNull, so the list can be shorter than
                        // args.swaps.
                        SwapChangedItem(
                            AssetFormatter.getName(it),
                            AmountFormatter.formatNumber(sy.shortRate * 100.0, 2, 2),
                            AmountFormatter.formatNumber(sy.longRate * 100.0, 2, 2)
                        )
                    }
                }.filterNotNull()
            }
            2 -> {
                val time = value as Long?
                val model = target as DepositCryptoRequisitesViewModel
                // A null or non-zero time marks the timer as started. A zero that arrives after
                // that starts the refresh request below. A zero that arrives before any start only
                // sets the timer to the warning color.
                if (time == null || time != 0L) {
                    model.timerStarted = true
                } else if (model.timerStarted) {
                    // The countdown reached zero after it had been running: request the cash box again
                    val single = CashBoxRequests.requestCashBox().observeOn(RxSchedulers.io)
                    val successFunction = SuccessFunction(model, 2)
                    val successConsumer = ConsumerAdapter(successFunction, 2)
                    val errorFunction = ErrorFunction(3)
                    val disposable = single.subscribe(successConsumer, FunctionConsumer(errorFunction, 0))
                    // Adding the disposable to the model ties the request's lifetime to the
                    // model's other subscriptions.
                    model.addDisposable(disposable)
                } else {
                    model.timerColor.postValue((model.warningColor.value as Number).toInt())
                }
                Unit
            }
            3 -> {
                // The pair supplies the currency and positions map that the mapper combines with
                // each positions emission from the use case's provider.
                val (currency, positionsMap) = value as Pair<Currency, Map<*, *>>
                val useCase = target as MarginPositionsUseCase
                val positions = useCase.positionsProvider.observePositions()
                val mapper = MarginPositionsMapper(currency, useCase, positionsMap)
                positions.map(MapperAdapter(mapper, 6))
            }
            4 -> {
                val fragment = value as IQFragment
                (target as FragmentCallback).handler.handle(fragment)
                // The fragment is closed only after the handler has received it.
                fragment.close()
                Unit
            }
            5 -> (target as TournamentIsOverHandler).presenter.render(value as TournamentIsOverState)
            6 -> {
                val delegate = target as TrailingRightPanelDelegate
                delegate.applyState(delegate.currentState())
                Unit
            }
            7 -> {
                val throwable = value as Throwable
                // An error is not left to propagate. The state is set to content with two empty
                // lists, so observers see an empty result instead of the previous one.
                Logger2.d(TournamentListViewModel.TAG, "Error processing tournaments: ${throwable.message}", null)
                (target as TournamentListViewModel).state.value =
                    TournamentListState.Content(emptyList(), emptyList())
                Unit
            }
            8 -> {
                val state = value as ConfirmationState
                // The && short-circuits: any state that is not ready gives false without calling
                // target. A ready state goes to target, whose result must be a Boolean.
                state is ConfirmationReadyState && (target as Function1<Any?, Any?>).invoke(state) as Boolean
            }
            else -> {
                val throwable = value as Throwable
                // false is pushed to the success subject before the throwable is checked. An
                // exception of the init exception type then has its message parsed as data and is
                // sent as an install event with value 0.0. Any other throwable raises an assertion
                // failure.
                AppsflyerInitState.successSubject.onNext(false)
                if (throwable is AppsFlyerException) {
                    (target as AppsflyerAnalytics.InstallEvent).apply {
                        setValue(0.0)
                        setData(JsonParser.parse(throwable.message))
                        send()
                    }
                } else {
                    Assert.fail("AppsFlyer init data error", throwable)
                }
                Unit
            }
        }
    }
}
