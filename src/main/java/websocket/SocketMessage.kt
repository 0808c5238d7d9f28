package websocket

/** One message from the server's socket: its request id, its name (type) and its raw JSON. */
data class SocketMessage(val requestId: String, val messageType: String, val payload: String) {
    /** The same as [payload]. */
    fun json(): String = payload

    /** The same as [messageType]. */
    val eventName: String get() = messageType
}
