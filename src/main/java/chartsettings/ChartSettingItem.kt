package chartsettings

import com.quavenor.zenmerio.tools.data.SettingType

/**
 * One switch of the chart tools' settings list: its [type], whether it is on ([isChecked]), and
 * [isAssetDependent], true for the switches that the list marks for the chart's asset (traders'
 * mood, live deals) as its caller says.
 */
data class ChartSettingItem(
    val type: SettingType,
    val isChecked: Boolean,
    val isAssetDependent: Boolean,
)
