package app.requests

/** A request that failed: the server's [message], or null when it gave none. */
class RequestError(val message: String?) : RequestResult
