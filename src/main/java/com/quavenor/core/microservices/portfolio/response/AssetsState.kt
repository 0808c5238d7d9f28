package com.quavenor.core.microservices.portfolio.response

import com.google.gson.annotations.SerializedName

/**
 * The portfolio's totals by group of assets, as the portfolio service sends them for the balance
 * [balanceId] and the subscription kind [type]. [meta] marks a state made on the device before the
 * first answer (for the balance it names).
 */
data class AssetsState(
    @SerializedName("user_balance_id") val balanceId: Long = 0L,
    @SerializedName("type") val type: String = "",
    @SerializedName("groups") private val groupList: List<Group> = emptyList(),
    val meta: Meta? = null,
) {
    fun groups(): List<Group> = groupList

    /** The ticks of one group of assets; [groupTick] says which group (such as its instrument type). */
    data class Group(
        @SerializedName("ticks") private val tickList: List<Tick> = emptyList(),
        @SerializedName("group") val groupTick: AssetGroupTick? = null,
    ) {
        fun ticks(): List<Tick> = tickList
    }

    /** One asset's totals at [timestamp] (server time, ms). */
    data class Tick(@SerializedName("timestamp") private val time: Long = 0L) {
        fun timestamp(): Long = time
    }

    /** Where a state made on the device belongs: the balance [balanceId]. */
    data class Meta(val balanceId: Long)
}
