package education

import com.quavenor.core.microservices.vellarex.response.Category
import com.quavenor.core.microservices.vellarex.response.Video

/** A category with its [videos] and the [tags] found on them, each tag once. */
data class CategoryVideos(
    val category: Category,
    val videos: List<Video>,
    val tags: List<Any?>
) {
    /** How many videos the category has. */
    val videoCount: Int get() = videos.size

    /** How many of its videos are new to the user; the catalog keeps no watch history here, so none. */
    val newCount: Int get() = 0
}
