package app.portfolio

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * The open margin positions of one [asset] as a top panel sums them up, in the balance's
 * [currency]; [trackedPositions] are the positions (by id) that follow a trailing level. The sums
 * that take a pass over the positions are kept once worked out: [totalInvestment] (negative until
 * then) and [allTracked] (null until then).
 */
class MarginState(
    val asset: Asset,
    val currency: Currency,
    val positions: List<Any?>,
    val trackedPositions: Map<String, *> = emptyMap<String, Any?>(),
) {
    var totalInvestment: Double = -1.0

    var allTracked: Boolean? = null

    /** Whether any of the positions is a buy. */
    fun hasBuy(): Boolean = positions.any { (it as Position).isBuy }

    /** Whether any of the positions is a sell. */
    fun hasSell(): Boolean = positions.any { !(it as Position).isBuy }
}
