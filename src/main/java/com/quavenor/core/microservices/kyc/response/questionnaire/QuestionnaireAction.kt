package com.quavenor.core.microservices.kyc.response.questionnaire

import com.google.gson.annotations.SerializedName

/** What the user is asked to do with a questionnaire: fill it in, finish it, or change the answers. */
enum class QuestionnaireAction {
    @SerializedName("required") REQUIRED,
    @SerializedName("continue") CONTINUE,
    @SerializedName("change") CHANGE,
}
