package videowatch

/**
 * Applied to the watched ids that [WatchedVideos.refresh] gives; [kind] selects the case. Kind 0
 * (after the server was told that [videoId] was watched) records it and gives the ids with it.
 */
class WatchedVideoMapper(
    @JvmField val videoId: Long,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            WatchedVideos.add(videoId)
            (value as Set<Long>) + videoId
        }
        else -> value
    }
}
