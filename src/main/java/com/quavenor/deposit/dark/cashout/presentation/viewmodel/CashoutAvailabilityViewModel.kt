package com.quavenor.deposit.dark.cashout.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.dark.cashout.domain.CashoutAvailabilityUseCase

/**
 * Checks that cash-out can be used before its screen opens: once the cash-out feature is on,
 * app.functions9.BoundFunction (case 5) runs [cashoutUseCase] with [params].
 */
class CashoutAvailabilityViewModel(
    val cashoutUseCase: CashoutAvailabilityUseCase,
    val params: CashoutAvailabilityUseCase.Params,
) : ViewModel()
