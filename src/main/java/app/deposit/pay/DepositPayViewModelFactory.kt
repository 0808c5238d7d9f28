/*
 * Returns a DepositPayPropertiesViewModel for any requested class. It is built from
 * DepositPayViewModel.get on the module's fragment and from the given properties factory.
 */
package app.deposit.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.deposit.DepositPayViewModel
import payments.PropertiesFactoryHolder

class DepositPayViewModelFactory(
    val module: RefundAddressModule,
    val propertiesFactory: PropertiesFactoryHolder
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DepositPayPropertiesViewModel(
            DepositPayViewModel.get(module.fragment),
            propertiesFactory
        ) as T
}
