package panel

import com.quavenor.portfolio.position.Order

/** The details of a pending [order] as its panel shows them: when it was made and its leverage, formatted. */
data class OrderDetailsEvent(
    val order: Order,
    val dateCreated: String,
    val leverage: String,
) : PanelEvent
