package app.education

import com.quavenor.core.microservices.vellarex.response.Category
import com.quavenor.core.microservices.vellarex.response.Video
import com.quavenor.vellarex.VideosHelper

/**
 * Mappings of the education (video) catalog, chosen by [kind]. Kind 1 (the one made) joins the
 * catalog's categories and its videos into one catalog update, with each category's videos grouped
 * under its id; every other kind gives the first value as it is.
 */
class EducationMappers(val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        1 -> {
            val categories = first as List<Category>
            val videos = second as List<Video>
            VideosHelper.Update(
                videos = videos,
                categories = categories,
                groupedVideos = categories.associate { category -> category.id to videos.filter(category::containsVideo) },
            )
        }
        else -> first
    }
}
