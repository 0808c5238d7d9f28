package app.assetcategory

/** The horizontal assets screen's category, under the name the dispatch callbacks import. */
typealias AssetCategory = com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
