package streams

/** The socket connection that shared streams are made on ([auth.SocketConnectionState]; as a value, its [auth.SocketConnectionState.DEFAULT]). */
typealias StreamStore = auth.SocketConnectionState
