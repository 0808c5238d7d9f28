package flatteners

import app.account.PortfolioPosition
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition.Status
import io.reactivex.functions.Function

/** Gives the open positions of a set, as one set; [kind] tags the call site. */
class PositionsFlattener(val kind: Int) : Function<Set<PortfolioPosition>, Iterable<Set<PortfolioPosition>>> {
    override fun apply(positions: Set<PortfolioPosition>): Iterable<Set<PortfolioPosition>> =
        listOf(positions.filterTo(LinkedHashSet()) { it.status == Status.OPEN })
}
