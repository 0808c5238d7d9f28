/*
 * Builds the constructor view model for a fragment, wiring in saved state, the deposit selection
 * model of the enclosing navigator fragment, and the properties callbacks.
 */
package deposit.constructor.property

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.lambda.FragmentUtils

import com.quavenor.config.Config
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.constructor.ConstructorViewModel
import com.quavenor.deposit.navigator.DepositNavigatorFragment

import properties.PropertiesFactoryHolder

class ConstructorViewModelFactory(
    val fragment: Fragment,
    val callbacks: PropertiesFactoryHolder
) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val navigatorFragment = FragmentUtils.findParent(fragment, DepositNavigatorFragment::class.java, true)
        // True except on a test build with debug_do_not_verify_deposit set; for example, a
        // non-test build gives true whatever the preference holds.
        val checkShowDisclaimer = !Config.getInstance().isTestBuild() || !PreferencesHolder.general
            .getBoolean("debug_do_not_verify_deposit", false)
        val selectionViewModel = DepositSelectionViewModel.Factory.create(navigatorFragment)
        // Every key and modelClass yields a ConstructorViewModel, so this factory suits only that
        // class.
        return ConstructorViewModel(
            handle, checkShowDisclaimer, selectionViewModel, callbacks
        ) as T
    }
}
