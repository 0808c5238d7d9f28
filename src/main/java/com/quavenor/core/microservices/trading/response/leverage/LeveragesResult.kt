package com.quavenor.core.microservices.trading.response.leverage

import com.quavenor.core.data.model.InstrumentType

/**
 * The leverages of [instrumentType] as the server sends them (get-available-leverages and its
 * changes): one entry per user group, each with the leverages of every asset.
 */
data class LeveragesResult(
    val instrumentType: InstrumentType? = null,
    val groups: List<Group> = emptyList(),
) {
    /** The leverages of one user group. */
    data class Group(
        val userGroupId: Long = 0L,
        val leverages: List<LeverageInfo> = emptyList(),
    )

    /** The leverages of the user group [groupId], by asset; empty when the group isn't listed. */
    fun forGroup(groupId: Long): Map<LeverageKey, LeverageInfo> =
        groups.firstOrNull { it.userGroupId == groupId }
            ?.leverages
            ?.associateBy { LeverageKey(it.assetId) }
            .orEmpty()
}
