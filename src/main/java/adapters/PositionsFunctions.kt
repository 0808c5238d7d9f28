package adapters

import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.portfolio.response.OrdersState

/**
 * Mappers of what the portfolio service pushes; [kind] picks the body. Kind 15 makes a loaded
 * [AudListState] of the orders an [OrdersState] holds.
 */
class PositionsFunctions(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        15 -> AudListState.of((p1 as OrdersState).orders(), emptyList())
        else -> throw IllegalStateException("No positions function of kind $kind")
    }
}
