package app.callbacks3

/**
 * A callback run with [target], chosen by [kind]. The first commit makes it (kind 8 is the
 * tournaments header that TournamentsNavigatorImpl builds) and passes it to Rx consumers, but holds
 * the body of none of its kinds, so each kind fails when run until its body is written.
 */
class StateHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        throw IllegalArgumentException("No state handler of kind $kind")
}
