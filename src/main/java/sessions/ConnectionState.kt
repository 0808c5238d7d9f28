package sessions

/** The state of the server connection under the name the session channel returns it by. */
typealias ConnectionState = connection.ConnectionState
