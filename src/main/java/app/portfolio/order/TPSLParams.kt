/*
 * Groups optional take-profit, stop-loss and trailing-stop levels, where an empty Optional means
 * that level is absent.
 */
package app.portfolio.order

import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.util.Optional

data class TPSLParams(
    val takeProfit: Optional<TPSLLevel>,
    val stopLoss: Optional<TPSLLevel>,
    val trailingStop: Optional<TPSLLevel>
)
