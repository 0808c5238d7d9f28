package com.quavenor.withdrawal.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a request to create a payout: whether it went through and, when it did
 * not, the error's code and the details that came with it.
 */
class CreatePayoutResponse(
    @SerializedName("is_successful") private val successful: Boolean = false,
    @SerializedName("error_code") private val errorCode: Int? = null,
    @SerializedName("error_data") private val errorData: JsonObject? = null,
) {
    fun isSuccessful(): Boolean = successful

    /** The code of the error; null when the payout went through or no code came. */
    fun errorCode(): Int? = errorCode

    /** The details of the error as the server sent them; null when none came. */
    fun getErrorData(): JsonObject? = errorData
}
