/*
 * Compares two pending-order details by order id and status only; other field changes count as
 * equal and return true.
 */
package app.functions9

import com.quavenor.portfolio.details.streams.PendingDetailsStreams

class PendingDetailsComparator : Function2<Any?, Any?, Boolean> {

    override fun invoke(oldValue: Any?, newValue: Any?): Boolean {
        val details1 = oldValue as PendingDetailsStreams.OrderDetails
        val details2 = newValue as PendingDetailsStreams.OrderDetails
        return details1.order.id == details2.order.id
                && details1.order.status == details2.order.status
    }
}
