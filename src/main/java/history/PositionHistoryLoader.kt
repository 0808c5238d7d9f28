package history

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.IPortfolioRequests

/** Loads the pages of the trading history through [portfolioRequests]. */
class PositionHistoryLoader(
    @JvmField val portfolioRequests: IPortfolioRequests = CoreServices.component().portfolioRequests(),
)
