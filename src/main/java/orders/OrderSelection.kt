package orders

import com.quavenor.portfolio.position.Order

/** The pending [order] chosen in the orders list. */
data class OrderSelection(val order: Order)
