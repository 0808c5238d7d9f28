package portfolio

import com.quavenor.core.microservices.trading.response.asset.Asset

/** The user's open positions, as the instrument managers ask about them. */
interface Portfolio {
    /** True while positions on [asset] expiring at [expirationTime] with [period] are open. */
    fun hasPositions(asset: Asset, expirationTime: Long, period: Long): Boolean
}
