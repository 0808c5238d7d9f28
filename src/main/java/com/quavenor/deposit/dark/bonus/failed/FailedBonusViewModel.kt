/*
 * Holds the failed-bonus screen's args and the deposit view models and use case its fragment's
 * listeners act through, plus an inProgress flag, starting false, that the retry flow toggles.
 */
package com.quavenor.deposit.dark.bonus.failed

import androidx.lifecycle.MutableLiveData
import app.bonus.BonusEvents
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import aldafen.AldaFenApplyUseCase
import ext.tagName
import ext.toMutableLiveData
import viewmodel.BaseViewModel

class FailedBonusViewModel(
    val args: Args,
    val depositNavigatorViewModel: DepositNavigatorViewModel,
    val depositPayViewModel: DepositPayViewModel,
    val aldaFenApplyUseCase: AldaFenApplyUseCase,
    val analytics: BonusEvents
) : BaseViewModel() {

    companion object {
        val TAG: String = FailedBonusViewModel::class.tagName()
    }

    /** The deposit's payment step, where a failed bonus's deposit is paid again: [depositPayViewModel]. */
    val payViewModel: DepositPayViewModel
        get() = depositPayViewModel

    val inProgress: MutableLiveData<Boolean> = false.toMutableLiveData()

    init {
        // Runs once per instance, so a view model kept across configuration changes reports
        // onShown only once.
        analytics.onShown()
    }
}
