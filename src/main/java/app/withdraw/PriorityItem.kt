package app.withdraw

import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable

/**
 * A row of the withdrawal priority selector: its title ([titleRes], a string resource), whether it
 * is the fast one, how long the payout takes, its fee as text (empty when none), whether it is the
 * one chosen, and the [priority] it stands for.
 */
data class PriorityItem(
    val titleRes: Int,
    val isFast: Boolean,
    val processingTime: CommonProcessingTime,
    val fee: String,
    val isSelected: Boolean,
    val priority: WithdrawalPrioritySelectable,
)
