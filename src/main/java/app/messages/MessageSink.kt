package app.messages

/** Where a screen's messages for the user go: [post] shows one. */
interface MessageSink {
    fun post(message: String)
}
