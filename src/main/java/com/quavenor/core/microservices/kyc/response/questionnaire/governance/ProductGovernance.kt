package com.quavenor.core.microservices.kyc.response.questionnaire.governance

import com.google.gson.annotations.SerializedName

/** The answer of get-product-governance-value: the user's governance [status] and the products it covers. */
data class ProductGovernance(
    @SerializedName("status") val status: GovernanceStatus? = null,
    @SerializedName("items") val items: List<String> = emptyList(),
)
