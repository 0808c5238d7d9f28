package app.portfolio

import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.portfolio.provider.closed.SizedClosedPositionProvider

/**
 * An update of the list of closed positions of [provider] by the position [position] that the
 * portfolio service reported closed; [kind] says which. Kind 2 puts it first (in place of an
 * earlier entry with its id) and keeps the list to the provider's size (all of it when 0).
 */
class ClosedPositionFunction(
    @JvmField val kind: Int,
    @JvmField val position: PortfolioPosition,
    @JvmField val provider: SizedClosedPositionProvider,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any?): Any? = when (kind) {
        2 -> {
            val closed = listOf<Position>(PortfolioPositionAdapter(position)) +
                (list as List<Position>).filterNot { it.id == position.id }
            if (provider.size > 0) closed.take(provider.size) else closed
        }
        else -> throw IllegalArgumentException("Unknown closed position update $kind")
    }
}
