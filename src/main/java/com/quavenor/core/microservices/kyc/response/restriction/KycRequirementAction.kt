package com.quavenor.core.microservices.kyc.response.restriction

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.step.KycStepType

/** What the user is asked to do to lift a restriction: the identity-check step to pass, with its texts. */
data class KycRequirementAction(
    @SerializedName("step_type") val stepType: KycStepType? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
) : java.io.Serializable {
    fun title(): String? = title

    fun subtitle(): String? = subtitle

    fun description(): String? = description

    fun buttonText(): String? = buttonText
}
