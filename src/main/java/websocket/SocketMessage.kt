package websocket

/**
 * One message from the server's socket: its request id, its name (type), its raw JSON and the
 * [status] the server gave its answer (0 when it gave none; 4000 and above refuse the request).
 */
data class SocketMessage(val requestId: String, val messageType: String, val payload: String, val status: Int = 0) {
    /** The same as [payload]. */
    fun json(): String = payload

    /** The same as [messageType]. */
    val eventName: String get() = messageType
}
