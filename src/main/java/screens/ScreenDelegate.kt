package screens

/** What runs a screen for its fragment: among others, the short [messages] it shows the user. */
interface ScreenDelegate {
    val messages: Messages

    /** Shows short messages to the user. */
    fun interface Messages {
        fun show(text: CharSequence)
    }
}
