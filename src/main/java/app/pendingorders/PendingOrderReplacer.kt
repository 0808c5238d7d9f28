/*
 * Returns a new list in which an order with the same id is replaced at its position, or, if no id
 * matches, the order is prepended; the input list is not modified.
 */
package app.pendingorders

import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import java.util.function.UnaryOperator

class PendingOrderReplacer(private val order: EllaTorOrder) : UnaryOperator<List<EllaTorOrder>> {
    override fun apply(result: List<EllaTorOrder>): List<EllaTorOrder> {
        val index = result.indexOfFirst { it.id == order.id }
        return if (index != -1) {
            result.toMutableList().apply {
                set(index, order)
            }
        } else {
            listOf(order).plus(result)
        }
    }
}
