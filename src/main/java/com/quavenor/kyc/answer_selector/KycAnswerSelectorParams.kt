package com.quavenor.kyc.answer_selector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the answer selector offers: [answers] by their codes (code to text), the code already
 * [selected] (empty when none) and the screen's [title], if it has its own.
 */
@Parcelize
data class KycAnswerSelectorParams(
    val answers: Map<String, String>,
    val selected: String,
    val title: String?
) : Parcelable
