package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The mark the KYC service puts on a verification level: a step is required, or an action is needed. */
enum class VerificationLevelIndicator {
    @SerializedName("required")
    REQUIRED,

    @SerializedName("need_action")
    NEED_ACTION,
}
