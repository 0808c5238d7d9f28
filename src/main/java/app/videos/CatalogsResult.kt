package app.videos

import com.quavenor.core.microservices.vellarex.response.Category
import com.quavenor.core.microservices.vellarex.response.Video

/** The video catalogs as loaded: one [Catalog] per category. */
data class CatalogsResult(val catalogs: List<Catalog>) {

    /** The categories of the catalogs, in their order. */
    fun categories(): List<Category> = catalogs.map { it.category }

    /** The videos of one [category], with the groups ([groups]) they are shown in. */
    data class Catalog(
        val category: Category,
        val videos: List<Video> = emptyList(),
        val groups: List<Any?> = emptyList(),
    ) {
        /** The same as [videos]: the catalog's sections of videos. */
        val sections: List<Video> get() = videos

        /** The same as [groups]: the catalog's items. */
        val items: List<Any?> get() = groups
    }
}
