/*
 * Runs one of sixteen numbered actions, or a default one, picked by kind. This lets a single
 * callback type serve streams and LiveData on many screens. Kinds 2, 4 and 15 return a new event
 * stream, kind 3 returns a Boolean, and the rest perform a side effect and return Unit. Branches
 * cast target and p1 to the types they expect, so pairing a kind with the wrong target throws
 * ClassCastException.
 */
package app.lambda

import androidx.lifecycle.MediatorLiveData
import app.callbacks4.ActionFunction
import app.adapters.FunctionAdapter
import app.chart.ChartWindowHolder
import app.checks.ObjectChecks
import app.counters.CounterFunction
import app.deposit.SwitchPredicateMapper
import app.invest.InvestAssetStreams
import app.invest.InvestPanelCombiner
import app.logging.AppLogger
import app.functions2.MappingFunction
import app.publishers.StreamSource
import app.streams.EventStream
import app.tournaments.navigation.TournamentsNavigatorImpl
import com.quavenor.appsflyer.data.AppsFlyerLinkSender
import com.quavenor.bottomsheet.custodial.CustodialHistoryViewModel
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.LazyString
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.core.microservices.trading.response.position.CancelledBySystemReason
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.whatsnew.WhatsNewViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.portfolio.fragment.MicroPortfolioDelegate
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import com.quavenor.portfolio.position.Position
import com.quavenor.profile.account.delete.questionary.QuestionaryViewModel
import com.quavenor.promo_centre.ui.info.PromoCentreInfoViewModel
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared function holder; [kind] selects which action is applied to [target].
 */
class ViewModelActionFunction(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * Wraps a no-argument function as kind 1, so invoking it ignores the argument.
     */
    constructor(function: Function0<*>) : this(function, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                (target as MediatorLiveData<Any?>).value = p1
                Unit
            }
            1 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            2 -> {
                val isEnabled = p1 as Boolean
                // When enabled, this maps the promocode source's stream; otherwise it returns a
                // stream built from a callable, so either flag yields a stream.
                if (isEnabled) {
                    val stream = (target as PromocodeInputUseCaseImpl).promocodeSource.observe()
                    val mapping = MappingFunction(2)
                    stream.map(SwitchPredicateMapper(mapping, 2))
                } else {
                    EventStream.fromCallable(ActionFunction(2))
                }
            }
            3 -> {
                val triple = p1 as Triple<*, *, *>
                val asset = triple.first as Asset
                val event = triple.third as AudEvent<*>
                // This is true only for a DELETE event on a non-empty asset whose position is
                // closed and was not cancelled by the system. For example, deleting a closed
                // position with any other close reason gives true, while any other event type
                // gives false. The triple's second element is not read.
                if (asset != Asset.EMPTY) {
                    if (event.type == AudEvent.Type.DELETE) {
                        val position = event.data as Position
                        position.isClosed && position.closeReason !is CancelledBySystemReason
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            4 -> {
                val pair = p1 as Pair<*, *>
                val streams = pair.first as InvestAssetStreams
                val enabled = pair.second as Boolean
                val asset: InvestAsset = streams.asset
                val model = target as InvestRightPanelViewModel
                val assetStream = model.assetData.assetStream
                val keySelector = Functions.identity<InvestAsset>()
                // Consecutive assets that are equal by ObjectChecks.EQUALS are dropped, so the
                // combiner reruns only when the asset changes.
                val distinctAssets = FlowableDistinctUntilChanged(assetStream, keySelector, ObjectChecks.EQUALS)
                // The flag picks which sixth source feeds the combine.
                val sixthSource = if (enabled) {
                    streams.enabledSource6
                } else {
                    streams.disabledSource6
                }
                val marginalBalance: EventStream<MarginalBalanceData> = model.balanceMediator.observeMarginalBalance()
                val combiner = InvestPanelCombiner(streams, enabled, model, asset)
                val source1 = streams.source1
                // Every source except distinctAssets is null-checked with a message naming its
                // slot; the marginal balance stream is checked as source8.
                ObjectChecks.requireNonNull(source1, "source1 is null")
                val source2 = streams.source2
                ObjectChecks.requireNonNull(source2, "source2 is null")
                val source3 = streams.source3
                ObjectChecks.requireNonNull(source3, "source3 is null")
                val source5 = streams.source5
                ObjectChecks.requireNonNull(source5, "source5 is null")
                ObjectChecks.requireNonNull(sixthSource, "source6 is null")
                val source7 = streams.source7
                ObjectChecks.requireNonNull(source7, "source7 is null")
                ObjectChecks.requireNonNull(marginalBalance, "source8 is null")
                val arrayCombiner = Functions.toFunction(combiner)
                // The combined stream first emits once all eight sources have emitted, then again
                // on each later emission from any of them. Each time, the latest values are passed
                // to the combiner as an array in the listed order.
                EventStream.combineLatest(
                    arrayOf<StreamSource<*>>(
                        source1, source2, source3, distinctAssets, source5, sixthSource, source7, marginalBalance
                    ),
                    arrayCombiner,
                    EventStream.bufferSize()
                )
            }
            5 -> {
                val error = p1 as Throwable
                // Logs the failure and clears isDenyingSupportBot so the flag is reset after an
                // error.
                AppLogger.error(RoomViewModel.TAG, "error denySupportBot", error)
                (target as RoomViewModel).isDenyingSupportBot.set(false)
                Unit
            }
            6 -> {
                val visible = p1 as Boolean
                val chartWindow: ChartWindow = (target as ChartWindowHolder).chartWindow
                chartWindow.tabSetHighLowVisible(visible)
                Unit
            }
            7 -> {
                val fragment = p1 as IQFragment
                (target as TournamentsNavigatorImpl).dialogRouter.openDeposit(fragment, DepositOpenedSource.TOURNAMENTS)
                Unit
            }
            8 -> {
                val pair = p1 as Pair<*, *>
                val id = pair.first as String
                // The second element may be any Number; it is widened to Double before it reaches
                // the chart.
                val doubleValue = (pair.second as Number).toDouble()
                (target as TrailingRightPanelViewModel).chart.setChartMinRightOffset(id, doubleValue)
                Unit
            }
            9 -> {
                // The balance value is not read; the cast only checks its type. The binder and the
                // delegate are both optional and are skipped when null.
                p1 as BalanceData
                val fragment = target as MicroPortfolioFragment
                fragment.balanceBinder?.refresh()
                val delegate: MicroPortfolioDelegate? = fragment.delegate
                delegate?.onBalanceChanged()
                Unit
            }
            10 -> {
                (target as IQFragment).close()
                Unit
            }
            11 -> {
                val reason = p1 as String
                (target as QuestionaryViewModel).listener.onReasonChanged(reason)
                Unit
            }
            12 -> {
                p1 as Throwable
                val sender = target as AppsFlyerLinkSender
                // On any error, the send task is scheduled again on the background scheduler after
                // 120000 milliseconds; the error itself is not read.
                RxSchedulers.background.scheduleDirect(sender.sendTask, 120000L, TimeUnit.MILLISECONDS)
                Unit
            }
            13 -> {
                val error = p1 as Throwable
                AppLogger.error(WhatsNewViewModel.TAG, "Error enabling margin trading", error)
                (target as WhatsNewViewModel).events.value = WhatsNewViewModel.Event.Error("")
                Unit
            }
            14 -> {
                val error = p1 as Throwable
                val model = target as PromoCentreInfoViewModel
                val protocolError: ProtocolError? = model.errorParser.parse(error)
                val message: String? = protocolError?.message
                // Prefers the parsed protocol error's message. When parsing returns null or an
                // error with no message, a fixed string resource is used instead.
                val text = message?.let { LazyString.from(it) } ?: LazyString.from(2132085752)
                model.errorText.value = text
                AppLogger.warning(PromoCentreInfoViewModel.TAG, "error accept offer", error)
                Unit
            }
            15 -> {
                val errors = p1 as EventStream<*>
                val counter = CounterFunction(target as AtomicInteger, 11)
                val mapper = FunctionAdapter(counter, 19)
                val bufferSize = EventStream.bufferSize()
                // Each item of the errors stream is mapped through the counter-backed mapper and
                // the resulting streams are merged, with delayErrors false and the default buffer
                // size passed twice. The AtomicInteger target is handed to CounterFunction on
                // every call.
                errors.flatMap(mapper as io.reactivex.functions.Function<Any, StreamSource<Any>>, false, bufferSize, bufferSize)
            }
            else -> {
                val list = p1 as List<*>
                (target as CustodialHistoryViewModel).history.postValue(list)
                Unit
            }
        }
    }
}
