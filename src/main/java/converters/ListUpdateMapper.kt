package converters

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter

/**
 * Maps one batch of raw list changes to the app's model. [kind] 9 (the only one made): changes of
 * raw open positions become changes of [Position]s, each position wrapped in a
 * [PortfolioPositionAdapter].
 */
class ListUpdateMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as List<*>).map { event ->
            event as AudEvent<*>
            AudEvent<Position>(event.type, PortfolioPositionAdapter(event.item as PortfolioPosition))
        }
}
