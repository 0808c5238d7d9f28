package streams

import auth.SocketConnectionState

/** The connections that shared streams are made on: [DEFAULT] is the app's one socket connection. */
object StreamScope {
    @JvmField
    val DEFAULT: SocketConnectionState = SocketConnectionState.DEFAULT
}
