/*
 * Declares the single factory method that builds the order settings view model from a popup
 * settings state.
 */
package ellator.di

import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState

interface EllaTorOrderSettingsViewModelFactory {
    fun create(orderSettingsState: EllaTorOrderSettingsState): EllaTorOrderSettingsViewModel
}
