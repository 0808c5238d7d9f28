package chart

import com.quavenor.core.gl.ChartWindow
import com.quavenor.portfolio.position.Position
import java.util.WeakHashMap

/**
 * Which positions each chart window shows the deal of: the details screen attaches the position
 * it is about and detaches the others. A window that is gone takes its positions with it.
 */
object PositionChartHelper {

    private val shown = WeakHashMap<ChartWindow, MutableSet<Long>>()

    /** Shows the deal of [position] on [window]. */
    @JvmStatic
    fun attach(position: Position, window: ChartWindow) {
        synchronized(shown) {
            shown.getOrPut(window) { mutableSetOf() }.add(position.positionId())
        }
    }

    /** Stops showing the deal of [position] on [window]. */
    @JvmStatic
    fun detach(position: Position, window: ChartWindow) {
        synchronized(shown) {
            shown[window]?.remove(position.positionId())
        }
    }

    /** Whether [window] shows the deal of [position]. */
    @JvmStatic
    fun isAttached(position: Position, window: ChartWindow): Boolean =
        synchronized(shown) { shown[window]?.contains(position.positionId()) == true }
}
