package chart

import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.portfolio.position.Order
import io.reactivex.Completable
import java.util.WeakHashMap

/**
 * Which pending orders each chart window shows: [bindWindow] shows orders on a window for as long
 * as its result is subscribed. A window that is gone takes its orders with it.
 */
class PositionsChartHelper {

    private val shown = WeakHashMap<ChartWindow, MutableSet<String>>()

    /** The ids of the orders [window] shows now. */
    fun shownOrders(window: ChartWindow): Set<String> =
        synchronized(shown) { shown[window]?.toSet().orEmpty() }

    /**
     * Shows [orders] on [window] from subscription until disposal; it never completes by itself.
     * [callback] is the screen the window reports to; the orders' lines need nothing from it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bindWindow(window: ChartWindow, callback: ProChartCallback, orders: List<Order>): Completable {
        val ids = orders.map { it.id }
        return Completable.never()
            .doOnSubscribe { synchronized(shown) { shown.getOrPut(window) { mutableSetOf() }.addAll(ids) } }
            .doFinally { synchronized(shown) { shown[window]?.removeAll(ids) } }
    }
}
