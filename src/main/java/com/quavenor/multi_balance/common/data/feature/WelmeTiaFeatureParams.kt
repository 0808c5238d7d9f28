package com.quavenor.multi_balance.common.data.feature

import com.google.gson.annotations.SerializedName

/**
 * The params of the transfer-between-balances feature, as its feature's JSON gives them: the fee
 * of a transfer, in percent of the amount; null when the feature names none.
 */
data class WelmeTiaFeatureParams(
    @SerializedName("fee") val fee: Double? = null,
)
