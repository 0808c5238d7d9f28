/*
 * Contract for building the deposit welcome view model bound to a given CashbackDepositViewModel,
 * called by CashbackNavigatorFactory.
 */
package cashback.di

import app.cashback.deposit.CashbackDepositViewModel
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeViewModel

interface CashbackDepositWelcomeFactory {

    fun createDepositWelcomeViewModel(navigatorModel: CashbackDepositViewModel): CashbackDepositWelcomeViewModel
}
