package com.quavenor.service.websocket

/** The server refused to authenticate the socket. */
class AuthenticatedThrowable(message: String) : Throwable(message)
