/*
 * Lets Android's ViewModelProvider create the order settings view model: whatever class is
 * requested, it delegates to the provider's factory with the stored settings state.
 */
package ellator.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState

class EllaTorOrderSettingsViewModelProviderFactory(
    val provider: EllaTorOrderSettingsProvider,
    val settingsState: EllaTorOrderSettingsState
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.orderSettingsViewModelFactory.create(settingsState) as T
    }
}
