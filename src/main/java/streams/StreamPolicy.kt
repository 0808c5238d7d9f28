package streams

/** The socket connection that shared streams are made on, under the name these callers import. */
typealias StreamPolicy = auth.SocketConnectionState
