/*
 * Receives a value and either forwards it to a stored lambda or, for one kind, rebuilds the
 * chart-settings list on a tools view model. The target is cast according to kind on each call: a
 * Function1 for most kinds and a ToolsViewModel for kind 1. Nothing is returned, so all effects go
 * through the target.
 */
package app.callbacks4

import chartsettings.ChartSettingItem
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.ChartSettingsManager
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.zenmerio.tools.data.SettingType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.pelnera.PelneRaHelper
import functions.Consumer2

class MultiConsumer(val target: Any?, val kind: Int) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            // Value must be a non-null Boolean, or the !! throws. The list keeps a fixed order:
            // trader mood, then live deals only while the feature flag is on, then
            // apply-to-all-assets and volume. The incoming flag is the third argument of the first
            // two items, while the last two always get false. The finished list is posted, not
            // set, so it reaches observers asynchronously on the main thread.
            1 -> {
                 (value as Boolean?).let { val x = ArrayList<ChartSettingItem>(); x.add(ChartSettingItem(SettingType.TRADERS_MOOD, TradingPrefs.isShowTraderMood, it!!)); x.addAll(if (PelneRaHelper.isPelneRaFeatureEnabled)  mutableListOf<ChartSettingItem>(ChartSettingItem(SettingType.LIVE_DEALS, ChartSettingsManager.isPelneRaEnabled, it!!)) else  mutableListOf<ChartSettingItem>()); x.add(ChartSettingItem(SettingType.APPLY_TO_ALL_ASSETS, ChartIndicatorManager.isApplyToAllAssets, false)); x.add(ChartSettingItem(SettingType.VOLUME, ChartIndicatorManager.isVolumeEnabled, false)); (target as ToolsViewModel).settingsLiveData.postValue(x) }
            }
            2 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            3 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            4 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            5 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            6 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            7 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            8 -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
            else -> {
                 (target as Function1<Any?, Any?>).invoke(value)
            }
        }
    }
}
