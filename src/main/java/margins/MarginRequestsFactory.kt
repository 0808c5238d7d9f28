/*
 * Hands out a new MarginRequests on every get, whatever its settings or kind.
 */
package margins

import margin.MarginRequests
import providers.InstanceProvider

/** Makes the [MarginRequests]. */
class MarginRequestsFactory(
    val settings: InstanceProvider<*>,
    val kind: Int,
) : InstanceProvider<MarginRequests> {
    /**
     * Builds a fresh instance per call, so callers never share one.
     */
    override fun get(): MarginRequests = MarginRequests()
}
