package messaging

/** Takes the text messages of a socket. */
interface MessageListener {
    fun onMessage(text: String)
}
