package com.quavenor.deposit.waiting

import analytics.AnalyticsEvent
import app.compose.LambdaFunction
import app.deposit.waiting.WaitingState
import app.functional.SwitchLambda
import app.functions2.MultiCaseFunction
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.billing.response.deposit.InvoiceState
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.util.ProcessingTimeFormatter
import viewmodel.BaseViewModel
import analytics.Analytics as EventAnalytics

/**
 * The model of [DepositWaitingFragment], the screen shown while a payment waits for the provider's
 * answer; [processingTimeFormatter] words how long the chosen method takes.
 */
class DepositWaitingViewModel(
    val processingTimeFormatter: ProcessingTimeFormatter,
) : BaseViewModel() {

    /** Where the screen reports its events. */
    val analytics: EventAnalytics
        get() = EventAnalytics

    /** The sentence that says how long [method] takes to approve a payment (first-commit [LambdaFunction] kind 1). */
    fun processingTimeText(method: CashboxItem): LazyString = LambdaFunction(this, 1).invoke(method) as LazyString

    /**
     * Reports the screen as opened for the payment with [method], once the state of its invoice
     * [invoiceId] comes ([MultiCaseFunction] kind 18): the event of first-commit [SwitchLambda] kind 0,
     * worth the invoice's amount.
     */
    fun trackOpened(invoiceId: Long, method: CashboxItem?) {
        @Suppress("UNCHECKED_CAST")
        val states = MultiCaseFunction(18).invoke(invoiceId) as RxLiveStreamSupplier<InvoiceState>
        addDisposable(states.observe().firstElement().subscribe({
            (SwitchLambda(this, 0).invoke(Pair(method ?: Unit, WaitingState(it))) as AnalyticsEvent).send()
        }, {}))
    }
}
