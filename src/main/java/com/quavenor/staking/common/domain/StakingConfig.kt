package com.quavenor.staking.common.domain

/** The staking feature's timing: the server time that unstake times are counted from. */
interface StakingConfig {
    /** The server's time now, in milliseconds. */
    fun serverTime(): Long
}
