package com.quavenor.core.connect.http

import java.io.IOException

/** An HTTP request that failed; [error] is why (a [com.quavenor.core.connect.ProtocolError] with the answer's code). */
class HttpException(private val error: Throwable) : IOException(error.message, error) {
    fun error(): Throwable = error
}
