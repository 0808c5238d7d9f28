package app.chat.ui2

/** Handler that the messages adapter calls with the clicked chat message. */
fun interface ResultProvider {
    fun invoke(value: Any?): Any?
}
