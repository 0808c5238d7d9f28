package aldafen

/** The outcome of a payment: whether it [completed], and the [amount] it was made for. */
interface AldaFenEvent {
    val amount: Double

    val completed: Boolean
}
