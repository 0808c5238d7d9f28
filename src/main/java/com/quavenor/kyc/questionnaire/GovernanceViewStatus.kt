package com.quavenor.kyc.questionnaire

import android.os.Parcelable
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.GovernanceStatus
import kotlinx.parcelize.Parcelize

/** Whether the questionnaire shows its governance (corporate position) question or skips it. */
@Parcelize
enum class GovernanceViewStatus : Parcelable {
    SHOW,
    SKIP,
    ;

    companion object {
        /** A passed check skips the question; any other status (or none) shows it. */
        @JvmStatic fun fromGovernanceStatus(status: GovernanceStatus?): GovernanceViewStatus =
            if (status == GovernanceStatus.PASSED) SKIP else SHOW
    }
}
