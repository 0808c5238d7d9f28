package com.quavenor.generalsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.generalsettings.trading_mode.VelroRexFragment

/**
 * The general settings screen: a list of switches ([SettingItem]) whose changes go to its
 * [viewModel], set by the component that opens the screen. Its trading mode row opens the screen
 * of its own package, [VelroRexFragment], over this one.
 */
class SettingsFragment : IQFragment() {

    lateinit var viewModel: SettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.trading_mode)
            setOnClickListener { IDialogRouter.getInstance().show(this@SettingsFragment, NavigatorEntry.from(VelroRexFragment::class.java), container?.id) }
        }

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
