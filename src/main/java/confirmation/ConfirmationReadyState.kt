package confirmation

/** A confirmation state in which the deal is ready to be confirmed. */
interface ConfirmationReadyState : ConfirmationState
