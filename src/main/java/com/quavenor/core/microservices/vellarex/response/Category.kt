package com.quavenor.core.microservices.vellarex.response

import app.callbacks5.IndexedSupplier
import com.google.gson.annotations.SerializedName

/**
 * A section of the video catalog, holding the videos listed by id in [videoIds], as the
 * "get-video-categories" answer gives it (every field has a default, so the parser's no-argument
 * constructor sets up [imageUrl]).
 */
data class Category(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("image_url") val image: String? = null,
    @SerializedName("video_ids") val videoIds: Set<Long> = emptySet(),
) {
    /** The image url, worked out on first read ([lazyValue]). */
    @Transient
    @Suppress("UNCHECKED_CAST")
    val imageUrl: Lazy<String?> = lazy(IndexedSupplier(this, 3) as () -> String?)

    fun containsVideo(video: Video): Boolean = video.id in videoIds

    /** The category's name as shown: its [title]. */
    fun localizedName(): String = title

    companion object {
        /** The image url of [category], worked out on first read. */
        @JvmStatic
        fun lazyValue(category: Category): String? = category.image
    }
}
