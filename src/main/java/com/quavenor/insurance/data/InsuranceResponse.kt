package com.quavenor.insurance.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The server's answer about the insurance offered on the user's deals: whether it is offered now
 * ([status]) and the insurance itself ([insurance], as the server sends it; null when none is).
 */
class InsuranceResponse(
    @SerializedName("status") private val status: InsuranceStatus? = null,
    @SerializedName("insurance") private val insurance: JsonObject? = null,
) {
    /** Whether insurance is offered; [InsuranceStatus.UNAVAILABLE] when the answer does not say. */
    fun status(): InsuranceStatus = status ?: InsuranceStatus.UNAVAILABLE

    fun insurance(): JsonObject? = insurance

    /** The insurance offered; fails when the answer holds none. */
    fun toInsurance(): JsonObject = requireNotNull(insurance) { "No insurance in the response" }
}
