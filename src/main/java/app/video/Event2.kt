package app.video

import com.quavenor.core.microservices.vellarex.response.Video

/** The videos and the categories of one load of the video list, read as [first] and [second]. */
interface Event2 {
    val first: List<Video>
    val second: List<Any?>
}
