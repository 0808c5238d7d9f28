package predicates

import app.account.PortfolioPosition
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition.Status
import io.reactivex.functions.Predicate

/**
 * Passes the sets of positions that hold an open position, or none at all; drops the sets made
 * only of positions that have just closed. [kind] tags the call site.
 */
class PositionsFilter(val kind: Int) : Predicate<Set<PortfolioPosition>> {
    override fun test(positions: Set<PortfolioPosition>): Boolean =
        positions.isEmpty() || positions.any { it.status == Status.OPEN }
}
