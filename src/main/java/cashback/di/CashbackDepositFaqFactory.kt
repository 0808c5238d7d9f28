/*
 * Contract for building a DepositFaqViewModel bound to a given CashbackDepositViewModel, called by
 * CashbackDepositNavigatorFactory.
 */
package cashback.di

import app.cashback.deposit.CashbackDepositViewModel
import app.cashback.deposit.faq.DepositFaqViewModel

interface CashbackDepositFaqFactory {

    fun createDepositFaqViewModel(navigatorModel: CashbackDepositViewModel): DepositFaqViewModel
}
