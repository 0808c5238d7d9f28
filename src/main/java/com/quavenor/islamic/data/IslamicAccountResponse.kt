package com.quavenor.islamic.data

import com.google.gson.annotations.SerializedName

/**
 * The server's answer about the islamic account: its [status] and the prompts about it that the
 * user has already seen ([hiddenItems]).
 */
data class IslamicAccountResponse(
    val status: IslamicAccountStatus,
    @SerializedName("hidden_items")
    val hiddenItems: List<IslamicAccountHidden> = emptyList(),
) {
    fun status(): IslamicAccountStatus = status

    fun hiddenItems(): List<IslamicAccountHidden> = hiddenItems
}
