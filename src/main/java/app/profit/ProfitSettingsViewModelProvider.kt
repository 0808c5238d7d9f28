package app.profit

import app.inject.InstanceProvider
import app.profit.ProfitSettingsViewModel

/** Builds a new [ProfitSettingsViewModel] on each [get]. */
class ProfitSettingsViewModelProvider : InstanceProvider<ProfitSettingsViewModel> {
    override fun get(): ProfitSettingsViewModel = ProfitSettingsViewModel()
}
