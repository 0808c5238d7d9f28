package com.quavenor.vellarex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.microservices.vellarex.response.Tag
import com.quavenor.core.microservices.vellarex.response.Video
import io.reactivex.processors.PublishProcessor

/**
 * Keeps the video list of one catalog category ([categoryId]): the rows and tag chips it shows,
 * and the search queries typed into it.
 */
class VideosHelper(val categoryId: Long) : ViewModel() {

    /** Trimmed, lower-cased search texts, as typed. */
    val searchQueries: PublishProcessor<String> = PublishProcessor.create()

    /** The rows of the video list: videos, or one placeholder row when there are none. */
    val videoItems = MutableLiveData<List<Any>>()

    /** The tag chips above the list, the selected one marked. */
    val tagItems = MutableLiveData<List<Any>>()

    /**
     * One state of the list. [groupedVideos] holds the whole catalog by category id once loaded;
     * [results] is what the current [query] and [tag] leave of it.
     */
    data class Update(
        val videos: List<Video> = emptyList(),
        val categories: List<Any?> = emptyList(),
        val tags: List<Tag> = emptyList(),
        val groupedVideos: Map<Long, List<Video>>? = null,
        val results: List<Video>? = null,
        val query: String? = null,
        val tag: Tag? = null,
        val deviceId: String? = null,
        val videoUri: String? = null,
    ) {
        /** The tag chosen to filter by, if any. */
        val selectedTag: Tag? get() = tag

        companion object {
            /**
             * The catalog's videos, each once, whose title holds [text] (ignoring case) and which
             * carry [tag] when one is given. An empty [text] matches every title.
             */
            fun search(groupedVideos: Map<Long, List<Video>>, text: String, tag: Tag?): List<Video> =
                groupedVideos.values.flatten()
                    .distinctBy { it.id }
                    .filter { text.isEmpty() || it.title.contains(text, ignoreCase = true) }
                    .filter { tag == null || tag in it.tags() }
        }
    }

    companion object {
        const val TAG = "VideosHelper"
    }
}
