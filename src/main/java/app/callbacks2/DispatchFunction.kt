/*
 * Maps one untyped argument to a result chosen by the integer type given at construction, so one
 * class can serve many unrelated callbacks. Each branch casts the argument to the type it expects,
 * and an argument of the wrong type ends in a ClassCastException. Branches that only log, show a
 * toast or close a fragment return Unit. The rest return a computed value: a take-profit and
 * stop-loss pair, a Boolean check, a configured HTTP client builder, an Optional, a currency list
 * or a polling stream.
 */
package app.callbacks2

import adapters.SingleMapperAdapter
import app.callbacks4.MultiActionFunction2
import app.callbacks4.MultiFunctionAdapter
import app.functions.ResultMapper
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Optional
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.configuration.response.GetCurrenciesResponse
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.kyc.document.dvs.requests.DVSMatchResponse
import com.quavenor.portfolio.hor.PortfolioViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.ExistedTpsl
import com.quavenor.lanterel.LanteRelViewModel
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import io.sentry.HttpStatusCodeRange
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import logging.Logger2
import okhttp3.OkHttpClient
import positions.PositionTpslMapper
import rx.support.SchedulerHolder
import timing.Intervals
import tpsldialog.TpslDialogHelper
import io.reactivex.Flowable

/**
 * type is fixed for the instance's life, and any value not matched below, including negatives,
 * falls to the polling branch at the end.
 */
class DispatchFunction(val type: Int) : Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        when (type) {
            (0) -> {
                val position = p0 as Position
                // Bundles the take-profit and stop-loss read from the same position into one
                // ExistedTpsl.
                return ExistedTpsl(PositionTpslMapper.takeProfit(position), PositionTpslMapper.stopLoss(position))
            }
            (1) -> {
                val fragment = p0 as IQFragment
                fragment.closeFragment()
                return Unit
            }
            (2) -> {
                Logger2.logError("Unable to load flag", p0 as Throwable)
                return Unit
            }
            (3) -> {
                val toast = p0 as String
                TradeFragment.showToastInfo(ToastEntity.GREEN_TYPE, toast, 10000L)
                return Unit
            }
            (4) -> {
                // True for strings of eight or more characters: "abcdefg" (7) gives false,
                // "abcdefgh" (8) gives true, and an empty string gives false.
                return (p0 as String).length >= 8
            }
            (5) -> {
                val builder = p0 as OkHttpClient.Builder
                // Adds Sentry's interceptor with a status range built from 400, plus its event
                // listener, then returns the same builder so the caller can keep configuring it.
                builder.addInterceptor(SentryOkHttpInterceptor(listOf(HttpStatusCodeRange(400))))
                builder.eventListener(SentryOkHttpEventListener())
                return builder
            }
            (6) -> {
                return Optional.of(p0 as Pair<*, *>)
            }
            (7) -> {
                Logger2.error(PortfolioViewModel.TAG, "Could not sell positions", p0 as Throwable)
                return Unit
            }
            (8) -> {
                Logger2.warn(RoomViewModel.TAG, "Suggestion sending failed", p0 as Throwable)
                return Unit
            }
            (9) -> {
                // Divisibility check: 10 gives true and 7 gives false, while 0 and -5 also give
                // true because their remainder is 0.
                return (p0 as Int) % 5 == 0
            }
            (10) -> {
                val layout = p0 as TextInputLayout
                return ViewUtils.validate(layout, ViewUtils.defaultValidator)
            }
            (11) -> {
                Logger2.error(TpslDialogHelper.TAG, "Can't open tpsl dialog", p0 as Throwable)
                return Unit
            }
            (12) -> {
                return (p0 as TabInfo).asset.instrumentType.isTrailing()
            }
            (13) -> {
                return (p0 as DVSMatchResponse).result()
            }
            (14) -> {
                val restrictions = (p0 as CommonBaseWithdrawMethod).restrictions()
                // A null restrictions list counts as no restriction and gives false; otherwise the
                // result is true when any entry's value equals BILLING_INFO_REQUIRED.
                return restrictions != null && restrictions.any { it.value() == "BILLING_INFO_REQUIRED" }
            }
            (15) -> {
                return (p0 as AudEvent<*>).type == AudEvent.Type.DELETE
            }
            (16) -> {
                return (p0 as GetCurrenciesResponse).currencies()
            }
            (17) -> {
                Logger2.error(LanteRelViewModel.TAG, "Failed to open asset", p0 as Throwable)
                return Unit
            }
            (18) -> {
                Logger2.info(FxConfirmationViewModel.TAG, "Success buy")
                return Unit
            }
            else -> {
                val pair = p0 as Pair<*, *>
                // The pair's first element is not used; its second must be a Set, which is handed
                // to the mapper below.
                val set = pair.second as Set<*>
                // Re-polls on a fixed period, switching to the latest single result each tick
                val interval = Flowable.interval(0L, Intervals.intervalSeconds(55000L), TimeUnit.SECONDS, SchedulerHolder.computationScheduler)
                val mapper = SingleMapperAdapter(MultiActionFunction2(set, 8), 14)
                // With an initial delay of 0, the first tick fires at once. Switch-mapping each
                // tick to a Single drops a request still in flight when the next tick arrives. The
                // false flag passes an error on at once instead of holding it back.
                val switched: Flowable<*> = FlowableSwitchMapSingle(interval, mapper as io.reactivex.functions.Function<Long, io.reactivex.SingleSource<Any>>, false)
                // A second switchMap over the mapped results likewise keeps only the publisher
                // from the latest result.
                return switched.switchMap(MultiFunctionAdapter(ResultMapper(11), 11) as io.reactivex.functions.Function<Any?, org.reactivestreams.Publisher<Any>>)
            }
        }
    }
}
