package repositories

/** The socket connection the repositories make their live streams on, under the app component's name for it. */
typealias StorageRouter = auth.SocketConnectionState
