package app.orders

/** A screen that shows pending orders and can open the details of one. */
interface OrderDetailsHost {
    /** The screens it opens for an order. */
    val screens: OrderScreens

    /** What the host shows now, passed on to the streams that follow it. */
    val state: Any
}
