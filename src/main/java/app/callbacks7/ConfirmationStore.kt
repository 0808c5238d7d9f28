package app.callbacks7

/**
 * The five parts of a confirmation as they arrive, each null until it has come; the confirmation
 * is complete once none is null.
 */
interface ConfirmationStore {
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
}
