package com.quavenor.core.microservices.withdraw.response.adapter

/** The commission of a payout method, as the method list keeps it: a [percent] of the amount plus a [fixed] part. */
data class CommonCommissions(
    val percent: Double,
    val fixed: Double,
) {
    /** The fee a payout costs whatever its amount: the same as [fixed]. */
    val fee: Double get() = fixed
}
