package connection

/** The state of the server connection; one per app component. */
class ConnectionState
