package com.quavenor.zenmerio.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings2.ScreenStateLambda
import app.zenmerio.ui.IndicatorsListObserver
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.R
import com.quavenor.zenmerio.constructor.IndicatorSettingsInputData
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.zenmerio.constructor.InputHost
import com.quavenor.zenmerio.constructor.InputHostBottomSheet
import com.quavenor.zenmerio.constructor.InputHostViewModel
import com.quavenor.zenmerio.constructor.InputSelectViewModel
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter
import inputs.HostOption
import settings.IndicatorSettingsItem

/**
 * The information screen of a chart indicator, with its settings ([settingsViewModel]): a row's
 * input is picked in the input sheets, shown over it in its indicatorDetailsSheetFrame.
 */
class IndicatorInfoFragment : IQFragment() {

    /** The settings of the indicator, on the chart of the tab of the arguments. */
    val settingsViewModel: IndicatorSettingsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                IndicatorSettingsViewModel(IndicatorSettingsViewModel.Args(requireArguments().getInt(ARG_TAB_ID))) as T
        })[IndicatorSettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
            addView(FrameLayout(context).apply { id = R.id.indicatorDetailsSheetFrame })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = IndicatorsAdapter(SettingsRows())
        ((view as ViewGroup).getChildAt(0) as RecyclerView).adapter = adapter
        settingsViewModel.items.observe(viewLifecycleOwner, IndicatorsListObserver(adapter))
        settingsViewModel.showInputSelect.observe(viewLifecycleOwner) { ScreenStateLambda(this, 3).invoke(it) }
        settingsViewModel.showInputHost.observe(viewLifecycleOwner) { showInputHost(it) }
        if (settingsViewModel.items.value == null) loadItems()
    }

    /**
     * The rows of the indicator of the arguments: its name, then the host it is drawn on, picked
     * among the other indicators on the same chart; the settings take them (ActionFunction 11).
     */
    private fun loadItems() {
        val args = requireArguments()
        val key = if (ChartIndicatorManager.shouldApplyToAll()) "all" else args.getInt(ARG_ASSET_ID).toString()
        val indicators = ChartIndicatorManager.state[key].orEmpty().filterIsInstance<ChartIndicator>()
        val indicator = indicators.firstOrNull { it.id == args.getInt(ARG_INDICATOR_ID) } ?: return
        val hosts = indicators.filter { it != indicator }.map { IndicatorHost(it) }
        val name = indicator.meta.displayName()
        val rows = settingsViewModel.itemsFactory
            .create(emptyList(), name, emptyList(), listOf(InputHost(HOST_INPUT_ID, 0, null, name, true, hosts, -1)), true, null).rows
        app.dispatch4.ActionFunction(settingsViewModel, 11).invoke(rows)
    }

    /** Shows the host sheet over the screen, or takes it away. */
    private fun showInputHost(shown: Boolean?) {
        val sheet = childFragmentManager.findFragmentByTag(InputHostBottomSheet.TAG)
        if (shown == true && sheet == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.indicatorDetailsSheetFrame, InputHostBottomSheet(), InputHostBottomSheet.TAG).commitNowAllowingStateLoss()
        } else if (shown == false && sheet != null) {
            childFragmentManager.beginTransaction().remove(sheet).commitNowAllowingStateLoss()
        }
    }

    /** A settings row: its value; a tap on an input opens its sheet. */
    inner class SettingsRows : IndicatorsAdapter.RowProvider {
        override fun viewTypeOf(item: Any): Int = 0

        override fun createRow(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun bindRow(holder: RecyclerView.ViewHolder, item: Any) {
            (holder.itemView as TextView).text = when (item) {
                is InputHost -> item.options.getOrNull(item.selectedIndex)?.name ?: item.getTitle()
                is IndicatorSettingsItem -> item.getTitle()
                else -> item.toString()
            }
            holder.itemView.setOnClickListener {
                if (item is InputHost) {
                    InputHostViewModel.get(this@IndicatorInfoFragment).apply { settingsViewModel = this@IndicatorInfoFragment.settingsViewModel; inputHost = item }
                    settingsViewModel.showInputHost.value = true
                } else if (item is IndicatorSettingsItem) {
                    InputSelectViewModel.get(this@IndicatorInfoFragment).apply { settingsViewModel = this@IndicatorInfoFragment.settingsViewModel; inputSelect = item }
                    settingsViewModel.showInputSelect.value = true
                }
            }
        }
    }

    /** Another indicator on the chart, as a host the indicator may be drawn on. */
    class IndicatorHost(indicator: ChartIndicator) : HostOption {
        override val id: String = indicator.id.toString()
        override val name: String = indicator.meta.displayName()
    }

    companion object {
        @JvmField
        val TAG: String = IndicatorInfoFragment::class.java.name

        /** The indicator whose information is shown, by its id ([MetaIndicator.uid]). */
        const val ARG_INDICATOR_UID = "arg.indicatorUid"

        /** The tab, asset and indicator ([ChartIndicator.id]) whose settings are shown. */
        const val ARG_TAB_ID = "arg.tabId"
        const val ARG_ASSET_ID = "arg.assetId"
        const val ARG_INDICATOR_ID = "arg.indicatorId"

        /** The id of the host input of the settings. */
        const val HOST_INPUT_ID = "host"

        private fun args(indicator: MetaIndicator) = Bundle().apply { putString(ARG_INDICATOR_UID, indicator.uid) }

        /** The information screen of [indicator], as a navigation entry tagged [TAG]. */
        @JvmStatic
        fun navEntry(indicator: MetaIndicator): NavigatorEntry =
            NavigatorEntry.from(IndicatorInfoFragment::class.java, args(indicator), TAG)

        /** A new information screen of [indicator]. */
        @JvmStatic
        fun newInstance(indicator: MetaIndicator): IndicatorInfoFragment =
            IndicatorInfoFragment().apply { arguments = args(indicator) }

        /** A new information screen with the settings of [data]'s indicator on the chart of its tab. */
        @JvmStatic
        fun newInstance(data: IndicatorSettingsInputData): IndicatorInfoFragment =
            IndicatorInfoFragment().apply {
                arguments = args(data.indicator.meta).apply {
                    putInt(ARG_TAB_ID, data.tabId.toInt())
                    putInt(ARG_ASSET_ID, data.assetId)
                    putInt(ARG_INDICATOR_ID, data.indicator.id)
                }
            }
    }
}
