package com.quavenor.core.data.repository

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.step.KycStepState

/** The user's KYC status as the service sends it: the documents' state and the user's status. */
data class KycStatusUpdatedModel(
    @SerializedName("kyc_status") val kycStatus: KycStepState = KycStepState.NOT_STARTED,
    @SerializedName("user_status") val userStatus: KycUserStatus = KycUserStatus.UNKNOWN,
)
