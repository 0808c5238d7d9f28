/*
 * Packs two Int counts into a PositionCounts, keeping the argument order.
 */
package app.functions12

import portfoliocounts.PositionCounts

class OrderCountsCombiner : Function2<Any, Any, Any> {
    override fun invoke(arg0: Any, arg1: Any): Any {
        return PositionCounts(arg0 as Int, arg1 as Int)
    }
}
