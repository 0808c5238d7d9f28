package warning

import com.quavenor.core.microservices.kyc.response.VerificationState
import com.quavenor.deposit.verification.VerifySource

/**
 * A warning that asks the user to verify something: [source] says what (identity or a card),
 * [state] how urgently, [message] the text shown; [data] is what the verification is about (for a
 * card warning, the list of cards).
 */
open class VerifyWarning<T>(
    val source: VerifySource,
    val state: VerificationState,
    val message: CharSequence,
    val data: T?,
) {
    fun state(): VerificationState = state
}
