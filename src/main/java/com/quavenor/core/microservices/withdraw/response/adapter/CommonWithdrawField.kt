package com.quavenor.core.microservices.withdraw.response.adapter

/**
 * A field of a payout method that the user fills in, as the method list keeps it. Open for the
 * fields that the app adds itself ([CommonPayoutField]).
 */
open class CommonWithdrawField(
    val name: String,
    val title: String?,
    val type: String?,
    val isRequired: Boolean,
)
