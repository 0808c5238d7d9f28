/*
 * Runs one of five single-argument bodies picked by caseIndex, taking its extra inputs from first
 * and second: merging a page of calendar events into state, checking for asset expirations,
 * sending a verification confirm, building deposit limit text, or cancelling selected orders.
 * Every branch casts its inputs, so the caseIndex given to the constructor fixes which types
 * first, second and p1 must have.
 */
package app.deposit

import app.emailconfirm.di.ChatEventConsumer
import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.core.CoreProvider
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.earningscalendar.response.EarningCalendarEvent
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.SchedulerProvider
import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import com.quavenor.deposit.dark.perform.AmountLimitHelperTextUseCaseImpl
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.expiration.MarginExpirationHelper
import com.quavenor.portfolio.position.Order
import com.quavenor.welcome.sybefen.SybeFenViewModel
import consumers.ThrowableConsumer
import dispatch.CallbackConsumer
import app.quavenor.functions.ActionDispatcher
import mappers.SwitchFunction3
import app.instruments.functions.DepositLimitTextMapper
import payments.RxConverters
import tracking.VerifyAnalytics
import viewmodel.ViewModelCallbacks

/** Single-argument lambda whose body is chosen by [caseIndex]. */
class CaseDispatchFunction(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val model = p1 as EarningsCalendarViewModel.State
            val direction = first as LoadingDirection
            val items = second as List<EarningCalendarEvent>
            // Keep the existing anchor; otherwise take it from the edge of the new page
            val anchor = model.anchor
                ?: if (direction == LoadingDirection.DOWN) items.firstOrNull() else items.lastOrNull()
            // UP appends the new page after the current events, and any other direction puts it
            // before them; for example, events [a, b] and items [c, d] loaded DOWN with no anchor
            // give [c, d, a, b] anchored at c.
            val merged = if (direction == LoadingDirection.UP) {
                model.events + items
            } else {
                items + model.events
            }
            EarningsCalendarViewModel.State(merged, direction, anchor)
        }
        1 -> {
            // p1 only has to be a list; the result depends solely on whether the helper holds an
            // expiration entry for the asset's id.
            p1 as List<*>
            (first as MarginExpirationHelper).expirationsByAsset[(second as Asset).assetId] != null
        }
        2 -> {
            val info = VerifyInfo.copyOf(p1 as VerifyInfo, null, null, null, null, second as String, 0L, 95)
            val viewModel = first as SybeFenViewModel
            // Progress is posted before the request starts. The confirm call runs on the io
            // scheduler and delivers on ui, sending success to ActionDispatcher and errors through
            // the consumer chain, and its disposable is handed to the view model.
            viewModel.progress.postValue(true)
            val analytics = viewModel.analytics
            val logger = CoreProvider.eventLogger()
            logger.logEvent("login-confirm_confirm", VerifyAnalytics.buildParams(analytics.currentInfo))
            val disposable = CoreProvider.verifyManager().confirm(info)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.ui)
                .subscribe(
                    CallbackConsumer(ActionDispatcher(2, viewModel, info), 3),
                    ThrowableConsumer(ChatEventConsumer(ViewModelCallbacks(viewModel, 1), 1), 1),
                )
            viewModel.addDisposable(disposable)
            Unit
        }
        3 -> {
            val sortedPresets = p1 as List<*>
            // Either branch yields a Flowable: with presets, each limits emission is mapped to
            // helper text on the computation scheduler; with none, a single EMPTY value is
            // emitted.
            if (sortedPresets.isNotEmpty()) {
                val useCase = first as AmountLimitHelperTextUseCaseImpl
                val limits = RxConverters.toFlowable(useCase.repository.observeLimits()).observeOn(SchedulerProvider.computation)
                limits.map(SwitchFunction3(DepositLimitTextMapper(useCase, sortedPresets, 1, second as CurrencyBilling), 14))
            } else {
                io.reactivex.Flowable.just(AmountLimitHelperText.EMPTY)
            }
        }
        else -> (first as OrderBloc.Companion).cancel((p1 as List<Order>).filter { order ->
            (second as List<*>).contains(order.id)
        })
    }
}
