package com.quavenor.withdraw.history

import viewmodel.BaseViewModel

/** The view model of the withdrawal flow's payout history ([WithdrawHistoryFragment]); its log lines go under [TAG]. */
class WithdrawHistoryViewModel : BaseViewModel() {
    companion object {
        const val TAG = "WithdrawHistoryViewModel"
    }
}
