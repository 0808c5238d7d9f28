package com.quavenor.portfolio.component.viewholder.pending

import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder

/** A row of the micro portfolio's pending options: its option pending [order], if any. */
data class MicroOptionsPendingItem(val order: EllaTorOrder?)
