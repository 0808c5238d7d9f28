package com.quavenor.withdraw.navigator

import com.quavenor.core.LazyString
import com.quavenor.core.microservices.kyc.response.step.KycStepType

/**
 * The warning a payout method shows instead of being chosen (a limit reached, a check still
 * asked): its [title] (none for a warning without one), its [message], the kind of its button
 * ([buttonMode]) and the KYC step that the button leads to, when it leads to one.
 */
data class MethodAlertData(
    val title: LazyString?,
    val message: LazyString,
    val buttonMode: Int,
    val kycStepType: KycStepType?,
)
