package stakingmodel

/** Why the staking yields could not be had; [message] is the server's text, if any. */
data class YieldError(
    val message: String?,
)
