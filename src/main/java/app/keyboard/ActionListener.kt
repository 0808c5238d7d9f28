package app.keyboard

/**
 * Callback pair for a positive and a negative choice; implementers must handle both.
 */
interface ActionListener {
    fun onPositive() {}

    fun onNegative() {}

    /** A switch to the first of two modes (the keypad, say); does nothing unless overridden. */
    fun onStart() {}

    /** A switch to the second mode (the presets, say); does nothing unless overridden. */
    fun onStop() {}
}
