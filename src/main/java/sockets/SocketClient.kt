package sockets

/** The client of the server's socket, under the name the promo centre gives it. */
typealias SocketClient = websocket.SocketClient
