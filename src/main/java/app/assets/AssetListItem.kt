package app.assets

/** An item of the asset list of an asset's info page, at [index] in that list. */
interface AssetListItem {
    val index: Int
}
