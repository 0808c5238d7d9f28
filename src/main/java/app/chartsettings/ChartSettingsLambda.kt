package app.chartsettings

import com.quavenor.core.ChartSettingEvent
import com.quavenor.core.gl.ChartWindow

/**
 * Applies a chart event to the chart window it was made for; [kind] picks the action. Kind 1 (used by
 * PositionTpslSource.bindChart for CoreComponents.chartEvents) turns a chart feature on or off.
 */
class ChartSettingsLambda(@JvmField val window: ChartWindow, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val event = p1 as ChartSettingEvent
                window.setFeatureEnabled(event.name, event.enabled)
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
        return Unit
    }
}
