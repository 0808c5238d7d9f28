package com.quavenor.withdraw.priority_selector

import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import viewmodel.BaseViewModel

/**
 * The view model of [WithdrawPrioritySelectorFragment]: the processing time of an ordinary payout
 * of the chosen method ([ordinaryProcessingTime], given to the fragment under
 * [WithdrawPrioritySelectorFragment.ARG_PROCESSING_TIME]).
 */
class WithdrawPrioritySelectorViewModel(
    val ordinaryProcessingTime: CommonProcessingTime,
) : BaseViewModel()
