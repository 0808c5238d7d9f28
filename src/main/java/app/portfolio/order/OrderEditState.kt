package app.portfolio.order

/**
 * What the pending-order editor holds while the user edits: the order's [price] and [quantity],
 * and whether a save is running ([isLoading]).
 */
data class OrderEditState(
    val price: Double,
    val quantity: Double,
    val isLoading: Boolean
)
