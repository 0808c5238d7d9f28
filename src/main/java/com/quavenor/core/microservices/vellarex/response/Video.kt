package com.quavenor.core.microservices.vellarex.response

import com.google.gson.annotations.SerializedName

/**
 * A video of the catalog, as the "get-videos" answer gives it. [duration] is its length in seconds,
 * absent when the server gave none; [watched] is set once the user has seen it.
 */
data class Video(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("duration") private val seconds: Long? = null,
    @SerializedName("tags") private val tagList: List<Tag> = emptyList(),
    @SerializedName("watched") val watched: Boolean = false,
    @SerializedName("url") private val url: String? = null,
) {
    /** The length in seconds; null when the server gave none. */
    val duration: Lazy<Long?> get() = lazyOf(seconds)

    /** The address the video plays from; null when the server gave none. */
    val link: Lazy<String?> get() = lazyOf(url)

    fun tags(): List<Tag> = tagList

    /** Marked videos are the ones already watched. */
    fun isMarked(): Boolean = watched

    /** Only a video not yet watched is marked watched on opening. */
    fun shouldMarkWatched(): Boolean = !watched
}
