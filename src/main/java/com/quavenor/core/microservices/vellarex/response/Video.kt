package com.quavenor.core.microservices.vellarex.response

/**
 * A video of the catalog. [duration] is its length in seconds, absent when the server gave none;
 * [watched] is set once the user has seen it.
 */
data class Video(
    val id: Long,
    val title: String = "",
    val duration: Lazy<Long?> = lazyOf(null),
    private val tagList: List<Tag> = emptyList(),
    val watched: Boolean = false,
    /** The address the video plays from, worked out when first read; null when the server gave none. */
    val link: Lazy<String?> = lazyOf(null),
) {
    fun tags(): List<Tag> = tagList

    /** Marked videos are the ones already watched. */
    fun isMarked(): Boolean = watched

    /** Only a video not yet watched is marked watched on opening. */
    fun shouldMarkWatched(): Boolean = !watched
}
