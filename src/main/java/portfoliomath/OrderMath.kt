package portfoliomath

import com.quavenor.portfolio.position.Order

/** An [order] with what it costs at the current price ([cost]). */
data class OrderMath(val order: Order, val cost: Double)
