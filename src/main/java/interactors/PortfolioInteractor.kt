package interactors

import app.dispatch.AssetRepository
import com.quavenor.portfolio.PortfolioProvider
import mediators.BalanceMediator

/** What the portfolio screen reads: the open [portfolio], the account's [balances] and the [assets] traded. */
class PortfolioInteractor(
    val portfolio: PortfolioProvider,
    val balances: BalanceMediator,
    val assets: AssetRepository,
)
