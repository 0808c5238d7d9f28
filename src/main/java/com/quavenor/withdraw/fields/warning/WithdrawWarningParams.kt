package com.quavenor.withdraw.fields.warning

import com.google.gson.annotations.SerializedName

/** The params of the withdrawal warning feature: the keys of the warning's [title] and [message] texts. */
data class WithdrawWarningParams(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
)
