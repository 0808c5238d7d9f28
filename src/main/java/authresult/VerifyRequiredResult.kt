package authresult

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
) : AuthResult
