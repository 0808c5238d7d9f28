package com.quavenor.core.microservices.vellarex.response

/** A section of the video catalog, holding the videos listed by id in [videoIds]. */
data class Category(
    val id: Long,
    val title: String = "",
    val imageUrl: Lazy<String?> = lazyOf(null),
    val videoIds: Set<Long> = emptySet(),
) {
    fun containsVideo(video: Video): Boolean = video.id in videoIds

    /** The category's name as shown: its [title]. */
    fun localizedName(): String = title

    companion object {
        /** The image url of [category], worked out on first read. */
        @JvmStatic
        fun lazyValue(category: Category): String? = category.imageUrl.value
    }
}
