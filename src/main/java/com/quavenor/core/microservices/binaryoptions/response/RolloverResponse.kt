package com.quavenor.core.microservices.binaryoptions.response

import com.google.gson.annotations.SerializedName

/** The server's answer to rolling an option over: whether it was done and the new option's id. */
data class RolloverResponse(
    @SerializedName("is_successful")
    val isSuccessful: Boolean = false,
    @SerializedName("option_id")
    val optionId: Long? = null,
    @SerializedName("message")
    val message: String? = null,
)
