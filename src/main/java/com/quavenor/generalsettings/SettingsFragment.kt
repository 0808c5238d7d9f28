package com.quavenor.generalsettings

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The general settings screen: a list of switches ([SettingItem]) whose changes go to its
 * [viewModel], set by the component that opens the screen.
 */
class SettingsFragment : IQFragment() {

    lateinit var viewModel: SettingsViewModel

    /** The same as [viewModel]. */
    fun viewModel(): SettingsViewModel = viewModel

    /** The same as [viewModel]. */
    fun settingsViewModel(): SettingsViewModel = viewModel

    /** What the rows of the list call back to: the screen ([settingsFragment], also [fragment]). */
    class Callbacks(val settingsFragment: SettingsFragment) {
        val fragment: SettingsFragment
            get() = settingsFragment
    }
}
