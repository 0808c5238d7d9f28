package authresult

import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyType

/**
 * The request passed its first step, but the user must confirm it (a code sent by [verifyType] to
 * [phone] or [email]) before the session opens; [token] and [identifier] name the pending login,
 * which lapses at [expiresAt] (ms).
 */
class VerifyRequiredResult(
    val verifyType: String?,
    val phone: String?,
    val email: String?,
    override val token: String?,
    val identifier: String?,
    val expiresAt: Long?,
) : AuthResult {

    /** What the code confirms ([verifyType] as a [VerifyType]); null when the reply names none it knows. */
    val scenario: VerifyType?
        get() = VerifyType.values().firstOrNull { it.name == verifyType }

    /** How the code went: by SMS to [phone], else by e-mail to [email], else as a push. */
    val method: VerifyMethod
        get() = when {
            scenario == VerifyType.PHONE -> VerifyMethod.SMS
            scenario == VerifyType.EMAIL -> VerifyMethod.EMAIL
            phone != null -> VerifyMethod.SMS
            email != null -> VerifyMethod.EMAIL
            else -> VerifyMethod.PUSH
        }

    /** Where the code went: the phone number or the e-mail, as [method] says; null for a push. */
    val destination: String?
        get() = when (method) {
            VerifyMethod.SMS -> phone
            VerifyMethod.EMAIL -> email
            VerifyMethod.PUSH -> null
        }

    /** When the pending request lapses (ms), 0 when the reply gave no time. */
    val timeout: Long
        get() = expiresAt ?: 0L
}
