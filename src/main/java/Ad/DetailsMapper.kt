package Ad

import com.quavenor.core.util.Optional
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.position.Position

/**
 * Maps what the pending order's details screen of [streams] follows, chosen by [kind]. Kind 1 (the
 * one built) takes the open positions of [data]'s position id and gives the position the order
 * opened, empty while it is not open.
 */
class DetailsMapper(
    @JvmField val kind: Int,
    @JvmField val streams: PendingDetailsStreams,
    @JvmField val data: PendingDetailsStreams.Data,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        Optional.of((value as List<*>).map { it as Position }.firstOrNull { it.positionId == data.positionId })
}
