/*
 * Two-argument callbacks chosen by switchCase. Case 0 compares two order details, and any other
 * case applies an update function to a TpslState.
 */
package app.functions9

import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.tpsl.TpslViewModel

class SwitchFunction2(private val switchCase: Int) : Function2<Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any): Any {
        return when (switchCase) {
            0 -> {
                p1 as PendingDetailsStreams.OrderDetails
                p2 as PendingDetailsStreams.OrderDetails
                // True when both orders are open or both are closed, so the details count as
                // different only when the closed status changes.
                p1.order.isClosed == p2.order.isClosed
            }

            else -> {
                p1 as TpslViewModel.TpslState
                p2 as Function1<TpslViewModel.TpslState, TpslViewModel.TpslState>

                // Returns the state produced by the function.
                p2(p1)
            }
        }
    }
}
