package app.account

import com.quavenor.core.microservices.portfolio.response.PortfolioOrder

/** An order of the signed-in user's portfolio that the user asked to close or cancel. */
data class AuthPortfolioOrder(val order: PortfolioOrder) {
    /** The order's id on the trading service. */
    val orderId: Long
        get() = order.rawEvent.id
}
