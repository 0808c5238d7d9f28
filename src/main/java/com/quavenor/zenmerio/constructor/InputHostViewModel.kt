/*
 * Holds the settings view model and the input host that InputHostBottomSheet reads. Both start
 * null.
 */
package com.quavenor.zenmerio.constructor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import viewmodel.FragmentViewModels

class InputHostViewModel : ViewModel() {

    var settingsViewModel: IndicatorSettingsViewModel? = null

    var inputHost: InputHost? = null

    companion object {
        /**
         * The cast throws if FragmentViewModels returns an instance of another class.
         */
        fun get(f: Fragment): InputHostViewModel {
            return FragmentViewModels.get(f, "f", f, InputHostViewModel::class.java) as InputHostViewModel
        }
    }
}
