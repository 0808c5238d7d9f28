package app.dispatch4

import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/**
 * The portfolio's list items of [items], as these callbacks ask for them: a list of orders through
 * [PortfolioProvider.mapOrders], any other list through [PortfolioProvider.mapPositions] (of its
 * positions); an empty list gives no items.
 */
@Suppress("UNCHECKED_CAST")
fun PortfolioProvider.process(items: List<Any?>): Flowable<out List<Any>> = when {
    items.isEmpty() -> Flowable.just(emptyList())
    items.all { it is Order } -> mapOrders(items as List<Order>)
    else -> mapPositions(items.filterIsInstance<Position>())
}
