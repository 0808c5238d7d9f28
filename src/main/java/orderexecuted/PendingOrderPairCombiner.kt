package orderexecuted

/** Pairs the pending order with the value that came with it, in that order. */
class PendingOrderPairCombiner : (Any, Any) -> Pair<Any, Any> {
    override fun invoke(order: Any, other: Any): Pair<Any, Any> = Pair(order, other)
}
