package confirmation

/**
 * A code request that the server refused: [message] goes to the inline error when non-empty, and
 * [showToast] asks for it in a dialog as well.
 */
class ErrorState(
    override val delay: Long,
    val message: String?,
    val showToast: Boolean,
) : OptionalResult
