package details

import com.quavenor.core.microservices.trading.response.asset.Asset

/** An item of a position's details screen; tapping it opens its [asset]. */
interface PortfolioDetailsItem {
    val asset: Asset
}
