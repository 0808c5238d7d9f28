package app.videocategories

/** A row of the video catalog: the category it opens ([section]), with its videos. */
interface CategoryItem {
    val section: education.CategoryVideos
}
