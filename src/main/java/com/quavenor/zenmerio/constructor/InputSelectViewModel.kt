/*
 * Holds the settings view model and the IndicatorSettingsItem whose options InputSelectBottomSheet
 * lists. Both start null.
 */
package com.quavenor.zenmerio.constructor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import settings.IndicatorSettingsItem
import viewmodel.FragmentViewModels

class InputSelectViewModel : ViewModel() {

    var settingsViewModel: IndicatorSettingsViewModel? = null

    var inputSelect: IndicatorSettingsItem? = null

    companion object {
        /**
         * Looks the instance up through FragmentViewModels with the given fragment. The cast
         * throws on any other class.
         */
        fun get(f: Fragment): InputSelectViewModel {
            return FragmentViewModels.get(f, "f", f, InputSelectViewModel::class.java) as InputSelectViewModel
        }
    }
}
