package app.promocode.input

/** A one-off effect of the promocode input for its screen to show. */
sealed class PromocodeEffect {
    /** Applying the promocode failed; [message] says why. */
    data class Error(val message: String) : PromocodeEffect()
}
