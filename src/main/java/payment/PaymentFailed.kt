package payment

/** The state of a card payment after it failed with [error]. */
data class PaymentFailed(val error: Throwable)
