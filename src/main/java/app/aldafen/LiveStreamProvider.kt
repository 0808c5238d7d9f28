package app.aldafen

/**
 * Makes a live stream of [repository] when it is first needed; [kind] says which: 0 the user's
 * bonus as the server has it when the stream starts (none when it answers with an error), then on
 * each change, shared on the repository's socket.
 */
class LiveStreamProvider(private val repository: AldaFenRepository, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> repository.socket.createLiveStream(AldaFenLogTag.TAG, repository.socket.bonusChanges().toFlowable()
            .onErrorResumeNext(io.reactivex.Flowable.empty()).mergeWith(repository.requests.observeAldaFenUpdates()))
        else -> throw IllegalArgumentException("No live stream of kind $kind")
    }
}
