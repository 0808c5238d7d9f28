package com.quavenor.core.microservices.withdraw.response.adapter

import com.quavenor.core.microservices.withdraw.response.PayoutFieldType

/**
 * A field of a payout form that the app adds itself (the amount): [key] names it in the form sent,
 * [regex] is what its text must match, [maxLength] its longest text and [value] its first text.
 */
class CommonPayoutField(
    name: String,
    title: String?,
    val key: String,
    val fieldType: PayoutFieldType,
    val regex: String,
    val maxLength: Int,
    isRequired: Boolean,
    val value: String
) : CommonWithdrawField(name, title, fieldType.name, isRequired)
