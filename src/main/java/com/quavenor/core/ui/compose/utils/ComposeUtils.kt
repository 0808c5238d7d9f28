package com.quavenor.core.ui.compose.utils

/** Values that the Compose screens build. */
object ComposeUtils {

    /**
     * A size of [width] by [height]. The compiled form of a call with default arguments: bit 0 of
     * [mask] set means [width] takes its default (0), bit 1 likewise for [height].
     */
    @JvmStatic
    fun create(width: Long, height: Long, mask: Int): ComposeSize =
        ComposeSize(
            if (mask and 1 != 0) 0L else width,
            if (mask and 2 != 0) 0L else height
        )
}

/** A width and a height, as [ComposeUtils.create] makes them. */
data class ComposeSize(val width: Long, val height: Long)
