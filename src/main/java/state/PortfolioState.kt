package state

import com.quavenor.portfolio.position.Order

/** The deals a details screen shows ([orders]); [type] tells what kind of list it is, 1 for a pending order's. */
data class PortfolioState(val orders: List<Order>, val type: Int)
