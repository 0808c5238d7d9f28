package app.chat.ui2

/** Handler that the messages adapter calls with the clicked chat message and the clicked part of it. */
fun interface PairResultProvider {
    fun invoke(message: Any?, extra: Any?): Any?
}
