package com.quavenor.generalsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.ViewModelFactory
import app.portfolio.margin.SelectorFunction0
import app.providers.Provider
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.generalsettings.trading_mode.VelroRexFragment
import viewmodels.ProviderViewModelFactory

/**
 * The general settings screen: a list of switches ([SettingItem], in the adapter of [SelectorFunction0]
 * kind 2) whose changes go to its [viewModel], made by [ViewModelFactory] kind 1 over [GeneralSettings].
 * Its trading mode row opens the screen of its own package, [VelroRexFragment], over this one.
 */
class SettingsFragment : IQFragment() {

    lateinit var viewModel: SettingsViewModel

    private val adapter by lazy { SelectorFunction0(this, 2).invoke() as SettingsAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = object : Provider<GeneralSettings> { override fun get() = GeneralSettings }
        viewModel = ViewModelProvider(this, ProviderViewModelFactory { ViewModelFactory(settings, settings, 1).get() as SettingsViewModel })[SettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.trading_mode)
                setOnClickListener { IDialogRouter.getInstance().show(this@SettingsFragment, NavigatorEntry.from(VelroRexFragment::class.java), container?.id) }
            })
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@SettingsFragment.adapter })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it.orEmpty().filterIsInstance<SettingItem>()) }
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
