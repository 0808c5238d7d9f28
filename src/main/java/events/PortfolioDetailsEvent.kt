package events

import com.quavenor.core.microservices.trading.response.asset.Asset

/** An event of a position's details screen, about the [asset] of the position. */
interface PortfolioDetailsEvent {
    val asset: Asset
}
