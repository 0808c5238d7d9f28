package app.cashback.deposit

import app.inject.InstanceProvider

/** Builds the navigator model that the pages of the cashback deposit flow share. */
class CashbackDepositNavigatorViewModel : InstanceProvider<CashbackDepositViewModel> {
    override fun get(): CashbackDepositViewModel = CashbackDepositViewModel()

    object Holder {
        @JvmField
        val instance = CashbackDepositNavigatorViewModel()
    }
}
