/*
 * Builds a BalanceViewModel for ViewModelProvider from the balance calculator, balance mediator
 * and features of the injected components, choosing AlternativeBalanceResources or
 * DefaultBalanceResources from TradingPrefs.isAlternativeMode().
 */
package com.quavenor.instrument.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import calculators.CalculatorComponent
import com.quavenor.core.data.prefs.TradingPrefs
import components.CoreComponent
import confirm.AlternativeBalanceResources
import confirm.DefaultBalanceResources

class BalanceViewModelFactory(
    val calculatorComponent: CalculatorComponent,
    val coreComponent: CoreComponent
) : ViewModelProvider.Factory {

    /**
     * The mode is read each time a view model is created, so a mode switch affects only view
     * models created later.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BalanceViewModel(
            calculatorComponent.balanceCalculator(),
            coreComponent.balanceMediator(),
            if (TradingPrefs.isAlternativeMode()) AlternativeBalanceResources else DefaultBalanceResources,
            coreComponent.features()
        ) as T
    }
}
