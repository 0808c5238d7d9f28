package com.quavenor.deposit.waiting

import com.quavenor.core.util.ProcessingTimeFormatter
import viewmodel.BaseViewModel

/**
 * The model of [DepositWaitingFragment], the screen shown while a payment waits for the provider's
 * answer; [processingTimeFormatter] words how long the chosen method takes.
 */
class DepositWaitingViewModel(
    val processingTimeFormatter: ProcessingTimeFormatter,
) : BaseViewModel()
