package charts

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one chart renderer: [redraw] asks every chart surface that [addRedrawListener]
 * registered to draw its next frame.
 */
class ChartRenderer private constructor() {

    private val redrawListeners = CopyOnWriteArrayList<() -> Unit>()

    /** Registers a surface's draw request; it runs on each [redraw]. */
    fun addRedrawListener(listener: () -> Unit) {
        redrawListeners.add(listener)
    }

    /** Asks the chart surfaces to draw their next frame. */
    fun redraw() {
        redrawListeners.forEach { it() }
    }

    companion object {
        private val INSTANCE = ChartRenderer()

        @JvmStatic
        fun instance(): ChartRenderer = INSTANCE
    }
}
