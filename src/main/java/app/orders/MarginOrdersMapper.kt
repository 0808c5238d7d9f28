package app.orders

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.formatAmount
import com.quavenor.portfolio.hor.pending.MarginOrdersUseCase
import com.quavenor.portfolio.position.Order
import lists.ListMapper
import pending.MarginOrderItem

/**
 * Turns the pending orders of [useCase] into the rows of its list: each order as [orders] knows it
 * by id (the order itself when it is not there), its count and its price in [currency], and its side.
 */
class MarginOrdersMapper(
    val useCase: MarginOrdersUseCase,
    val orders: Map<Long, Order>,
    val currency: Currency,
) : ListMapper {
    override fun invoke(p1: Any?): Any? = (p1 as List<*>).map {
        val order = orders[(it as Order).numericId()] ?: it
        MarginOrderItem(
            order.count.formatAmount(currency.precision, stripZeros = true),
            order.price.formatAmount(currency),
            order.isCall,
        )
    }
}
