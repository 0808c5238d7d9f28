package session

/** The app's socket connection to the server, which the socket streams are made on. */
object SocketConnectionManager
