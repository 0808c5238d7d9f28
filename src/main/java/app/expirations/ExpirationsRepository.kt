package app.expirations

/**
 * The repository of the instruments' expirations. Only its log tag is used so far: the handler of
 * a failed expirations request logs under it.
 */
class ExpirationsRepository {
    companion object {
        const val TAG = "ExpirationsRepository"
    }
}
