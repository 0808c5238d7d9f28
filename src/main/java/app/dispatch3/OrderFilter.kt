/*
 * Keeps a portfolio order only when its balance, user and instrument type all match; a null kind
 * accepts every order kind, and any other kind must be equal.
 */
package app.dispatch3

import app.types.InstrumentTypeList
import com.quavenor.core.microservices.portfolio.response.OrderKind
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder

class OrderFilter(
    val balanceId: Long,
    val userId: Long,
    val instrumentTypes: InstrumentTypeList,
    val kind: OrderKind?
) : (PortfolioOrder) -> Boolean {
    override fun invoke(order: PortfolioOrder): Boolean =
        order.userBalanceId == balanceId &&
                order.userId == userId &&
                order.instrumentType in instrumentTypes &&
                (kind == null || kind == order.kind)
}
