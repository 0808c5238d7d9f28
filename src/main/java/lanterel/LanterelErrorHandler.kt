package lanterel

/** Takes the errors of a stream of the trading panel; consumers route an item here as a Throwable. */
interface LanterelErrorHandler {
    fun onError(error: Throwable)
}
