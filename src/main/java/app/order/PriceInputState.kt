package app.order

/** The price field of a pending order: the [price] in it, null while the order opens at the market price. */
class PriceInputState {
    var price: Double? = null
}
