package com.quavenor.kyc.questionnaire.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The questionnaire's answers so far, kept across recreation: answer ids by question id. */
@Parcelize
data class KycQuestionsDictionaryState(val answers: Map<String, List<String>> = emptyMap()) : Parcelable
