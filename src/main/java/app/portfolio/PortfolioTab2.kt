package app.portfolio

import com.quavenor.core.microservices.trading.response.asset.Asset

/** A chart tab that shows [asset]; the portfolio opens one on the chart through `ChartLoader.openTab`. */
open class PortfolioTab2(val asset: Asset)
