package kycwarnings

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.microservices.kyc.response.VerificationState

/** A warning about the verification of the user's cards: its [state], the [text] shown and the [cards] it is about. */
data class VerificationWarning(
    val state: VerificationState,
    val text: String,
    val cards: List<VerifyCard>,
)
