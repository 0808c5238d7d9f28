/*
 * Turns one input into a result chosen by caseId: a field read from a response, an Rx stream built
 * from the value, or a side effect that returns Unit. Case 1 builds a countdown Flowable from a
 * KYC loader config. Case 16 switches between a live stream and an empty Optional. Case 18 cancels
 * a list of orders at the same time and gathers each outcome into a single list. FunctionAdapter
 * wraps instances of this class and casts their results to the type its kind expects.
 */
package app.callbacks4

import adapters.FunctionAdapter4
import androidx.navigation.NavHostController
import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.core.LazyString
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.data.prefs.CorePrefs
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.event.ChatClientManagerOnlineChanged
import com.quavenor.core.microservices.kyc.response.KycDocumentLoaderConfigResponse
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.portfolio.response.OrdersResponse
import com.quavenor.core.microservices.profile.ProfileRequests
import com.quavenor.core.rx.toOptional
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import com.quavenor.view.toppanel.TopPanelViewModel
import io.reactivex.internal.operators.single.SingleInternalHelper
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import app.account.LiveStreamProvider
import logging.Logger2
import app.functions2.ConditionalMapper
import app.functions2.MappingFunction
import app.callbacks3.MappedAdapter
import org.threeten.bp.Duration
import app.deposit.SwitchPredicateMapper
import app.actions2.MixedEventFunction
import app.actions2.PromoSwitchAction
import providers.LiveStreamProviders
import time.DurationExtensions
import timers.RxFunctionAdapter
import app.functions8.TimerData
import tournaments.TimeLeft

/**
 * p0 must have the type the chosen branch casts to; any caseId above 18 takes the last branch.
 */
class ResponseMapper(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            0 -> (p0 as InstrumentEvent).instrument
            1 -> {
                val response = p0 as KycDocumentLoaderConfigResponse
                val duration = Duration.ofSeconds(response.delaySeconds)
                val countdown = Duration.ofSeconds(response.timeoutSeconds)
                // A timeout of zero or less emits one TimerData holding -1 seconds and the delay,
                // then completes.
                if (!DurationExtensions.isPositive(countdown)) {
                    io.reactivex.Flowable.just(TimerData(Duration.ofSeconds(-1L), duration))
                } else {
                    // ticks every 250 ms while the countdown runs
                    val tick = Duration.ofMillis(250L)
                    // The first tick fires at once and then every 250 ms on the computation
                    // scheduler; a 10-second timeout gives about 40 ticks.
                    val ticks = io.reactivex.Flowable.interval(0L, tick.toMillis(), TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                    val elapsed = ticks.map(RxFunctionAdapter(PromoSwitchAction(1, countdown, tick), 0))
                    // takeUntil with a predicate emits the item that matches the predicate, then
                    // completes, so the last tick still reaches the final map.
                    val untilFinished = io.reactivex.internal.operators.flowable.FlowableTakeUntilPredicate(
                        elapsed,
                        FunctionAdapter4(ConditionalMapper(1), 2)
                    )
                    untilFinished.map(MappedAdapter(MixedEventFunction(duration, 1), 1))
                }
            }
            2 -> {
                (p0 as NavHostController).popBackStack()
                Unit
            }
            3 -> ProfileRequests.request(p0 as String, false)
            4 -> {
                (p0 as IQFragment).close()
                Unit
            }
            5 -> {
                Assert.fail("Unable to load transactions")
                Unit
            }
            6 -> (p0 as ProfileFieldsResponse).fields
            7 -> {
                CorePrefs.setFlag(false)
                Unit
            }
            // Duplicates are dropped, and each element keeps the position of its first occurrence.
            8 -> (p0 as List<*>).toSet()
            9 -> {
                Logger2.logError(MicroPortfolioViewModel.TAG, "Error during observing cancelling orders", p0 as Throwable)
                Unit
            }
            10 -> (p0 as ChatRequests.ManagerOnlineEvent).payload as ChatClientManagerOnlineChanged
            11 -> TournamentDetailsTime(TimeLeft(p0 as LazyString))
            12 -> (p0 as OrdersResponse).orders.map { it.rawEvent.id }
            13 -> {
                Logger2.log(TopPanelViewModel.TAG, "Error selling positions", p0 as Throwable)
                Unit
            }
            // True only for DISCONNECTED; every other bus state gives false.
            14 -> (p0 as IQBusState) == IQBusState.DISCONNECTED
            // True when any restriction id is in the deposit restriction set; an empty list gives
            // false.
            15 -> (p0 as List<KycRestriction>).any { restriction ->
                RestrictionId.DEPOSIT_ALL_METHODS_RESTRICTIONS.contains(restriction.restrictionId)
            }
            16 -> if (p0 as Boolean) {
                (LiveStreamProviders.provider.value as LiveStreamProvider).getStream().toOptional()
            } else {
                io.reactivex.Flowable.just(Optional.empty<Any>())
            }
            17 -> BigDecimal((p0 as Double).toString())
            18 -> {
                val ordersToCancel = p0 as List<Order>
                val cancellations = ordersToCancel.map { order ->
                    val completable = OrderBloc.cancelOrder(order).andThen(io.reactivex.Single.just(Pair(order, "")))
                    io.reactivex.internal.operators.single.SingleOnErrorReturn(completable, SwitchPredicateMapper(order, 11), null)
                }
                val sources = io.reactivex.Flowable.fromIterable(cancellations)
                // A max concurrency of Int.MAX_VALUE subscribes to every cancellation at once.
                val merged = io.reactivex.internal.operators.flowable.FlowableFlatMapPublisher(sources, SingleInternalHelper.toFlowable(), false, Int.MAX_VALUE, io.reactivex.Flowable.bufferSize())
                // The list is emitted after every cancellation has finished, in the order they
                // finish, which may differ from the input order.
                val collected = io.reactivex.internal.operators.flowable.FlowableToListSingle(merged)
                io.reactivex.internal.operators.single.SingleMap(collected, RxFunctionAdapter(MappingFunction(20), 16))
            }
            else -> (p0 as AssetSettingResult.AssetSetting).blitz.assets ?: emptyMap<Any, Any>()
        }
    }
}
