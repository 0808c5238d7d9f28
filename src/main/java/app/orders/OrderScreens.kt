package app.orders

import com.quavenor.core.data.model.OrderInfo
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screens of a pending order. */
interface OrderScreens {
    /** The details screen of the order [order]. */
    fun orderDetails(order: OrderInfo): NavigatorEntry
}
