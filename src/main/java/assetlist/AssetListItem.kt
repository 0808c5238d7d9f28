package assetlist

/** An asset's entry in the asset lists under this package's name: [app.assetitems.AssetListItem]. */
typealias AssetListItem = app.assetitems.AssetListItem
