/*
 * Pairs the shared deposit pay view model with a properties factory inside one ViewModel.
 */
package app.deposit.pay

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.DepositPayViewModel
import payments.PropertiesFactoryHolder

class DepositPayPropertiesViewModel(
    val depositPayViewModel: DepositPayViewModel,
    val propertiesFactory: PropertiesFactoryHolder
) : ViewModel()
