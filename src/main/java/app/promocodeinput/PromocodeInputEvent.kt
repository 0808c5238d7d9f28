package app.promocodeinput

/**
 * What the promocode input sends on its use case's events once the user has finished with it
 * (the input's own text and button events are promocode.PromocodeInputEvent).
 */
sealed class PromocodeInputEvent {
    /** The user is done with the input. */
    object Done : PromocodeInputEvent()
}
