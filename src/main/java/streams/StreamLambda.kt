package streams

/**
 * Picks a part of a stream's value; [kind] names which. Kind 1 (the only one built) takes the
 * first of a pair: the order of the (order, optional) pairs the pending-order details emit.
 */
class StreamLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as Pair<*, *>).first
}
