package app.charts

import app.positions.MarginPositionItem
import com.quavenor.core.gl.ChartWindow
import java.util.WeakHashMap

/** The open margin position whose details each chart shows, as the details stream last gave it. */
object PositionManager {

    private val shown = WeakHashMap<ChartWindow, MarginPositionItem>()

    /** [chart] now shows the details of [position], in place of the position's older row. */
    @JvmStatic
    fun applyToChart(position: MarginPositionItem, chart: ChartWindow) {
        synchronized(shown) { shown[chart] = position }
    }
}
