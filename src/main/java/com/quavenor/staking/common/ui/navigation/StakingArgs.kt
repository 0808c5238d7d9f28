package com.quavenor.staking.common.ui.navigation

import java.io.Serializable

/** The arguments of the staking screens. */
sealed class StakingArgs : Serializable {

    /**
     * The result screen after a stake: whether it went through, the amount and period staked,
     * and the server's error code when it failed.
     */
    data class ResultScreen(
        val success: Boolean,
        val amount: String? = null,
        val period: String? = null,
        val errorCode: Int? = null,
    ) : StakingArgs() {
        /** The compiled form of the defaults: [mask] marks the arguments left at their default. */
        constructor(success: Boolean, amount: String?, period: String?, errorCode: Int?, mask: Int) : this(
            success,
            if (mask and 2 != 0) null else amount,
            if (mask and 4 != 0) null else period,
            if (mask and 8 != 0) null else errorCode,
        )
    }
}
