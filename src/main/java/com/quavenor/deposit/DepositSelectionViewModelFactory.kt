/*
 * Builds DepositSelectionViewModel for a ViewModelProvider, saving its state through the navigator
 * fragment's saved state registry with no default arguments. Each creation looks up the invoice
 * repository in the application's app component and the promocode repository in the host
 * activity's deposit component.
 */
package com.quavenor.deposit

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.quavenor.core.Core
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.hor.app.IQHorApplication
import components.ComponentHolder
import phoneconfirmation.AppComponent
import app.lambda.FragmentUtils
import scopes.AppComponentFactory

class DepositSelectionViewModelFactory(
    savedStateRegistryOwner: DepositNavigatorFragment,
    private val child: Fragment
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // This cast throws if the application object is not an IQHorApplication.
        val application = Core.getInstance() as IQHorApplication
        val invoiceRepository =
            ((application.componentHolder as ComponentHolder).component as AppComponent).invoiceRepository()
        val promocodeRepository =
            AppComponentFactory.get(FragmentUtils.getHostActivity(child)).depositComponent().promocodeRepository()

        // The model is returned as T whatever modelClass asks for.
        @Suppress("UNCHECKED_CAST")
        return DepositSelectionViewModel(
            state = handle,
            invoiceRepository = invoiceRepository,
            promocodeRepository = promocodeRepository
        ) as T
    }

}
