package com.quavenor.core.microservices.avatar

import com.google.gson.annotations.SerializedName

/** The user's picture as the avatar service gives it: its [url] and smaller copies of it. */
data class Avatar(
    @SerializedName("url") val url: String? = null,
    @SerializedName("thumbnails") val thumbnails: List<Thumbnail> = emptyList(),
) {
    /** The picture's address; null when the user has none. */
    fun url(): String? = url

    /**
     * The smallest copy that covers [width] x [height], so it is not scaled up; the largest one
     * when none does; null when there are none.
     */
    fun getThumbnail(width: Int, height: Int): Thumbnail? =
        thumbnails.filter { it.width >= width && it.height >= height }.minByOrNull { it.width * it.height }
            ?: thumbnails.maxByOrNull { it.width * it.height }

    /** A copy of the picture at [width] x [height] pixels. */
    data class Thumbnail(
        @SerializedName("url") val url: String,
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int,
    )
}
