package app.requests

/** A request that the server took (a code is on its way). */
object RequestSuccess : RequestResult
