package com.quavenor.kyc.answer_selector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the answer selector hands back under "RESULT": the code of the answer chosen ([stateCode]). */
@Parcelize
data class KycAnswerSelectorResult(
    val stateCode: String?
) : Parcelable
