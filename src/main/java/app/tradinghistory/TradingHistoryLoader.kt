package app.tradinghistory

import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import io.reactivex.Scheduler

/** Loads pages of the trading history: through [requests], subscribed on [scheduler]. */
interface TradingHistoryLoader {
    val requests: IPortfolioRequests
    val scheduler: Scheduler
}
