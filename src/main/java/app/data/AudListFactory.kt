package app.data

import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import java.util.concurrent.Callable

/** Makes the empty list that the pages of open positions are collected into ([AudListCollector]). */
class AudListFactory : Callable<MutableList<PortfolioPosition>> {
    override fun call(): MutableList<PortfolioPosition> = ArrayList()
}
