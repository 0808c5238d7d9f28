package app.aldafen

/**
 * Makes a live stream of [repository] when it is first needed; [kind] says which: 0 the user's
 * bonus as the server has it when the stream starts, then on each change, shared on the
 * repository's socket (first-commit [DepositDeferredAction] kind 0).
 */
class LiveStreamProvider(private val repository: AldaFenRepository, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> DepositDeferredAction(repository, 0).invoke()
        else -> throw IllegalArgumentException("No live stream of kind $kind")
    }
}
