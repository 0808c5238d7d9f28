/*
 * Builds formatted cost figures per order. It takes a list of OrderMath entries and a pair whose
 * second part maps asset settings, which set each order's display precision. It returns
 * PortfolioCosts keyed by order id.
 */
package app.functions12

import assetprecision.PrecisionResolver
import com.quavenor.core.util.AmountFormatter
import com.quavenor.portfolio.list.PortfolioListViewModel
import portfolioitems.CostItem
import portfolioitems.PortfolioCosts
import portfoliomath.OrderMath

class PortfolioCostCombiner(
    val viewModel: PortfolioListViewModel
) : Function2<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any, arg1: Any): Any {
        val orders = arg0 as List<*>
        val pair = arg1 as Pair<*, *>
        val assetSettings = pair.component2() as Map<*, *>
        // An empty order list returns the view model's emptyCosts without building a map.
        if (orders.isEmpty()) {
            return viewModel.emptyCosts
        }

        // LinkedHashMap keeps input order, and a repeated order id keeps its first slot but holds
        // the last entry's costs.
        val result = LinkedHashMap<Any?, CostItem>()
        for (item in orders as List<OrderMath>) {
            val order = item.order
            val precision = PrecisionResolver.resolve(assetSettings, order.assetId, order.instrumentType)
            val orderId = order.id
            val currentCost = AmountFormatter.format(item.cost, precision, false, false, false, null, 254)
            // The delta is the current cost minus the order's open cost; for example, cost 120
            // against an open cost of 100 formats 20.
            val deltaCost = AmountFormatter.format(item.cost - order.openCost(), precision, false, true, false, null, 250)
            result[orderId] = CostItem(currentCost, deltaCost)
        }
        return PortfolioCosts(result)
    }
}
