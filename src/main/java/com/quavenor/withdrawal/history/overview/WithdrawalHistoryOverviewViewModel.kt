package com.quavenor.withdrawal.history.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The overview of the user's withdrawals: whether it is loading ([stateFlag]). */
class WithdrawalHistoryOverviewViewModel : ViewModel() {

    /** True while the withdrawals are loading. */
    @JvmField
    val stateFlag = MutableLiveData(false)

    /** Told when loading starts (true) or ends (false). */
    class Handler(val onLoadingChanged: (Boolean) -> Unit)
}
