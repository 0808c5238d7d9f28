/*
 * Wraps a Video as a list item. Equality and hash use only the video, while the id is the video's
 * id, read once at construction. `durationText` is formatted once, from the duration in seconds.
 */
package app.vellarex

import com.quavenor.core.microservices.vellarex.response.Video
import com.quavenor.core.util.DateFormats

class VideoItem(val video: Video) : VideoItemBase() {
    val durationText: String?
    val videoId: Long = video.id

    init {
        val seconds = video.duration.value
        if (seconds != null) {
            // Seconds are turned into milliseconds before formatting, so 90 becomes 90000; a
            // missing duration leaves `durationText` null.
            durationText = DateFormats.durationFormat.format(seconds * 1000)
        } else {
            durationText = null
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is VideoItem) {
            return false
        }
        return video == obj.video
    }

    override val id: Any?
        get() {
            return videoId
        }

    override fun hashCode(): Int {
        return video.hashCode()
    }

    override fun toString(): String {
        return "VideoItem(video=" + video + ')'
    }
}
