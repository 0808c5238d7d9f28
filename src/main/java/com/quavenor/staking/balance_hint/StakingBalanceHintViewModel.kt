package com.quavenor.staking.balance_hint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.LazyString

/**
 * The model of the staking balance hint: the [title] and [description] texts that the hint shows,
 * posted when a staking banner state arrives.
 */
class StakingBalanceHintViewModel : ViewModel() {

    /** The hint's title. */
    val title = MutableLiveData<LazyString>()

    /** The hint's description, with the banner's amount in it. */
    val description = MutableLiveData<LazyString>()

    companion object {
        /** The log tag of the staking balance hint. */
        const val TAG = "StakingBalanceHint"
    }
}
