package app.calc

import com.quavenor.portfolio.position.Order

/** A pending [order] with the price its math gives ([value]): the level the order opens at. */
data class OrderMath(val order: Order, val value: Double)
