package verification

import com.quavenor.core.microservices.kyc.response.VerificationState

/** Where the user's verification stands ([state]). */
data class VerificationInfo(val state: VerificationState)
