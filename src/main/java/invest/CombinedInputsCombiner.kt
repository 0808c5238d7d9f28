package invest

import io.reactivex.functions.Function4

/**
 * Combines the latest values of [inputs]' streams and of the panel's trading state (the second
 * value) into one [Values].
 */
class CombinedInputsCombiner(@JvmField val inputs: CombinedInputs) : Function4<Any, Any, Any, Any, CombinedInputsCombiner.Values> {

    /** The latest value of each stream, in the order combined. */
    data class Values(val base: Any, val tradingState: Any, val alternate: Any, val default: Any)

    override fun apply(base: Any, tradingState: Any, alternate: Any, default: Any): Values =
        Values(base, tradingState, alternate, default)
}
