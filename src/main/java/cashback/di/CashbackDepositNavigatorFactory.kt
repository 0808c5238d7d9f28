/*
 * Acts as a ViewModelProvider factory that ignores the requested class and builds the deposit FAQ
 * view model. It builds it for the stored navigator model, through the FAQ factory held by
 * CashbackViewModelsFactory.
 */
package cashback.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cashback.deposit.CashbackDepositViewModel

class CashbackDepositNavigatorFactory(
    val factory: CashbackViewModelsFactory,
    val navigatorModel: CashbackDepositViewModel
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            factory.depositFaqFactory.createDepositFaqViewModel(navigatorModel) as T
}
