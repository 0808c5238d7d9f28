package socket.session

/**
 * Event signalling that the socket should reconnect
 */
internal class ReconnectSocketSignal {
    /**
     * Fixed text returned whenever the signal is printed.
     */
    override fun toString() = "RECONNECT SOCKET"
}
