package socket

/** A message of the server's socket, under the name these callers import. */
typealias SocketMessage = websocket.SocketMessage
