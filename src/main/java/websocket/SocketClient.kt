package websocket

/** The client of the server's socket. */
interface SocketClient
