package com.quavenor.staking.common.domain

import auth.ChartData
import java.util.concurrent.TimeUnit

/**
 * Tells how long is left until a stake can be taken back, counted from the server time that
 * [chartData] keeps.
 */
class UnstakeTimeFormatterImpl(@JvmField val chartData: ChartData) : StakingConfig {

    override fun serverTime(): Long = chartData.serverTime()

    /** The time left until [unstakeTime] (milliseconds) as "Nd Nh" / "Nh Nm" / "Nm"; "0m" once it has passed. */
    fun format(unstakeTime: Long): String {
        val left = (unstakeTime - serverTime()).coerceAtLeast(0L)
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        return when {
            days > 0 -> "${days}d ${hours}h"
            hours > 0 -> "${hours}h ${minutes}m"
            else -> "${minutes}m"
        }
    }

    companion object {
        /** The name the formatter's values are kept under. */
        const val NAME = "unstake_time"
    }
}
