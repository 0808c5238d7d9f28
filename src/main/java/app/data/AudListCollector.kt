package app.data

import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition

/** Adds the positions of one page to the list collected so far, in the order sent. */
class AudListCollector {
    operator fun invoke(list: MutableList<PortfolioPosition>, page: PositionsResponse) {
        list.addAll(page.positions)
    }
}
