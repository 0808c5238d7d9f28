/*
 * ViewModelProvider factory that maps two insurance view model classes to providers given at
 * construction and returns the matching provider's get() result.
 */
package app.insurance.wiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.FeatureClientProvider
import app.insurance.callput.InsuranceCallPutViewModel2
import app.insurance.di.InsuranceViewModelProvider
import com.quavenor.insurance.ui.call_put_delegate.InsuranceCallPutViewModel
import com.quavenor.insurance.ui.trade_room_delegate.InsuranceLanteRelViewModel

class InsuranceViewModelsFactory(
    insuranceLanteRelViewModel: InsuranceViewModelProvider,
    insuranceCallPutViewModel: InsuranceCallPutViewModel2
) : ViewModelProvider.Factory {

    private val viewModels: Map<Class<out ViewModel>, FeatureClientProvider<out ViewModel>> = mapOf(
        InsuranceLanteRelViewModel::class.java to insuranceLanteRelViewModel,
        InsuranceCallPutViewModel::class.java to insuranceCallPutViewModel
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels[modelClass]?.get() as T
}
