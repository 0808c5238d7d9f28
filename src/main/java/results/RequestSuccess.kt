package results

/** A request that went through. */
object RequestSuccess : RequestResult
