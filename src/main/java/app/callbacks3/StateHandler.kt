package app.callbacks3

/**
 * A callback run with [target], chosen by [kind]. The first commit makes it (kind 8 is the
 * tournaments header that TournamentsNavigatorImpl builds) and passes it to Rx consumers. Kind 7
 * (made as lambdas.IntLambdas) pairs a loaded page of the transaction history with the offset
 * ([target]) it was asked from. The other kinds have no body yet and fail when run.
 */
class StateHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> Pair(target as Int, value as com.quavenor.core.microservices.transaction.TransactionHistory)
        else -> throw IllegalArgumentException("No state handler of kind $kind")
    }
}
