package app.requests

/** The withdrawal requests to the server. */
object WithdrawRequests
