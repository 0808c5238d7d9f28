package com.quavenor.core.microservices.trading.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to buying an option: on success [result] holds the option opened; otherwise
 * [message] tells why it was refused.
 */
data class OpenOptionResult(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: JsonObject? = null,
) {
    /** The option opened, as the server sent it. */
    fun data(): JsonObject? = result
}
