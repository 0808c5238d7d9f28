package app.status

import com.quavenor.portfolio.position.Order

/**
 * The details of a pending [order] as its panel shows them: when it was made and its leverage,
 * formatted; an empty text hides its row.
 */
data class ErrorStatus(
    val order: Order,
    val createTime: String,
    val leverage: String,
) : EditableStatus
