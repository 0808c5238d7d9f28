package app.aldafen

/**
 * Loads what [repository] caches per key; [kind] says what: 0 the bonus presets of a currency
 * (the key, its name), smallest minimum deposit first.
 */
class PresetsLoader(private val repository: AldaFenRepository, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (kind) {
        // Asked on each subscription, so that an answer forgotten since is asked for again.
        0 -> io.reactivex.Flowable.defer {
            repository.requests.getPresets(key as String)
                .map { presets -> presets.sortedWith(AldaFenRepository.PresetComparator()) }
                .toFlowable()
        }
        else -> throw IllegalArgumentException("No loader of kind $kind")
    }
}
