package streams

/** Where named live streams are kept and shared ([auth.SocketConnectionState]), under the name these callers import. */
typealias StreamRegistry = auth.SocketConnectionState
