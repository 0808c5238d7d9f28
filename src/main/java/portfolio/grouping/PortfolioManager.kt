package portfolio.grouping

import io.reactivex.Flowable

/** The user's portfolio as one stream: its open positions and pending orders, on every change. */
interface PortfolioManager {
    fun observePortfolio(): Flowable<List<Any>>
}
