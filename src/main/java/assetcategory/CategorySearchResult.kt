package assetcategory

import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.core.data.model.ExpirationType

/** The [assets] of [category] that answer the search [query], for the [expirationType] shown. */
data class CategorySearchResult(
    val category: AssetCategory,
    val assets: List<*>,
    val expirationType: ExpirationType,
    val query: CharSequence
)
