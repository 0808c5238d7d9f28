package com.quavenor.staking.common.ui.navigation

/** The routes of the staking flow's screens in its navigation graph. */
object StakingRoutes {
    /** The first screen of the flow. */
    @JvmField
    val startRoute: Any = "staking/start"

    /** The screen after the first one. */
    @JvmField
    val nextRoute: Any = "staking/next"
}
