package com.quavenor.fragment.rightpanel.balance_deal_amount

import androidx.lifecycle.MutableLiveData
import balance.BalanceMediator
import logging.AppLogger
import viewmodel.BaseViewModel

/**
 * Tells the right panel when the user makes a first deposit: the real balance in use goes from
 * empty to a positive amount. [qaRepository], [exceptionEventPoster] and [featuresProvider] are
 * the panel's collaborators, kept for the callbacks that read them.
 */
class BalanceDealFirstDepositUseCaseImpl(
    val balanceMediator: BalanceMediator,
    val qaRepository: Any?,
    val exceptionEventPoster: Any?,
    val featuresProvider: Any?,
) {
    /** One value per first deposit. */
    val firstDepositEvent = MutableLiveData<Unit>()

    /** Follows the balance for as long as [viewModel] lives. */
    fun attach(viewModel: BaseViewModel) {
        viewModel.disposeOnCleared(
            balanceMediator.observeBalance()
                .filter { !it.balance.isDemo() }
                .map { (it.balance.amount()?.signum() ?: 0) > 0 }
                .distinctUntilChanged()
                .buffer(2, 1)
                .filter { it.size == 2 && !it[0] && it[1] }
                .subscribe(
                    { firstDepositEvent.postValue(Unit) },
                    { error -> AppLogger.exception("Core", TAG, error) }
                )
        )
    }

    companion object {
        const val TAG = "BalanceDealFirstDepositUseCaseImpl"
    }
}
