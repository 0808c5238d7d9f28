/*
 * Makes the PositionSource for the component wiring, building a new one on every get call.
 */
package positions

import providers.InstanceProvider
import sessions.SessionMapper

/** Makes the [PositionSource]. */
class PositionSourceFactory(
    val sessions: SessionMapper,
    val clock: InstanceProvider<*>,
) : InstanceProvider<PositionSource> {
    override fun get(): PositionSource = PositionSource()
}
