package positionevents

import com.quavenor.portfolio.position.Order

/** The details panel of a pending margin [order]: when it was created and how long it has waited, formatted. */
data class PendingOrderCreatedEvent(
    val order: Order,
    val createTime: String,
    val duration: String,
) : PanelEvent()
