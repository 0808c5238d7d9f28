package com.quavenor.deposit.waiting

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
}
