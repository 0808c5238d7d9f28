/*
 * Wraps a two-argument function as an RxJava BiFunction. The kind picks the casts: kind 0 expects
 * an OrderCountsCombiner returning PositionCounts, and any other kind expects a
 * PendingOrderPairCombiner returning a Pair.
 */
package app.functions12

import io.reactivex.functions.BiFunction
import orderexecuted.PendingOrderPairCombiner
import portfoliocounts.PositionCounts

class BiFunctionAdapter(
    val function: Function2<Any, Any, Any>,
    val kind: Int
) : BiFunction<Any, Any, Any> {
    override fun apply(left: Any, right: Any): Any = when (kind) {
        0 -> (function as OrderCountsCombiner).invoke(left, right) as PositionCounts
        else -> (function as PendingOrderPairCombiner).invoke(left, right) as Pair<*, *>
    }
}
