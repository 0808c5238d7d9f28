package pending.link

import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder

/** Makes the link to a pending order that a user can share. */
interface PendingOrderLinkBuilder {
    fun buildLink(order: EllaTorOrder): String

    /** The same as [buildLink]. */
    fun build(order: EllaTorOrder): String = buildLink(order)
}
