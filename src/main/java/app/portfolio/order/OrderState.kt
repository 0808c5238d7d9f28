/*
 * Pending price and quantity that OrderMapper reads to build an update.
 */
package app.portfolio.order

data class OrderState(
    val pendingPrice: Double,
    val quantity: Double
)
