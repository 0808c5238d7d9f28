package app.assetinfo

/** The header (first) row of an asset's info page when the asset is not quoted: [AssetRow]. */
typealias HeaderRow = AssetRow
