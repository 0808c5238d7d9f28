package com.quavenor.deposit_bonus.ui.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.aldafen.AldaFenApi
import app.balance.BalanceMediator
import app.bonus.BonusAnalytics
import app.livedata.LiveDataHolder

/**
 * The deposit bonus FAQ opened from [screen]: the bonus comes from [api] and the balance from
 * [balanceMediator]; [analytics] sends the FAQ events and [holder] carries the FAQ's navigation.
 * [progress] tells the dialog that a load is running.
 */
class AldaFenFaqViewModel(
    val screen: AldaFenFaqScreen,
    private val api: AldaFenApi,
    private val balanceMediator: BalanceMediator,
    val analytics: BonusAnalytics,
    val holder: LiveDataHolder<*>,
) : ViewModel() {

    val progress = MutableLiveData<Boolean>()

    companion object {
        const val TAG = "AldaFenFaqViewModel"
    }
}
