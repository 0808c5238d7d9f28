package com.quavenor.kyc.questionnaire

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the questionnaire shows its governance (corporate position) question or skips it. */
@Parcelize
enum class GovernanceViewStatus : Parcelable {
    SHOW,
    SKIP,
}
