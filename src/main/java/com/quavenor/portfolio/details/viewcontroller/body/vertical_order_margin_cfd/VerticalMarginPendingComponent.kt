package com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd

import app.orders.OrderNavigation

/** The dependencies of one pending margin order's details. */
interface VerticalMarginPendingComponent {

    /** The screens that the order's details open. */
    fun getOrderRepository(): OrderNavigation
}
