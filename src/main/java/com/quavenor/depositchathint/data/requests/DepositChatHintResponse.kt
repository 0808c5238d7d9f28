package com.quavenor.depositchathint.data.requests

import com.google.gson.annotations.SerializedName

/** The server's hint that offers the support chat on the deposit screen: the [text] to show, null when none comes. */
class DepositChatHintResponse(
    @SerializedName("text") val text: String? = null,
)
