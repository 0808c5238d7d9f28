package streams

/** The shared live streams of the socket connection ([auth.SocketConnectionState]), under the name these callers import. */
typealias SharedStreams = auth.SocketConnectionState
