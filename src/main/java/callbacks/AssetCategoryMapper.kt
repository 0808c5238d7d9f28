package callbacks

import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory

/** Brings the asset list's categories up to date. */
object AssetCategoryMapper {

    /**
     * [categories] with each one whose id is a key of [updates] replaced by the category found
     * there; null when none of them is replaced.
     */
    @JvmStatic
    fun update(categories: List<AssetCategory>, updates: Map<*, *>): List<AssetCategory>? {
        var changed = false
        val result = categories.map { category ->
            val update = updates[category.id] as AssetCategory?
            if (update != null && update != category) {
                changed = true
                update
            } else {
                category
            }
        }
        return if (changed) result else null
    }
}
