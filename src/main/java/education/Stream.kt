package education

import com.quavenor.core.microservices.vellarex.response.Video

/** The education videos as the screens list them: the videos in order, and the videos of each category. */
object Stream {

    /**
     * The categories shown while the category filter is on
     * ([flags.FeatureFlags.isCategoryFilterEnabled]); none are named yet.
     */
    @JvmField
    val FILTERED_CATEGORY_IDS: Set<Long> = emptySet()

    /** The order of the video list: the videos not yet watched first, then by id. */
    @JvmField
    val ORDERING: Comparator<Video> = compareBy<Video> { it.watched }.thenBy { it.id }

    /** One listing of the videos, made anew for each change; [revision] tells listings apart. */
    class ListHolder(val revision: Int) {
        /** Every video, in [ORDERING]. */
        var sortedVideos: List<Video> = emptyList()

        /** The videos of each category. */
        var categoryVideos: List<CategoryVideos> = emptyList()

        /** The items that the video list shows: every video, in [ORDERING] (the same as [sortedVideos]). */
        val items: List<Video> get() = sortedVideos
    }
}
