package app.videos

/**
 * A row of a video category: its [event], image ([imageUrl]) and [title], the labels of how many
 * videos are new ([newLabel]) and in all ([totalLabel]), null when there are none, and its [videos].
 */
data class VideoCategoryItem(
    val event: Event2,
    val imageUrl: String,
    val title: String,
    val newLabel: String?,
    val totalLabel: String?,
    val videos: List<VideoItem>,
)
