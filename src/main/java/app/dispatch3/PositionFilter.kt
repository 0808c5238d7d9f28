/*
 * Accepts a portfolio position only when both its active id and its instrument type equal the
 * values given at construction.
 */
package app.dispatch3

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition

class PositionFilter(val activeId: Long, val instrumentType: InstrumentType) :
    (PortfolioPosition) -> Boolean {
    override fun invoke(position: PortfolioPosition): Boolean =
        position.activeId == activeId && position.instrumentType == instrumentType
}
