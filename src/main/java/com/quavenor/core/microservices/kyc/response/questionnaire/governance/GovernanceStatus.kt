package com.quavenor.core.microservices.kyc.response.questionnaire.governance

import com.google.gson.annotations.SerializedName

/** Where the user stands with the product governance (suitability) check. */
enum class GovernanceStatus {
    @SerializedName("not_passed") NOT_PASSED,
    @SerializedName("passed") PASSED,
    @SerializedName("failed_risk") FAILED_RISK,
}
