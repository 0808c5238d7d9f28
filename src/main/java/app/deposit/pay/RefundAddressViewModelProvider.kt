/*
 * Supplies a DepositPayPropertiesViewModel scoped to the refund fragment's ViewModelStore, so
 * repeated calls return the same instance while that store lives.
 */
package app.deposit.pay

import androidx.lifecycle.ViewModelProvider
import app.di.providers.CompositeDependenciesProvider
import properties.PropertiesSource

class RefundAddressViewModelProvider (
    val module: RefundAddressModule,
    val dependencies: CompositeDependenciesProvider
): dagger.internal.Provider<DepositPayPropertiesViewModel> {
    override fun get(): DepositPayPropertiesViewModel {
        val propertiesFactory =
            CompositeDependenciesProvider.createPropertiesFactory(dependencies.component as PropertiesSource)
        val viewModelProvider = ViewModelProvider(
            module.fragment.viewModelStore,
            DepositPayViewModelFactory(module, propertiesFactory)
        ).get(DepositPayPropertiesViewModel::class.java)
        // Throws if the resolved view model is null.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModelProvider)
        return viewModelProvider
    }
}
