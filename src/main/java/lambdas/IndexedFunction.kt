package lambdas

import expirations.ExpirationOption
import expirations.ExpirationRepository

/**
 * One of a few callbacks on a [receiver] and an [argument], chosen by [index]: 1 (and any other)
 * chooses the expiration [argument] in the state given, kept by the [ExpirationRepository].
 */
class IndexedFunction(val index: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (receiver as ExpirationRepository).select(p1 as ExpirationRepository.State, argument as ExpirationOption)
}
