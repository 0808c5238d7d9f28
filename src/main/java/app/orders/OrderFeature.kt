package app.orders

/** The orders feature, as the pending order screens use it. */
interface OrderFeature {
    val navigation: OrderNavigation
}
