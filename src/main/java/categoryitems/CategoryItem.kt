package categoryitems

import education.CategoryVideos

/**
 * A row of the video catalog: the category it opens ([section]) with its image, name and the
 * labels of how many videos are new and in all (null when there are none).
 */
data class CategoryItem(
    override val section: CategoryVideos,
    val imageUrl: String?,
    val name: String,
    val newCountText: String?,
    val videoCountText: String?,
) : app.videocategories.CategoryItem

/** The catalog's placeholder row, shown when no category has videos. */
class EmptyCategoryItem {
    override fun equals(other: Any?): Boolean = other is EmptyCategoryItem

    override fun hashCode(): Int = javaClass.hashCode()
}
