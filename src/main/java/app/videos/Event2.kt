package app.videos

import com.quavenor.core.microservices.vellarex.response.Category
import com.quavenor.core.microservices.vellarex.response.Video

/**
 * An event of the videos catalog: one [category] with its [videos], how many of them are new
 * ([newCount]) and in all ([totalCount]), and the items it carries ([payload]).
 */
class Event2(
    val payload: List<Any?>,
    val category: Category,
    val videos: List<Video>,
    val newCount: Int,
    val totalCount: Int,
)
