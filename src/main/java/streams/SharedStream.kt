package streams

/** The socket connection's shared live streams, under the name these callers import. */
typealias SharedStream = auth.SocketConnectionState
